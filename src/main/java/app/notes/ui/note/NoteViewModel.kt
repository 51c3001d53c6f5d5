/*
 * Backs a note editing screen: it loads a note by row id, mirrors its fields into data-binding
 * observables, validates and saves edits, and soft-deletes notes. An id given to setNoteId flows
 * through noteId into noteLiveData, and onNoteLoaded copies a loaded Note into the observables and
 * keeps it as note. Whether note is set decides whether onSave and saveNote update or insert.
 * Database work runs on Dispatchers.IO inside viewModelScope, and results come back on Main
 * through one-shot events.
 */
package app.notes.ui.note

import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.db.NoteDaoImpl
import app.notes.db.NoteRepository
import app.model.Icon
import app.model.Note
import app.ui.base2.ContextHolder
import app.ui.base2.SingleLiveEvent
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NoteViewModel(
    private val repository: NoteRepository,
    private val iconProvider: ContextHolder,
    state: SavedStateHandle
) : ViewModel() {

    /**
     * Values posted to actions through postAction; this class itself posts only
     * ICON_LIST_DISMISSED and NOTE_DELETED.
     */
    enum class NoteAction {
        LAUNCH_NEW_NOTE,
        LAUNCH_NOTES_LIST,
        LAUNCH_SETTINGS,
        ICON_LIST_DISMISSED,
        NOTE_DELETED
    }

    /**
     * Set only by onNoteLoaded; while it is null, saving inserts a new row and the emit methods
     * send null ids.
     */
    var note: Note? = null
        private set

    val iconRes = ObservableInt(Icon.getDefaultIconRes())
    val title = ObservableField<String>()
    val body = ObservableField<String>()
    val enabled = ObservableBoolean()

    val loading = ObservableBoolean(true)
    val saving = ObservableBoolean()

    private var noteId = MutableLiveData<Long>()
    /**
     * switchMap queries repository.findLive again for each new id and drops the previous source,
     * so nothing is emitted until setNoteId receives a non-null id.
     */
    val noteLiveData: LiveData<Note> =
        Transformations.switchMap(noteId) { id ->
            repository.findLive(id)
        }

    val noteSavedEvent = SingleLiveEvent<Note>()
    val actions = SingleLiveEvent<NoteAction>()

    /**
     * One callback instance is registered on all four editable observables in init, so a change to
     * any of them reaches it.
     */
    private val observer = NoteDirtyCallback(this)
    val errors = SingleLiveEvent<Throwable>()

    val shareEvent =  SingleLiveEvent<Note>()

    val noteIdEvent = SingleLiveEvent<Long>()
    val deletedEvent = SingleLiveEvent<Note>()

    val deleteRequestEvent = SingleLiveEvent<Long>()

    val editEvent = SingleLiveEvent<Long>()

    init {
        iconRes.addOnPropertyChangedCallback(observer)
        title.addOnPropertyChangedCallback(observer)
        body.addOnPropertyChangedCallback(observer)
        enabled.addOnPropertyChangedCallback(observer)
    }

    /**
     * Sets deleted and clears enabled on the loaded note, then updates it on IO. The note is
     * passed on only when the update reports more than zero rows; with no loaded note or no rows
     * changed, onNoteDeleted gets null and emits nothing.
     */
    fun deleteNote() {
        viewModelScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                note?.run {
                    deleted = true
                    enabled = false
                    if ((repository.noteDao as NoteDaoImpl).update(this) > 0)
                        this
                    else
                        null
                }
            }

            onNoteDeleted(result)
        }
    }

    fun emitNoteId() {
        noteIdEvent.value = note?.rowId
    }

    fun emitDeleteRequest() {
        deleteRequestEvent.value = note?.rowId
    }

    fun emitEdit() {
        editEvent.value = note?.rowId
    }

     /**
      * Validation runs on the calling thread and reports failures through errors; the save is
      * launched only when validate returns a note.
      */
     fun onSave() {
        fun validate(): Note? {
            val icon = iconRes.get()
            // An icon value of 0 means nothing was chosen, so the default icon name is used
            // instead of a resource entry name.
            val iconName: String? =
                if (icon == 0) Icon.getDefaultIconName(iconProvider.context)
                else iconProvider.context.resources.getResourceEntryName(icon)

            if (iconName == null) {
                errors.value = IllegalStateException("Invalid icon")
                return null
            }

            val noteTitle = title.get()
            // isEmpty rejects both null and "", so the noteTitle!! calls below cannot throw.
            if (TextUtils.isEmpty(noteTitle)) {
                errors.value = IllegalStateException("Title is required")
                return null
            }

            val note = note // original note

            // A missing body is stored as an empty string.
            val noteBody = body.get() ?: ""

            // An update keeps rowId, notificationId and createdAt from the loaded note; a new note
            // always starts enabled.
            val result: Note =
                if (note != null) /* update */ {
                    Note(
                        noteTitle!!,
                        noteBody,
                        iconName,
                        enabled.get(),
                        System.currentTimeMillis().toInt(), false, Date(), Date()
                    ).apply {
                        rowId = note.rowId
                        notificationId = note.notificationId
                        createdAt = note.createdAt
                    }
                } else /* new */ {
                    Note(
                        noteTitle!!,
                        noteBody,
                        iconName,
                        true,
                        System.currentTimeMillis().toInt(), false, Date(), Date()
                    )
                }

            return result
        }

        val dataToSave = validate()
        if (dataToSave != null) {
            viewModelScope.launch(Dispatchers.Main) {
                val savedNote = withContext(Dispatchers.IO) {
                    saveNote(dataToSave)
                }

                onNoteSaved(savedNote)
            }

        }
    }

    /**
     * Builds the shared copy from the current field values, not from the saved note, and leaves
     * the icon name empty.
     */
    fun shareNote() {

        val sharedNote = Note(
            this.title.get() ?: "",
            this.body.get() ?: "",
            "",
            true, System.currentTimeMillis().toInt(), false, Date(), Date()
        )

        shareEvent.value = sharedNote
    }

    /**
     * With a loaded note, the row id is copied over, updatedAt is stamped and the row is updated;
     * otherwise the row is inserted and its new id is stored. The same instance is returned after
     * being changed.
     */
    suspend fun saveNote(note: Note): Note {

        // save or update note

        this.note?.let {
            note.rowId = it.rowId
            note.updatedAt = Date()
            (repository.noteDao as NoteDaoImpl).update(note)
        } ?: run {
            // add by default
            val rowId = repository.insert(note)
            note.rowId = rowId
        }

        return note
    }

    fun onNoteLoaded(note: Note) {
        this.note = note
        // populate fields
        loading.set(false)
        title.set(note.title)
        body.set(note.body)
        enabled.set(note.enabled)

        val context = iconProvider.context

        // A numeric icon string such as "42" falls back to the default resource. A name such as
        // "ic_star" is looked up as a drawable in the app package, and the default is used when
        // the lookup returns 0 or less.
        val iconRes = try /* is it icon is resource id ? */ {
            (note.icon).toInt()
            Icon.getDefaultIconRes()
        } catch (e: Exception) /* icon is resource name */ {
            val id = context.resources.getIdentifier(note.icon, "drawable", context.packageName)
            if (id <= 0) {
                Icon.getDefaultIconRes()
            } else {
                id
            }
        }

        // The icon is set only when it differs, so an unchanged value does not fire the property
        // callbacks.
        if (iconRes != this.iconRes.get()) {
            this.iconRes.set(iconRes)
        }
    }

    fun onNoteSaved(note: Note) {
        noteSavedEvent.value = note
    }

    fun setNoteId(rowId: Long?) {
        // A null id is ignored, so noteLiveData keeps its current source.
        rowId?.let {
            noteId.value = it
        }
    }

    fun setIconRes(resId: Int) {
        if (resId != iconRes.get()) {
            iconRes.set(resId)
        }
        // The dismissal is posted even when the chosen icon is the same as before.
        postAction(NoteAction.ICON_LIST_DISMISSED)
    }

    fun postAction(action: NoteAction) {
        actions.value = action
    }

    fun onNoteDeleted(note: Note?) {
        if (note != null) {
            deletedEvent.value = note
            postAction(NoteAction.NOTE_DELETED)
        }
    }
}
