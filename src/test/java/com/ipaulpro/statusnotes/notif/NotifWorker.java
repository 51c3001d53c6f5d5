package com.ipaulpro.statusnotes.notif;

import android.content.Context;

import app.model.Note;
import app.notes.db.NoteRepository;
import com.ipaulpro.statusnotes.data.local.NoteDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** Runs work off the main thread, as IntentService, JobIntentService and Room require. */
public final class NotifWorker {
    /**
     * Blocks the caller until the work has run on a new thread. An exception thrown by the work
     * comes back from get wrapped in an ExecutionException.
     */
    public static <T> T onWorker(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        return task.get();
    }

    /** The database singleton outlives a test; each test starts on a new one. */
    public static void freshDatabase() {
        // Closes the old instance before the reference is cleared, so its connection is not left
        // open.
        if (NoteDatabase.instance != null) NoteDatabase.instance.close();
        NoteDatabase.instance = null;
    }

    public static Note note(Context ctx, String title, String body, int notificationId, boolean enabled) throws Exception {
        // The caller picks the notification id, so a test can look up the notification posted for
        // this note.
        Note note = new Note(title, body, "ic_note", enabled, notificationId, false, null, null, 192);
        note.rowId = onWorker(() -> (Long) new NoteRepository(NoteDatabase.Companion.getInstance(ctx).noteDao()).insert(note, null));
        return note;
    }
}
