package app.data.db;

import app.model.Note;

import b.q.s;
import b.s.a.f;

/**
 * Binds all columns of a Note for an update keyed on its _id.
 */
public class NoteUpdateAdapter extends b.q.b_2 {

    public final NoteDaoImpl dao;

    public NoteUpdateAdapter(NoteDaoImpl noteDaoImpl, s roomDatabase) {
        super(roomDatabase);
        dao = noteDaoImpl;
    }

    @Override
    public String c() {
        // Ten placeholders: nine SET values in insert order, then the WHERE key at index 10.
        return "UPDATE OR ABORT `statusnotes` SET `_id` = ?,`title` = ?,`body` = ?,`icon` = ?,`enabled` = ?,`id` = ?,`deleted` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `_id` = ?";
    }

    @Override
    public void a(f statement, Object o) {
        Note entity = (Note) o;
        // A null rowId also binds NULL to the WHERE clause at index 10, so nothing is updated.
        if (entity.rowId == null) {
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
        statement.a(5, entity.enabled ? 1 : 0);
        // Index 6 is the `id` column, holding notificationId.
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
        // WHERE `_id` = ?
        if (entity.rowId == null) {
            statement.a(10);
        } else {
            statement.a(10, entity.rowId.longValue());
        }
    }
}
