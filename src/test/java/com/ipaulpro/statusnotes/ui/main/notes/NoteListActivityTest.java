/*
 * Exercises NoteListActivity with notes written straight into the database, then waits until the
 * Groupie adapter's titles match the expected order. Tests cover the empty view and cards, opening
 * notes, and case-insensitive search over title and body. They also cover sort and filter choices
 * that persist in default SharedPreferences and return on the next launch. Swipe tests check soft
 * delete with snackbar undo; other tests detach and reattach the list fragment and hide the bottom
 * sheet. Database work runs on a background executor, and the creation time given to each note
 * drives the expected ordering.
 */
package com.ipaulpro.statusnotes.ui.main.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.data.db.NoteDao;
import app.model.Note;
import app.notes.db.NoteRepository;
import app.notes.list.NoteItem;
import app.notes.list.NoteListFragment;
import app.notes.list.NoteSwipeCallback;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ipaulpro.statusnotes.R;
import com.ipaulpro.statusnotes.data.local.NoteDatabase;
import com.ipaulpro.statusnotes.ui.main.note.NoteActivity;
import com.xwray.groupie.GroupAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/** The note list's jobs, each started from NoteListActivity with its launch intent. */
@RunWith(RobolectricTestRunner.class)
public class NoteListActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static <T> T inBackground(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get(); // Room refuses the main thread
    }

    /**
     * Each round advances the main looper's clock by 50 ms, so work posted with a delay also runs;
     * up to 300 rounds pass before the final assert.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private NoteDao dao() { return NoteDatabase.Companion.getInstance(app).noteDao(); }

    private Note insert(String title, String body, boolean enabled, boolean deleted, long created) throws Exception {
        // The creation time sets both dates, and the ordering tests rely on it.
        Note note = new Note(title, body, "sni_common_star", enabled, (int) System.nanoTime(), deleted, new Date(created), new Date(created));
        note.rowId = inBackground(() -> (Long) new NoteRepository(dao()).insert(note, null));
        return note;
    }

    @Before
    public void emptyDatabase() throws Exception { // the database singleton outlives a test
        // The delete runs through Room's open helper on the background executor, because Room
        // refuses the main thread.
        inBackground(() -> { NoteDatabase.Companion.getInstance(app).getOpenHelper().getWritableDatabase().execSQL("DELETE FROM statusnotes"); return null; });
    }

    private ActivityController<NoteListActivity> start() {
        ActivityController<NoteListActivity> controller = Robolectric.buildActivity(NoteListActivity.class, NoteListActivity.getLaunchIntent(app)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private NoteListActivity open() {
        return start().get();
    }

    private static RecyclerView list(NoteListActivity a) { return a.findViewById(R.id.noteListRecyclerView); }

    /**
     * The comparison is in order. Passing no titles waits for an empty adapter, as the swipe test
     * does.
     */
    private static void waitForTitles(NoteListActivity a, String... expected) throws InterruptedException {
        waitFor(() -> {
            GroupAdapter adapter = (GroupAdapter) list(a).getAdapter();
            List<String> titles = new ArrayList<>();
            // Every adapter item is cast to NoteItem, so the list is expected to hold note rows
            // only.
            for (int i = 0; i < adapter.getItemCount(); i++) titles.add(((NoteItem) adapter.getItem(i)).note.title);
            return titles.equals(Arrays.asList(expected));
        });
    }

    private static NoteListFragment fragment(NoteListActivity a) {
        // Returns null once the fragment is removed, which the sheet test waits for.
        return (NoteListFragment) a.getSupportFragmentManager().findFragmentByTag("NoteListFragment");
    }

    @Test
    public void showsNotDeletedNotesAsCardsOrTheEmptyView() throws Exception {
        NoteListActivity activity = open();
        View empty = activity.findViewById(R.id.noteListEmptyView);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // With no notes, the empty view is shown and the list is invisible rather than gone.
        assertEquals(View.INVISIBLE, list(activity).getVisibility());

        insert("Alpha", "first body", true, false, 1000);
        // A note marked deleted is never listed, even though it is newer.
        insert("Gone", "deleted body", true, true, 2000);
        waitForTitles(activity, "Alpha");
        assertEquals(View.GONE, empty.getVisibility());
        // The adapter can hold the title before the card is laid out, so the test waits for the
        // child view before reading it.
        waitFor(() -> list(activity).getChildCount() == 1);
        View card = list(activity).getChildAt(0);
        assertEquals("Alpha", ((TextView) card.findViewById(R.id.noteItemTitle)).getText().toString());
        assertEquals("first body", ((TextView) card.findViewById(R.id.noteItemBody)).getText().toString());
        assertTrue(((ImageView) card.findViewById(R.id.noteItemIcon)).getDrawable() != null);
    }

    @Test
    public void tappingACardOpensItsNoteAndTheNavigationIconANewNote() throws Exception {
        Note note = insert("Open me", "body", true, false, 1000);
        NoteListActivity activity = open();
        waitForTitles(activity, "Open me");
        waitFor(() -> list(activity).getChildCount() == 1);

        list(activity).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), opened.getComponent().getClassName());
        // The id is read as a Serializable and compared with the boxed row id.
        assertEquals(note.rowId, opened.getSerializableExtra("statusnotes.intent.extra.NOTE_ID"));

        BottomAppBar bar = activity.findViewById(R.id.noteListBottomAppBar);
        for (int i = 0; i < bar.getChildCount(); i++)
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick(); // navigation icon
        shadowOf(Looper.getMainLooper()).idle();
        Intent created = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), created.getComponent().getClassName());
        // The new-note intent carries no note id at all.
        assertNull(created.getSerializableExtra("statusnotes.intent.extra.NOTE_ID"));
    }

    @Test
    public void searchFiltersByTitleAndBodyIgnoringCaseAndClosingShowsAll() throws Exception {
        insert("Groceries", "milk", true, false, 1000);
        insert("Work", "Call BOB", true, false, 2000);
        NoteListActivity activity = open();
        // The default order puts the newer creation time first.
        waitForTitles(activity, "Work", "Groceries");

        activity.findViewById(R.id.noteListFab).performClick();
        SearchView searchView = NoteListFragment.getSearchView(fragment(activity));
        // The FAB opens the search view already expanded.
        assertFalse(searchView.isIconified());
        // Lower-case "bob" matches an upper-case body, so matching ignores case and covers the
        // body.
        searchView.setQuery("bob", false);
        waitForTitles(activity, "Work");
        searchView.setQuery("gROC", false);
        waitForTitles(activity, "Groceries");

        // The close button clears the query, and every note returns.
        searchView.findViewById(androidx.appcompat.R.id.search_close_btn).performClick();
        waitForTitles(activity, "Work", "Groceries");
    }

    /**
     * Stands in as a menu icon and keeps the last tint given to it instead of applying it.
     */
    static final class TintProbe extends ColorDrawable { // records the tint a menu icon gets
        ColorStateList tint;

        @Override
        public void setTintList(ColorStateList tint) { this.tint = tint; }
    }

    @Test
    public void sortAndFilterFollowTheMenuAndComeBackOnTheNextStart() throws Exception {
        insert("b older", "x", false, false, 1000);
        // Only this note is enabled, so the inactive filter later keeps the other two.
        insert("a newer", "x", true, false, 2000);
        insert("c newest", "x", false, false, 3000);
        NoteListActivity activity = open();
        waitForTitles(activity, "c newest", "a newer", "b older");

        Menu menu = ((BottomAppBar) activity.findViewById(R.id.noteListBottomAppBar)).getMenu();
        TintProbe sortIcon = new TintProbe();
        TintProbe filterIcon = new TintProbe();
        menu.findItem(R.id.sort).setIcon(sortIcon);
        menu.findItem(R.id.filter).setIcon(filterIcon);
        assertTrue(menu.performIdentifierAction(R.id.sort_title, 0));
        // Title sort is ascending, independent of creation time.
        waitForTitles(activity, "a newer", "b older", "c newest");
        assertTrue(menu.findItem(R.id.sort_title).isChecked());
        assertEquals(app.getColor(R.color.colorPrimary), sortIcon.tint.getDefaultColor());
        // The selected sort icon is tinted with the primary color, while the untouched filter icon
        // keeps the on-surface color.
        assertEquals(app.getColor(R.color.colorOnSurface), filterIcon.tint.getDefaultColor());

        menu.performIdentifierAction(R.id.filter_inactive, 0);
        waitForTitles(activity, "b older", "c newest");
        assertTrue(menu.findItem(R.id.filter_inactive).isChecked());
        // The filter choice is stored in default preferences under the settings key, as the name
        // INACTIVE.
        assertEquals("INACTIVE", PreferenceManager.getDefaultSharedPreferences(app)
                .getString(app.getString(R.string.settings_key_note_list_filter), null));
        activity.finish();

        // A fresh launch reads the stored sort and filter back, restoring both the list and the
        // checked menu items.
        NoteListActivity next = open();
        waitForTitles(next, "b older", "c newest");
        Menu nextMenu = ((BottomAppBar) next.findViewById(R.id.noteListBottomAppBar)).getMenu();
        assertTrue(nextMenu.findItem(R.id.sort_title).isChecked());
        assertTrue(nextMenu.findItem(R.id.filter_inactive).isChecked());
    }

    private boolean posted(int notificationId) {
        for (StatusBarNotification n : app.getSystemService(NotificationManager.class).getActiveNotifications())
            if (n.getId() == notificationId) return true;
        return false;
    }

    @Test
    public void swipingSoftDeletesCancelsTheNotificationAndUndoBringsItBack() throws Exception {
        Note note = insert("Swipe me", "body", true, false, 1000);
        NoteListActivity activity = open();
        waitForTitles(activity, "Swipe me");
        waitFor(() -> list(activity).getChildCount() == 1);
        // Posts the note's notification so the swipe's cancellation can be checked.
        activity.updateNoteNotification(note);
        assertTrue(posted(note.notificationId));

        RecyclerView.ViewHolder holder = list(activity).findViewHolderForAdapterPosition(0);
        // Calls the swipe callback directly instead of simulating a touch gesture.
        new NoteSwipeCallback(fragment(activity)).onSwiped(holder, ItemTouchHelper.LEFT);
        waitForTitles(activity);
        Note stored = inBackground(() -> dao().findById(note.rowId));
        assertTrue(stored.deleted);
        assertFalse(stored.enabled);
        assertFalse(posted(note.notificationId));

        // The snackbar's action button is found by the Material library's id and reads as undo.
        View undo = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals(app.getString(R.string.undo), ((TextView) undo).getText().toString());
        undo.performClick();
        waitForTitles(activity, "Swipe me");
        // Undo clears the deleted flag on the same row.
        assertFalse(inBackground(() -> dao().findById(note.rowId)).deleted);
    }

    @Test
    public void aListViewMadeAgainForTheSameFragmentIsSetUpAgain() throws Exception {
        insert("Kept", "body", true, false, 1000);
        ActivityController<NoteListActivity> controller = start();
        NoteListActivity activity = controller.get();
        waitForTitles(activity, "Kept");
        NoteListFragment fragment = fragment(activity);
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        // Detaching and reattaching makes the fragment create its view again, which must get an
        // adapter and reload the notes.
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertNotNull(list(activity).getAdapter());
        waitForTitles(activity, "Kept");
        controller.pause().stop().destroy(); // a live activity would be recreated by a later test's theme change
    }

    @Test
    public void hidingTheSheetPopsTheList() throws Exception {
        NoteListActivity activity = open();
        View sheet = activity.findViewById(R.id.noteListContainer);
        // Hiding the bottom sheet removes the list fragment, so its tag lookup turns null.
        BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_HIDDEN);
        waitFor(() -> fragment(activity) == null);
    }
}
