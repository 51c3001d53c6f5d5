/*
 * Room open-helper delegate for the single statusnotes table. It creates and drops that table,
 * checks after a migration that the table on disk matches the expected schema, and finishes
 * opening by handing the connection to the database object and running its open callbacks.
 * validateMigration and createAllTables describe the same nine columns, so the two must be edited
 * together.
 */
package app.data.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;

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
    /**
     * Database object served by this delegate. onOpen passes it the live connection and takes its
     * open callbacks from it.
     */
    public final NoteDatabase_Impl database;

    public NoteDatabaseOpenCallback(NoteDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Room's DBUtil drops the triggers it uses to keep full-text-search tables in sync, so
        // migrations run without them in place.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void validateMigration(SupportSQLiteDatabase db) {
        boolean matches;
        // Each expected column is built from its name, SQL type, not-null flag and primary key
        // position. Only _id has position 1, and only _id and updatedAt are nullable, matching the
        // CREATE TABLE statement.
        HashMap<String, TableInfo.Column> hashMap = new HashMap<>(9);
        boolean notNull = true;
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
        SupportSQLiteDatabase frameworkDb = db;

        // Columns as found in the database
        Cursor cursor = frameworkDb.query("PRAGMA table_info(`" + "statusnotes" + "`)");
        Map<String, TableInfo.Column> columns = new HashMap<>();
        try {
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
        TableInfo read = TableInfo.read(db, "statusnotes");
        Set<TableInfo.ForeignKey> foundForeignKeys = read.foreignKeys;

        // Indices as found in the database; null when they cannot all be read
        Set<TableInfo.Index> foundIndices = read.indices;
        matches = true;

        TableInfo found = new TableInfo("statusnotes", columns, foundForeignKeys, foundIndices);
        // The name, then the columns, then the foreign keys are compared, and any mismatch sets
        // matches to false. Indices are compared only when both sets are non-null, so unreadable
        // indices leave the result to the first three checks.
        if (expected != found) {
            if (TableInfo.class == TableInfo.class) {
                String name = expected.name;
                if (name != null ? name.equals(found.name) : found.name == null) {
                    Map<String, TableInfo.Column> expectedColumns = expected.columns;
                    if (expectedColumns != null ? expectedColumns.equals(found.columns) : found.columns == null) {
                        Set<TableInfo.ForeignKey> expectedForeignKeys = expected.foreignKeys;
                        if (expectedForeignKeys != null ? expectedForeignKeys.equals(found.foreignKeys) : found.foreignKeys == null) {
                            Set<TableInfo.Index> expectedIndices = expected.indices;
                            if (expectedIndices != null) {
                                Set<TableInfo.Index> actualIndices = found.indices;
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
        // The message prints both schemas so the differing column can be found in the crash log.
        throw new IllegalStateException("Migration didn't properly handle statusnotes(com.ipaulpro.statusnotes.data.model.Note).\n Expected:\n" + expected + "\n Found:\n" + found);
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        SupportSQLiteDatabase connection = db;
        // IF NOT EXISTS makes a repeated call harmless. The types and nullability must agree with
        // the expected map in validateMigration.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `statusnotes` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `icon` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `id` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER)");
        SupportSQLiteDatabase db2 = db;
        SupportSQLiteDatabase frameworkDb = db2;
        // The master table keeps the identity hash in one fixed row. INSERT OR REPLACE on its
        // primary key overwrites that row instead of adding a second.
        frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"92508a5bdeb7aca563287372a33f9516\")");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `statusnotes`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The connection is set before the init step and before any callback, so callbacks see a
        // database that is already set up.
        NoteDatabase_Impl.setDatabase(database, db);
        NoteDatabase_Impl.initDatabase(database, db);
        List callbacks = NoteDatabase_Impl.callbacksForOpen(database);
        if (callbacks != null) {
            // Each registered callback gets onOpen with the same connection, in list order. A null
            // list skips the loop.
            for (int i = 0, size = NoteDatabase_Impl.callbacksForOpenSize(database).size(); i < size; i++) {
                ((RoomDatabase.Callback) NoteDatabase_Impl.callbacksForOpenGet(database).get(i)).onOpen(db);
            }
        }
    }
}
