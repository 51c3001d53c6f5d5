package app.data.db;

import android.database.Cursor;

import b.q.RoomOpenHelper;
import b.q.b.TableInfo;

import b.s.a.SupportSQLiteDatabase;
import b.s.a.a.FrameworkSQLiteDatabase;

import com.ipaulpro.statusnotes.data.local.NoteDatabase_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A {@link RoomOpenHelper.Delegate} for {@link NoteDatabase_Impl}.
 */
public class NoteDatabaseOpenCallback extends RoomOpenHelper.Delegate {
    public final NoteDatabase_Impl database;

    public NoteDatabaseOpenCallback(NoteDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void d(SupportSQLiteDatabase db) {
        // Collects every trigger name first and drops them only after the cursor is closed, so no
        // DROP runs while the listing query is still open.
        ArrayList<String> arrayList = new ArrayList<>();
        FrameworkSQLiteDatabase frameworkDb = (FrameworkSQLiteDatabase) db;
        Cursor cursor = frameworkDb.b("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        for (String string : arrayList) {
            // Only triggers carrying this prefix are dropped; any other trigger in the database is
            // left in place.
            if (string.startsWith("room_fts_content_sync_")) {
                frameworkDb.b.execSQL("DROP TRIGGER IF EXISTS " + string);
            }
        }
    }

    @Override
    public void e(SupportSQLiteDatabase db) {
        // Set to true before the comparison and cleared by each step that finds a difference; an
        // exception is thrown at the end unless it is still true.
        boolean matches;
        HashMap<String, TableInfo.Column> hashMap = new HashMap<>(9);
        // Reset to true after each row, so a nullable column cannot carry false over into the next
        // column.
        boolean notNull = true;
        // Only _id has a nonzero primary key position, matching the AUTOINCREMENT key in the
        // CREATE TABLE statement; updatedAt is the one nullable column apart from it.
        hashMap.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        hashMap.put("body", new TableInfo.Column("body", "TEXT", true, 0));
        hashMap.put("icon", new TableInfo.Column("icon", "TEXT", true, 0));
        hashMap.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0));
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        hashMap.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0));
        hashMap.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
        hashMap.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0));
        HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> indices = new HashSet<>(0);
        TableInfo expected = new TableInfo("statusnotes", hashMap, foreignKeys, indices);
        FrameworkSQLiteDatabase frameworkDb = (FrameworkSQLiteDatabase) db;

        // Columns as found in the database
        Cursor cursor = frameworkDb.b("PRAGMA table_info(`" + "statusnotes" + "`)");
        Map<String, TableInfo.Column> columns = new HashMap<>();
        try {
            // A table that does not exist gives a result with no rows, which leaves the map empty
            // and fails the comparison below.
            if (cursor.getColumnCount() > 0) {
                int nameIndex = cursor.getColumnIndex("name");
                int typeIndex = cursor.getColumnIndex("type");
                int notNullIndex = cursor.getColumnIndex("notnull");
                int pkIndex = cursor.getColumnIndex("pk");
                while (cursor.moveToNext()) {
                    String name = cursor.getString(nameIndex);
                    String type = cursor.getString(typeIndex);
                    if (cursor.getInt(notNullIndex) == 0) {
                        notNull = false;
                    }
                    int primaryKeyPosition = cursor.getInt(pkIndex);
                    columns.put(name, new TableInfo.Column(name, type, notNull, primaryKeyPosition));
                    notNull = true;
                }
            }
        } finally {
            cursor.close();
        }

        // Foreign keys as found in the database
        Set<TableInfo.ForeignKey> foundForeignKeys = new HashSet<>();
        Cursor foreignKeyCursor = frameworkDb.b("PRAGMA foreign_key_list(`" + "statusnotes" + "`)");
        try {
            int idIndex = foreignKeyCursor.getColumnIndex("id");
            int seqIndex = foreignKeyCursor.getColumnIndex("seq");
            int tableIndex = foreignKeyCursor.getColumnIndex("table");
            int onDeleteIndex = foreignKeyCursor.getColumnIndex("on_delete");
            int onUpdateIndex = foreignKeyCursor.getColumnIndex("on_update");
            // Reads every row of the foreign key cursor into mappings before the loop, so the loop
            // below has to move to each row by position itself.
            List<TableInfo.ForeignKeyWithSequence> mappings = TableInfo.a(foreignKeyCursor);
            int count = foreignKeyCursor.getCount();
            for (int i = 0; i < count; i++) {
                foreignKeyCursor.moveToPosition(i);
                // A foreign key over several columns has one row per column; only the row with seq
                // 0 creates the key, and its column lists are collected from the mappings that
                // share its id.
                if (foreignKeyCursor.getInt(seqIndex) == 0) {
                    int id = foreignKeyCursor.getInt(idIndex);
                    List<String> columnNames = new ArrayList<>();
                    List<String> referenceColumnNames = new ArrayList<>();
                    for (TableInfo.ForeignKeyWithSequence mapping : mappings) {
                        if (mapping.a == id) {
                            columnNames.add(mapping.c);
                            referenceColumnNames.add(mapping.d);
                        }
                    }
                    foundForeignKeys.add(new TableInfo.ForeignKey(foreignKeyCursor.getString(tableIndex),
                            foreignKeyCursor.getString(onDeleteIndex), foreignKeyCursor.getString(onUpdateIndex),
                            columnNames, referenceColumnNames));
                }
            }
        } finally {
            foreignKeyCursor.close();
        }

        // Indices as found in the database; null when they cannot all be read
        Cursor indexCursor = frameworkDb.b("PRAGMA index_list(`" + "statusnotes" + "`)");
        Set<TableInfo.Index> foundIndices = null;
        try {
            int nameIndex = indexCursor.getColumnIndex("name");
            int originIndex = indexCursor.getColumnIndex("origin");
            int uniqueIndex = indexCursor.getColumnIndex("unique");
            if (nameIndex != -1 && originIndex != -1 && uniqueIndex != -1) {
                Set<TableInfo.Index> indexSet = new HashSet<>();
                boolean complete = true;
                while (indexCursor.moveToNext()) {
                    // Only indices created by a CREATE INDEX statement (origin "c") are compared;
                    // indices that SQLite makes for PRIMARY KEY or UNIQUE constraints are skipped.
                    if (!"c".equals(indexCursor.getString(originIndex))) {
                        continue;
                    }
                    TableInfo.Index index = TableInfo.a(frameworkDb, indexCursor.getString(nameIndex),
                            indexCursor.getInt(uniqueIndex) == 1);
                    // If a single index cannot be read, the whole set stays null rather than
                    // holding part of the indices.
                    if (index == null) {
                        complete = false;
                        break;
                    }
                    indexSet.add(index);
                }
                if (complete) {
                    foundIndices = indexSet;
                }
            }
        } finally {
            indexCursor.close();
        }
        matches = true;

        TableInfo found = new TableInfo("statusnotes", columns, foundForeignKeys, foundIndices);
        // Compares name, columns and foreign keys in order and stops at the first one that
        // differs.
        if (expected != found) {
            if (TableInfo.class == TableInfo.class) {
                String name = expected.a;
                if (name != null ? name.equals(found.a) : found.a == null) {
                    Map<String, TableInfo.Column> expectedColumns = expected.b;
                    if (expectedColumns != null ? expectedColumns.equals(found.b) : found.b == null) {
                        Set<TableInfo.ForeignKey> expectedForeignKeys = expected.c_4;
                        if (expectedForeignKeys != null ? expectedForeignKeys.equals(found.c_4) : found.c_4 == null) {
                            Set<TableInfo.Index> expectedIndices = expected.d;
                            // When either index set is null the indices are not compared and
                            // matches stays true, so an unreadable index list never causes a
                            // failure by itself.
                            if (expectedIndices != null) {
                                Set<TableInfo.Index> actualIndices = found.d;
                                if (actualIndices != null) {
                                    matches = expectedIndices.equals(actualIndices);
                                }
                            }
                        } else {
                            matches = false;
                        }
                    } else {
                        matches = false;
                    }
                } else {
                    matches = false;
                }
            } else {
                matches = false;
            }
        }
        if (matches) {
            return;
        }
        // The message holds both table descriptions so that the differing column, key or index can
        // be read off directly.
        throw new IllegalStateException("Migration didn't properly handle statusnotes(com.ipaulpro.statusnotes.data.model.Note).\n Expected:\n" + expected + "\n Found:\n" + found);
    }

    @Override
    public void a(SupportSQLiteDatabase db) {
        // The column list and nullability here have to match the expected TableInfo built in e; a
        // change to one without the other makes the check there fail.
        SupportSQLiteDatabase connection = db;
        ((FrameworkSQLiteDatabase) connection).b.execSQL("CREATE TABLE IF NOT EXISTS `statusnotes` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `icon` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `id` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER)");
        SupportSQLiteDatabase db2 = db;
        FrameworkSQLiteDatabase frameworkDb = (FrameworkSQLiteDatabase) db2;
        frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the schema identity hash; INSERT OR REPLACE overwrites it instead of adding
        // a second row when this runs against an existing table.
        frameworkDb.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"92508a5bdeb7aca563287372a33f9516\")");
    }

    @Override
    public void b(SupportSQLiteDatabase db) {
        ((FrameworkSQLiteDatabase) db).b.execSQL("DROP TABLE IF EXISTS `statusnotes`");
    }

    @Override
    public void c(SupportSQLiteDatabase db) {
    }
}
