package app.data.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.preference.PreferenceManager;

import app.model.Icon;
import app.notes.list.NoteListViewModel.NoteFilter;
import app.notes.list.NoteListViewModel.SortOrder;

import com.ipaulpro.statusnotes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataAppSettingsTest {

    /** Sort and filter come back from the names SortFilterObserver stores, with the enums' defaults. */
    @Test
    public void sortAndFilterReadTheStoredNames() {
        Context context = RuntimeEnvironment.getApplication();
        AppSettings settings = new AppSettings(context);
        assertEquals(SortOrder.CREATED_AT, settings.getSort());
        assertEquals(NoteFilter.ALL, settings.getFilterCache());

        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.settings_key_note_list_sort), SortOrder.TITLE.name())
                .putString(context.getString(R.string.settings_key_note_list_filter), NoteFilter.DELETED.name())
                .commit();
        assertEquals(SortOrder.TITLE, settings.getSort());
        assertEquals(NoteFilter.DELETED, settings.getFilterCache());
        assertEquals("ic_note", Icon.getDefaultIconName(context));
    }
}
