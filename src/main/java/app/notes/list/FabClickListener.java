/*
 * Clicking the floating action button expands the fragment's search view; if the search menu item
 * had no SearchView action view, the click does nothing.
 */
package app.notes.list;

import android.view.View;

import androidx.appcompat.widget.SearchView;

public final class FabClickListener implements View.OnClickListener {

    public final NoteListFragment fragment;

    public FabClickListener(NoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        SearchView searchView = NoteListFragment.getSearchView(fragment);
        if (searchView != null) searchView.setIconified(false);
    }
}
