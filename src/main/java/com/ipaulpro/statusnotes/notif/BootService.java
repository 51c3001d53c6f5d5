/*
 * Background job that runs after a boot or an app update. If the stored preference allows it, it
 * shows the app's notifications. It then hands the full note list from the database to
 * NotificationUtils.postNotifications. Because it is a JobIntentService, onHandleWork runs off the
 * main thread.
 */
package com.ipaulpro.statusnotes.notif;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.ipaulpro.statusnotes.data.NoteDatabase;
import com.ipaulpro.statusnotes.preferences.AppPreferences;
import com.ipaulpro.statusnotes.util.NotificationUtils;

import kotlin.jvm.internal.Intrinsics;

public final class BootService extends JobIntentService {
    public static final Companion companion = new Companion((byte) 0);

	@Override
	public final void onHandleWork(Intent intent) {
		Intrinsics.checkParameterIsNotNull(intent, "intent");
		Context context = this;

        if (new AppPreferences(context).isNotificationsEnabled()) {
            NotificationUtils.showNotifications(context);
        }

		// This runs whether or not notifications are enabled; only the showNotifications call
		// above depends on the preference.
		NotificationUtils.postNotifications(context, NoteDatabase.companion.getInstance(context).noteDao().getAllNotes());
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(byte b) {
			this();
		}
	}
}
