/*
 * Observer of Note values whose kind picks how a NoteListActivity target reacts to each value.
 * Kind 0 opens the note by its rowId, kind 1 shows the deleted-note snackbar, and kind 2 updates
 * that note's notification.
 */
package unnamed;

import androidx.lifecycle.Observer;

import app.model.Note;

import com.ipaulpro.statusnotes.ui.main.notes.NoteListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NoteListObserver<T> implements Observer {
    // Selects what is done with the observed note.
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                // Only the row id is read, so a null value fails here with NullPointerException on
                // the field access.
                NoteListActivity.openNoteFor((NoteListActivity) target, ((Note) obj).rowId);
                return;
            case 1:
                NoteListActivity activity = (NoteListActivity) target;
                // Rejects a null value before it reaches the activity, and the error names the
                // expression "it".
                Intrinsics.checkExpressionValueIsNotNull(obj, "it");
                NoteListActivity.showDeletedSnackbar(activity, (Note) obj);
                return;
            case 2:
                NoteListActivity activity2 = (NoteListActivity) target;
                Intrinsics.checkExpressionValueIsNotNull(obj, "note");
                activity2.updateNoteNotification((Note) obj);
                return;

        }

        // Reached for any kind other than 0, 1 or 2, and throws NullPointerException.
        throw null;
    }

    public NoteListObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
