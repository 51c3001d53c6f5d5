/*
 * Broadcast receiver that reads a note id and a notification id from the intent extras. It passes
 * the notification id to NotificationUtils.dismissNotification and then reports the note id
 * through NoteUpdateService.sendNotificationRemoved.
 */
package com.ipaulpro.statusnotes.notif;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ipaulpro.statusnotes.note.NoteUpdateService;
import com.ipaulpro.statusnotes.util.NotificationUtils;

public final class RemoveNotificationReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null) {
            Bundle extras = intent.getExtras();
            // Unlike NotificationRemovedReceiver, a missing bundle gives 0 here rather than null,
            // so the note id is always a primitive long.
            long noteId = extras != null ? extras.getLong("statusnotes.intent.extra.NOTE_ID", 0) : 0;
            Bundle extras2 = intent.getExtras();
            int notificationId = 0;
            if (extras2 != null) {
                notificationId = extras2.getInt("statusnotes.intent.extra.NOTIFICATION_ID", 0);
            }
            StringBuilder stringBuilder = new StringBuilder("onReceive: ");
            stringBuilder.append(intent);
            stringBuilder.append(", notificationId = ");
            stringBuilder.append(notificationId);
            // Both calls need a context; when the context is null, the broadcast is dropped after
            // the ids are read.
            if (context != null) {
                NotificationUtils.dismissNotification(context, notificationId);
                NoteUpdateService.Companion.sendNotificationRemoved(context, noteId);
            }
        }
    }
}
