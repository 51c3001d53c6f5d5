package unnamed;

import b.n.t;

import app.ui.note.dialog.NoteDeleteDialog;

import com.ipaulpro.statusnotes.ui.main.note.NoteActivity;

/**
 * For kinds 0 and 1 the observed value is a note id as Long; kind 2 ignores it.
 */
public final class NoteDeleteObserver<T> implements t {
    // Selects what is done with the observed note id.
    public final int kind;
    public final Object target;

    @Override public final void a(Object obj) {
        switch (kind) {
            case 2:
                ((NoteActivity) target).finish();
                return;
            case 0:
                NoteActivity.showIconFragmentFor((NoteActivity) target, (Long) obj);
                return;
            case 1:
                // The tag passed with the dialog names it in the fragment manager.
                NoteDeleteDialog.newInstance((Long) obj).a(((NoteActivity) target).g(), "NoteDeleteConfirmDialog");
                return;

        }

        // Unknown kinds throw a NullPointerException.
        throw null;
    }

    public NoteDeleteObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
