/*
 * Turns a swipe on a note card into a delete of that note through the list view model, reached via
 * the fragment's binding; nothing happens once the view and its binding are gone.
 */
package app.notes.list;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentNoteListBinding;
import app.ui.base2.SwipeCallback;

import com.xwray.groupie.ViewHolder;

public final class NoteSwipeCallback extends SwipeCallback {

    public final NoteListFragment fragment;

    public NoteSwipeCallback(NoteListFragment fragment) {
        super(0, 0, 3);
        this.fragment = fragment;
    }

    /**
     * A swiped card soft-deletes its note by row id.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Rows come from a groupie adapter holding only NoteItem rows, so both casts hold.
        NoteItem item = (NoteItem) ((ViewHolder) viewHolder).getItem();
        FragmentNoteListBinding binding = NoteListFragment.getBinding(fragment);
        if (binding != null) {
            NoteListViewModel viewModel = binding.getViewModel();
            if (viewModel != null) {
                // The swipe direction is not checked; any allowed direction deletes.
                viewModel.deleteNoteById(item.note.rowId);
            }
        }
    }
}
