/*
 * Binds every field of a Note to an INSERT OR REPLACE on statusnotes. Booleans become 1 or 0, and
 * dates become epoch-millisecond values through the DAO's converter.
 */
package app.data.db;

import app.model.Note;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class NoteInsertionAdapter extends EntityInsertionAdapter {
    public final NoteDaoImpl dao;

    public NoteInsertionAdapter(NoteDaoImpl noteDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        dao = noteDaoImpl;
    }

    @Override
    public String createQuery() {
        // OR REPLACE means a note whose rowId already exists overwrites that row instead of
        // failing on the key.
        return "INSERT OR REPLACE INTO `statusnotes`(`_id`,`title`,`body`,`icon`,`enabled`,`id`,`deleted`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object o) {
        Note entity = (Note) o;
        // A null rowId binds NULL to _id, so SQLite picks a new key for the row.
        if (entity.rowId == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.rowId.longValue());
        }
        if (entity.title == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.title);
        }
        if (entity.body == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.body);
        }
        if (entity.icon == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.icon);
        }
        // true becomes 1 and false 0, matching the enabled = 1 filter used by getEnabledNotes.
        statement.bindLong(5, entity.enabled ? 1 : 0);
        statement.bindLong(6, (long) entity.notificationId);
        statement.bindLong(7, entity.deleted ? 1 : 0);
        Long _tmp;
        // A null date binds NULL; otherwise the Date's milliseconds are bound, e.g. Date(1000)
        // binds 1000.
        _tmp = dao.converter.toTimestamp(entity.createdAt);
        if (_tmp == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, _tmp.longValue());
        }
        Long _tmp_1;
        _tmp_1 = dao.converter.toTimestamp(entity.updatedAt);
        if (_tmp_1 == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, _tmp_1.longValue());
        }
    }
}
