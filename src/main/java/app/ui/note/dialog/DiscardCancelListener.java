/*
 * Closes the discard dialog and leaves the draft as it is, whatever button index is passed.
 */
package app.ui.note.dialog;

import android.content.DialogInterface;

public final class DiscardCancelListener implements DialogInterface.OnClickListener {
    public final DraftDiscardDialog dialog;

    public DiscardCancelListener(DraftDiscardDialog draftDiscardDialog) {
        this.dialog = draftDiscardDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.dialog.dismiss();
    }
}
