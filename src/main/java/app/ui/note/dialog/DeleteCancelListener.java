/*
 * Closes the delete dialog without changing the note, whichever button index arrives.
 */
package app.ui.note.dialog;

import android.content.DialogInterface;

public final class DeleteCancelListener implements DialogInterface.OnClickListener {
    public final NoteDeleteDialog dialog;

    public DeleteCancelListener(NoteDeleteDialog noteDeleteDialog) {
        this.dialog = noteDeleteDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.dialog.dismiss();
    }
}
