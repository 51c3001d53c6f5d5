/*
 * Turns each settings action from the view model into a screen on the settings activity: both
 * notification actions open a notification channel's settings page through NotificationsKt, and
 * the theme action opens the theme chooser.
 */
package app.ui.settings;

import androidx.lifecycle.Observer;

import app.notification.NotificationsKt;

import com.ipaulpro.statusnotes.ui.main.settings.SettingsActivity;

public final class SettingsActionObserver<T> implements Observer<SettingsViewModel.SettingsAction> {
  public final SettingsActivity activity;

  public SettingsActionObserver(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override public void onChanged(SettingsViewModel.SettingsAction action) {
    // A null action is ignored, so observing a cleared value opens nothing.
    if (action != null) {
      switch (action) {
        case LAUNCH_QUICK_NOTES_SETTINGS:
          NotificationsKt.openQuickNoteChannelSettings(activity);
          break;
        case LAUNCH_NOTIFICATION_SETTINGS:
          NotificationsKt.openNotesChannelSettings(activity);
          break;
        case SHOW_THEME_SELECTION:
          SettingsActivity.showThemeChooser(activity);
          break;
      }
    }
  }
}
