/*
 * Loads at most one note for the LiveData built by the DAO's getNoteLiveData. Each call() runs the
 * bound query against the DAO's database and maps the first row to a Note using the DAO's shared
 * DateConverter. It returns null when no row matches. The query object is owned by this callable
 * and reused across calls, so it is released only in finalize.
 */
package app.data.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Date;
import java.util.concurrent.Callable;

import app.model.Note;

public class NoteCallable implements Callable {

    public final NoteDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public NoteCallable(NoteDaoImpl noteDaoImpl, RoomSQLiteQuery query) {
        dao = noteDaoImpl;
        statement = query;
    }

    /**
     * call() may run again whenever the tracked table changes, so the statement cannot be released
     * after one query; it is freed only when this callable is collected.
     */
    @Override
    public void finalize() {
        statement.release();
    }

    @Override
    public Object call() {
        Cursor _cursor = DBUtil.query(dao.database, statement, false);
        try {
            // Indices are looked up by column name, so column order in the table does not matter,
            // but a missing column throws.
            int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
            // The id column holds the notification id; the row key is _id.
            int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            Note _result = null;
            // Only the first row is read; with no match the result stays null.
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
                Long _tmp;
                // A NULL timestamp column becomes a null Date instead of a number; for example
                // createdAt 1000 gives new Date(1000).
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
                _result = new Note(_tmpTitle, _tmpBody, _tmpIcon, _tmpEnabled, _tmpNotificationId, _tmpDeleted, _tmpCreatedAt, _tmpUpdatedAt);
                Long _tmpRowId;
                if (_cursor.isNull(_cursorIndexOfRowId)) {
                    _tmpRowId = null;
                } else {
                    _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
                }
                // The row id is not a constructor argument, so it is set on the finished Note.
                _result.rowId = _tmpRowId;
            }
            return _result;
        } finally {
            // The cursor is closed even if mapping throws; the statement is kept for the next
            // call.
            _cursor.close();
        }
    }
}
