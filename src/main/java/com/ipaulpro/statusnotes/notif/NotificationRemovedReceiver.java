/*
 * Broadcast receiver that reads the note id carried by an incoming intent and passes it to
 * NoteUpdateService.sendNotificationRemoved, using the receiving context.
 */
package com.ipaulpro.statusnotes.notif;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ipaulpro.statusnotes.note.NoteUpdateService;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationRemovedReceiver extends BroadcastReceiver {
	@Override
	public final void onReceive(Context context, Intent intent) {
		Intrinsics.checkParameterIsNotNull(context, "context");
		if (intent != null) {
			Bundle extras = intent.getExtras();
			// A missing extras bundle yields null, while a bundle without the key yields 0; either
			// value is passed on unchanged.
			Long noteId = extras != null ? Long.valueOf(extras.getLong("statusnotes.intent.extra.NOTE_ID", 0)) : null;
			String prefix = "onReceive: ";
			StringBuilder stringBuilder = new StringBuilder(prefix);
			stringBuilder.append(intent);
			String label = ", id = ";
			stringBuilder.append(label);
			stringBuilder.append(noteId);
			NoteUpdateService.Companion.sendNotificationRemoved(context, noteId);
		}
	}
}
