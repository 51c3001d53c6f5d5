package app.notes.list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.model.Note

internal class OnNoteRestoredContinuation(
    private val owner: NoteListViewModel,
    private val note: Note
) {
    fun invokeSuspend() {
        // message is built but not used
        "onNoteRestored() called with " + note.toString()
        owner.noteRestores.value = note
    }
}

/**
 * Launches the body on the main thread in the view model's scope (called from restoreNote).
 */
fun launchOnNoteRestored(owner: NoteListViewModel, note: Note): Job =
    owner.viewModelScope.launch(Dispatchers.Main) { OnNoteRestoredContinuation(owner, note).invokeSuspend() }
