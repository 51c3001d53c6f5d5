/*
 * Observer on the restoreNotifications event. It behaves exactly like RestoreNotesObserver:
 * whatever value arrives, it starts NotificationRestoreService with force_reload set to true.
 */
package com.ipaulpro.statusnotes.preferences;

import androidx.lifecycle.Observer;

import com.ipaulpro.statusnotes.notif.NotificationRestoreService;

final class RestoreNotificationsObserver<T> implements Observer<Object> {
    final SettingsActivity activity;

    RestoreNotificationsObserver(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onChanged(Object value) {
        NotificationRestoreService.Companion.start(this.activity, true);
    }
}
