/*
 * Rebuilds statusnotes with a new schema inside one transaction. It copies the rows into a fresh
 * table, drops the old one and renames the copy.
 */
package app.data.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class NoteMigration extends Migration {
    public NoteMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        if (database == null) {
            Intrinsics.checkParameterIsNotNull(database, "database");
            throw null;
        }
        database.beginTransaction();
        database.execSQL("CREATE TABLE statusnotes_new (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL, body TEXT NOT NULL, icon TEXT NOT NULL, id INTEGER NOT NULL, enabled INTEGER NOT NULL, deleted INTEGER NOT NULL, createdAt INTEGER NOT NULL, updatedAt INTEGER)");
        // Every copied row gets deleted 0 and createdAt 0, and updatedAt is left NULL, which its
        // column allows; for example an old row with _id 5 keeps _id 5.
        database.execSQL("INSERT INTO statusnotes_new (_id, title, body, icon, id, enabled, deleted, " +
                "createdAt) SELECT _id, title, body, icon, id, enabled, 0, 0 FROM statusnotes");
        database.execSQL("DROP TABLE statusnotes");
        database.execSQL("ALTER TABLE statusnotes_new RENAME TO statusnotes");
        database.setTransactionSuccessful();
        database.endTransaction();
    }
}
