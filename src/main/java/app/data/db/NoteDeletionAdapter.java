/*
 * Binds a note's row id into a DELETE statement that removes the matching statusnotes row
 * outright.
 */
package app.data.db;

import app.model.Note;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class NoteDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    public NoteDeletionAdapter(NoteDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `statusnotes` WHERE `_id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object o) {
        Note note = (Note) o;
        // A null rowId binds NULL, and _id = NULL never matches, so a note that was never stored
        // deletes nothing.
        if (note.rowId == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, note.rowId.longValue());
        }
    }
}
