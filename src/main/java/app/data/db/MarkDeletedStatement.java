/*
 * Holds a reusable SQL statement that flags one statusnotes row as deleted by row id, keeping the
 * row in the table.
 */
package app.data.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class MarkDeletedStatement extends SharedSQLiteStatement {

    public MarkDeletedStatement(NoteDaoImpl noteDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "UPDATE statusnotes SET deleted = 1 WHERE _id = ?";
    }
}
