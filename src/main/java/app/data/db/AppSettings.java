/*
 * Reads user preferences from the app's default SharedPreferences. Each preference key is resolved
 * once from string resources in the constructor and kept in a field. The three boolean getters
 * default to true when a key has never been written. The sort and filter getters store enum
 * constants by name and turn the saved string back with valueOf, falling back to each enum's
 * DEFAULT.
 */
package app.data.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ipaulpro.statusnotes.R;

import app.notes.list.NoteListViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class AppSettings {
    public final SharedPreferences preferences;

    public final String shortcutKey;
    public final String notifPrivacyKey;
    public final String themeKey;
    public final String removeActionKey;
    public final String sortKey;
    public final String filterKey;

    /**
     * A null context is rejected before any preference or resource is read.
     */
    public AppSettings(Context context) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkExpressionValueIsNotNull(preferences, "PreferenceManager.getDef…haredPreferences(context)");
        this.preferences = preferences;
        shortcutKey = context.getString(R.string.settings_key_shortcut);
        notifPrivacyKey = context.getString(R.string.settings_key_notif_privacy);
        themeKey = context.getString(R.string.settings_key_theme);
        removeActionKey = context.getString(R.string.settings_key_remove_action);
        sortKey = context.getString(R.string.settings_key_note_list_sort);
        filterKey = context.getString(R.string.settings_key_note_list_filter);
    }

    /**
     * True when unset, so the shortcut stays on until the user turns it off.
     */
    public final boolean isShortcutEnabled() {
        return preferences.getBoolean(shortcutKey, true);
    }

    public final boolean isNotifPrivacyEnabled() {
        return preferences.getBoolean(notifPrivacyKey, true);
    }

    public final boolean isRemoveActionEnabled() {
        return preferences.getBoolean(removeActionKey, true);
    }

    /**
     * The stored sort order, saved as its name(); CREATED_AT when none is saved.
     */
    public final NoteListViewModel.SortOrder getSort() {
        // valueOf is case-sensitive and throws IllegalArgumentException if the stored string names
        // no SortOrder constant, for example after a constant is renamed.
        return NoteListViewModel.SortOrder.valueOf(preferences.getString(sortKey, NoteListViewModel.SortOrder.Companion.getDEFAULT().name()));
    }

    /**
     * The stored filter, saved as its name(); ALL when none is saved.
     */
    public final NoteListViewModel.NoteFilter getFilter() {
        // Same name round-trip as getSort, so a stored value must match a NoteFilter constant
        // exactly.
        return NoteListViewModel.NoteFilter.valueOf(preferences.getString(filterKey, NoteListViewModel.NoteFilter.Companion.getDEFAULT().name()));
    }
}
