package app.notes.list

import app.model.Note

internal class OnNoteRestoredContinuation(
    private val owner: NoteListViewModel,
    private val note: Note
) {
    fun invokeSuspend() {
        // message is built but not used
        "onNoteRestored() called with " + note.toString()
        // Publishes to noteDeletes although this handles a restore.
        owner.noteDeletes.publish(note)
    }
}
