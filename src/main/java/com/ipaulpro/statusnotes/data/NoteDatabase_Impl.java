/*
 * Provides the concrete database: it builds a config holding the open callback and returns what
 * configuration.a creates from it, creates a g over the statusnotes table, and lazily creates one
 * NoteDao_Impl. The callback's b creates the table and the master table, and a drops statusnotes.
 * c stores the opened database in a_5 and runs initInvalidationTracker, which makes a temporary
 * modification log and a reset statement once per tracker, guarded by its flag f. d compares the
 * expected columns, foreign keys and indices with those read from the file and throws on any
 * difference; e drops triggers whose names start with room_fts_content_sync_.
 */
package com.ipaulpro.statusnotes.data;

import android.database.Cursor;
import android.util.Log;

import androidx.room.g;
import androidx.room.l;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NoteDatabase_Impl extends NoteDatabase {
  private volatile NoteDao _noteDao;

  @Override
  public final androidx.h.a.c b(androidx.room.a_2 configuration) {
    final l _openCallback = new l(configuration, new l.a_2() {
      @Override
      public final void b(androidx.h.a.b _db) {
        // This table has the same columns, types and nullability as the one the migration builds,
        // so a new file and an upgraded file both meet the layout that d expects.
        _db.c("CREATE TABLE IF NOT EXISTS `statusnotes` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `icon` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `id` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER)");
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"92508a5bdeb7aca563287372a33f9516\")");
      }

      @Override
      public final void a(androidx.h.a.b _db) {
        _db.c("DROP TABLE IF EXISTS `statusnotes`");
      }

      @Override
      public final void a() {
        if (NoteDatabase_Impl.this.g != null) {
          int _size = NoteDatabase_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            NoteDatabase_Impl.this.g.get(_i);
          }
        }
      }

      @Override
      public final void c(androidx.h.a.b _db) {
        NoteDatabase_Impl.this.a_5 = _db;
        NoteDatabase_Impl.initInvalidationTracker(NoteDatabase_Impl.this, _db);
        if (NoteDatabase_Impl.this.g != null) {
          int _size = NoteDatabase_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            NoteDatabase_Impl.this.g.get(_i);
          }
        }
      }

      // Verifies that the table on disk matches the expected schema.
      @Override
      public final void d(androidx.h.a.b _db) {
        // The third argument is true exactly for the columns declared NOT NULL above, so only _id
        // and updatedAt get false. The fourth argument is 1 only for _id, the primary key.
        final HashMap<String, androidx.room.b.b.a_2> _columnsNotes = new HashMap<String, androidx.room.b.b.a_2>(9);
        _columnsNotes.put("_id", new androidx.room.b.b.a_2("_id", "INTEGER", false, 1));
        _columnsNotes.put("title", new androidx.room.b.b.a_2("title", "TEXT", true, 0));
        _columnsNotes.put("body", new androidx.room.b.b.a_2("body", "TEXT", true, 0));
        _columnsNotes.put("icon", new androidx.room.b.b.a_2("icon", "TEXT", true, 0));
        _columnsNotes.put("enabled", new androidx.room.b.b.a_2("enabled", "INTEGER", true, 0));
        _columnsNotes.put("id", new androidx.room.b.b.a_2("id", "INTEGER", true, 0));
        _columnsNotes.put("deleted", new androidx.room.b.b.a_2("deleted", "INTEGER", true, 0));
        _columnsNotes.put("createdAt", new androidx.room.b.b.a_2("createdAt", "INTEGER", true, 0));
        _columnsNotes.put("updatedAt", new androidx.room.b.b.a_2("updatedAt", "INTEGER", false, 0));
        // Both sets start empty because the CREATE TABLE declares no foreign keys or indices.
        final HashSet<androidx.room.b.b.b_2> _foreignKeysNotes = new HashSet<androidx.room.b.b.b_2>(0);
        final HashSet<androidx.room.b.b.d> _indicesNotes = new HashSet<androidx.room.b.b.d>(0);
        final androidx.room.b.b _infoNotes = new androidx.room.b.b("statusnotes", _columnsNotes, _foreignKeysNotes, _indicesNotes);
        final Map<String, androidx.room.b.b.a_2> _existingColumns = androidx.room.b.b.b(_db, "statusnotes");
        final Set<androidx.room.b.b.b_2> _existingForeignKeys = androidx.room.b.b.a(_db, "statusnotes");
        final Set<androidx.room.b.b.d> _existingIndices = androidx.room.b.b.c(_db, "statusnotes");
        final androidx.room.b.b _existingNotes = new androidx.room.b.b("statusnotes", _existingColumns, _existingForeignKeys, _existingIndices);
        // Any difference stops the open and reports both layouts. For example, a file upgraded
        // without the updatedAt column would list it under Expected but not under Found.
        if (! _infoNotes.equals(_existingNotes)) {
          throw new IllegalStateException("Migration didn't properly handle statusnotes(com.ipaulpro.statusnotes.data.model.Note).\n"
                  + " Expected:\n" + _infoNotes + "\n"
                  + " Found:\n" + _existingNotes);
        }
      }

      // Drops leftover FTS content sync triggers after a migration.
      @Override
      public final void e(androidx.h.a.b _db) {
        final List<String> _dropSql = new ArrayList<String>();
        // All trigger names are read and the cursor is closed before any DROP runs, so the schema
        // does not change while sqlite_master is being read.
        final Cursor _cursor = _db.b("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (_cursor.moveToNext()) {
            _dropSql.add(_cursor.getString(0));
          }
        } finally {
          _cursor.close();
        }
        for (String _drop : _dropSql) {
          if (_drop.startsWith("room_fts_content_sync_")) {
            _db.c("DROP TRIGGER IF EXISTS " + _drop);
          }
        }
      }
    }, "92508a5bdeb7aca563287372a33f9516", "25ede9e21191877d2861e64abe16cd9b");
    final androidx.h.a.c.b.a_2 _sqliteConfigBuilder = new androidx.h.a.c.b.a_2(configuration.b);
    _sqliteConfigBuilder.b = configuration.c;
    _sqliteConfigBuilder.c = _openCallback;
    if (_sqliteConfigBuilder.c == null) {
      throw new IllegalArgumentException("Must set a callback to create the configuration.");
    }
    // Field a comes from configuration.b through the builder constructor, so a null there is
    // reported here.
    if (_sqliteConfigBuilder.a == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final androidx.h.a.c.b _sqliteConfig = new androidx.h.a.c.b(_sqliteConfigBuilder.a, _sqliteConfigBuilder.b, _sqliteConfigBuilder.c);
    return configuration.a.a(_sqliteConfig);
  }

  @Override
  public final g a() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new g(this, _shadowTablesMap, _viewTables, "statusnotes");
  }

  @Override
  public final NoteDao noteDao() {
    // Double-checked creation: the volatile field allows a lock-free fast path, and the check
    // under the lock ensures that only one NoteDao_Impl is ever stored.
    if (_noteDao != null) {
      return _noteDao;
    } else {
      synchronized(this) {
        if(_noteDao == null) {
          _noteDao = new NoteDao_Impl(this);
        }
        return _noteDao;
      }
    }
  }

  // Sets up the temp table and statement used to track table modifications, once per tracker.
  static void initInvalidationTracker(NoteDatabase_Impl impl, androidx.h.a.b _db) {
    g tracker = impl.e;
    synchronized (tracker) {
      // f is set only after the log table and statement exist. A second call on the same tracker
      // therefore logs and returns instead of running CREATE TEMP TABLE again, which has no IF NOT
      // EXISTS.
      if (tracker.f) {
        Log.e("ROOM", "Invalidation tracker is initialized twice :/.");
        return;
      }
      _db.a();
      try {
        // temp_store = MEMORY keeps the temporary log table in memory, and recursive_triggers lets
        // triggers fire from statements that other triggers run.
        _db.c("PRAGMA temp_store = MEMORY;");
        _db.c("PRAGMA recursive_triggers='ON';");
        // table_id is the primary key, so each tracked table has at most one row, and invalidated
        // starts at 0.
        _db.c("CREATE TEMP TABLE room_table_modification_log(table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
        _db.c();
      } finally {
        _db.b();
      }
      tracker.a(_db);
      // The compiled statement resets every flag that is set back to 0, for example a row with
      // invalidated = 1 returns to 0 when it runs.
      tracker.g = _db.a("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1 ");
      tracker.f = true;
    }
  }
}
