/*
 * Foreground IntentService that hands every stored note to NotificationUtils.postNotifications.
 * Companion.start puts the force_reload flag into an intent and launches it through
 * startForegroundService. onHandleIntent shows a low-priority progress notification and reads all
 * notes from the database. It then passes them with the flag to postNotifications and leaves the
 * foreground.
 */
package com.ipaulpro.statusnotes.notif;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.ipaulpro.statusnotes.R;
import com.ipaulpro.statusnotes.data.NoteDatabase;
import com.ipaulpro.statusnotes.data.model.Note;
import com.ipaulpro.statusnotes.util.NotificationUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationRestoreService extends IntentService {
    public static final Companion companion = new Companion((byte) 0);

	public NotificationRestoreService() {
		super("NotificationRestore");
	}

	@Override
	protected final void onHandleIntent(Intent intent) {
		// startForeground has to come first, because a service launched through
		// startForegroundService is expected to call it shortly after starting.
		Context context = this;
		// Stays in the foreground while the notes are posted again
		startForeground(11224, new NotificationCompat.Builder(context, "notif_channel_notes").setSmallIcon(R.drawable.ic_stat).setContentTitle((CharSequence) getString(R.string.app_name)).setContentText((CharSequence) getString(R.string.notif_restore)).setPriority(-1).setProgress(100, 0, true).build());
		List<Note> allNotes = NoteDatabase.companion.getInstance(context).noteDao().getAllNotes();

        Bundle extras;
        extras = intent != null ? intent.getExtras() : null;
        // A null intent or missing extras default the flag to false; Companion.start always sets
        // it explicitly.
        boolean forceReload = extras != null ? extras.getBoolean("force_reload") : false;

        NotificationUtils.postNotifications(context, allNotes, forceReload);
        // Passing true also removes the progress notification shown at the start of this method.
        stopForeground(true);
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(byte b) {
			this();
		}

		/**
		 * The settings observers call this with true, which forces a reload of the posted notes.
		 */
		public static void start(Context context, boolean forceReload) {
			Intrinsics.checkParameterIsNotNull(context, "context");
			Intent intent = new Intent(context, NotificationRestoreService.class);
			intent.putExtra("force_reload", forceReload);
			ContextCompat.startForegroundService(context, intent);
		}
	}
}
