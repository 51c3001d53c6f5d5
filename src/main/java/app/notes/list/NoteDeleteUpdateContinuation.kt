/*
 * Runs the database half of deleting a note: finds the note by the parent's id, marks it deleted
 * and disabled, writes it back, and returns it only when the write changed a row.
 */
package app.notes.list

import app.model.Note
import kotlinx.coroutines.CoroutineScope

internal class NoteDeleteUpdateContinuation(
    private val parent: NoteDeleteContinuation
) {
    private lateinit var scope: CoroutineScope

    suspend fun invokeSuspend(): Note? {
        // A null id skips the lookup entirely and yields null.
        val note = parent.noteId?.let { noteId ->
            val foundNote = parent.owner.repository.noteDao.findById(noteId)
            if (foundNote != null) {
                foundNote.apply {
                    deleted = true
                    enabled = false
                }
                // only hand back the note when the update touched a row
                if (parent.owner.repository.noteDao.update(foundNote) > 0) foundNote else null
            } else {
                null
            }
        }

        return note
    }
}
