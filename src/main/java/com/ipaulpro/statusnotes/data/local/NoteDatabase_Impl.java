package com.ipaulpro.statusnotes.data.local;

import android.content.Context;

import b.q.h;
import b.q.t;

import app.data.db.NoteDao;
import app.data.db.NoteDaoImpl;
import app.data.db.NoteDatabaseOpenCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class NoteDatabase_Impl extends NoteDatabase {
	/**
	 * Volatile so the unlocked read in noteDao() sees a fully built object.
	 */
	public volatile NoteDao noteDao;
	
	@Override
	public h d() {
		HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		
		return new h(this, _shadowTablesMap, _viewTables, "statusnotes");
	}
	
	@Override
	public b.s.a.c_2 a(b.q.a_2 configuration) {
		// 4 is the schema version; the two hashes must match the stored schema or opening fails.
		final t _openCallback = new t(configuration, new NoteDatabaseOpenCallback(NoteDatabase_Impl.this, 4), "92508a5bdeb7aca563287372a33f9516", "25ede9e21191877d2861e64abe16cd9b");
		Context context = configuration.b;
		String name = configuration.c;
		if (context == null) {
			throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
		}
		final b.s.a.c_2.b_2 _sqliteConfig = new b.s.a.c_2.b_2(context, name, _openCallback);
		// The open helper comes from the factory set in the configuration.
		return configuration.a.a(_sqliteConfig);
	}
	
	@Override
	public NoteDao noteDao() {
		if (noteDao != null) {
			return noteDao;
		} else {
			synchronized(this) {
				// A second check under the lock creates the DAO once even with concurrent callers.
				if(noteDao == null) {
					noteDao = new NoteDaoImpl(NoteDatabase_Impl.this);
				}
				return noteDao;
			}
		}
	}

	public static List callbacksForCreate(NoteDatabase_Impl noteDatabase_Impl) {
		return noteDatabase_Impl.h_3;
	}

	public static List callbacksForCreateSize(NoteDatabase_Impl noteDatabase_Impl) {
		return noteDatabase_Impl.h_3;
	}

	public static List callbacksForCreateGet(NoteDatabase_Impl noteDatabase_Impl) {
		return noteDatabase_Impl.h_3;
	}

	public static List callbacksForOpen(NoteDatabase_Impl noteDatabase_Impl) {
		return noteDatabase_Impl.h_3;
	}

	public static List callbacksForOpenSize(NoteDatabase_Impl noteDatabase_Impl) {
		return noteDatabase_Impl.h_3;
	}

	public static List callbacksForOpenGet(NoteDatabase_Impl noteDatabase_Impl) {
		return noteDatabase_Impl.h_3;
	}

	public static b.s.a.b_2 setDatabase(NoteDatabase_Impl noteDatabase_Impl, b.s.a.b_2 database) {
		noteDatabase_Impl.a = database;
		return database;
	}

	public static void initDatabase(NoteDatabase_Impl noteDatabase_Impl, b.s.a.b_2 database) {
		noteDatabase_Impl.a(database);
	}
}
