package unnamed;

import androidx.lifecycle.Observer;

import app.model.Note;

import com.ipaulpro.statusnotes.ui.main.note.NoteActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer shared by several note events; kind chooses whether the note is shared, turned into
 * shared text, or shared then popped from the back stack.
 */
public final class NoteObserver<T> implements Observer {
    // Selects what is done with the observed note.
    public final int kind;
    public final Object target;

    @Override public final void onChanged(Object it) {
        switch (kind) {
            case 0:
                ((NoteActivity) target).shareNote((Note) it);
                ((NoteActivity) target).finish();
                // The activity closes only after the share request was made.
                return;
            case 1:
                Note note = (Note) it;
                NoteActivity.shareTextFrom((NoteActivity) target, note.title, note.body);
                return;
            case 2:
                NoteActivity noteActivity = (NoteActivity) target;
                // Only this branch checks the note for null before use.
                Intrinsics.checkExpressionValueIsNotNull(it, "note");
                noteActivity.shareNote((Note) it);
                ((NoteActivity) target).popBackStack();
                return;

        }

        // Unknown kinds throw a NullPointerException.
        throw null;
    }

    public NoteObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
