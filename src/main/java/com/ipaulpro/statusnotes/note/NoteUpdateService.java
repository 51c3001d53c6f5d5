/*
 * Clears a note's notificationShown flag in the database when told its notification was removed.
 * Companion.sendNotificationRemoved builds and starts the service intent; onHandleIntent then runs
 * on the IntentService worker thread, looks the note up by id through NoteDao and saves the
 * change.
 */
package com.ipaulpro.statusnotes.note;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.ipaulpro.statusnotes.data.NoteDao;
import com.ipaulpro.statusnotes.data.NoteDatabase;
import com.ipaulpro.statusnotes.data.model.Note;

public final class NoteUpdateService extends IntentService {

    public static final Companion Companion = new Companion((byte) 0);

    public NoteUpdateService() {
        super("NoteUpdateService");
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        new StringBuilder("onHandleIntent: ").append(intent);

        String action;
        if (intent != null) {
            action = intent.getAction();
        } else {
            action = null;
        }
        // A null intent or action is ignored, as is any action other than NOTIFICATION_REMOVED.
        if (action == null) {
            return;
        }

        if (action.hashCode() == 684491153 && action
                .equals("statusnotes.intent.action.NOTIFICATION_REMOVED")) {
            // A missing id extra reads as 0, and an id with no stored note changes nothing.
            long noteId = intent.getLongExtra("statusnotes.intent.extra.NOTE_ID", 0L);
            NoteDatabase noteDb = NoteDatabase.Companion.getDatabase(this);
            NoteDao noteDao = noteDb.noteDao();
            Note note = noteDao.findById(noteId);
            if (note != null) {
                note.notificationShown = false;
                noteDao.update(note);
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }

        public static void sendNotificationRemoved(Context context, Long noteId) {
            // A null id starts no service.
            if (noteId != null) {
                noteId.longValue();
                Intent service = new Intent(context, NoteUpdateService.class);
                service.setAction("statusnotes.intent.action.NOTIFICATION_REMOVED");
                service.putExtra("statusnotes.intent.extra.NOTE_ID", noteId.longValue());
                context.startService(service);
            }
        }
    }
}
