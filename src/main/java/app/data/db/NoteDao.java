package app.data.db;

import androidx.lifecycle.LiveData;

import app.model.Note;

import java.util.List;

/**
 * Data access for the statusnotes table; NoteDaoImpl is the implementation.
 */
public interface NoteDao {
    /**
     * Returns null when no row has this id.
     */
    Note findById(long id);

    /**
     * Returns the number of rows changed, 0 when no row matches.
     */
    int update(Note note);

    LiveData<List<Note>> getAllNotes();

    LiveData<Note> getNoteLiveData(long id);

    List<Note> getEnabledNotes();
}
