/*
 * Maps a note id to the live data that the repository's note DAO returns for that id. The
 * repository is taken from the view model passed in.
 */
package app.notes.ui.note;

import app.notes.db.NoteRepository;
import app.data.db.NoteDaoImpl;

public final class NoteIdMapper<I, O> implements b.c.a.c.a_2 {
    public final NoteViewModel viewModel;

    public NoteIdMapper(NoteViewModel noteViewModel) {
        this.viewModel = noteViewModel;
    }

    @Override
    public Object apply(Object o) {
        // The input must be a non-null Long, because unboxing a null throws NullPointerException.
        Long l = (Long) o;
        NoteRepository repository = NoteViewModel.repositoryOf(this.viewModel);
        long longValue = l.longValue();
        return ((NoteDaoImpl) repository.noteDao).getNoteLiveData(longValue);
    }
}
