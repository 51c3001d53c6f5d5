package app.notes.ui.note;

import app.model.Note;

import androidx.lifecycle.Observer;

/**
 * Hands each emitted note to the view model.
 */
public final class NoteChangeObserver<T> implements Observer {
    public final NoteViewModel viewModel;

    public NoteChangeObserver(NoteViewModel viewModel2) {
        this.viewModel = viewModel2;
    }

    @Override
    public void onChanged(Object o) {
        // The cast passes null through unchecked.
        Note note = (Note) o;
        try {
            NoteViewModel noteViewModel = this.viewModel;
            noteViewModel.onNoteLoaded(note);
        } catch (IllegalStateException | NullPointerException unused) {
            // a note that cannot be applied in the current state is ignored
        }
    }
}
