/*
 * Shows the note list with its bottom app bar, search view, bottom sheet and swipe-to-delete.
 * onCreateView inflates the layout and its binding, onViewCreated wires the bar, search view,
 * sheet and button, and onActivityCreated attaches the host activity's view model, seeds sort and
 * filter from settings, builds the adapter and observes the items, condition and query LiveData.
 * The small listener and observer classes get back in through static accessors to the binding, the
 * search view and the menu helpers. View lookups go through a per-id cache that onDestroyView
 * clears along with the binding.
 */
package app.notes.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.notes.ViewIds;
import app.data.db.AppSettings;
import app.model.Note;
import app.databinding.FragmentNoteListBinding;
import app.databinding.NoteListBindingImpl;
import app.ui.base.RecyclerStateFragment;
import app.notes.list.NoteListViewModel.NoteAction;
import app.notes.list.NoteListViewModel.NoteFilter;
import app.notes.list.NoteListViewModel.SortOrder;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ipaulpro.statusnotes.R;
import com.ipaulpro.statusnotes.ui.main.notes.NoteListActivity;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Item;
import com.xwray.groupie.OnItemClickListener;

import java.util.HashMap;

import unnamed.MainClickListener;

/**
 * Fragment listing notes.
 */
public final class NoteListFragment extends RecyclerStateFragment implements OnItemClickListener, SearchView.OnQueryTextListener {

    /**
     * Set in onCreateView and nulled in onDestroyView; every use checks it for null, so a late
     * callback after the view is gone does nothing.
     */
    public FragmentNoteListBinding binding;
    /**
     * Lives only between onAttach and onDetach.
     */
    public AppSettings preferences;
    /**
     * Stays null when the search item's action view is not a SearchView; the fab and query
     * observer then do nothing.
     */
    public SearchView searchView;

    public NoteListFragment() {
        // required empty constructor
    }

    public static final NoteListFragment newInstance() {
        return new NoteListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View rootView = inflater.inflate(R.layout.fragment_note_list, container, false);
        binding = FragmentNoteListBinding.bind(rootView);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        preferences = new AppSettings(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        preferences = null;
    }

    /**
     * View initial setup after onCreateView
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Lookups work here because the fragment's view is already set when onViewCreated runs.
        BottomAppBar noteListBottomAppBar = (BottomAppBar) getCachedView(ViewIds.noteListBottomAppBar);

        noteListBottomAppBar.setNavigationOnClickListener(new MainClickListener(1, this));
        noteListBottomAppBar.setOnMenuItemClickListener(new MenuItemClickListener(this));

        // Keeps the action view only if it really is a SearchView; otherwise searchView stays null
        // and no search listeners are set.
        final MenuItem searchItem = getSearchMenuItem();
        SearchView searchView = null;
        if (searchItem != null) {
            View actionView = searchItem.getActionView();
            boolean isSearchView = actionView instanceof SearchView;
            if (!isSearchView) actionView = null;
            searchView = (SearchView) actionView;
        }
        if (searchView != null) {
            SearchView searchView2 = searchView;
            searchView2.setOnQueryTextListener(this);
            searchView2.setOnSearchClickListener(new MainClickListener(0, this));
            searchView2.setOnCloseListener(new SearchCloseListener(this));
        }
        // Stored so FabClickListener and QueryObserver can reach it through getSearchView.
        this.searchView = searchView;
/**
 * BottomSheet setup callback
 */
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((CoordinatorLayout) getCachedView(ViewIds.noteListContainer));
        // Hiding the sheet pops the activity's back stack through BottomSheetHandler.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetHandler(this));

        ((FloatingActionButton) getCachedView(ViewIds.noteListFab)).setOnClickListener(new FabClickListener(this));
    }

