/*
 * Mirrors the view model's sort and filter in the bottom app bar and stores them. Each change
 * checks the matching menu items, tints the sort and filter icons to show whether each differs
 * from its default, then writes both values to the default shared preferences.
 */
package app.notes.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import androidx.lifecycle.Observer;

import app.notes.ViewIds;
import app.notes.list.NoteListViewModel.Condition;
import app.notes.list.NoteListViewModel.NoteFilter;
import app.notes.list.NoteListViewModel.SortOrder;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.ipaulpro.statusnotes.R;

public final class SortFilterObserver<T> implements Observer<Condition> {

    public final NoteListFragment fragment;

    public SortFilterObserver(NoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Condition condition) {
        // condition.sort must not be null here, because switching on a null enum throws
        // NullPointerException.
        switch (condition.sort) {
            case CREATED_AT:
                NoteListFragment.checkSortMenuItem(fragment, R.id.sort_created);
                break;
            case UPDATED_AT:
                NoteListFragment.checkSortMenuItem(fragment, R.id.sort_updated);
                break;
            case TITLE:
                NoteListFragment.checkSortMenuItem(fragment, R.id.sort_title);
                break;
            case ICON:
                NoteListFragment.checkSortMenuItem(fragment, R.id.sort_icon);
                break;
        }
        // Same for the filter, mapping each NoteFilter to its menu item.
        switch (condition.filter) {
            case ALL:
                NoteListFragment.checkFilterMenuItem(fragment, R.id.filter_all);
                break;
            case ACTIVE:
                NoteListFragment.checkFilterMenuItem(fragment, R.id.filter_active);
                break;
            case INACTIVE:
                NoteListFragment.checkFilterMenuItem(fragment, R.id.filter_inactive);
                break;
            case DELETED:
                NoteListFragment.checkFilterMenuItem(fragment, R.id.filter_deleted);
                break;
        }

        // getColor with a theme argument needs API level 23 or higher.
        final int primary = fragment.getResources().getColor(R.color.colorPrimary, null);
        final int onSurface = fragment.getResources().getColor(R.color.colorOnSurface, null);

        int sortTint = primary;
        // A default order tints the sort icon colorOnSurface; any other order, such as TITLE when
        // it is not the default, turns it colorPrimary to flag the change.
        if (condition.sort == SortOrder.Companion.getDEFAULT()) sortTint = onSurface;

        BottomAppBar bottomAppBar = (BottomAppBar) fragment.getCachedView(ViewIds.noteListBottomAppBar);
        MenuItem sortItem = bottomAppBar.getMenu().findItem(R.id.sort);
        if (sortItem != null) {
            Drawable sortIcon = sortItem.getIcon();
            if (sortIcon != null) {
                sortIcon.setTint(sortTint);
            }
        }

        int filterTint = primary;
        // The filter icon follows the same rule against the default filter.
        if (condition.filter == NoteFilter.Companion.getDEFAULT()) filterTint = onSurface;

        bottomAppBar = (BottomAppBar) fragment.getCachedView(ViewIds.noteListBottomAppBar);
        MenuItem filterItem = bottomAppBar.getMenu().findItem(R.id.filter);
        if (filterItem != null) {
            Drawable filterIcon = filterItem.getIcon();
            if (filterIcon != null) {
                filterIcon.setTint(filterTint);
            }
        }

        // Save the latest sort and filter values to shared preferences
        final Context context = fragment.getContext();
        if (context != null) {
            final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            context.getString(R.string.settings_key_shortcut);
            context.getString(R.string.settings_key_notif_privacy);
            context.getString(R.string.settings_key_theme);
            context.getString(R.string.settings_key_remove_action);
            // Values are stored under these keys as enum names, so TITLE is written as the string
            // "TITLE".
            final String sortKey = context.getString(R.string.settings_key_note_list_sort);
            final String filterKey = context.getString(R.string.settings_key_note_list_filter);

            final SortOrder sort = condition.sort;
            if (sort != null) {
                final SharedPreferences.Editor editor = preferences.edit();
                editor.putString(sortKey, sort.name());
                // apply writes in the background, so the call does not block the main thread.
                editor.apply();
            }
            NoteFilter filter = condition.filter;
            if (filter != null) {
                final SharedPreferences.Editor editor = preferences.edit();
                editor.putString(filterKey, filter.name());
                editor.apply();
            }
        }
    }
}
