/*
 * Background job that restores the app's notifications after boot or an app update.
 * RestoreReceiver calls start, which queues the work; onHandleWork then runs on a worker thread
 * and reposts the quick-note shortcut notification when that setting allows it, followed by one
 * notification for each enabled note in the database.
 */
package com.ipaulpro.statusnotes.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.core.app.JobIntentService;

import app.notification.NotificationsKt;

import com.ipaulpro.statusnotes.R;
import com.ipaulpro.statusnotes.data.local.NoteDatabase;

public final class BootService extends JobIntentService {
	
	/**
	 * A null context is ignored. Every enqueueWork call for this class must use the same job id,
	 * 11215, or the queued work conflicts.
	 */
	public static void start(Context context, Intent intent) {
		String message = "start() called with " + context + ", " + intent;
		if (context == null) return;

		enqueueWork(context, BootService.class, 11215, intent);
	}

	@Override
	public void onHandleWork(Intent intent) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

		String keyShortcut = getString(R.string.settings_key_shortcut);
		String keyNotiPrivacy = getString(R.string.settings_key_notif_privacy);
		String keyTheme = getString(R.string.settings_key_theme);
		String keyRemove = getString(R.string.settings_key_remove_action);
		String keySort = getString(R.string.settings_key_note_list_sort);
		String keyFilter = getString(R.string.settings_key_note_list_filter);

		// The shortcut setting defaults to true, so the quick-note notification is shown unless
		// the user has turned it off.
		if (prefs.getBoolean(keyShortcut, true)) {
			NotificationsKt.showQuickNoteNotification(this, false);
		}

		// The database query runs here because onHandleWork is already off the main thread. The
		// false argument asks for a normal refresh, not a forced reload.
		NotificationsKt.refreshNoteNotifications(this, NoteDatabase.Companion.getInstance(this).noteDao().getEnabledNotes(), false);

	}
}
