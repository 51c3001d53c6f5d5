package app.data.db;

import d.d.b.h;

/**
 * Rebuilds statusnotes under a new schema, because SQLite cannot add NOT NULL constraints to
 * existing columns in place.
 */
public final class NoteMigration extends b.q.a.a_2 {
    public NoteMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void a(b.s.a.b_2 database) {
        if (database == null) {
            h.a("database");
            throw null;
        }
        b.s.a.a.b_2 frameworkDatabase = (b.s.a.a.b_2) database;
        // The copy, drop and rename must succeed together, or the old table stays unchanged.
        frameworkDatabase.b.beginTransaction();
        // updatedAt is the only nullable column; createdAt must not be NULL.
        frameworkDatabase.b.execSQL("CREATE TABLE statusnotes_new (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL, body TEXT NOT NULL, icon TEXT NOT NULL, id INTEGER NOT NULL, enabled INTEGER NOT NULL, deleted INTEGER NOT NULL, createdAt INTEGER NOT NULL, updatedAt INTEGER)");
        frameworkDatabase.b.execSQL("INSERT INTO statusnotes_new (_id, title, body, icon, id, enabled, deleted, " +
                "createdAt) SELECT _id, title, body, icon, id, enabled, 0, 0 FROM statusnotes");
        frameworkDatabase.b.execSQL("DROP TABLE statusnotes");
        // Renaming after the drop gives the new table the name that every query uses.
        frameworkDatabase.b.execSQL("ALTER TABLE statusnotes_new RENAME TO statusnotes");
        frameworkDatabase.b.setTransactionSuccessful();
        frameworkDatabase.b.endTransaction();
    }
}
