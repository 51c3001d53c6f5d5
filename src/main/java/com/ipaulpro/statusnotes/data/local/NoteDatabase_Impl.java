/*
 * Concrete database that Room drives. It supplies the invalidation tracker for the single
 * "statusnotes" table, an open helper whose callback expects schema version 4, a clearAllTables
 * that empties that table and compacts the file, and a lazily created DAO. Static accessors let
 * NoteDatabaseOpenCallback reach RoomDatabase's protected callback list and database field.
 */
package com.ipaulpro.statusnotes.data.local;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.db.NoteDao;
import app.data.db.NoteDaoImpl;
import app.data.db.NoteDatabaseOpenCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class NoteDatabase_Impl extends NoteDatabase {
	/**
	 * Volatile so that noteDao's unsynchronized fast path sees the instance published inside the
	 * lock.
	 */
	public volatile NoteDao noteDao;
	
	@Override
	public InvalidationTracker createInvalidationTracker() {
		// Both maps are empty because no shadow tables or views are tracked, only the plain
		// "statusnotes" table.
		HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		
		return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "statusnotes");
	}
	
	@Override
	public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
		// Version 4 is passed to the open callback, which must match the end version of
		// MIGRATION_3_4 for upgrades from version 3 to be found.
		final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new NoteDatabaseOpenCallback(NoteDatabase_Impl.this, 4), "92508a5bdeb7aca563287372a33f9516", "25ede9e21191877d2861e64abe16cd9b");
		final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
		return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
	}
	
	@Override
	public void clearAllTables() {
		// Throws if called on the main thread, because the delete and VACUUM below do blocking
		// disk work.
		super.assertNotMainThread();
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			super.beginTransaction();
			_db.execSQL("DELETE FROM `statusnotes`");
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
			// The checkpoint flushes the write-ahead log into the main file. VACUUM is skipped
			// while a caller's outer transaction is still open, because SQLite refuses to VACUUM
			// inside a transaction.
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			if (!_db.inTransaction()) {
				_db.execSQL("VACUUM");
			}
		}
	}

	@Override
	public NoteDao noteDao() {
		// The DAO is created at most once per database. Later calls return the cached object
		// without taking the lock.
		if (noteDao != null) {
			return noteDao;
		} else {
			synchronized(this) {
				if(noteDao == null) {
					noteDao = new NoteDaoImpl(NoteDatabase_Impl.this);
				}
				return noteDao;
			}
		}
	}

	/**
	 * All six callbacksFor* accessors return the same mCallbacks list. They exist only to expose
	 * that protected field to code in other packages.
	 */
	public static List callbacksForCreate(NoteDatabase_Impl noteDatabase_Impl) {
		return noteDatabase_Impl.mCallbacks;
	}

	public static List callbacksForCreateSize(NoteDatabase_Impl noteDatabase_Impl) {
		return noteDatabase_Impl.mCallbacks;
	}

	public static List callbacksForCreateGet(NoteDatabase_Impl noteDatabase_Impl) {
		return noteDatabase_Impl.mCallbacks;
	}

	public static List callbacksForOpen(NoteDatabase_Impl noteDatabase_Impl) {
		return noteDatabase_Impl.mCallbacks;
	}

	public static List callbacksForOpenSize(NoteDatabase_Impl noteDatabase_Impl) {
		return noteDatabase_Impl.mCallbacks;
	}

	public static List callbacksForOpenGet(NoteDatabase_Impl noteDatabase_Impl) {
		return noteDatabase_Impl.mCallbacks;
	}

	/**
	 * Stores the opened database into the protected mDatabase field and returns it, so the caller
	 * can chain the call.
	 */
	public static SupportSQLiteDatabase setDatabase(NoteDatabase_Impl noteDatabase_Impl, SupportSQLiteDatabase database) {
		noteDatabase_Impl.mDatabase = database;
		return database;
	}

	/**
	 * Starts invalidation tracking on the newly opened database. It should run after setDatabase.
	 */
	public static void initDatabase(NoteDatabase_Impl noteDatabase_Impl, SupportSQLiteDatabase database) {
		noteDatabase_Impl.internalInitInvalidationTracker(database);
	}
}
