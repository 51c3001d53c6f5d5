package app.notes.ui.note;

import app.model.Note;

/**
 * Recomputes the saving flag whenever an observed field changes.
 */
public final class NoteDirtyCallback extends b.k.i.a_2 {
    public final NoteViewModel viewModel;

    public NoteDirtyCallback(NoteViewModel noteViewModel) {
        super();
        this.viewModel = noteViewModel;
    }

    @Override
    public void a(b.k.i sender, int i) {
        NoteViewModel noteViewModel = this.viewModel;
        Note note = noteViewModel.note;
        // With no loaded note, the flag is false.
        boolean z = false;
        // the note differs from the loaded one when any field was edited
        if (note != null && (!d.d.b.h.a((Object) (String) noteViewModel.getTitle().b, (Object) note.title)
                || !d.d.b.h.a((Object) (String) this.viewModel.getBody().b, (Object) note.body) || this.viewModel.getEnabled().b != note.enabled)) {
            z = true;
        }
        // Writes only on a change, so observers of saving are not notified for nothing.
        if (this.viewModel.getSaving().b != z) {
            this.viewModel.getSaving().a(z);
        }
    }
}
