/*
 * Pushes each new note list from the view model into the adapter, then switches between the list
 * and the empty message and restores the saved layout state.
 */
package app.notes.list;

import androidx.lifecycle.Observer;

import com.xwray.groupie.GroupAdapter;

import java.util.List;

public final class NoteItemsObserver<T> implements Observer<List<NoteItem>> {

    public final NoteListFragment fragment;
    public final GroupAdapter adapter;

    public NoteItemsObserver(NoteListFragment fragment, GroupAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onChanged(List<NoteItem> items) {
        // The message is built but not logged
        new StringBuilder("observed note items: size = ").append(items.size()).toString();
        adapter.update(items);
        NoteListFragment.setEmptyState(fragment, items.isEmpty());
        // Runs after update so the restore happens once the adapter already holds the new rows.
        fragment.restoreLayoutState();
    }
}
