/*
 * Turns note actions published by the list view model into screen changes on the host activity:
 * navigate-up finishes it and new-note opens the note screen with no note.
 */
package app.notes.list;

import androidx.lifecycle.Observer;

import app.notes.list.NoteListViewModel.NoteAction;

import com.ipaulpro.statusnotes.ui.main.notes.NoteListActivity;

public final class NoteEventObserver<T> implements Observer<NoteAction> {

    public final NoteListActivity activity;

    public NoteEventObserver(NoteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(NoteAction noteAction) {
        // A null action and any action not listed below are ignored.
        if (noteAction != null) {
            switch (noteAction) {
                case NAVIGATE_UP:
                    activity.finish();
                    return;
                case NEW_NOTE:
                    NoteListActivity.openNoteFor(activity, null, 1);
                    return;
                default:
                    return;
            }
        }
    }
}
