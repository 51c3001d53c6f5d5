/*
 * Tests the list screen's filtering and ordering rules. Each test calls the view model's
 * filterNotes and compareBySort on hand-built notes and compares titles, so only the order and
 * membership of notes are checked. The view model is built over the app's real note DAO, but these
 * tests never touch the database.
 */
package app.notes.list;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.SavedStateHandle;

import app.model.Note;
import app.notes.db.NoteRepository;
import app.notes.list.NoteListViewModel.NoteFilter;
import app.notes.list.NoteListViewModel.SortOrder;

import com.ipaulpro.statusnotes.data.local.NoteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/** The list's filter and sort rules, on the view model the list screen uses. */
@RunWith(RobolectricTestRunner.class)
public class NoteListRulesTest {

    /**
     * Built over the app database's DAO and an empty SavedStateHandle; only the pure filter and
     * compare methods are used.
     */
    private final NoteListViewModel viewModel = new NoteListViewModel(
            new NoteRepository(NoteDatabase.getInstance(RuntimeEnvironment.getApplication()).noteDao()),
            new SavedStateHandle());

    /**
     * Every test note has an empty body, and a null updated time stays null, which stands for a
     * note that was never updated.
     */
    private static Note note(String title, String icon, boolean enabled, boolean deleted, long created, Long updated) {
        return new Note(title, "", icon, enabled, 1, deleted, new Date(created), updated == null ? null : new Date(updated));
    }

    /**
     * Returns titles in list order, so each assertion checks both which notes were kept and their
     * order.
     */
    private static List<String> titles(List<Note> notes) {
        return notes.stream().map(note -> note.title).collect(Collectors.toList());
    }

    @Test
    public void eachFilterKeepsItsNotesAndOnlyDeletedShowsDeletedOnes() {
        List<Note> notes = Arrays.asList(note("on", "a", true, false, 1, null), note("off", "a", false, false, 1, null),
                note("on deleted", "a", true, true, 1, null), note("off deleted", "a", false, true, 1, null));
        // Deleted notes are dropped from ALL, ACTIVE and INACTIVE whatever their enabled flag, and
        // the input order is kept.
        assertEquals(Arrays.asList("on", "off"), titles(viewModel.filterNotes(NoteFilter.ALL, notes)));
        assertEquals(Arrays.asList("on"), titles(viewModel.filterNotes(NoteFilter.ACTIVE, notes)));
        assertEquals(Arrays.asList("off"), titles(viewModel.filterNotes(NoteFilter.INACTIVE, notes)));
        assertEquals(Arrays.asList("on deleted", "off deleted"), titles(viewModel.filterNotes(NoteFilter.DELETED, notes)));
    }

    /**
     * Sorts with compareBySort as the comparator, so each sort order is checked through that one
     * method.
     */
    private List<String> sorted(SortOrder sort, Note... notes) {
        return titles(Arrays.stream(notes).sorted((a, b) -> viewModel.compareBySort(sort, a, b)).collect(Collectors.toList()));
    }

    @Test
    public void datesAndIconsSortNewestOrLastFirstAndTitlesAToZ() {
        Note old = note("b", "sni_a", true, false, 1000, 5000L);
        Note recent = note("c", "sni_c", true, false, 3000, 3000L);
        Note middle = note("a", "sni_b", true, false, 2000, 4000L);
        // Created times are 1000 for b, 3000 for c and 2000 for a, so newest first gives c, a, b.
        assertEquals(Arrays.asList("c", "a", "b"), sorted(SortOrder.CREATED_AT, old, recent, middle));
        // Updated times are 5000 for b, 4000 for a and 3000 for c, so most recently updated first
        // gives b, a, c, which differs from the creation order.
        assertEquals(Arrays.asList("b", "a", "c"), sorted(SortOrder.UPDATED_AT, old, recent, middle));
        assertEquals(Arrays.asList("a", "b", "c"), sorted(SortOrder.TITLE, old, recent, middle));
        // Icon names sni_c, sni_b and sni_a belong to c, a and b, so sorting by icon puts the last
        // name first: c, a, b.
        assertEquals(Arrays.asList("c", "a", "b"), sorted(SortOrder.ICON, old, recent, middle));
        // A note never updated is placed by its creation date when it comes second.
        assertEquals(-1, Integer.signum(viewModel.compareBySort(SortOrder.UPDATED_AT, recent, note("d", "", true, false, 500, null))));
        // ... and so it is when it comes first, against a note that was updated.
        assertEquals(1, Integer.signum(viewModel.compareBySort(SortOrder.UPDATED_AT, note("d", "", true, false, 500, null), recent)));
    }
}
