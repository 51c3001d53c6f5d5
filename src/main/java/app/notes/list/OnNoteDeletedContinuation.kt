package app.notes.list

import app.model.Note

internal class OnNoteDeletedContinuation(
    private val owner: NoteListViewModel,
    private val note: Note
) {
    fun invokeSuspend() {
        // message is built but not used
        "onNoteDeleted() called with " + note.toString()
        // Publishes to noteOpens although this handles a deletion.
        owner.noteOpens.publish(note)
    }
}