    /**
     * Binds the view model and sets up the list and its observers.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view model comes from the host only when it is a NoteListActivity; otherwise the
        // binding gets null and every later view-model step is skipped.
        if (binding != null) {
            FragmentActivity fragmentActivity = getActivity();
            NoteListActivity activity = fragmentActivity instanceof NoteListActivity ? (NoteListActivity) fragmentActivity : null;
            ((NoteListBindingImpl) binding).setViewModel(activity != null ? activity.obtainViewModel() : null);
        }

        // Only on a fresh start are the stored sort and filter pushed into the view model; on
        // recreation from saved state this step is skipped.
        if (savedInstanceState == null) {
            if (preferences != null && binding != null) {
                NoteListViewModel it = binding.getViewModel();
                if (it != null) {
                    it.updateCondition(preferences.getSort(), preferences.getFilter());
                }
            }
        }

        final GroupAdapter itemAdapter = new GroupAdapter();
        itemAdapter.setOnItemClickListener(this);
        // Must be set before setAdapter, since RecyclerView throws once the adapter has observers;
        // ids come from NoteItem.getId, the row id.
        itemAdapter.setHasStableIds(true);
        RecyclerView recyclerView = (RecyclerView) getCachedView(ViewIds.noteListRecyclerView);
        recyclerView.setAdapter(itemAdapter);
        recyclerView.setHasFixedSize(true);

        // Any swipe on a row deletes its note through NoteSwipeCallback.
        final ItemTouchHelper swipeCallback = new ItemTouchHelper(new NoteSwipeCallback(this));
        swipeCallback.attachToRecyclerView((RecyclerView) getCachedView(ViewIds.noteListRecyclerView));

        if (binding != null) {
            NoteListViewModel it2 = binding.getViewModel();
            if (it2 != null) {
                final LiveData items = it2.getItems();
                if (items != null) {
                    // Tied to the view lifecycle, so the observer stops when the view is destroyed
                    // and a recreated view registers a fresh one instead of piling them up.
                    items.observe(getViewLifecycleOwner(), new NoteItemsObserver(this,
                            itemAdapter));
                }
            }
        }

        if (binding != null) {
            NoteListViewModel it3 = binding.getViewModel();
            if (it3 != null) {
                final LiveData condition = it3.getCondition();
                if (condition != null) {
                    // Each sort/filter change re-checks the menu items, tints the icons and saves
                    // the values.
                    condition.observe(getViewLifecycleOwner(), new SortFilterObserver(this));
                }
            }
        }

        if (binding != null) {
            NoteListViewModel it4 = binding.getViewModel();
            if (it4 != null) {
                final LiveData searchQuery = it4.getSearchQuery();
                if (searchQuery != null) {
                    // Lets a query kept in the view model refill an empty search view.
                    searchQuery.observe(getViewLifecycleOwner(), new QueryObserver(this));
                }
            }
        }
    }

    /**
     * Drops the binding and the cached views
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared with each view, so a view that is recreated while the fragment is kept gets
        // fresh lookups.
        clearViewCache();
        // After this, callbacks that still hold the fragment see a null binding and skip their
        // work.
        binding = null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        // Returns null when the fragment has no view.
        RecyclerView recyclerView = (RecyclerView) getCachedView(ViewIds.noteListRecyclerView);
        return recyclerView;
    }

    @Override
    public void clearViewCache() {
        // The cache is null if no view was ever looked up.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // false lets the SearchView run its default submit handling; filtering already happens on
        // each text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every keystroke goes to the view model, which owns the search query.
        if (binding != null) {
            NoteListViewModel viewModel = binding.getViewModel();
            if (viewModel != null) {
                viewModel.onQueryTextChange(newText);
            }
        }
        return false;
    }

    @Override
    public void onItemClick(Item<?> item, View view) {
        // The cast holds because NoteItemsObserver fills the adapter with NoteItem rows only.
        Note note = ((NoteItem) item).note;
        if (binding != null) {
            NoteListViewModel viewModel = binding.getViewModel();
            if (viewModel != null) {
                viewModel.publishNoteClick(note);
            }
        }
    }

    /**
     * Static accessors for the listener and observer classes, which hold only the fragment.
     */
    public static final SearchView getSearchView(NoteListFragment fragment) {
        return fragment.searchView;
    }

    public static final FragmentNoteListBinding getBinding(NoteListFragment fragment) {
        return fragment.binding;
    }

    public final MenuItem getSearchMenuItem() {
        BottomAppBar noteListBottomAppBar = (BottomAppBar) getCachedView(ViewIds.noteListBottomAppBar);
        Menu it = noteListBottomAppBar.getMenu();
        // Null when the menu is null or has no search item.
        return it != null ? it.findItem(R.id.search) : null;
    }

    public final boolean onMenuItemClick(MenuItem item) {
        // Boxing the id lets a null item map to null, so it fails every branch and ends in false.
        Integer it = item != null ? item.getItemId() : null;
        if (it != null && it.intValue() == R.id.sort_created) {
            return setSortOrder(SortOrder.CREATED_AT);
        } else if (it != null && it.intValue() == R.id.sort_updated) {
            return setSortOrder(SortOrder.UPDATED_AT);
        } else if (it != null && it.intValue() == R.id.sort_title) {
            return setSortOrder(SortOrder.TITLE);
        } else if (it != null && it.intValue() == R.id.sort_icon) {
            return setSortOrder(SortOrder.ICON);
        } else if (it != null && it.intValue() == R.id.filter_all) {
            return setNoteFilter(NoteFilter.ALL);
        } else if (it != null && it.intValue() == R.id.filter_active) {
            return setNoteFilter(NoteFilter.ACTIVE);
        } else if (it != null && it.intValue() == R.id.filter_inactive) {
            return setNoteFilter(NoteFilter.INACTIVE);
        } else {
            // Ids outside the four sort and four filter items return false, leaving the click
            // unhandled; for example filter_deleted sets the DELETED filter and returns true.
            return it != null && it.intValue() == R.id.filter_deleted ? setNoteFilter(NoteFilter.DELETED) : false;
        }
    }

