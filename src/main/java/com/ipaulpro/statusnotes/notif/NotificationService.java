/*
 * Foreground worker that handles queued note-notification requests one at a time on
 * IntentService's background thread. Companion.start queues a restore, which reposts notifications
 * for all enabled notes. Companion.enqueueRemoval queues a removal, which marks one note disabled.
 * Each request raises a restore notification first and removes it when done.
 */
package com.ipaulpro.statusnotes.notif;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import app.model.Note;
import app.notification.NotificationsKt;

import com.ipaulpro.statusnotes.data.local.NoteDatabase;

import androidx.core.content.ContextCompat;

import java.util.List;

public final class NotificationService extends IntentService {
	
	public static final Companion Companion = new NotificationService.Companion();

	private void handleActionRestore(boolean forceReload) {
		NoteDatabase db = NoteDatabase.Companion.getInstance(this);
		// Reads the enabled notes fresh on every request, so changes made since the last restore
		// are included.
		List notes = db.noteDao().getEnabledNotes();

		NotificationsKt.refreshNoteNotifications(this, notes, forceReload);

	}

	private void handleActionRemoved(long noteId) {
		String message = "handleActionRemoved: " + noteId;

		NoteDatabase db = NoteDatabase.Companion.getInstance(this);

		// An id that is missing or unknown, including the default 0, finds no note and leaves the
		// database unchanged.
		Note note = db.noteDao().findById(noteId);
		if (note != null) {
			note.enabled = false;

			db.noteDao().update(note);
		}
	}

	@Override
	public void onHandleIntent(Intent intent) {
		String message = "onHandleIntent: " + intent;
		// Requests arrive through startForegroundService, so startForeground must be called
		// promptly on every path, including the early return for a null action.
		startForeground(10010, NotificationsKt.createRestoreNotification(this));
		String action = intent != null ? intent.getAction() : null;

		if (action == null) {
			stopForeground(true);
			return;
		}

		// An unrecognized action only runs the stopForeground call below.
		switch (action) {
			case "statusnotes.intent.action.RESTORE_NOTIFICATION":
				boolean forceReload = intent.getBooleanExtra("force_reload", false);
				this.handleActionRestore(forceReload);
				break;
			case "statusnotes.intent.action.NOTIFICATION_REMOVED":
				this.handleActionRemoved(intent.getLongExtra("statusnotes.intent.extra.NOTE_ID", 0));
				break;
		}
		// true also removes the restore notification posted above.
		stopForeground(true);
	}
	
	public NotificationService() {
		// The string names the worker thread IntentService creates.
		super("NoteUpdateService");
	}
	
	public static final class Companion {

		public Companion() {}

		public final void start(Context context, boolean forceReload) {
			Intent intent = new Intent(context, NotificationService.class);
			intent.setAction("statusnotes.intent.action.RESTORE_NOTIFICATION");
			intent.putExtra("force_reload", forceReload);

			ContextCompat.startForegroundService(context, intent);
		}

		public final void enqueueRemoval(Context context, Long noteId) {
			if (noteId != null) {
				long id = noteId.longValue();
				Intent intent = new Intent(context, NotificationService.class);
				intent.setAction("statusnotes.intent.action.NOTIFICATION_REMOVED");
				intent.putExtra("statusnotes.intent.extra.NOTE_ID", id);

				ContextCompat.startForegroundService(context, intent);
			}
		}
	}
}
