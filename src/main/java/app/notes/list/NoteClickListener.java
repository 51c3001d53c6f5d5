package app.notes.list;

import android.view.View;

import app.model.Note;

import com.ipaulpro.statusnotes.ui.main.notes.NoteListActivity;

/**
 * Delete Note click listener
 */
public final class NoteClickListener implements View.OnClickListener {

    public final NoteListActivity activity;
    public final Note note;

    public NoteClickListener(NoteListActivity activity, Note note) {
        this.activity = activity;
        this.note = note;
    }

    /**
     * Deletes this listener's note through the activity's view model, with no confirmation step.
     */
    @Override
    public final void onClick(View it) {
        activity.obtainViewModel().deleteNote(note);
    }
}
