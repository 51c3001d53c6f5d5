package app.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import b.b.a.z;
import b.q.s;
import b.q.u;
import b.s.a.a.g;
import b.s.a.f;

import app.model.Note;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Hand-wired DAO for the statusnotes table, holding reusable insert and update adapters.
 */
public final class NoteDaoImpl implements NoteDao {
    public final s database;
    public final b.q.c_2 insertionAdapter;
    public final b.q.b_2 updateAdapter;
    public final DateConverter converter = new DateConverter();

    public NoteDaoImpl(s database) {
        this.database = database;
        this.insertionAdapter = new NoteInsertionAdapter(this, database);
        // The deletion adapter and the two flag statements are built but not kept in fields.
        new NoteDeletionAdapter(this, database);
        this.updateAdapter = new NoteUpdateAdapter(this, database);
        new MarkDeletedStatement(this, database);
        new UnmarkDeletedStatement(this, database);
    }

    /**
     * Blocking lookup by _id; returns null when no row matches. Do not call it on the main thread.
     */
    public Note findById(long id) {
        Long _tmp;
        u _statement = u.a("SELECT * FROM statusnotes WHERE _id = ?", 1);
        // bind the id as a long argument
        _statement.g[1] = 2;
        _statement.c[1] = id;
        // Runs before the query is opened, ahead of any database access.
        this.database.b();
        Cursor _cursor = b.q.b.a_2.a(this.database, _statement, false);
        try {
            int _cursorIndexOfRowId = z.a(_cursor, "_id");
            int _cursorIndexOfTitle = z.a(_cursor, "title");
            int _cursorIndexOfBody = z.a(_cursor, "body");
            int _cursorIndexOfIcon = z.a(_cursor, "icon");
            int _cursorIndexOfEnabled = z.a(_cursor, "enabled");
            int _cursorIndexOfNotificationId = z.a(_cursor, "id");
            int _cursorIndexOfDeleted = z.a(_cursor, "deleted");
            int _cursorIndexOfCreatedAt = z.a(_cursor, "createdAt");
            int _cursorIndexOfUpdatedAt = z.a(_cursor, "updatedAt");
            Note _result = null;
            // Only the first row is used; _id is the primary key, so at most one can match.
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
                // NULL timestamps stay null, since getLong would return 0 for them.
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
                // Read after construction, because Note takes no row id in its constructor.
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
            // The query object is released right after the cursor is closed; nothing reuses it.
            _statement.b();
        }
    }

    /**
     * Blocking update in its own transaction; returns the number of rows changed, 0 when the rowId
     * is null or matches nothing.
     */
    public int update(final Note note) {
        this.database.b();
        this.database.c();
        try {
            int _total = 0;
            b.q.b_2 adapter = this.updateAdapter;
            f statement = adapter.a();
            try {
                adapter.a(statement, note);
                _total += ((g) statement).a();
            } catch (Throwable e) {
                // The statement is handed back before rethrowing, so it can be reused and the
                // finally block rolls back.
                adapter.a(statement);
                throw e;
            }
            // release the shared statement
            if (statement == adapter.c) {
                adapter.a.set(false);
            }
            // Without this the transaction is rolled back when the finally block ends it.
            this.database.m();
            return _total;
        } finally {
            this.database.e();
        }
    }

    /**
     * Observes the whole table; the callable runs again whenever statusnotes changes.
     */
    public LiveData<List<Note>> getAllNotes() {
        u _statement = u.a("SELECT * FROM statusnotes", 0);
        String[] _tmp_1 = new String[1];
        _tmp_1[0] = "statusnotes";
        // Table names tell the invalidation tracker which changes re-run the query.
        return this.database.g().a(_tmp_1, false, new NoteListCallable(this, _statement));
    }

    /**
     * Like findById but observed; it emits null while no row has that id.
     */
    public LiveData<Note> getNoteLiveData(long id) {
        u _statement = u.a("SELECT * FROM statusnotes WHERE _id = ?", 1);
        // bind the id as a long argument
        _statement.g[1] = 2;
        _statement.c[1] = id;
        String[] _tmp_1 = new String[1];
        _tmp_1[0] = "statusnotes";
        return this.database.g().a(_tmp_1, false, new NoteCallable(this, _statement));
    }

    /**
     * Blocking query for notes that are enabled and not soft-deleted.
     */
    public List<Note> getEnabledNotes() {
        Long _tmp;
        u _statement = u.a("SELECT * FROM statusnotes WHERE enabled = 1 AND deleted = 0", 0);
        this.database.b();
        Cursor _cursor = b.q.b.a_2.a(this.database, _statement, false);
        try {
            int _cursorIndexOfRowId = z.a(_cursor, "_id");
            int _cursorIndexOfTitle = z.a(_cursor, "title");
            int _cursorIndexOfBody = z.a(_cursor, "body");
            int _cursorIndexOfIcon = z.a(_cursor, "icon");
            int _cursorIndexOfEnabled = z.a(_cursor, "enabled");
            int _cursorIndexOfNotificationId = z.a(_cursor, "id");
            int _cursorIndexOfDeleted = z.a(_cursor, "deleted");
            int _cursorIndexOfCreatedAt = z.a(_cursor, "createdAt");
            int _cursorIndexOfUpdatedAt = z.a(_cursor, "updatedAt");
            // Pre-sized from the cursor; returns an empty list when nothing matches.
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
            _statement.b();
        }
    }
}
