/*
 * Turns each note action from the view model into navigation on the hosting NoteActivity. Listing
 * notes, a new note and settings open those screens. A deleted note or a dismissed icon list pops
 * the back stack. Any other action is ignored.
 */
package app.notes.ui.note;

import androidx.lifecycle.Observer;

import com.ipaulpro.statusnotes.ui.main.note.NoteActivity;

public final class NoteActionObserver<T> implements Observer {
    public final NoteActivity activity;

    public NoteActionObserver(NoteActivity noteActivity) {
        this.activity = noteActivity;
    }

    @Override
    public void onChanged(Object o) {
        NoteViewModel.NoteAction noteAction = (NoteViewModel.NoteAction) o;
        // A switch on a null enum would throw NullPointerException, so a null value is dropped
        // first.
        if (noteAction == null) {
            return;
        }
        switch (noteAction) {
            case LAUNCH_NOTES_LIST:
                NoteActivity.openNoteList(this.activity);
                return;
            case LAUNCH_NEW_NOTE:
                NoteActivity.launchNewNoteFrom(this.activity);
                return;
            case LAUNCH_SETTINGS:
                NoteActivity.openSettings(this.activity);
                return;
            case NOTE_DELETED:
            case ICON_LIST_DISMISSED:
                this.activity.popBackStack();
                return;
            default:
                return;
        }
    }
}
