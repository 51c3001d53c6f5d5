/*
 * Runs one of three actions on a NoteActivity target, chosen by kind, when an observed value
 * arrives: 0 shows the icon fragment for the value as a note id, 1 shows the delete confirmation
 * dialog for that id, and 2 finishes the activity and ignores the value.
 */
package unnamed;

import androidx.lifecycle.Observer;

import app.ui.note.dialog.NoteDeleteDialog;

import com.ipaulpro.statusnotes.ui.main.note.NoteActivity;

public final class NoteStateObserver<T> implements Observer {
    // Selects what is done with the observed note id.
    public final int kind;
    public final Object target;

    @Override public final void onChanged(Object obj) {
        switch (kind) {
            case 2:
                ((NoteActivity) target).finish();
                return;
            case 0:
                NoteActivity.showIconFragmentFor((NoteActivity) target, (Long) obj);
                return;
            case 1:
                NoteDeleteDialog.newInstance((Long) obj).show(((NoteActivity) target).getSupportFragmentManager(), "NoteDeleteConfirmDialog");
                return;

        }

        // Any other kind reaches this line, and throwing null raises a NullPointerException.
        throw null;
    }

    public NoteStateObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
