/*
 * When the search view closes, brings back the search menu item, fab and raised bar elevation.
 */
package app.notes.list;

import androidx.appcompat.widget.SearchView;

public final class SearchCloseListener implements SearchView.OnCloseListener {

    public final NoteListFragment fragment;

    public SearchCloseListener(NoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onClose() {
        NoteListFragment.showSearchBar(fragment);
        // false lets the SearchView go on with its default close handling.
        return false;
    }
}
