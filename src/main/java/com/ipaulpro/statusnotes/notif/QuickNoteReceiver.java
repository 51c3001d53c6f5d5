/*
 * Handles the reply typed into the quick-note notification. It sends the typed text to
 * QuickNoteService to be saved and shown, then reposts the quick-note notification so it can take
 * the next entry.
 */
package com.ipaulpro.statusnotes.notif;

import android.app.RemoteInput;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Objects;

import app.notification.NotificationsKt;

public final class QuickNoteReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			String text;
			Bundle results = RemoteInput.getResultsFromIntent(intent);
			// When the intent carries no remote-input results, text becomes null. QuickNoteService
			// then ignores the request, but the notification is still reposted below.
			text = Objects.toString(results != null ? results.getCharSequence("key_quick_note") : null, null);

			String message = "onReceive: " + text;

			if (context != null) {
				Intent quickNote = new Intent(context, QuickNoteService.class);
				quickNote.putExtra("android.intent.extra.TEXT", text);
				context.startService(quickNote);

				// The true argument differs from the false used at boot in BootService.
				NotificationsKt.showQuickNoteNotification(context, true);
			}
		}
	}
}
