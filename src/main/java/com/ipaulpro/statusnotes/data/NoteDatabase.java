/*
 * Keeps one process-wide database object, created on first request from the application context
 * under the file name "data" with MIGRATION registered. getDatabase reads the volatile INSTANCE
 * without locking, and only when it is null takes a lock on the Companion and checks again before
 * building, so concurrent first callers all receive the same object. The migration builds a new
 * notes table with deleted, createdAt and updatedAt, copies the old rows across, then swaps it in
 * by drop and rename.
 */
package com.ipaulpro.statusnotes.data;

import a.e.b.h;

import android.content.Context;

import androidx.room.i;
import androidx.room.j;

public abstract class NoteDatabase extends j {

  /**
   * Volatile so that a value written by setInstance inside the lock is seen by threads doing the
   * unlocked first read in getDatabase.
   */
  private static volatile NoteDatabase INSTANCE;

  public abstract NoteDao noteDao();

  public static final class Companion {

    private Companion() {
    }

    public Companion(byte marker) {
      this();
    }

    public final NoteDatabase getDatabase(Context context) {
      h.b(context, "context");

      NoteDatabase noteDatabase = NoteDatabase.getInstance();
      if (noteDatabase == null) {
        synchronized (this) {
          noteDatabase = NoteDatabase.getInstance();
          // Checked again under the lock because another thread may have stored an instance
          // between the first read and taking the lock.
          if (noteDatabase == null) {
            // The application context is passed instead of the caller's context, so the shared
            // instance keeps no reference to a shorter-lived context.
            j roomDatabase =
                i.a(context.getApplicationContext(), NoteDatabase.class, "data")
                    .a(NoteDatabase.getMigration())
                    .a();
            h.a(roomDatabase, "Room.databaseBuilder(con…\n                .build()");
            noteDatabase = (NoteDatabase) roomDatabase;
            NoteDatabase.setInstance(noteDatabase);
          }
        }
      }
      return noteDatabase;
    }
  }

  public static final Companion companion = new Companion((byte) 0);

  public static final NoteDatabase getInstance() {
    return INSTANCE;
  }

  public static final void setInstance(NoteDatabase noteDatabase) {
    INSTANCE = noteDatabase;
  }

  public static final androidx.room.a.a_2 getMigration() {
    return MIGRATION;
  }

  // Rebuilds the notes table, adding the deleted, createdAt and updatedAt columns.
  private static final androidx.room.a.a_2 MIGRATION = (androidx.room.a.a_2) new androidx.room.a.a_2() {
    @Override
    public final void a(androidx.h.a.b database) {
      h.b(database, "database");
      database.a();

      database.c("CREATE TABLE statusnotes_new (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
          + "title TEXT NOT NULL, body TEXT NOT NULL, icon TEXT NOT NULL, "
          + "id INTEGER NOT NULL, enabled INTEGER NOT NULL, deleted INTEGER NOT NULL, "
          + "createdAt INTEGER NOT NULL, updatedAt INTEGER)");
      // Existing rows get deleted = 0 and createdAt = 0; updatedAt is left out, so it stays NULL,
      // which its column allows.
      database.c("INSERT INTO statusnotes_new (_id, title, body, icon, id, enabled, deleted, createdAt) "
          + "SELECT _id, title, body, icon, id, enabled, 0, 0 FROM statusnotes");
      // The old table must be dropped before the rename, because the name statusnotes is still
      // taken until then.
      database.c("DROP TABLE statusnotes");
      database.c("ALTER TABLE statusnotes_new RENAME TO statusnotes");

      database.c();
      database.b();
    }
  };
}
