/*
 * LiveData observer for the notifications toggle in settings. A true value makes NotificationUtils
 * show the app's notifications, false hides them, and the settings activity serves as context.
 */
package com.ipaulpro.statusnotes.preferences;

import androidx.lifecycle.Observer;

import com.ipaulpro.statusnotes.util.NotificationUtils;

import kotlin.jvm.internal.Intrinsics;

final class NotificationToggleObserver<T> implements Observer<Boolean> {
    final SettingsActivity activity;

    NotificationToggleObserver(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onChanged(Boolean bool) {
        // A null value fails this check and throws, so the observed data must only carry non-null
        // booleans.
        Intrinsics.checkExpressionValueIsNotNull(bool, "it");
        if (bool.booleanValue()) {
            NotificationUtils.showNotifications(this.activity);
        } else {
            NotificationUtils.hideNotifications(this.activity);
        }
    }
}
