/*
 * Binds a Note to an UPDATE that overwrites all columns of the statusnotes row whose _id matches
 * the note's rowId. Booleans become 1 or 0, and dates go through the DAO's converter.
 */
package app.data.db;

import app.model.Note;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class NoteUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    public final NoteDaoImpl dao;

    public NoteUpdateAdapter(NoteDaoImpl noteDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        dao = noteDaoImpl;
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint failure, such as a NULL into a NOT NULL column, abort the
        // statement and throw; the SET also rewrites _id with the same value.
        return "UPDATE OR ABORT `statusnotes` SET `_id` = ?,`title` = ?,`body` = ?,`icon` = ?,`enabled` = ?,`id` = ?,`deleted` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `_id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object o) {
        Note entity = (Note) o;
        // The row id is bound twice, here for SET and at index 10 for the WHERE clause.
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
        statement.bindLong(5, entity.enabled ? 1 : 0);
        statement.bindLong(6, (long) entity.notificationId);
        statement.bindLong(7, entity.deleted ? 1 : 0);
        Long _tmp;
        // Dates are bound as their millisecond values, e.g. Date(2000) binds 2000; null binds
        // NULL.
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
        // WHERE `_id` = ?
        if (entity.rowId == null) {
            // With a null rowId the WHERE becomes _id = NULL, which matches no row, so handle
            // reports 0.
            statement.bindNull(10);
        } else {
            statement.bindLong(10, entity.rowId.longValue());
        }
    }
}
