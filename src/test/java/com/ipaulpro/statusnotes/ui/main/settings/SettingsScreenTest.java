/*
 * Drives SettingsActivity under Robolectric and checks what its controls cause: preference writes,
 * the quick-note notification, restore services being started, channel-settings screens being
 * opened, and the night mode set from the theme dialog. Each test starts the activity through
 * start(), acts by a click or a view-model call, and drains the main looper before asserting, so
 * that posted work has run. tearDown resets the default night mode, a process-wide static that the
 * theme tests change.
 */
package com.ipaulpro.statusnotes.ui.main.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.CompoundButton;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;

import app.notification.NotificationsKt;
import com.ipaulpro.statusnotes.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** Settings screen: the three switches, the channel rows and the theme dialog. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private Application app;
    private SharedPreferences prefs;
    private SettingsActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    @After
    public void tearDown() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private void start() {
        activity = Robolectric.buildActivity(SettingsActivity.class,
                SettingsActivity.getLaunchIntent(app)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Started services are cleared after startup, so getNextStartedService later returns only
        // services started by the test's own actions, and null when there were none.
        shadowOf(app).clearStartedServices();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Draining the main looper after the click lets anything the click posted run before the
        // caller asserts on its results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shortcutSwitchCancelsAndPostsQuickNote() {
        ShadowNotificationManager nm = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        start();
        // The quick note is posted by hand, so turning the switch off has a live notification to
        // cancel.
        NotificationsKt.showQuickNoteNotification(app, false);
        CompoundButton shortcut = activity.findViewById(R.id.toggleQuickNotesSwitch);
        assertTrue(shortcut.isChecked());

        click(R.id.toggleQuickNotesSwitch);
        // The default of true means this passes only if false was actually stored, not merely
        // absent; the check after the second click uses false as its default for the same reason.
        assertFalse(prefs.getBoolean(app.getString(R.string.settings_key_shortcut), true));
        assertNull(nm.getNotification(11214));
        assertFalse(activity.findViewById(R.id.settingsQuickNotes).isEnabled());

        click(R.id.toggleQuickNotesSwitch);
        assertTrue(prefs.getBoolean(app.getString(R.string.settings_key_shortcut), false));
        assertNotNull(nm.getNotification(11214));
    }

    @Test
    public void privacyAndRemoveSwitchesSaveAndRestoreWithForce() {
        start();
        click(R.id.togglePrivacySwitch);
        assertFalse(prefs.getBoolean(app.getString(R.string.settings_key_notif_privacy), true));
        // Each toggle starts one service; getNextStartedService removes what it returns, so the
        // second check sees only the service from the second toggle.
        assertRestoreForced(shadowOf(app).getNextStartedService());

        click(R.id.toggleRemoveActionSwitch);
        assertFalse(prefs.getBoolean(app.getString(R.string.settings_key_remove_action), true));
        assertRestoreForced(shadowOf(app).getNextStartedService());
    }

    private static void assertRestoreForced(Intent service) {
        assertNotNull(service);
        // The service is matched by class name and action string, and it must carry force_reload
        // set to true.
        assertEquals("com.ipaulpro.statusnotes.notif.NotificationService", service.getComponent().getClassName());
        assertEquals("statusnotes.intent.action.RESTORE_NOTIFICATION", service.getAction());
        assertTrue(service.getBooleanExtra("force_reload", false));
    }

    @Test
    public void channelRowsOpenChannelSettings() {
        start();
        click(R.id.settingsNotes);
        // getNextStartedActivity also removes the intent it returns, so the quick-note row's
        // intent is the one read next.
        Intent notes = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, notes.getAction());
        assertEquals("notif_channel_notes", notes.getStringExtra(Settings.EXTRA_CHANNEL_ID));
        assertEquals(app.getPackageName(), notes.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        click(R.id.settingsQuickNotes);
        Intent quick = shadowOf(activity).getNextStartedActivity();
        assertEquals("notif_channel_quick_note", quick.getStringExtra(Settings.EXTRA_CHANNEL_ID));
    }

    private ListView openThemeDialog(String saved) {
        // commit writes synchronously, so the saved theme is already stored when start() builds
        // the activity and its dialog reads it.
        prefs.edit().putString(app.getString(R.string.settings_key_theme), saved).commit();
        start();
        click(R.id.settingsTheme);
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("ThemeChooserFragment");
        return ((AlertDialog) fragment.getDialog()).getListView();
    }

    @Test
    public void themeDialogShowsSavedChoiceAndAppliesNewOne() {
        ListView list = openThemeDialog("2");
        assertEquals(3, list.getCount());
        assertEquals(app.getResources().getStringArray(R.array.settings_theme)[0], list.getItemAtPosition(0).toString());
        // A saved value of "2" checks the third entry, so the stored string is the list index.
        assertEquals(2, list.getCheckedItemPosition());

        // Choosing position 1 stores "1" and maps it to MODE_NIGHT_NO, both as the app default and
        // on this activity's own delegate, and then removes the dialog fragment.
        list.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", prefs.getString(app.getString(R.string.settings_key_theme), null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, activity.getDelegate().getLocalNightMode());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ThemeChooserFragment"));
    }

    /** Index 0 ("follow system") maps to MODE_NIGHT_FOLLOW_SYSTEM on API 28+, not to mode 0. */
    @Test
    public void firstThemeChoiceFollowsSystem() {
        // Starting from MODE_NIGHT_YES means the later check can only pass if choosing index 0
        // changed the mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        ListView list = openThemeDialog("2");
        list.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", prefs.getString(app.getString(R.string.settings_key_theme), null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }

    /** Setting a switch to its stored value saves nothing and fires no event (no service restart). */
    @Test
    public void unchangedValueFiresNothing() {
        start();
        activity.obtainViewModel().setNotifPrivacyEnabled(true);
        activity.obtainViewModel().setQuickNotesEnabled(true);
        // Idling first lets any event those setters posted run, so the null below means no service
        // was started, not that one was still pending.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());
    }
}
