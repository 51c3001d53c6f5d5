package app.data.db;

import app.model.Note;

import b.q.s;
import b.s.a.f;

/**
 * Deletes one note by its _id; a note with a null rowId binds NULL and matches no row.
 */
public class NoteDeletionAdapter extends b.q.b_2 {
    public NoteDeletionAdapter(NoteDaoImpl dao, s database) {
        super(database);
    }

    @Override
    public String c() {
        return "DELETE FROM `statusnotes` WHERE `_id` = ?";
    }

    @Override
    public void a(f statement, Object o) {
        Note note = (Note) o;
        if (note.rowId == null) {
            statement.a(1);
        } else {
            statement.a(1, note.rowId.longValue());
        }
    }
}
