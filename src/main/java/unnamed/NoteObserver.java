package unnamed;

import androidx.lifecycle.Observer;

import app.model.Note;

import com.ipaulpro.statusnotes.ui.main.note.NoteActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer shared by several note events; kind chooses whether the note's notification is updated,
 * the note turned into shared text, or its notification updated and the back stack popped.
 */
public final class NoteObserver<T> implements Observer {
    // Selects what is done with the observed note.
    public final int kind;
    public final Object target;

    @Override public final void onChanged(Object it) {
        switch (kind) {
            case 0:
                ((NoteActivity) target).updateNoteNotification((Note) it);
                ((NoteActivity) target).finish();
                // The activity closes only after the notification was updated.
                return;
            case 1:
                Note note = (Note) it;
                NoteActivity.shareTextFrom((NoteActivity) target, note.title, note.body);
                return;
            case 2:
                NoteActivity noteActivity = (NoteActivity) target;
                // Only this branch checks the note for null before use.
                Intrinsics.checkExpressionValueIsNotNull(it, "note");
                noteActivity.updateNoteNotification((Note) it);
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
