/*
 * Tests note notifications from posting to their removal. Notes are stored through NotifWorker,
 * then a restore starts NotificationService, which runNextStartedService builds and runs on the
 * worker thread; the posted notifications are read back through the shadow NotificationManager.
 * Pending intents are fired by hand and the services they start are run the same way, so each
 * service start has to be run, in order, before its effect can be checked.
 */
package com.ipaulpro.statusnotes.notif;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.model.Note;
import app.notification.NotificationsKt;
import com.ipaulpro.statusnotes.R;
import com.ipaulpro.statusnotes.data.local.NoteDatabase;
import com.ipaulpro.statusnotes.ui.main.note.NoteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowService;

/** Note notifications: post (via restore), tap, dismiss, Remove action, settings. */
@RunWith(RobolectricTestRunner.class)
public class NotifNotesTest {
    private Application app;
    private ShadowNotificationManager nm;

    @Before
    public void setUp() {
        NotifWorker.freshDatabase();
        app = RuntimeEnvironment.getApplication();
        nm = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * The note is read on the worker thread, off the main looper, through the app's database
     * singleton.
     */
    private Note find(long id) throws Exception {
        return NotifWorker.onWorker(() -> NoteDatabase.Companion.getInstance(app).noteDao().findById(id));
    }

    /** Runs the NotificationService start that the app (or a receiver) just asked for. */
    private ShadowService runStartedService() throws Exception {
        // Takes the next service start from the shadow application's queue, so each call consumes
        // exactly one request.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), intent.getComponent().getClassName());
        NotificationService service = Robolectric.buildService(NotificationService.class, intent).create().get();
        // The intent is handled on the worker thread, and the shadow is returned so its foreground
        // state can be checked.
        NotifWorker.onWorker(() -> { service.onHandleIntent(intent); return null; });
        return shadowOf(service);
    }

    /**
     * A restore must run the service in the foreground with notification id 10010 and leave the
     * foreground again when it is done.
     */
    private void restore(boolean force) throws Exception {
        NotificationService.Companion.start(app, force);
        ShadowService service = runStartedService();
        assertEquals(10010, service.getLastForegroundNotificationId());
        assertTrue(service.isForegroundStopped());
    }

    @Test
    public void noteNotificationOpensNoteInEditor() throws Exception {
        Note note = NotifWorker.note(app, "Milk", "2 litres", 501, true);
        restore(false);
        Notification n = nm.getNotification(501);
        assertEquals("Milk", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("2 litres", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification uses the note's stored icon name, ic_note, as its small icon.
        assertEquals(R.drawable.ic_note, n.getSmallIcon().getResId());
        assertEquals(Notification.VISIBILITY_PRIVATE, n.visibility);
        // With default settings the notification is private, ongoing so it cannot be swiped, and
        // carries a Remove action.
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals("Remove", n.actions[0].title.toString());

        n.contentIntent.send();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), started.getComponent().getClassName());
        // The tap opens the editor with the note's row id; the -1 default fails the check if the
        // extra is missing.
        assertEquals(note.rowId.longValue(), started.getLongExtra("statusnotes.intent.extra.NOTE_ID", -1));
    }

    @Test
    public void dismissOrRemoveDisablesNote() throws Exception {
        Note swiped = NotifWorker.note(app, "Swiped", "", 502, true);
        Note removed = NotifWorker.note(app, "Removed", "", 503, true);
        restore(false);

        // The delete intent is what fires when the notification is swiped away; idle delivers it,
        // and the service it starts disables the note.
        nm.getNotification(502).deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        runStartedService();
        assertFalse(find(swiped.rowId).enabled);

        nm.getNotification(503).actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // The Remove action cancels the notification at once, before the service that disables the
        // note has run.
        assertNull(nm.getNotification(503));
        runStartedService();
        assertFalse(find(removed.rowId).enabled);
    }

    @Test
    public void restoreRepostsMissingOnlyUnlessForced() throws Exception {
        NotifWorker.note(app, "Fresh", "body", 504, true);
        NotifWorker.note(app, "Off", "body", 505, false);
        // Posts a notification for id 504 directly, with a different title from the stored note,
        // so a restore that reposts it shows.
        NotificationsKt.showNoteNotification(app, 1L, R.drawable.ic_note, "Stale", "old", 504, new java.util.Date(), null);

        // An unforced restore leaves the existing 504 unchanged and posts nothing for the disabled
        // note 505.
        restore(false);
        assertEquals("Stale", nm.getNotification(504).extras.getString(Notification.EXTRA_TITLE));
        assertNull(nm.getNotification(505));

        // A forced restore reposts every enabled note, so 504 now shows the stored title; the
        // disabled note still gets no notification.
        restore(true);
        assertEquals("Fresh", nm.getNotification(504).extras.getString(Notification.EXTRA_TITLE));
        assertNull(nm.getNotification(505));
    }

    @Test
    public void settingsOffGivePublicSwipeableNotificationAndEmptyBodyPrompt() throws Exception {
        // Both settings are turned off and the note has an empty body, so the test checks public
        // visibility, no ongoing flag, no actions, and the prompt text shown in place of the body.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.settings_key_notif_privacy), false)
                .putBoolean(app.getString(R.string.settings_key_remove_action), false).commit();
        NotifWorker.note(app, "Plain", "", 506, true);
        restore(true);
        Notification n = nm.getNotification(506);
        assertEquals(Notification.VISIBILITY_PUBLIC, n.visibility);
        assertEquals(0, n.flags & Notification.FLAG_ONGOING_EVENT);
        assertNull(n.actions);
        assertEquals(app.getString(R.string.notif_edit_body), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
