/*
 * Started service that turns quick-note text into a saved note and a notification. onCreate builds
 * a repository over the shared database. Each onStartCommand with text launches
 * QuickNoteDelayLambda on a main-thread coroutine scope, and that lambda can reach the repository
 * and showNote through the static accessors. onDestroy cancels the job, which also cancels any
 * launch still pending.
 */
package com.ipaulpro.statusnotes.notif;

import android.app.Service;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import app.notes.db.NoteRepository;
import app.data.db.NoteDao;
import app.model.Icon;
import app.model.Note;
import app.notification.NotificationsKt;
import app.notification.QuickNoteDelayLambda;

import com.ipaulpro.statusnotes.data.local.NoteDatabase;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.CoroutineScope;

public final class QuickNoteService extends Service {
	public NoteRepository repository;
	
	/**
	 * Parent job of every coroutine launched here. Cancelling it in onDestroy stops any unfinished
	 * note work once the service is gone.
	 */
	public Job job = JobKt.Job(null);
	public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain()));
	
	
	public final void showNote(final Note note) {
		// The default icon resource id is passed twice, once as an int and once as its decimal
		// string, instead of any icon stored on the note.
		NotificationsKt.showNoteNotification(this,
			note.rowId,
			Icon.getDefaultIconRes(),
			note.title,
			note.body,
			note.notificationId,
			note.createdAt,
			String.valueOf(Icon.getDefaultIconRes()));
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		// Returns null because the service only supports being started, not bound.
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		NoteDao noteDao = NoteDatabase.Companion.getInstance(this).noteDao();
		this.repository = new NoteRepository(noteDao);
	}
	
	@Override
	public void onDestroy() {
		this.job.cancel((CancellationException) null);
		super.onDestroy();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String message = "onStartCommand() called with " + startId + ' ' + intent;
		if (intent != null) {
			Bundle extras = intent.getExtras();
			
			String title = extras != null ? extras.getString("android.intent.extra.TEXT") : null;
			// Intents without text, such as a quick-note reply with no results, launch nothing.
			if (title != null) {
				Resources resources = this.getResources();
				// The icon is stored as the resource entry name rather than the numeric id.
				String icon = resources.getResourceEntryName(Icon.getDefaultIconRes());
				// Trailing 240 and 2 are default-argument masks
				BuildersKt.launch(this.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new QuickNoteDelayLambda(new Note(title, "", icon, true, 0, false, null, null, 240), this, startId));
			}
		}
		
		// 3 is START_REDELIVER_INTENT, so if the process is killed the system restarts the service
		// and delivers this intent again.
		return 3;
	}
	
	/**
	 * Static entry points that take the service as an argument, giving code outside the class
	 * access to its repository and to showNote.
	 */
	public static final NoteRepository getRepository(QuickNoteService service) {
		return service.repository;
	}
	
	public static final void handleNote(QuickNoteService service, Note note) {
		service.showNote(note);
	}
	
	
}
