/*
 * Exercises NoteActivity under Robolectric by building it from the intents Android would deliver:
 * a plain launch, a launch with a note id, and a text share. Tests check fields, toolbar, view
 * model state, dialogs, started activities and services, and posted notifications. Notes are
 * inserted through NoteRepository before an activity opens them. Rows are read back by id
 * afterwards to check what saving or deleting wrote. Database work goes through a background
 * executor, and asynchronous UI results are awaited by idling the main looper in a polling loop.
 */
package com.ipaulpro.statusnotes.ui.main.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import app.data.db.NoteDao;
import app.model.Note;
import app.notes.db.NoteRepository;

import com.ipaulpro.statusnotes.R;
import com.ipaulpro.statusnotes.data.local.NoteDatabase;
import com.ipaulpro.statusnotes.notif.NotificationService;
import com.ipaulpro.statusnotes.ui.main.notes.NoteListActivity;
import com.ipaulpro.statusnotes.ui.main.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/**
 * The note editor's jobs, each started from NoteActivity with the intent Android delivers.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorNoteActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A new single-thread executor per call; get blocks until the work finishes and rethrows any
     * failure wrapped in an ExecutionException.
     */
    private static <T> T inBackground(Callable<T> call) throws Exception {
        // Room refuses database work on the main thread.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Up to 300 rounds of idling and a 10 ms sleep, about three seconds. The final assert makes a
     * timeout fail the test instead of returning quietly.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private NoteDao dao() {
        return NoteDatabase.Companion.getInstance(app).noteDao();
    }

    private long insertNote(String title, String body) throws Exception {
        // The nanoTime value is cast to int, keeping its low 32 bits, so notes inserted one after
        // another get differing notification ids. Both dates are the current time.
        Note note = new Note(title, body, "sni_common_star", true, (int) System.nanoTime(), false, new Date(), new Date());
        // The repository's insert result is cast to Long and returned as the new row id.
        return inBackground(() -> (Long) new NoteRepository(dao()).insert(note, null));
    }

    private static ActivityController<NoteActivity> start(Intent intent) {
        // setup takes the activity through create, start and resume; the idle then drains work
        // those steps posted.
        ActivityController<NoteActivity> controller = Robolectric.buildActivity(NoteActivity.class, intent).setup();
        idle();
        return controller;
    }

    private NoteActivity open(Intent intent) {
        return start(intent).get();
    }

    private NoteActivity openNote(long id) throws InterruptedException {
        NoteActivity activity = open(NoteActivity.launcher.getLaunchIntent(app, id));
        // Loading an existing note finishes after the activity is built, so callers wait until the
        // view model holds it before reading fields.
        waitFor(() -> activity.viewModel.getNote() != null);
        return activity;
    }

    private static TextView field(NoteActivity activity, int id) {
        return activity.findViewById(id);
    }

    private static boolean menu(NoteActivity activity, int itemId) {
        Toolbar toolbar = activity.findViewById(R.id.noteToolbar);
        // performIdentifierAction reports whether the item was handled. The idle lets the started
        // activity or shown dialog it caused take effect.
        boolean handled = toolbar.getMenu().performIdentifierAction(itemId, 0);
        idle();
        return handled;
    }

    private static String started(NoteActivity activity) {
        // getNextStartedActivity consumes the recorded intent, so consecutive calls return
        // consecutive starts.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static AlertDialog dialog(NoteActivity activity, String tag) {
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // The tag is the assertion message, so a missing dialog names itself in the failure.
        assertNotNull(tag, fragment);
        return (AlertDialog) fragment.getDialog();
    }

    private StatusBarNotification notification(int id) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Scans the active notifications and returns null when none has the id, which the delete
        // test relies on.
        for (StatusBarNotification posted : manager.getActiveNotifications()) {
            if (posted.getId() == id) return posted;
        }
        return null;
    }

    @Test
    public void newNoteOpensEmptyWithQuickNoteAndRestore() throws Exception {
        // An intent with no note id opens the editor on a new note.
        NoteActivity activity = open(new Intent(app, NoteActivity.class));

        Toolbar toolbar = activity.findViewById(R.id.noteToolbar);
        assertEquals(app.getString(R.string.note_title_new), toolbar.getTitle().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.noteEnabledSwitch).getVisibility());
        // A new note hides the enabled switch and the delete item, since there is nothing yet to
        // disable or delete.
        assertFalse(toolbar.getMenu().findItem(R.id.action_delete).isVisible());
        // first creation: quick-note notification and the restore request
        assertNotNull(notification(11214));
        // Opening the editor also starts NotificationService with the restore action.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), service.getComponent().getClassName());
        assertEquals("statusnotes.intent.action.RESTORE_NOTIFICATION", service.getAction());
    }

    @Test
    public void existingNoteLoadsIntoFields() throws Exception {
        NoteActivity activity = openNote(insertNote("Milk", "2 litres"));

        assertEquals("Milk", field(activity, R.id.noteTitleField).getText().toString());
        assertEquals("2 litres", field(activity, R.id.noteBodyField).getText().toString());
        Toolbar toolbar = activity.findViewById(R.id.noteToolbar);
        assertEquals(app.getString(R.string.note_title_edit), toolbar.getTitle().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noteEnabledSwitch).getVisibility());
    }

    @Test
    public void editsFlowIntoViewModelAndDirtyFlagFollowsLoadedNote() throws Exception {
        NoteActivity activity = openNote(insertNote("Bread", ""));
        // The saving flag acts as a dirty flag and is false right after the note loads.
        assertFalse(activity.viewModel.getSaving().get());

        field(activity, R.id.noteTitleField).setText("Rye bread");
        field(activity, R.id.noteBodyField).setText("sliced");
        assertEquals("Rye bread", activity.viewModel.getTitle().get());
        assertEquals("sliced", activity.viewModel.getBody().get());
        // Text typed into the fields reaches the view model's title and body, and the differing
        // values set the flag.
        assertTrue(activity.viewModel.getSaving().get());

        // back to the loaded values: clean again
        field(activity, R.id.noteTitleField).setText("Bread");
        field(activity, R.id.noteBodyField).setText("");
        // Typing the loaded values back clears the flag, so it compares against the loaded note
        // rather than recording any edit.
        assertFalse(activity.viewModel.getSaving().get());
        ((CompoundButton) activity.findViewById(R.id.noteEnabledSwitch)).setChecked(false);
        assertFalse(activity.viewModel.getEnabled().get());
        // Turning the switch off clears enabled and counts as a change.
        assertTrue(activity.viewModel.getSaving().get());
    }

    @Test
    public void saveNewNoteInsertsPostsAndFinishes() throws Exception {
        NoteActivity activity = open(new Intent(app, NoteActivity.class));
        field(activity, R.id.noteTitleField).setText("Call Ann");
        field(activity, R.id.noteBodyField).setText("at 5");

        activity.findViewById(R.id.noteSaveBtn).performClick();
        // Saving runs in the background and ends by finishing the activity, so the test waits for
        // that.
        waitFor(activity::isFinishing);

        // The saved event's note carries the row id the insert assigned, used to read the stored
        // row.
        Note saved = activity.viewModel.getNoteSavedEvent().getValue();
        Note stored = inBackground(() -> dao().findById(saved.rowId));
        assertEquals("Call Ann", stored.title);
        assertEquals("at 5", stored.body);
        assertTrue(stored.enabled);
        // A saved enabled note is posted under its own notification id.
        assertNotNull(notification(stored.notificationId));
    }

    @Test
    public void saveExistingNoteUpdatesRowAndUpdatedAt() throws Exception {
        long id = insertNote("Gym", "");
        Date before = inBackground(() -> dao().findById(id)).updatedAt;
        NoteActivity activity = openNote(id);
        // Waits a few milliseconds so the save's updatedAt can be strictly later than the
        // insert's.
        Thread.sleep(5);
        field(activity, R.id.noteTitleField).setText("Gym at 7");

        activity.findViewById(R.id.noteSaveBtn).performClick();
        waitFor(activity::isFinishing);

        Note stored = inBackground(() -> dao().findById(id));
        assertEquals("Gym at 7", stored.title);
        assertTrue(stored.updatedAt.after(before));
    }

    @Test
    public void saveWithEmptyTitleShowsErrorAndSavesNothing() throws Exception {
        NoteActivity activity = open(new Intent(app, NoteActivity.class));
        field(activity, R.id.noteBodyField).setText("body only");

        activity.findViewById(R.id.noteSaveBtn).performClick();
        idle();

        // An empty title puts the error on the title field, and the activity stays open with no
        // saved event.
        assertEquals(app.getString(R.string.error_note_title), field(activity, R.id.noteTitleField).getError().toString());
        assertFalse(activity.isFinishing());
        assertNull(activity.viewModel.getNoteSavedEvent().getValue());
    }

    @Test
    public void backWithChangesAsksBeforeDiscarding() throws Exception {
        NoteActivity activity = openNote(insertNote("Draft", ""));
        field(activity, R.id.noteTitleField).setText("Draft 2");

        activity.onBackPressed();
        idle();
        // The negative button keeps editing. The activity stays open, and a second back press
        // shows the dialog again.
        dialog(activity, "NoteDiscardChangesDialo").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        idle();
        // The positive button discards the changes and finishes.
        dialog(activity, "NoteDiscardChangesDialo").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteFromToolbarSoftDeletesCancelsAndCloses() throws Exception {
        long id = insertNote("Old", "");
        NoteActivity activity = openNote(id);
        int notificationId = activity.viewModel.getNote().notificationId;
        // The note's notification is posted explicitly so that its cancellation can be seen.
        activity.updateNoteNotification(activity.viewModel.getNote());
        assertNotNull(notification(notificationId));

        assertTrue(menu(activity, R.id.action_delete));
        dialog(activity, "NoteDeleteConfirmDialog").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);

        Note stored = inBackground(() -> dao().findById(id));
        // The delete is soft: the row is kept with deleted set and enabled cleared, and its
        // notification is gone.
        assertTrue(stored.deleted);
        assertFalse(stored.enabled);
        assertNull(notification(notificationId));
    }

    @Test
    public void shareSendsTitleAndBody() throws Exception {
        NoteActivity activity = openNote(insertNote("Milk", "2 litres"));
        assertTrue(menu(activity, R.id.action_share));
        // Sharing starts a chooser, so the actual send intent is read from its EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Milk", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // With a body, the text is the title and body joined by " - ".
        assertEquals("Milk - 2 litres", send.getStringExtra(Intent.EXTRA_TEXT));

        field(activity, R.id.noteBodyField).setText("");
        menu(activity, R.id.action_share);
        send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertNull(send.getStringExtra(Intent.EXTRA_SUBJECT));
        // With an empty body, the subject is left out and the text is the title alone.
        assertEquals("Milk", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void sharedTextOpensFilledEditor() throws Exception {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(app.getPackageName())
                .putExtra(Intent.EXTRA_SUBJECT, "Recipe").putExtra(Intent.EXTRA_TEXT, "flour, eggs");
        // Resolving within this package checks that the manifest routes plain-text shares to
        // NoteActivity.
        assertEquals(NoteActivity.class.getName(),
                app.getPackageManager().resolveActivity(share, 0).activityInfo.name);
        // setClass makes the share explicit so Robolectric can build the activity from it.
        ActivityController<NoteActivity> controller = start(share.setClass(app, NoteActivity.class));
        NoteActivity activity = controller.get();

        assertEquals("Recipe", field(activity, R.id.noteTitleField).getText().toString());
        assertEquals("flour, eggs", field(activity, R.id.noteBodyField).getText().toString());
        // a new note: no edit menu, and the title takes focus
        Toolbar toolbar = activity.findViewById(R.id.noteToolbar);
        assertFalse(toolbar.getMenu().findItem(R.id.action_delete).isVisible());
        // A shared note is new, so the delete item is hidden and the title field takes focus.
        assertTrue(field(activity, R.id.noteTitleField).isFocused());

        // an edit outlives a recreate, which does not apply the shared text again
        field(activity, R.id.noteTitleField).setText("Pancakes");
        // After a recreate the typed title survives, which shows the shared subject is not applied
        // a second time.
        activity = controller.recreate().get();
        idle();
        assertEquals("Pancakes", field(activity, R.id.noteTitleField).getText().toString());
        // Tears down the live activity so it does not outlast the test.
        controller.pause().stop().destroy();
    }

    @Test
    public void toolbarOpensNewNoteListAndSettings() throws Exception {
        NoteActivity activity = open(new Intent(app, NoteActivity.class));

        menu(activity, R.id.action_new);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), next.getComponent().getClassName());
        // New note starts another NoteActivity with FLAG_ACTIVITY_MULTIPLE_TASK set.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_MULTIPLE_TASK) != 0);
        menu(activity, R.id.action_view_notes);
        assertEquals(NoteListActivity.class.getName(), started(activity));
        menu(activity, R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), started(activity));
    }
}