    public final boolean setSortOrder(SortOrder order) {
        NoteListViewModel it;
        if (binding != null) {
            it = binding.getViewModel();
            if (it != null) {
                it.setSortOrder(order);
            }
        }
        // Reports the click as handled even when there is no view model to update.
        return true;
    }

    public final boolean setNoteFilter(NoteFilter filter) {
        NoteListViewModel it;
        if (binding != null) {
            it = binding.getViewModel();
            if (it != null) {
                it.setFilter(filter);
            }
        }
        // Returns true even without a view model, as setSortOrder does.
        return true;
    }

    /**
     * Update the emptiness of the item list and visibility of empty list message.
     */
    public final void updateEmptyState(boolean isEmpty) {
        RecyclerView recyclerView = (RecyclerView) getCachedView(ViewIds.noteListRecyclerView);
        // INVISIBLE keeps the list's layout space while empty; the empty message is GONE when rows
        // exist, so only one of the two shows.
        recyclerView.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);

        LinearLayout linearLayout = (LinearLayout) getCachedView(ViewIds.noteListEmptyView);
        linearLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    public static final void setEmptyState(NoteListFragment fragment, boolean isEmpty) {
        // Static bridge so NoteItemsObserver can toggle the empty state.
        fragment.updateEmptyState(isEmpty);
    }

    public static final boolean hideSearchBar(NoteListFragment fragment) {
        // Hides the search item and fab and lowers the bar to elevation_2; showSearchBar undoes
        // each step and restores elevation_8.
        MenuItem searchMenuItem = fragment.getSearchMenuItem();
        if (searchMenuItem != null) {
            searchMenuItem.setVisible(false);
        }
        ((FloatingActionButton) fragment.getCachedView(ViewIds.noteListFab)).hide();
        ViewCompat.setElevation((BottomAppBar) fragment.getCachedView(ViewIds.noteListBottomAppBar),
                fragment.getResources().getDimension(R.dimen.elevation_2));
        return true;
    }

    public static final void showSearchBar(NoteListFragment fragment) {
        // Called when the search view closes, through SearchCloseListener.
        MenuItem searchMenuItem = fragment.getSearchMenuItem();
        if (searchMenuItem != null) {
            searchMenuItem.setVisible(true);
        }
        ((FloatingActionButton) fragment.getCachedView(ViewIds.noteListFab)).show();
        ViewCompat.setElevation((BottomAppBar) fragment.getCachedView(ViewIds.noteListBottomAppBar),
                fragment.getResources().getDimension(R.dimen.elevation_8));
    }

    /**
     * Dispatch events
     */
    public static final void sendEvent(NoteListFragment fragment, NoteAction noteAction) {
        // The action is silently dropped when there is no binding or view model.
        if (fragment.binding != null) {
            NoteListViewModel viewModel = fragment.binding.getViewModel();
            if (viewModel != null) {
                viewModel.publishAction(noteAction);
            }
        }
    }

    public final void checkFilterItem(int menuItem) {
        BottomAppBar bottomAppBar = (BottomAppBar) getCachedView(ViewIds.noteListBottomAppBar);
        // An id missing from the menu is ignored.
        MenuItem item = bottomAppBar.getMenu().findItem(menuItem);
        if (item != null) {
            item.setChecked(true);
        }
    }

    public final void checkSortItem(int menuItem) {
        BottomAppBar bottomAppBar = (BottomAppBar) getCachedView(ViewIds.noteListBottomAppBar);
        // Same as checkFilterItem, kept separate for sort ids.
        MenuItem item = bottomAppBar.getMenu().findItem(menuItem);
        if (item != null) {
            item.setChecked(true);
        }
    }

    public static final void checkSortMenuItem(NoteListFragment fragment, int menuItem) {
        fragment.checkSortItem(menuItem);
    }

    public static final void checkFilterMenuItem(NoteListFragment fragment, int menuItem) {
        fragment.checkFilterItem(menuItem);
    }

    public View getCachedView(int i) {
        // The map is built on first use; each id is looked up once with findViewById and then
        // served from the map. Example: the first call for noteListFab searches the view tree,
        // later calls return the stored view until onDestroyView clears the cache.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                // With no view there is nothing to find, and nothing is cached, so a later call
                // after the view exists looks it up again.
                return null;
            }
            view = view2.findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    /**
     * Maps a view id to its View; null until the first lookup.
     */
    public HashMap viewCache;

    public static final boolean dispatchMenuItemClick(NoteListFragment fragment, MenuItem it) {
        // Static entry used by MenuItemClickListener.
        return fragment.onMenuItemClick(it);
    }

}
