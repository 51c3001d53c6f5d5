package app.data.db;

import android.database.Cursor;

import b.b.a.z;
import b.q.u;

import app.model.Note;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads every note for the LiveData query; it runs again each time the table changes.
 */
public class NoteListCallable implements Callable {

    public final NoteDaoImpl dao;
    public final u statement;

    public NoteListCallable(NoteDaoImpl noteDaoImpl, u query) {
        dao = noteDaoImpl;
        statement = query;
    }

    /**
     * The query object is released only when this callable is collected, because it is reused on
     * every re-run.
     */
    @Override
    public void finalize() {
        statement.b();
    }

    @Override
    public Object call() {
        Cursor _cursor = b.q.b.a_2.a(dao.database, statement, false);
        try {
            // Column indexes are looked up by name, so the SELECT * column order does not matter.
            int _cursorIndexOfRowId = z.a(_cursor, "_id");
            int _cursorIndexOfTitle = z.a(_cursor, "title");
            int _cursorIndexOfBody = z.a(_cursor, "body");
            int _cursorIndexOfIcon = z.a(_cursor, "icon");
            int _cursorIndexOfEnabled = z.a(_cursor, "enabled");
            int _cursorIndexOfNotificationId = z.a(_cursor, "id");
            int _cursorIndexOfDeleted = z.a(_cursor, "deleted");
            int _cursorIndexOfCreatedAt = z.a(_cursor, "createdAt");
            int _cursorIndexOfUpdatedAt = z.a(_cursor, "updatedAt");
            // Sized from the row count; an empty table yields an empty list, never null.
            List<Note> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                String _tmpBody;
                _tmpBody = _cursor.getString(_cursorIndexOfBody);
                String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                boolean _tmpEnabled;
                // Any non-zero integer reads as true.
                _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled) != 0;
                int _tmpNotificationId;
                _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
                boolean _tmpDeleted;
                _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0;
                Long _tmp;
                // Timestamps are checked for NULL first, because getLong would turn NULL into 0,
                // i.e. the 1970 epoch.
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
                // The row id is not a constructor argument and is set after construction.
                _item = new Note(_tmpTitle, _tmpBody, _tmpIcon, _tmpEnabled, _tmpNotificationId, _tmpDeleted, _tmpCreatedAt, _tmpUpdatedAt);
                Long _tmpRowId;
                if (_cursor.isNull(_cursorIndexOfRowId)) {
                    _tmpRowId = null;
                } else {
                    _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
                }
                _item.rowId = _tmpRowId;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
