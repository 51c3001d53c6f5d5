package app.notes.db;

import androidx.lifecycle.LiveData;

import b.s.a.a.g;
import b.s.a.f;

import app.data.db.NoteDao;
import app.data.db.NoteDaoImpl;
import app.model.Note;

import d.b.d_2;
import d.d.b.h;

import java.util.List;

/**
 * Wraps the note DAO and exposes the full note list as LiveData created once at construction.
 */
public final class NoteRepository {
    public final NoteDao noteDao;
    public final LiveData<List<Note>> allNotes;

    public NoteRepository(NoteDao noteDao) {
        if (noteDao == null) {
            h.a("noteDao");
            throw null;
        }
        this.noteDao = noteDao;
        // Casts to the concrete DAO, so any other NoteDao implementation fails here with a
        // ClassCastException.
        allNotes = ((NoteDaoImpl) this.noteDao).getAllNotes();
    }

    /**
     * Runs synchronously on the calling thread; the continuation is never used and the row id is
     * returned boxed.
     */
    public Object insert(Note note, d_2<? super Long> continuation) {
        NoteDaoImpl dao = (NoteDaoImpl) noteDao;
        dao.database.b();
        dao.database.c();
        long rowId;
        try {
            b.q.c_2 adapter = dao.insertionAdapter;
            f statement = adapter.a();
            try {
                adapter.a(statement, note);
                rowId = ((g) statement).b.executeInsert();
            } catch (Throwable e) {
                // On a failed bind or insert the statement is handed back before the error
                // propagates, so the transaction still ends in the finally block.
                adapter.a(statement);
                throw e;
            }
            // release the shared statement
            if (statement == adapter.c) {
                adapter.a.set(false);
            }
            // Marks the transaction successful only after the insert returned; skipping this makes
            // the finally block roll it back.
            dao.database.m();
        } finally {
            dao.database.e();
        }
        return new Long(rowId);
    }

    /**
     * Runs synchronously; the continuation is ignored and the updated row count is returned boxed.
     */
    public Object update(Note note, d_2<? super Integer> continuation) {
        int rows = ((NoteDaoImpl) noteDao).update(note);
        return new Integer(rows);
    }
}
