package app.notes.list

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
