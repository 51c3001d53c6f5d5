/*
 * Copies the view model's search query into the search view and expands it, so a query kept across
 * a recreated view shows again.
 */
package app.notes.list;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Observer;

public final class QueryObserver<T> implements Observer<String> {

    public final NoteListFragment fragment;

    public QueryObserver(NoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String s) {
        SearchView searchView = NoteListFragment.getSearchView(fragment);
        if (searchView != null) {
            final CharSequence query = searchView.getQuery();
            // Only fills an empty view with a non-empty query; text the user types comes back here
            // non-empty and is left alone, which avoids a feedback loop.
            if ((query == null || query.length() == 0) &&
                    (s != null && s.length() > 0)) {
                // false sets the text without submitting it.
                searchView.setQuery(s, false);
                searchView.setIconified(false);
            }
        }
    }
}
