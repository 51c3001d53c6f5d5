package app.notes.list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.model.Note

internal class OnNoteDeletedContinuation(
    private val owner: NoteListViewModel,
    private val note: Note
) {
    fun invokeSuspend() {
        // message is built but not used
        "onNoteDeleted() called with " + note.toString()
        owner.noteDeletes.value = note
    }
}

/**
 * Launches the body on the main thread in the view model's scope (called from archiveNote).
 */
fun launchOnNoteDeleted(owner: NoteListViewModel, note: Note): Job =
    owner.viewModelScope.launch(Dispatchers.Main) { OnNoteDeletedContinuation(owner, note).invokeSuspend() }
