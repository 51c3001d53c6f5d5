/*
 * Loads every row its query returns as a list of Notes for the LiveData from the DAO's
 * getAllNotes, which Room recomputes whenever statusnotes changes. Each call() queries the DAO's
 * database, maps rows through the DAO's DateConverter, and closes its cursor. The query itself is
 * kept for later calls and released only in finalize.
 */
package app.data.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.Note;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public class NoteListCallable implements Callable {

    public final NoteDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public NoteListCallable(NoteDaoImpl noteDaoImpl, RoomSQLiteQuery query) {
        dao = noteDaoImpl;
        statement = query;
    }

    /**
     * Releasing here instead of in call() keeps the statement valid for every re-run the LiveData
     * triggers.
     */
    @Override
    public void finalize() {
        statement.release();
    }

    @Override
    public Object call() {
        Cursor _cursor = DBUtil.query(dao.database, statement, false);
        try {
            // getColumnIndexOrThrow throws if the result lacks a column, so these names must match
            // the table schema.
            int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
            // The id column is the notification id, distinct from the _id row key.
            int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            // Sized from the row count; an empty result returns an empty list, not null.
            List<Note> _result = new ArrayList<>(_cursor.getCount());
            // moveToNext starts before the first row, so this visits each row once in cursor
            // order.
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
                Long _tmp;
                // NULL timestamps map to null dates; a stored 1000 becomes new Date(1000).
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                Date _tmpCreatedAt;
                _tmpCreatedAt = dao.converter.toDate(_tmp);
                Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                Date _tmpUpdatedAt;
                _tmpUpdatedAt = dao.converter.toDate(_tmp_1);
                Note _item;
                _item = new Note(_tmpTitle, _tmpBody, _tmpIcon, _tmpEnabled, _tmpNotificationId, _tmpDeleted, _tmpCreatedAt, _tmpUpdatedAt);
                Long _tmpRowId;
                if (_cursor.isNull(_cursorIndexOfRowId)) {
                    _tmpRowId = null;
                } else {
                    _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
                }
                // rowId is set after construction because the Note constructor does not take it.
                _item.rowId = _tmpRowId;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Only the cursor is closed; the statement stays bound for the next invalidation.
            _cursor.close();
        }
    }
}
