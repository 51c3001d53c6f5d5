package unnamed;

import b.n.t;

import app.model.Note;

import com.ipaulpro.statusnotes.ui.main.notes.NoteListActivity;

import d.d.b.h;

/**
 * Observer shared by three note-list events; target must be a NoteListActivity.
 */
public final class NoteListObserver<T> implements t {
    // Selects what is done with the observed note.
    public final int kind;
    public final Object target;

    @Override
    public final void a(Object obj) {
        switch (kind) {
            case 0:
                // Kind 0 reads rowId without a null check, so a null note throws here.
                NoteListActivity.openNoteFor((NoteListActivity) target, ((Note) obj).rowId);
                return;
            case 1:
                NoteListActivity activity = (NoteListActivity) target;
                // Kinds 1 and 2 check the note for null before acting on it.
                h.a(obj, "it");
                NoteListActivity.showDeletedSnackbar(activity, (Note) obj);
                return;
            case 2:
                NoteListActivity activity2 = (NoteListActivity) target;
                h.a(obj, "note");
                activity2.shareNote((Note) obj);
                return;

        }

        // Unknown kinds throw a NullPointerException.
        throw null;
    }

    public NoteListObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
