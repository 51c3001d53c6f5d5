/*
 * Holds a reusable SQL statement that clears the deleted flag on one statusnotes row by row id,
 * restoring a soft-deleted note.
 */
package app.data.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class UnmarkDeletedStatement extends SharedSQLiteStatement {

    public UnmarkDeletedStatement(NoteDaoImpl noteDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "UPDATE statusnotes SET deleted = 0 WHERE _id = ?";
    }
}
