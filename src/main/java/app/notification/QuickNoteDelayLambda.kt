/*
 * Saves a quick note on the IO dispatcher, then shows it through the service only if the insert
 * returned a positive row id.
 */
package app.notification

import app.model.Note
import com.ipaulpro.statusnotes.notif.QuickNoteService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuickNoteDelayLambda(
    val note: Note,
    val service: QuickNoteService,
    val startId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        val newNoteId = withContext(Dispatchers.IO) {
            NoteIdLambda(this@QuickNoteDelayLambda).invokeSuspend()
        }

        if (newNoteId > 0) {
            note.rowId = newNoteId
            service.showNote(note)
        }

        // The service is stopped for this start id even when the note was not shown.
        service.stopSelf(startId)
    }

}
