/*
 * Tests the note database through the app's singleton NoteDatabase: inserts, reads, updates and
 * live queries through the repository and DAO, the upgrade of a version 3 file, and the check that
 * rejects a table with the wrong shape. Each test starts and ends by closing the singleton and
 * deleting the file named data, so no state carries between tests. Blocking calls run on a single
 * worker thread, and LiveData results are awaited by draining the main looper.
 */
package com.ipaulpro.statusnotes.data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.data.db.NoteDao;
import app.data.db.NoteDatabaseOpenCallback;
import app.model.Note;
import app.notes.db.NoteRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** The note database as the app opens it: NoteDatabase.Companion.getInstance(context). */
@RunWith(RobolectricTestRunner.class)
public class DataNoteDatabaseTest {
    private Context context;
    /**
     * A single thread, so database calls run one at a time in submission order.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Setup closes too, since an earlier test class in the same process may have left the
        // singleton open.
        closeDatabase();
    }

    @After
    public void tearDown() {
        closeDatabase();
        worker.shutdownNow();
    }

    private void closeDatabase() {
        // Closing the instance and clearing the static field makes the next getInstance open a new
        // database from the file on disk.
        if (NoteDatabase.instance != null) {
            NoteDatabase.instance.close();
            NoteDatabase.instance = null;
        }
        context.deleteDatabase("data");
    }

    /** Room refuses blocking queries on the main thread, so they run on a worker as in the app. */
    private <T> T background(Callable<T> work) throws Exception {
        // A blocked call fails after ten seconds; failures inside the work come back wrapped in an
        // ExecutionException.
        return worker.submit(work).get(10, TimeUnit.SECONDS);
    }

    /**
     * Polls up to 500 times, 10 ms apart; any non-null value is accepted, except that a list must
     * have exactly size items, so size has no effect for a single note.
     */
    private static <T> T await(LiveData<T> live, int size) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = live.getValue();
            if (value != null && (!(value instanceof List) || ((List<?>) value).size() == size)) {
                return value;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("LiveData never reached " + size + ": " + live.getValue());
    }

    @Test
    public void notesInsertedUpdatedAndReadBack() throws Exception {
        NoteDao dao = NoteDatabase.Companion.getInstance(context).noteDao();
        NoteRepository repository = new NoteRepository(dao);
        // A do-nothing observer keeps the LiveData active, which it needs to run its query and
        // publish values.
        Observer<Object> observer = value -> { };
        repository.allNotes.observeForever(observer);

        Note first = new Note("Milk", "2 l", "ic_note", true, 7, false, new Date(1000), null);
        Note second = new Note("Bread", "", "ic_note", false, 8, false, new Date(2000), null);
        long firstId = background(() -> (Long) repository.insert(first, null));
        long secondId = background(() -> (Long) repository.insert(second, null));
        // Row ids come from the AUTOINCREMENT key, so a later insert gets a larger id.
        assertTrue(secondId > firstId);

        Note read = background(() -> dao.findById(firstId));
        assertEquals(first, read);
        assertEquals(Long.valueOf(firstId), read.rowId);
        // A row id 100 past the last insert matches no row, and findById returns null.
        assertNull(background(() -> dao.findById(secondId + 100)));
        // Only the first note is enabled, so the enabled query returns it alone.
        List<Note> enabled = background(dao::getEnabledNotes);
        assertEquals(1, enabled.size());
        assertEquals("Milk", enabled.get(0).title);
        assertEquals(2, await(repository.allNotes, 2).size());

        LiveData<Note> live = repository.findLive(secondId);
        live.observeForever(observer);
        assertFalse(await(live, 0).enabled);
        // update finds the row by rowId, so the inserted id must be set on the object before the
        // call.
        second.rowId = secondId;
        second.enabled = true;
        second.updatedAt = new Date(3000);
        // The returned count is the number of rows changed: 1 here, and 0 below for a row id that
        // does not exist.
        assertEquals(Integer.valueOf(1), background(() -> dao.update(second)));
        // The live query publishes asynchronously after the update, so the main looper is drained
        // until it reports the note enabled.
        for (int i = 0; i < 500 && !live.getValue().enabled; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(second, live.getValue());
        assertEquals(2, background(dao::getEnabledNotes).size());

        Note missing = new Note("None", "", "ic_note", true, 9, false, new Date(), null);
        missing.rowId = secondId + 100;
        assertEquals(Integer.valueOf(0), background(() -> dao.update(missing)));
        // Removing the observers stops the live queries before teardown closes the database.
        live.removeObserver(observer);
        repository.allNotes.removeObserver(observer);
    }

    @Test
    public void version3DatabaseIsMigratedKeepingItsRows() throws Exception {
        // Writes a version 3 file by hand with plain SQLite: no deleted, created or updated
        // columns, and the notification number kept in a column named id.
        SQLiteDatabase v3 = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("data"), null);
        v3.execSQL("CREATE TABLE statusnotes (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, body TEXT, icon TEXT, id INTEGER, enabled INTEGER)");
        v3.execSQL("INSERT INTO statusnotes (title, body, icon, id, enabled) VALUES (?, ?, ?, ?, ?)",
                new Object[] {"Old", "kept", "ic_note", 42, 1});
        v3.setVersion(3);
        v3.close();

        // Opening the database through the app path finds version 3 and migrates the file before
        // the query.
        NoteDao dao = NoteDatabase.Companion.getInstance(context).noteDao();
        List<Note> notes = background(dao::getEnabledNotes);
        assertEquals(1, notes.size());
        Note old = notes.get(0);
        assertEquals("Old", old.title);
        assertEquals("kept", old.body);
        // The old id column's value is kept as the note's notification id.
        assertEquals(42, old.notificationId);
        assertFalse(old.deleted);
        // Migrated rows get a creation time of 0, the epoch, a false deleted flag, and no update
        // time.
        assertEquals(new Date(0), old.createdAt);
        assertNull(old.updatedAt);
        assertEquals(4, background(() -> NoteDatabase.Companion.getInstance(context)
                .getOpenHelper().getWritableDatabase().getVersion()).intValue());
    }

    @Test
    public void tableNotMatchingTheSchemaFailsValidation() {
        // Creates the file at version 4 with a three-column table, so opening it runs no migration
        // but leaves a table that does not match the schema.
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(context).name("data")
                        .callback(new SupportSQLiteOpenHelper.Callback(4) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                db.execSQL("CREATE TABLE statusnotes (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, body TEXT NOT NULL)");
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build());
        try {
            // The callback only compares the live table with the expected schema; the null passed
            // to its constructor is not needed for this check.
            new NoteDatabaseOpenCallback(null, 4).validateMigration(helper.getWritableDatabase());
            fail("validation passed");
        } catch (IllegalStateException e) {
            // The message names the table and then lists what was found, so a mismatch can be read
            // from the test output.
            assertTrue(e.getMessage(), e.getMessage().startsWith("Migration didn't properly handle statusnotes"));
            assertTrue(e.getMessage(), e.getMessage().contains("Found:\nTableInfo{name='statusnotes', columns={"));
        } finally {
            // The helper is closed even when the check fails, so teardown can delete the file.
            helper.close();
        }
    }
}
