/*
 * Handles the confirm button of the discard dialog by having the view model emit the note id and
 * then closing the dialog.
 */
package app.ui.note.dialog;

import android.content.DialogInterface;

import app.notes.ui.note.NoteViewModel;

public final class DiscardConfirmListener implements DialogInterface.OnClickListener {
    public final DraftDiscardDialog fragment;
    public final NoteViewModel viewModel;

    public DiscardConfirmListener(DraftDiscardDialog draftDiscardDialog, NoteViewModel noteViewModel) {
        this.fragment = draftDiscardDialog;
        this.viewModel = noteViewModel;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The view model is told first and the dialog is dismissed only afterwards.
        this.viewModel.emitNoteId();
        this.fragment.dismiss();
    }
}
