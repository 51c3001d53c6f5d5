/*
 * Broadcast receiver that reacts only to boot completion or a replacement of this app's package.
 * It passes the received intent and the BootService class to JobIntentService.a. Any other action,
 * or a null intent, is ignored.
 */
package com.ipaulpro.statusnotes.notif;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import kotlin.jvm.internal.Intrinsics;

public final class RestoreReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        // Only after a reboot or an update of the app
        if (!Intrinsics.areEqual(Intent.ACTION_BOOT_COMPLETED, (Object) intent.getAction()) && !Intrinsics.areEqual("android.intent.action.MY_PACKAGE_REPLACED", (Object) intent.getAction())) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        // If the context is null, BootService is never handed the intent.
        if (context != null) {
            JobIntentService.a(context, BootService.class, intent);
        }
    }
}
