package app.notes.list;

import android.view.View;

import app.model.Note;

import com.ipaulpro.statusnotes.ui.main.notes.NoteListActivity;

/**
 * Undo click listener for a deleted note
 */
public final class NoteClickListener implements View.OnClickListener {

    public final NoteListActivity activity;
    public final Note note;

    public NoteClickListener(NoteListActivity activity, Note note) {
        this.activity = activity;
        this.note = note;
    }

    /**
     * Undoes the delete of this listener's note through the activity's view model.
     */
    @Override
    public final void onClick(View it) {
        activity.obtainViewModel().undoDelete(note);
    }
}
