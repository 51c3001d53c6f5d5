/*
 * Handles the confirm button of the delete dialog by deleting the note through the view model and
 * then closing the dialog.
 */
package app.ui.note.dialog;

import android.content.DialogInterface;

import app.notes.ui.note.NoteViewModel;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final NoteDeleteDialog fragment;
    public final NoteViewModel viewModel;

    public DeleteConfirmListener(NoteDeleteDialog noteDeleteDialog, NoteViewModel noteViewModel) {
        this.fragment = noteDeleteDialog;
        this.viewModel = noteViewModel;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The delete request is made before dismissing, while this listener still holds both
        // references.
        this.viewModel.deleteNote();
        this.fragment.dismiss();
    }
}
