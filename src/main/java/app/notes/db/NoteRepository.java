/*
 * Passes note reads and writes to the DAO, casting it to NoteDaoImpl to reach its database and
 * adapters. The all-notes LiveData is built once in the constructor and shared by every observer
 * of allNotes.
 */
package app.notes.db;

import androidx.lifecycle.LiveData;


import app.data.db.NoteDao;
import app.data.db.NoteDaoImpl;
import app.model.Note;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NoteRepository {
    public final NoteDao noteDao;
    public final LiveData<List<Note>> allNotes;

    /**
     * The casts in this class throw ClassCastException if the given NoteDao is any other
     * implementation.
     */
    public NoteRepository(NoteDao noteDao) {
        if (noteDao == null) {
            Intrinsics.checkParameterIsNotNull(noteDao, "noteDao");
            throw null;
        }
        this.noteDao = noteDao;
        allNotes = ((NoteDaoImpl) this.noteDao).getAllNotes();
    }

    /**
     * Inserts or replaces note in one transaction on the calling thread and returns the row id as
     * a Long.
     */
    public Object insert(Note note, Continuation<? super Long> continuation) {
        NoteDaoImpl dao = (NoteDaoImpl) noteDao;
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        long rowId;
        try {
            rowId = dao.insertionAdapter.insertAndReturnId(note);
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
        return new Long(rowId);
    }

    /**
     * Live note by row id from the DAO.
     */
    public LiveData<Note> findLive(long id) {
        return ((NoteDaoImpl) noteDao).getNoteLiveData(id);
    }

    /**
     * Returns the number of rows changed as an Integer, 0 when no row has the note's rowId.
     */
    public Object update(Note note, Continuation<? super Integer> continuation) {
        int rows = ((NoteDaoImpl) noteDao).update(note);
        return new Integer(rows);
    }
}
