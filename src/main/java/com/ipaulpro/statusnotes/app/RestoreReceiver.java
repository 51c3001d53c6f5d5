/*
 * Listens for system broadcasts and, only for device boot completed or this app being replaced,
 * hands the intent to BootService to repost notifications.
 */
package com.ipaulpro.statusnotes.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class RestoreReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String message = "onReceive() called with " + (intent != null ? intent.getAction() : null);
		if (intent == null) return;

		// areEqual compares the two values safely even when the action is null, so an intent with
		// no action simply matches neither case.
		if (Intrinsics.areEqual(Intent.ACTION_BOOT_COMPLETED, (Object) intent.getAction())
				|| Intrinsics.areEqual(Intent.ACTION_MY_PACKAGE_REPLACED, (Object) intent.getAction())) {
			BootService.start(context, intent);
		}
	}
}
