package app.notes.list

import androidx.lifecycle.viewModelScope
import app.model.Note
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class NoteDeleteContinuation(
    val owner: NoteListViewModel,
    val noteId: Long?
) {
    private lateinit var scope: CoroutineScope

    suspend fun invokeSuspend() {
        // The lookup and update run on the IO dispatcher; archiving happens back on the caller's
        // context.
        val note = withContext(Dispatchers.IO) {
            NoteDeleteUpdateContinuation(this@NoteDeleteContinuation).invokeSuspend()
        }
        // Nothing is archived when the note was missing or not updated.
        if (note != null) {
            owner.archiveNote(note)
        }
    }
}

/**
 * Launches the body on the main thread in the view model's scope (called from deleteNoteById).
 */
fun launchNoteDelete(owner: NoteListViewModel, noteId: Long?): Job =
    owner.viewModelScope.launch(Dispatchers.Main) { NoteDeleteContinuation(owner, noteId).invokeSuspend() }

/**
 * Undo of a soft delete (the snackbar's Undo): the note is marked not deleted again and updated,
 * then restored on the main thread.
 */
internal class UndoDeleteContinuation(
    private val owner: NoteListViewModel,
    private val note: Note
) {
    suspend fun invokeSuspend() {
        note.deleted = false
        // Nothing is restored when the update touched no row.
        if (owner.repository.noteDao.update(note) > 0) {
            owner.restoreNote(note)
        }
    }
}

/**
 * Launches the body on the IO dispatcher in the view model's scope (called from undoDelete).
 */
fun launchUndoDelete(owner: NoteListViewModel, note: Note): Job =
    owner.viewModelScope.launch(Dispatchers.IO) { UndoDeleteContinuation(owner, note).invokeSuspend() }
