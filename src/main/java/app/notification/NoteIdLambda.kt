package app.notification

/**
 * Inserts the note into the repository and returns the new row id.
 */
internal class NoteIdLambda(
    private val outer: QuickNoteDelayLambda
) {
    /**
     * This runs in whatever context the caller gives it. QuickNoteDelayLambda calls it on
     * Dispatchers.IO.
     */
    suspend fun invokeSuspend(): Long {
        return outer.service.repository.insert(outer.note)
    }
}
