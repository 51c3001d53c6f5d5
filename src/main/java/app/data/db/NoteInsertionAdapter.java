package app.data.db;

import app.model.Note;

import b.q.s;
import b.s.a.f;

/**
 * Binds a Note to the insert statement; an existing row with the same _id is replaced rather than
 * rejected.
 */
public class NoteInsertionAdapter extends b.q.c_2 {
    public final NoteDaoImpl dao;

    public NoteInsertionAdapter(NoteDaoImpl noteDaoImpl, s roomDatabase) {
        super(roomDatabase);
        dao = noteDaoImpl;
    }

    @Override
    public String c() {
        // Column order here fixes the bind indexes 1 to 9 used below; change both together.
        return "INSERT OR REPLACE INTO `statusnotes`(`_id`,`title`,`body`,`icon`,`enabled`,`id`,`deleted`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void a(f statement, Object o) {
        Note entity = (Note) o;
        if (entity.rowId == null) {
            // A null rowId binds NULL, letting SQLite assign a new _id.
            statement.a(1);
        } else {
            statement.a(1, entity.rowId.longValue());
        }
        if (entity.title == null) {
            statement.a(2);
        } else {
            statement.a(2, entity.title);
        }
        if (entity.body == null) {
            statement.a(3);
        } else {
            statement.a(3, entity.body);
        }
        if (entity.icon == null) {
            statement.a(4);
        } else {
            statement.a(4, entity.icon);
        }
        // Booleans are stored as 1 or 0.
        statement.a(5, entity.enabled ? 1 : 0);
        // Index 6 is the `id` column, which holds notificationId, not the row id.
        statement.a(6, (long) entity.notificationId);
        statement.a(7, entity.deleted ? 1 : 0);
        Long _tmp;
        _tmp = dao.converter.toTimestamp(entity.createdAt);
        if (_tmp == null) {
            statement.a(8);
        } else {
            statement.a(8, _tmp.longValue());
        }
        Long _tmp_1;
        _tmp_1 = dao.converter.toTimestamp(entity.updatedAt);
        if (_tmp_1 == null) {
            statement.a(9);
        } else {
            statement.a(9, _tmp_1.longValue());
        }
    }
}
