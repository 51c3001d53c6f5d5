/*
 * Click listener whose kind picks an action on a NoteListFragment target: kind 0 opens the search
 * bar and kind 1 sends the NEW_NOTE action.
 */
package unnamed;

import android.view.View;

import app.notes.list.NoteListFragment;
import app.notes.list.NoteListViewModel;

public final class MainClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    /**
     * For kinds 0 and 1 this must be a NoteListFragment, or the cast in onClick fails with
     * ClassCastException at click time.
     */
    public final Object target;

    @Override public final void onClick(View view) {
        switch (kind) {
            case 0:
                NoteListFragment.showSearchBar((NoteListFragment) target);
                return;
            case 1:
                NoteListFragment.sendEvent((NoteListFragment) target, NoteListViewModel.NoteAction.NEW_NOTE);
                return;

            default:
                // Any kind other than 0 or 1 throws NullPointerException on each click.
                throw null;
        }
    }

    public MainClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
