/*
 * Observer that maps each SettingsViewModel.SettingsAction into a screen. It opens quick-notes
 * settings or notification settings through NotificationUtils, or opens the theme chooser dialog,
 * always using the settings activity.
 */
package com.ipaulpro.statusnotes.preferences;

import androidx.lifecycle.Observer;

import com.ipaulpro.statusnotes.util.NotificationUtils;

final class SettingsActionObserver<T> implements Observer<SettingsViewModel.SettingsAction> {
    final SettingsActivity activity;

    SettingsActionObserver(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onChanged(SettingsViewModel.SettingsAction settingsAction) {
        // Null emissions are ignored, which also keeps the switch on an enum from throwing on a
        // null value.
        if (settingsAction == null) {
            return;
        }
        switch (settingsAction) {
            case LAUNCH_QUICK_NOTES_SETTINGS:
                NotificationUtils.launchQuickNotesSettings(this.activity);
                return;
            case LAUNCH_NOTIFICATION_SETTINGS:
                NotificationUtils.launchNotificationSettings(this.activity);
                return;
            case SHOW_THEME_SELECTION:
                SettingsActivity.showThemeChooser(this.activity);
                return;
            // Any other action constant is silently ignored.
            default:
                return;
        }
    }
}
