/*
 * Converts between nullable epoch-millisecond Long timestamps and Date, mapping null to null both
 * ways.
 */
package app.data.db;

import java.util.Date;

public final class DateConverter {

    public final Date toDate(Long timestamp) {
        return timestamp != null ? new Date(timestamp) : null;
    }

    public final Long toTimestamp(Date date) {
        return date != null ? date.getTime() : null;
    }
}
