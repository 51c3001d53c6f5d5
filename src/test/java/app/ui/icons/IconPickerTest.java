/*
 * Drives the icon picker in a running NoteActivity that was opened for one stored note. Setup
 * stores the note on a worker thread, launches the editor with its row id, and waits until the
 * view model has loaded it. Each test then clicks the icon button, finds the picker fragment by
 * its tag, and checks the grid's order, selection and saving, cancellation, and sheet dismissal.
 * Database calls go through background and main-thread work through waitFor, which drains the main
 * looper.
 */
package app.ui.icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.db.NoteDao;
import app.model.Note;
import app.notes.DrawableIds;
import app.notes.ViewIds;
import app.notes.db.NoteRepository;
import app.ui.recycler.items.SubheaderItem;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ipaulpro.statusnotes.R;
import com.ipaulpro.statusnotes.data.local.NoteDatabase;
import com.ipaulpro.statusnotes.ui.main.note.NoteActivity;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Item;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

/** The icon picker as the note editor opens it: the icon button of a stored note. */
@RunWith(RobolectricTestRunner.class)
public class IconPickerTest {
    /**
     * One worker thread runs every blocking database call, off the main looper that Robolectric
     * drives.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private Context context;
    private NoteDao dao;
    private long noteId;
    private ActivityController<NoteActivity> controller;
    private NoteActivity activity;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        dao = NoteDatabase.Companion.getInstance(context).noteDao();
        Note note = new Note("Milk", "2 l", "ic_note", true, 7, false, new Date(), new Date());
        // The row id the insert returns is the id that the launch intent, the fragment tags and
        // later reads all use.
        noteId = background(() -> (Long) new NoteRepository(dao).insert(note, null));
        Intent intent = new Intent(context, NoteActivity.class)
                .putExtra("statusnotes.intent.extra.NOTE_ID", noteId);
        // setup takes the activity through create, start and resume, so its views exist when the
        // test clicks them.
        controller = Robolectric.buildActivity(NoteActivity.class, intent).setup();
        activity = controller.get();
        // The note is loaded asynchronously, so clicks before this point could find an empty
        // editor.
        waitFor(() -> activity.viewModel.getNote() != null);
    }

    @After
    public void tearDown() {
        // The activity is torn down through its lifecycle in order before the worker is stopped.
        controller.pause().stop().destroy();
        worker.shutdownNow();
    }

    private <T> T background(Callable<T> work) throws Exception {
        // The ten-second bound turns a hung query into a TimeoutException; a failure inside the
        // work comes back wrapped in an ExecutionException.
        return worker.submit(work).get(10, TimeUnit.SECONDS);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round drains queued main-thread work, then sleeps 10 ms to let other threads post
        // results; 500 rounds wait about five seconds in all.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checked once more after the loop, so a timeout fails with this message, not silently.
        assertTrue("condition never met", condition.getAsBoolean());
    }

    private IconListFragment pickerOrNull() {
        // The picker is tagged with the note id followed by IconFragment, for example
        // 5IconFragment for note 5; null means it is not shown.
        return (IconListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(noteId + "IconFragment");
    }

    /** Clicks the editor's icon button and waits for the grid to fill. */
    private RecyclerView openPicker() throws InterruptedException {
        activity.findViewById(R.id.noteIconBtn).performClick();
        // The fragment is added asynchronously and fills its grid later, so this waits for the
        // fragment, its view and at least one laid-out row.
        waitFor(() -> pickerOrNull() != null && pickerOrNull().getView() != null
                && pickerOrNull().getRecyclerView().getChildCount() > 0);
        return pickerOrNull().getRecyclerView();
    }

