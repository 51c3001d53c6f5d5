/*
 * Tests what happens after a device boot or an app update, and at app start. boot sends the action
 * to RestoreReceiver, checks that the job it scheduled targets BootService, then runs that
 * service's work on the worker thread and checks the notifications it posts. The last test checks
 * the channels and the defaults set at startup, then restarts the app with a dark theme setting.
 */
package com.ipaulpro.statusnotes.app;

import static org.junit.Assert.*;
import static com.ipaulpro.statusnotes.notif.NotifWorker.onWorker;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.JobIntentService;
import com.ipaulpro.statusnotes.R;
import com.ipaulpro.statusnotes.notif.NotifWorker;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** Boot / app update restore, and App start. */
@RunWith(RobolectricTestRunner.class)
public class NotifBootTest {
    private App app;
    private ShadowNotificationManager nm;

    @Before
    public void setUp() throws Exception {
        NotifWorker.freshDatabase();
        // JobIntentService caches its enqueuer (and so a previous test's JobScheduler) per class.
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
        app = (App) RuntimeEnvironment.getApplication();
        nm = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * The receiver only schedules a job, so the job is checked and then its work is run directly,
     * with the same action, on the worker thread.
     */
    private void boot(String action) throws Exception {
        new RestoreReceiver().onReceive(app, new Intent(action));
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // A missing job returns null here, which makes the next line fail.
        JobInfo job = scheduler.getPendingJob(11215);
        assertEquals(BootService.class.getName(), job.getService().getClassName());
        BootService service = Robolectric.buildService(BootService.class).create().get();
        onWorker(() -> { service.onHandleWork(new Intent(action)); return null; });
    }

    @Test
    public void bootRepostsQuickNoteAndEnabledNotes() throws Exception {
        // Stores an enabled note with notification id 601 before boot, so the restore has a note
        // to post.
        NotifWorker.note(app, "Boot", "body", 601, true);
        boot(Intent.ACTION_BOOT_COMPLETED);
        // Id 11214 is the quick note notification; it is posted on boot because the shortcut
        // setting is on by default.
        assertNotNull(nm.getNotification(11214));
        assertNotNull(nm.getNotification(601));
    }

    @Test
    public void updateWithShortcutOffSkipsQuickNote() throws Exception {
        // commit writes the preference synchronously, so the setting is saved before the receiver
        // runs.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.settings_key_shortcut), false).commit();
        boot(Intent.ACTION_MY_PACKAGE_REPLACED);
        assertNull(nm.getNotification(11214));
    }

    @Test
    public void appStartSetsDefaultsChannelsAndTheme() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notes channel gets high importance and the quick note channel the minimum, both
        // created when the app starts.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("notif_channel_notes").getImportance());
        assertEquals(NotificationManager.IMPORTANCE_MIN, manager.getNotificationChannel("notif_channel_quick_note").getImportance());
        // App start writes CREATED_AT as the default list sort key.
        assertEquals("CREATED_AT", PreferenceManager.getDefaultSharedPreferences(app)
                .getString(app.getString(R.string.settings_key_note_list_sort), null));

        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.settings_key_theme), "2").commit();
        // onCreate is run again so the app reads the theme value 2 that was just stored, which
        // maps to night mode on.
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The default night mode is process-wide static state, so it is reset to keep it from
        // leaking into other tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }
}
