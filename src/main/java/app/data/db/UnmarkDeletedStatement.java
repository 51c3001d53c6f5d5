package app.data.db;

import b.q.s;
import b.q.z;

/**
 * Undoes the soft delete for one _id by clearing the flag.
 */
public class UnmarkDeletedStatement extends z {

    public UnmarkDeletedStatement(NoteDaoImpl noteDaoImpl, s roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String c() {
        return "UPDATE statusnotes SET deleted = 0 WHERE _id = ?";
    }
}
