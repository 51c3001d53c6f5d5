/*
 * Runs SaveNoteCoroutine on the IO dispatcher to save the note, then passes its result to the view
 * model's onNoteSaved back in the caller's context.
 */
package app.notes.ui.note

import app.model.Note
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveNoteContinuation(
    val observer: NoteViewModel,
    val note: Note
) {
    private lateinit var scope: CoroutineScope

    suspend fun invokeSuspend() {
        val savedNote = withContext(Dispatchers.IO) {
            SaveNoteCoroutine(this@SaveNoteContinuation).invoke()
        }
        observer.onNoteSaved(savedNote)
    }
}
