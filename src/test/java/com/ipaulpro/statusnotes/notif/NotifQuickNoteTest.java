/*
 * Drives the quick-note notification and the quick settings tile under Robolectric. Each test
 * fires the real pending intents and checks which activity or service they start, what reaches the
 * database, and what is posted. The reply test follows a user's path: a tap opens a blank editor,
 * and the inline reply is sent with RemoteInput results. The test then runs the recorded
 * QuickNoteService start by hand and polls until the saved note and its own notification appear.
 * The other tests check an empty reply that saves nothing, and the tile's state and click target.
 */
package com.ipaulpro.statusnotes.notif;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.service.quicksettings.Tile;

import app.model.Note;
import app.notification.NotificationsKt;
import com.ipaulpro.statusnotes.R;
import com.ipaulpro.statusnotes.data.local.NoteDatabase;
import com.ipaulpro.statusnotes.ui.main.note.NoteActivity;
import com.ipaulpro.statusnotes.ui.main.notes.NoteListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** Quick-note notification (tap, inline reply, view notes) and the quick settings tile. */
@RunWith(RobolectricTestRunner.class)
public class NotifQuickNoteTest {
    private Application app;
    /**
     * Shadow of the system NotificationManager, used to read posted notifications by id and to
     * count them.
     */
    private ShadowNotificationManager nm;

    @Before
    public void setUp() {
        // Closes and clears the database singleton before anything opens it, so rows saved by an
        // earlier test cannot satisfy this test's lookups.
        NotifWorker.freshDatabase();
        app = RuntimeEnvironment.getApplication();
        nm = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void replyStoresAndPostsNewNote() throws Exception {
        NotificationsKt.showQuickNoteNotification(app, false);
        // The quick-note notification is looked up under the fixed id it is posted with.
        Notification quick = nm.getNotification(11214);
        quick.contentIntent.send();
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), editor.getComponent().getClassName());
        // Passes both when the extra is absent and when it is -1, since -1 is also the default
        // here; either way the editor opens on no existing note.
        assertEquals(-1, editor.getLongExtra("statusnotes.intent.extra.NOTE_ID", -1));

        // The first action carries the RemoteInput; its results are merged into the fill-in intent
        // below.
        Notification.Action add = quick.actions[0];
        Bundle reply = new Bundle();
        // The bundle is keyed to the action's RemoteInput result key, which is how
        // addResultsToIntent places the text where the receiver can read it.
        reply.putCharSequence("key_quick_note", "Call Bob");
        Intent fillIn = new Intent();
        RemoteInput.addResultsToIntent(add.getRemoteInputs(), fillIn, reply);
        // Cancelled before the reply is sent, so the non-null lookup after it proves the
        // notification was posted again rather than left over.
        NotificationsKt.cancelQuickNoteNotification(app);
        add.actionIntent.send(app, 0, fillIn);
        // Runs the broadcast the action intent delivered on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        Notification refreshed = nm.getNotification(11214);
        assertNotNull(refreshed);

        // The reply handler only starts QuickNoteService; Robolectric records the start without
        // running it, so the test builds and starts the service itself.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(QuickNoteService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(QuickNoteService.class, start).create().startCommand(0, 1);
        Note saved = null;
        // Polls up to 100 times at 20 ms, about two seconds, until the note exists and at least
        // two notifications are posted: the quick note and the new note's own.
        for (int i = 0; i < 100 && (saved == null || nm.size() < 2); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            // Reads through onWorker, which blocks on a separate thread's result so Room is not
            // queried from the main thread.
            for (Note n : NotifWorker.onWorker(() -> NoteDatabase.Companion.getInstance(app).noteDao().getEnabledNotes())) {
                if (n.title.equals("Call Bob")) saved = n;
            }
        }
        assertNotNull(saved);
        assertEquals("ic_note", saved.icon);
        Notification posted = nm.getNotification(saved.notificationId);
        assertEquals("Call Bob", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(R.drawable.ic_note, posted.getSmallIcon().getResId());

        // The second action of the re-posted notification opens the note list in pick mode.
        refreshed.actions[1].actionIntent.send();
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(NoteListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(Intent.ACTION_PICK, list.getAction());
    }

    @Test
    public void addNoteWithNoReplySavesNothing() throws Exception {
        NotificationsKt.showQuickNoteNotification(app, false);
        // An empty fill-in intent carries no RemoteInput results, as when the action is sent with
        // no text.
        nm.getNotification(11214).actions[0].actionIntent.send(app, 0, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(nm.getNotification(11214));

        // The service is still started, so the test runs it just as the reply test does.
        Robolectric.buildService(QuickNoteService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // With nothing to wait for, it gives the service a fixed 25 rounds of 20 ms, about half a
        // second, before checking that no note was saved.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(NotifWorker.onWorker(() -> NoteDatabase.Companion.getInstance(app).noteDao().getEnabledNotes()).isEmpty());
    }

    @Test
    public void tileIsInactiveAndOpensNewNote() {
        // Built without an intent; onStartListening is called before the tile's state is read.
        QuickTileService tile = Robolectric.buildService(QuickTileService.class).create().get();
        tile.onStartListening();
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());
        tile.onClick();
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(-1, editor.getLongExtra("statusnotes.intent.extra.NOTE_ID", -1));
    }
}