    @Test
    public void pickerListsEverySniDrawableUnderSortedCategorySubheaders() throws Exception {
        RecyclerView grid = openPicker();
        GroupAdapter<?> adapter = (GroupAdapter<?>) grid.getAdapter();
        int spans = ((GridLayoutManager) grid.getLayoutManager()).getSpanCount();

        List<Integer> sni = new ArrayList<>();
        // The expected set is every public DrawableIds field whose name starts with sni_.
        for (Field field : DrawableIds.class.getFields()) {
            if (field.getName().startsWith("sni_")) sni.add(field.getInt(null));
        }
        List<Integer> shown = new ArrayList<>();
        String lastLabel = null;
        String lastName = null;
        // Walks the adapter in order: subheader labels must strictly increase, and icon names may
        // repeat but must not decrease within a category, since lastName is reset at each
        // subheader.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Item<?> item = adapter.getItem(i);
            if (item instanceof SubheaderItem) {
                String label = ((SubheaderItem) item).label;
                if (lastLabel != null) assertTrue(lastLabel + " before " + label, lastLabel.compareTo(label) < 0);
                lastLabel = label;
                lastName = null;
                // A subheader fills the whole row while each icon takes one grid cell.
                assertEquals(spans, adapter.getSpanSizeLookup().getSpanSize(i));
            } else {
                String name = ((IconItem) item).icon.name;
                if (lastName != null) assertTrue(lastName + " before " + name, lastName.compareTo(name) <= 0);
                lastName = name;
                shown.add(((IconItem) item).icon.drawable);
                assertEquals(1, adapter.getSpanSizeLookup().getSpanSize(i));
            }
        }
        assertTrue(adapter.getItem(0) instanceof SubheaderItem);
        // Matching counts together with containsAll mean every expected drawable appears in the
        // grid, with no extra icons.
        assertEquals(sni.size(), shown.size());
        assertTrue(shown.containsAll(sni));
        // the first row on screen is the first category's subheader, bound to its label
        TextView header = (TextView) grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(((SubheaderItem) adapter.getItem(0)).label, header.getText().toString());
    }

    @Test
    public void tappingAnIconSetsItOnTheNoteClosesThePickerAndIsSaved() throws Exception {
        RecyclerView grid = openPicker();
        GroupAdapter<?> adapter = (GroupAdapter<?>) grid.getAdapter();
        // Position 1 is the first icon, right after the leading subheader that the other test
        // checks is there.
        int position = 1;
        int chosen = ((IconItem) adapter.getItem(position)).icon.drawable;
        // The chosen icon must differ from the current one, or the later checks would pass without
        // any change.
        assertNotEquals(chosen, activity.viewModel.getIconRes().get());

        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The tap closes the picker, and its fragment disappears from the manager once main-thread
        // work has run.
        waitFor(() -> pickerOrNull() == null);

        assertEquals(chosen, activity.viewModel.getIconRes().get());
        ImageButton iconButton = activity.findViewById(R.id.noteIconBtn);
        // The button's drawable must be built from the chosen resource, not just held in the view
        // model.
        assertEquals(chosen, shadowOf(iconButton.getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.noteSaveBtn).performClick();
        // The note stores the icon's resource entry name, not its numeric id, so the saved value
        // is compared with that name.
        String entryName = context.getResources().getResourceEntryName(chosen);
        Note[] saved = new Note[1];
        // Saving is asynchronous, so this reads the note again on the worker each round until its
        // icon holds the new name.
        waitFor(() -> {
            try {
                saved[0] = background(() -> dao.findById(noteId));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return entryName.equals(saved[0].icon);
        });
        assertEquals("Milk", saved[0].title);
    }

    @Test
    public void leavingThePickerBeforeItsIconsLoadCancelsTheLoad() throws Exception {
        openPicker();
        // Every Default worker waits, so the icons, grouped there, are still loading.
        CountDownLatch release = new CountDownLatch(1);
        // At least two tasks, or one per processor, each block on the latch until it is released.
        for (int i = 0; i < Math.max(2, Runtime.getRuntime().availableProcessors()); i++) {
            Dispatchers.getDefault().dispatch(EmptyCoroutineContext.INSTANCE, () -> {
                try { release.await(); } catch (InterruptedException ignored) { }
            });
        }
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Exceptions thrown on the test thread are collected, not raised, so a crash from a late
        // load is seen in the final assertion.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // After a recreate the picker comes back with its saved scroll state, and is left at once.
            activity = controller.recreate().get();
            // Back is pressed right after the recreate, so the picker is removed while its icon
            // load is still blocked.
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(pickerOrNull());
            // Releasing the workers lets the stalled load resume after its picker is gone; the
            // loop then drains main-thread work for about 200 ms.
            release.countDown();
            for (int i = 0; i < 20; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // The latch is counted down again in finally so the workers are freed and the handler
            // is restored even if an assertion above failed.
            release.countDown();
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void hidingTheSheetClosesThePicker() throws Exception {
        openPicker();
        // The sheet is a view in the picker's own layout; hiding it through its
        // BottomSheetBehavior stands in for a swipe down.
        View sheet = pickerOrNull().requireView().findViewById(ViewIds.iconListContainer);
        BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_HIDDEN);
        // Advances the main looper by 100 ms of simulated time per step, up to two seconds,
        // stopping as soon as the picker is gone.
        for (int i = 0; i < 20 && pickerOrNull() != null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNull(pickerOrNull());
        // Only the picker closes: the note editor's fragment, tagged with the note id followed by
        // NoteFragment, stays.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(noteId + "NoteFragment"));
    }
}
