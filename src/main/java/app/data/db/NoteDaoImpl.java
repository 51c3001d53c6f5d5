/*
 * Implements note persistence on a Room database with hand-written queries against the statusnotes
 * table. One-shot reads such as findById and getEnabledNotes acquire a pooled query, map cursor
 * rows to Note objects and release the query in finally. getAllNotes and getNoteLiveData instead
 * hand their query to a callable that Room's invalidation tracker re-runs whenever statusnotes
 * changes. Updates go through an entity adapter inside a transaction. The single DateConverter
 * here is shared by the adapters and callables through their reference back to this DAO.
 */
package app.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.Note;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class NoteDaoImpl implements NoteDao {
    /**
     * Shared with the callables and the repository, which query and write through this field.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    public final EntityDeletionOrUpdateAdapter updateAdapter;
    /**
     * One converter instance used by every mapping path, so timestamps are read and written the
     * same way.
     */
    public final DateConverter converter = new DateConverter();

    public NoteDaoImpl(RoomDatabase database) {
        this.database = database;
        // The insertion adapter receives this DAO so it can use converter when binding timestamps.
        this.insertionAdapter = new NoteInsertionAdapter(this, database);
        new NoteDeletionAdapter(this, database);
        this.updateAdapter = new NoteUpdateAdapter(this, database);
        new MarkDeletedStatement(this, database);
        new UnmarkDeletedStatement(this, database);
    }

    /**
     * Returns the note with _id equal to id, or null when no row matches, running the query
     * synchronously on the calling thread.
     */
    public Note findById(long id) {
        Long _tmp;
        // acquire takes a pooled query sized for one argument, which must be released after use.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM statusnotes WHERE _id = ?", 1);
        // bind the id as a long argument
        _statement.bindLong(1, id);
        // Fails fast when called from inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
            int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            Note _result = null;
            // Same single-row mapping as NoteCallable: only the first row is read, NULL timestamps
            // become null dates, and the row id is set after construction because the Note
            // constructor does not take it.
            if (_cursor.moveToFirst()) {
                String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                String _tmpBody;
                _tmpBody = _cursor.getString(_cursorIndexOfBody);
                String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                boolean _tmpEnabled;
                _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled) != 0;
                int _tmpNotificationId;
                _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
                boolean _tmpDeleted;
                _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0;
                Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = Long.valueOf(_cursor.getLong(_cursorIndexOfCreatedAt));
                }
                Date _tmpCreatedAt;
                _tmpCreatedAt = this.converter.toDate(_tmp_1);
                Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = Long.valueOf(_cursor.getLong(_cursorIndexOfUpdatedAt));
                }
                Date _tmpUpdatedAt;
                _tmpUpdatedAt = this.converter.toDate(_tmp_2);
                _result = new Note(_tmpTitle, _tmpBody, _tmpIcon, _tmpEnabled, _tmpNotificationId, _tmpDeleted, _tmpCreatedAt, _tmpUpdatedAt);
                if (_cursor.isNull(_cursorIndexOfRowId)) {
                    _tmp = null;
                } else {
                    _tmp = Long.valueOf(_cursor.getLong(_cursorIndexOfRowId));
                }
                _result.rowId = _tmp;
            }
            return _result;
        } finally {
            _cursor.close();
            // Unlike the LiveData paths, this query is used once, so it goes back to the pool
            // here.
            _statement.release();
        }
    }

    /**
     * Writes every column of note over the row with the same _id and returns how many rows
     * changed, 0 when no row matches.
     */
    public int update(final Note note) {
        this.database.assertNotSuspendingTransaction();
        // The transaction makes the update atomic; endTransaction in finally rolls back unless
        // setTransactionSuccessful was reached, so an exception from handle leaves the table
        // unchanged.
        this.database.beginTransaction();
        try {
            int _total = 0;
            _total += this.updateAdapter.handle(note);
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns LiveData of every row, including ones flagged deleted; the list is recomputed each
     * time statusnotes is invalidated.
     */
    public LiveData<List<Note>> getAllNotes() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM statusnotes", 0);
        String[] _tmp_1 = new String[1];
        // Room watches the tables listed here; a write to statusnotes makes the LiveData query
        // again.
        _tmp_1[0] = "statusnotes";
        // The false argument means the query runs outside a transaction; the callable keeps the
        // statement for repeated runs.
        return this.database.getInvalidationTracker().createLiveData(_tmp_1, false, new NoteListCallable(this, _statement));
    }

    /**
     * Same lookup as findById but observable: the LiveData emits the note, or null once no row has
     * that id, after each change to statusnotes.
     */
    public LiveData<Note> getNoteLiveData(long id) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM statusnotes WHERE _id = ?", 1);
        // bind the id as a long argument
        _statement.bindLong(1, id);
        String[] _tmp_1 = new String[1];
        _tmp_1[0] = "statusnotes";
        return this.database.getInvalidationTracker().createLiveData(_tmp_1, false, new NoteCallable(this, _statement));
    }

    /**
     * Returns notes that are enabled and not flagged deleted, as a new list; an empty table or no
     * match gives an empty list, never null.
     */
    public List<Note> getEnabledNotes() {
        Long _tmp;
        // Booleans are stored as 1 and 0, so enabled = 1 AND deleted = 0 selects active notes; for
        // example a note with enabled 1 and deleted 1 is excluded.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM statusnotes WHERE enabled = 1 AND deleted = 0", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
            int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            // Capacity is the row count, so the list does not need to grow while rows are added.
            List<Note> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                String _tmpBody;
                _tmpBody = _cursor.getString(_cursorIndexOfBody);
                String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                boolean _tmpEnabled;
                _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled) != 0;
                int _tmpNotificationId;
                _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
                boolean _tmpDeleted;
                _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0;
                Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = Long.valueOf(_cursor.getLong(_cursorIndexOfCreatedAt));
                }
                Date _tmpCreatedAt;
                _tmpCreatedAt = this.converter.toDate(_tmp_1);
                Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = Long.valueOf(_cursor.getLong(_cursorIndexOfUpdatedAt));
                }
                Date _tmpUpdatedAt;
                _tmpUpdatedAt = this.converter.toDate(_tmp_2);
                Note _item;
                _item = new Note(_tmpTitle, _tmpBody, _tmpIcon, _tmpEnabled, _tmpNotificationId, _tmpDeleted, _tmpCreatedAt, _tmpUpdatedAt);
                if (_cursor.isNull(_cursorIndexOfRowId)) {
                    _tmp = null;
                } else {
                    _tmp = Long.valueOf(_cursor.getLong(_cursorIndexOfRowId));
                }
                _item.rowId = _tmp;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
