package app.ui.settings;

import android.content.SharedPreferences;
import android.os.Build;

import androidx.lifecycle.ViewModel;

import app.data.db.AppSettings;
import app.ui.base2.SingleLiveEvent;

import b.k.k;

import d.d.b.h;

/**
 * Each toggle keeps three things in step: the bound state, the stored preference and a one-shot
 * event for observers.
 */
public final class SettingsViewModel extends ViewModel {
  public final boolean notifChannelsSupported;
  public final k notifPrivacyState;
  public final k quickNotesState;
  public final k shortcutEnabledState;
  public final AppSettings preferences;
  public final SingleLiveEvent<SettingsAction> actionEvents;
  public final SingleLiveEvent<Boolean> shortcutEvent;
  public final SingleLiveEvent<Boolean> notifPrivacyEvent;
  public final SingleLiveEvent<Boolean> quickNotesEvent;

  public final boolean isNotifChannelsSupported() {
    return this.notifChannelsSupported;
  }

  public final k getShortcutState() {
    return this.shortcutEnabledState;
  }

  public final k getNotifPrivacyState() {
    return this.notifPrivacyState;
  }

  public final k getQuickNotesState() {
    return this.quickNotesState;
  }

  public final SingleLiveEvent<SettingsAction> getActionEvents() {
    return this.actionEvents;
  }

  public final SingleLiveEvent<Boolean> getShortcutEvent() {
    return this.shortcutEvent;
  }

  public final SingleLiveEvent<Boolean> getNotifPrivacyEvent() {
    return this.notifPrivacyEvent;
  }

  public final SingleLiveEvent<Boolean> getQuickNotesEvent() {
    return this.quickNotesEvent;
  }

  /**
   * Skips all work when the stored value already matches, so repeated binding callbacks neither
   * rewrite preferences nor fire the event twice.
   */
  public final void setShortcutEnabled(boolean value) {
    if (this.preferences.isShortcutEnabled() != value) {
      k state = this.shortcutEnabledState;
      // Listeners on the bound state are notified only on an actual change, which stops the toggle
      // from feeding back into itself.
      if (value != state.b) {
        state.b = value;
        state.a();
      }

      AppSettings settings = this.preferences;
      SharedPreferences.Editor editor = settings.preferences.edit();
      h.a(editor, "editor");
      editor.putBoolean(settings.shortcutKey, value);
      // apply writes asynchronously, so the event below may fire before the value reaches disk.
      editor.apply();
      this.shortcutEvent.b(value);
    }
  }

  public final void openNotificationSettings() {
    this.actionEvents.b(SettingsViewModel.SettingsAction.LAUNCH_NOTIFICATION_SETTINGS);
  }

  /**
   * Same pattern as setShortcutEnabled, stored under the notification privacy key.
   */
  public final void setNotifPrivacyEnabled(boolean value) {
    if (this.preferences.isNotifPrivacyEnabled() != value) {
      k state = this.notifPrivacyState;
      if (value != state.b) {
        state.b = value;
        state.a();
      }

      AppSettings settings = this.preferences;
      SharedPreferences.Editor editor = settings.preferences.edit();
      h.a(editor, "editor");
      editor.putBoolean(settings.notifPrivacyKey, value);
      editor.apply();
      this.notifPrivacyEvent.b(value);
    }
  }

  /**
   * Quick notes maps to the remove-action preference key, not a key named for quick notes.
   */
  public final void setQuickNotesEnabled(boolean value) {
    if (this.preferences.isRemoveActionEnabled() != value) {
      k state = this.quickNotesState;
      if (value != state.b) {
        state.b = value;
        state.a();
      }

      AppSettings settings = this.preferences;
      SharedPreferences.Editor editor = settings.preferences.edit();
      h.a(editor, "editor");
      editor.putBoolean(settings.removeActionKey, value);
      editor.apply();
      this.quickNotesEvent.b(value);
    }
  }

  public final void openQuickNotesSettings() {
    this.actionEvents.b(SettingsViewModel.SettingsAction.LAUNCH_QUICK_NOTES_SETTINGS);
  }

  public final void showThemeSelection() {
    this.actionEvents.b(SettingsViewModel.SettingsAction.SHOW_THEME_SELECTION);
  }

  /**
   * A null preferences store fails fast; the states are then seeded from stored values so the
   * first binding shows saved settings.
   */
  public SettingsViewModel(AppSettings preferences) {
    if (preferences == null) {
      h.a("preferences");
      throw null;
    } else {
      this.preferences = preferences;
      this.shortcutEnabledState = new k();
      this.notifPrivacyState = new k();
      this.quickNotesState = new k();
      // Notification channels exist from API 26 on.
      this.notifChannelsSupported = Build.VERSION.SDK_INT >= 26;
      this.actionEvents = new SingleLiveEvent<>();
      this.shortcutEvent = new SingleLiveEvent<>();
      this.notifPrivacyEvent = new SingleLiveEvent<>();
      this.quickNotesEvent = new SingleLiveEvent<>();
      // Seeding happens after every field is assigned, so nothing is read half built.
      this.shortcutEnabledState.a(this.preferences.isShortcutEnabled());
      this.notifPrivacyState.a(this.preferences.isNotifPrivacyEnabled());
      this.quickNotesState.a(this.preferences.isRemoveActionEnabled());
    }
  }

  public static enum SettingsAction {
    LAUNCH_QUICK_NOTES_SETTINGS,
    LAUNCH_NOTIFICATION_SETTINGS,
    SHOW_THEME_SELECTION;
  }
}
