/*
 * Holds the process-wide note database. getInstance lazily creates one shared instance with
 * double-checked locking. buildDatabase configures a file named "data" with write-ahead logging,
 * the 3→4 migration and the IO executor, then loads the NoteDatabase_Impl subclass by reflection
 * and calls init on it.
 */
package com.ipaulpro.statusnotes.data.local;

import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.data.db.NoteDao;
import app.data.db.NoteMigration;


import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class NoteDatabase extends RoomDatabase {
	
	public static final Companion Companion = new Companion();
	
	/**
	 * This is the only registered migration. It upgrades a version-3 file to the version 4 that
	 * NoteDatabase_Impl declares.
	 */
	public static final Migration MIGRATION_3_4 = new NoteMigration(3, 4);
	
	/**
	 * The field is volatile so that a thread taking the lock-free fast path in getInstance sees a
	 * fully built instance written by another thread.
	 */
	public static volatile NoteDatabase instance = null;
	
	public abstract NoteDao noteDao();

	public static NoteDatabase getInstance(Context context) {
		return Companion.getInstance(context);
	}
	
	public static final class Companion {

		public Companion() {}
		
		public final NoteDatabase getInstance(Context context) {
			// The first read skips locking once the database exists. The second read inside the
			// lock stops two threads that both saw null from building two databases.
			NoteDatabase db = instance;
			if (db == null) {
				synchronized (this) {
					db = instance;
					if (db == null) {
						db = NoteDatabase.instance = buildDatabase(context);
					}
				}
			}
			return db;
		}
		
		public final NoteDatabase buildDatabase(Context context) {
			// The application context is stored so that the singleton does not hold on to an
			// Activity or Service passed by the caller.
			Context applicationContext = context.getApplicationContext();
			if ("data".trim().length() == 0) {
				throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
			}
			RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
			RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
			Migration[] migrations = new Migration[1];
			migrations[0] = MIGRATION_3_4;
			Set set = new HashSet<>();
			for (Migration migration : migrations) {
				set.add(migration.startVersion);
				set.add(migration.endVersion);
			}
			migrationContainer.addMigrations(migrations);
			if (applicationContext == null) {
				throw new IllegalArgumentException("Cannot provide null context for the database.");
			}
			// The same IO executor is passed twice in the configuration, so queries and
			// transactions share one thread pool.
			Executor executor = ArchTaskExecutor.getIOThreadExecutor();
			FrameworkSQLiteOpenHelperFactory factory = new FrameworkSQLiteOpenHelperFactory();
			DatabaseConfiguration configuration = new DatabaseConfiguration(applicationContext, "data", factory, migrationContainer, null, false,
					journalMode, executor, executor, false, true, false, null);

			// The generated implementation class is looked up by name
			String name = NoteDatabase.class.getPackage().getName();
			String canonicalName = NoteDatabase.class.getCanonicalName();
			// The package prefix is removed and any nested-class dots become underscores before
			// "_Impl" is appended. For example, com.ipaulpro.statusnotes.data.local.NoteDatabase
			// becomes com.ipaulpro.statusnotes.data.local.NoteDatabase_Impl.
			String implName = (!name.isEmpty() ? canonicalName.substring(name.length() + 1) : canonicalName).replace('.', '_')
					+ "_Impl";
			Object created;
			try {
				created = Class.forName(name.isEmpty() ? implName : name + "." + implName).newInstance();
			} catch (ClassNotFoundException e) {
				throw new RuntimeException("cannot find implementation for " + NoteDatabase.class.getCanonicalName()
						+ ". " + implName + " does not exist");
			} catch (IllegalAccessException e) {
				throw new RuntimeException("Cannot access the constructor" + NoteDatabase.class.getCanonicalName());
			} catch (InstantiationException e) {
				throw new RuntimeException("Failed to create an instance of " + NoteDatabase.class.getCanonicalName());
			}
			RoomDatabase database = (RoomDatabase) created;
			// init must run before the instance is returned, because it creates the open helper
			// and invalidation tracker from the configuration.
			database.init(configuration);
			return (NoteDatabase) database;
		}
	}
	
	
}
