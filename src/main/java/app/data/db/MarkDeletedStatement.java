package app.data.db;

import b.q.s;
import b.q.z;

/**
 * Soft delete: sets the deleted flag for one _id without removing the row.
 */
public class MarkDeletedStatement extends z {

    public MarkDeletedStatement(NoteDaoImpl noteDaoImpl, s roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String c() {
        return "UPDATE statusnotes SET deleted = 1 WHERE _id = ?";
    }
}
