/*
 * Note record holding a title, a body, an icon stored as a string, an enabled flag, a notification
 * id, a deleted flag, two timestamps, and a rowId set after construction. getIconRes turns the
 * icon string into a drawable id, with Icon's default as fallback. Equality and hashing cover the
 * eight constructor values but not rowId.
 */
package app.model;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class Note {

    public final String title;

    public final String body;

    public final String icon;
    public boolean enabled;
    public int notificationId;
    public boolean deleted;

    public Date createdAt;
    public Date updatedAt;
    /**
     * Neither constructor sets this field, so it stays null until assigned.
     */
    public Long rowId;

    public Note(String title, String body, String icon, boolean enabled, int notificationId, boolean deleted, Date createdAt, Date updatedAt) {
        this.title = title;
        this.body = body;
        this.icon = icon;
        this.enabled = enabled;
        this.notificationId = notificationId;
        this.deleted = deleted;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    /**
     * For example, an icon of "7" parses as a number and returns the default. "ic_note" is looked
     * up by name among drawables, and a result of 0, meaning not found, also falls back to the
     * default.
     */
    public final int getIconRes(Context context) {
        String resName = this.icon;
        int iconRes;
        int retId;
        try {
            // A numeric icon value gets the default icon
            Integer.parseInt(resName);
            return Icon.getDefaultIconRes();
        } catch (Exception e) {
            retId = context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
            String msg = "getIconRes: " + retId;
            iconRes = retId > 0 ? retId : Icon.getDefaultIconRes();
        }

        return iconRes;
    }

    public Note(String title, String body, String icon, boolean enabled, int notificationId, boolean deleted, Date createdAt, Date updatedAt, int nonNullMask) {
        // Each set mask bit replaces one argument. Bit 8 sets enabled true; 16 uses the current
        // millis cast to int, which keeps the low 32 bits and may be negative; 32 sets deleted
        // false; 64 and 128 use the current time. For example, mask 72 (8 + 64) forces enabled and
        // createdAt and keeps the rest. Bits 1, 2 and 4 change nothing.
        this(title, body, icon, (nonNullMask & 8) != 0 ? true : enabled, (nonNullMask & 16) != 0 ? (int) System.currentTimeMillis() : notificationId, (nonNullMask & 32) != 0 ? false : deleted, (nonNullMask & 64) != 0 ? new Date() : createdAt, (nonNullMask & 128) != 0 ? new Date() : updatedAt);
    }

    @Override
    public String toString() {
        return "Note(title=" + this.title + ", body=" + this.body + ", icon=" + this.icon + ", enabled=" + this.enabled + ", notificationId=" + this.notificationId + ", deleted=" + this.deleted + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ")";
    }

    @Override
    public int hashCode() {
        String text = this.title;
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.body;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.icon;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        // Booleans count as 1 or 0, and each field is added before the running total is multiplied
        // by 31.
        result = ((result + (this.enabled ? 1 : 0)) * 31 + this.notificationId) * 31;
        result = (result + (this.deleted ? 1 : 0)) * 31;
        Date date = this.createdAt;
        result = (result + (date != null ? date.hashCode() : 0)) * 31;
        date = this.updatedAt;
        return result + (date != null ? date.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Note) {
                Note note = (Note) other;
                // Dates compare by value. rowId is not compared, so notes that differ only in
                // rowId are equal.
                if (Intrinsics.areEqual((Object) this.title, (Object) note.title) && Intrinsics.areEqual((Object) this.body, (Object) note.body) && Intrinsics.areEqual((Object) this.icon, (Object) note.icon) && this.enabled == note.enabled && this.notificationId == note.notificationId && this.deleted == note.deleted && Intrinsics.areEqual(this.createdAt, note.createdAt) && Intrinsics.areEqual(this.updatedAt, note.updatedAt)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
