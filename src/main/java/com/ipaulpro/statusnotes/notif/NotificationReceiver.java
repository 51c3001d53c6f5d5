/*
 * Receives broadcasts from note notifications. The explicit remove action cancels the notification
 * and then disables its note; a removed-notification broadcast only disables the note. In both
 * cases the disabling is handed to NotificationService, and any other action is ignored.
 */
package com.ipaulpro.statusnotes.notif;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.notification.NotificationsKt;

public final class NotificationReceiver extends BroadcastReceiver {
	
	public final long getNoteId(Intent intent) {
		// A missing extra yields note id 0.
		return intent.getLongExtra("statusnotes.intent.extra.NOTE_ID", 0);
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String message = "onReceive: " + intent;
		if (context == null) {
			return;
		}
		String action = intent != null ? intent.getAction() : null;
		
		if (action == null) return;
		
		// Each case value is only a hash pre-check. The equals test confirms the exact action, and
		// a hash match with a different string falls to break and does nothing.
		switch (action.hashCode()) {
			case -1024238719:
				if (action.equals("statusnotes.intent.action.REMOVE_NOTIFICATION")) {
					long noteId = this.getNoteId(intent);
					// The notification is cancelled first, so it disappears at once while the
					// database update runs later in the service. A missing id defaults to 0.
					int notificationId = intent.getIntExtra("statusnotes.intent.extra.NOTIFICATION_ID", 0);
					NotificationsKt.cancelNotification(context, notificationId);
					this.dismissNote(context, noteId);
                    return;
                }
                break;
            case 684491153:
                if (action.equals("statusnotes.intent.action.NOTIFICATION_REMOVED")) {
                    this.dismissNote(context, this.getNoteId(intent));
                    return;
                }
                break;  
        }
    }
    
    public final void dismissNote(Context context, long noteId) {
        // The id is boxed because enqueueRemoval takes a nullable Long. Boxing means the null
        // check there never rejects calls from this receiver.
        NotificationService.Companion.enqueueRemoval(context, Long.valueOf(noteId));
    }

}
