/*
 * Recomputes an edited flag whenever a watched property changes. It compares the view model's
 * title, body and enabled values with the loaded note and stores the result in the saving field.
 */
package app.notes.ui.note;

import androidx.databinding.Observable;

import app.model.Note;

import kotlin.jvm.internal.Intrinsics;

public final class NoteDirtyCallback extends Observable.OnPropertyChangedCallback {
    public final NoteViewModel viewModel;

    public NoteDirtyCallback(NoteViewModel noteViewModel) {
        super();
        this.viewModel = noteViewModel;
    }

    @Override
    public void onPropertyChanged(Observable sender, int i) {
        NoteViewModel noteViewModel = this.viewModel;
        Note note = noteViewModel.getNote();
        // With no loaded note the flag stays false. For example, title "a" against "a", both
        // bodies null and equal enabled values also leave it false.
        boolean z = false;
        // the note differs from the loaded one when any field was edited
        if (note != null && (!Intrinsics.areEqual((Object) (String) noteViewModel.getTitle().get(), (Object) note.title)
                || !Intrinsics.areEqual((Object) (String) this.viewModel.getBody().get(), (Object) note.body) || this.viewModel.getEnabled().get() != note.enabled)) {
            z = true;
        }
        // Writing only on a difference leaves an unchanged flag untouched.
        if (this.viewModel.getSaving().get() != z) {
            this.viewModel.getSaving().set(z);
        }
    }
}
