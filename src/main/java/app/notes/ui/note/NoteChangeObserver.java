package app.notes.ui.note;

import app.model.Note;

import b.n.t;

/**
 * Hands each emitted note to the view model.
 */
public final class NoteChangeObserver<T> implements t {
    public final NoteViewModel viewModel;

    public NoteChangeObserver(NoteViewModel viewModel2) {
        this.viewModel = viewModel2;
    }

    @Override
    public void a(Object o) {
        // The cast passes null through unchecked.
        Note note = (Note) o;
        try {
            NoteViewModel noteViewModel = this.viewModel;
            noteViewModel.onNoteLoaded(note);
        } catch (IllegalStateException unused) {
            // a note that cannot be applied in the current state is ignored
        }
    }
}
