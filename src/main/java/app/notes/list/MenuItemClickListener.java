/*
 * Forwards bottom app bar menu clicks to the fragment's id-to-sort/filter mapping; the boolean
 * tells the toolbar whether the click was handled.
 */
package app.notes.list;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public final class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {

    public final NoteListFragment fragment;

    public MenuItemClickListener(NoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        return NoteListFragment.dispatchMenuItemClick(fragment, it);
    }
}
