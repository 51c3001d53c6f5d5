/*
 * Holds the settings screen state: three ObservableBoolean flags mirror stored AppSettings values
 * for data binding, and SingleLiveEvents carry value changes and one-off navigation requests to
 * observers. The constructor seeds each flag from the stored settings. Each setter compares
 * against the stored value and, only on a change, updates the flag, writes the value through the
 * preferences editor and emits it. The open and show methods only post a SettingsAction, which an
 * observer such as SettingsActionObserver turns into a screen.
 */
package app.ui.settings;

import android.content.SharedPreferences;
import android.os.Build;

import androidx.lifecycle.ViewModel;

import app.data.db.AppSettings;
import app.ui.base2.SingleLiveEvent;

import androidx.databinding.ObservableBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewModel extends ViewModel {
  /**
   * True on API 26 or later; computed once in the constructor.
   */
  public final boolean notifChannelsSupported;
  public final ObservableBoolean notifPrivacyState;
  public final ObservableBoolean quickNotesState;
  public final ObservableBoolean shortcutEnabledState;
  public final AppSettings preferences;
  /**
   * Carries navigation requests; the three Boolean events carry the new value after each stored
   * change.
   */
  public final SingleLiveEvent<SettingsAction> actionEvents;
  public final SingleLiveEvent<Boolean> shortcutEvent;
  public final SingleLiveEvent<Boolean> notifPrivacyEvent;
  public final SingleLiveEvent<Boolean> quickNotesEvent;

  public final boolean isNotifChannelsSupported() {
    return this.notifChannelsSupported;
  }

  public final ObservableBoolean getShortcutState() {
    return this.shortcutEnabledState;
  }

  public final ObservableBoolean getNotifPrivacyState() {
    return this.notifPrivacyState;
  }

  public final ObservableBoolean getQuickNotesState() {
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
   * Work happens only when value differs from the stored setting: stored true with value false
   * sets the flag false, writes false under shortcutKey and emits false on shortcutEvent.
   */
  public final void setShortcutEnabled(boolean value) {
    if (this.preferences.isShortcutEnabled() != value) {
      ObservableBoolean state = this.shortcutEnabledState;
      state.set(value);

      AppSettings settings = this.preferences;
      SharedPreferences.Editor editor = settings.preferences.edit();
      Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
      editor.putBoolean(settings.shortcutKey, value);
      // apply() updates the in-memory preferences at once and writes to disk in the background, so
      // the event below does not wait for the disk write.
      editor.apply();
      this.shortcutEvent.setValue(value);
    }
  }

  /**
   * Only posts the request; the activity's observer opens the notes channel settings.
   */
  public final void openNotificationSettings() {
    this.actionEvents.setValue(SettingsViewModel.SettingsAction.LAUNCH_NOTIFICATION_SETTINGS);
  }

  /**
   * Same flow as setShortcutEnabled, using notifPrivacyKey and notifPrivacyEvent.
   */
  public final void setNotifPrivacyEnabled(boolean value) {
    if (this.preferences.isNotifPrivacyEnabled() != value) {
      ObservableBoolean state = this.notifPrivacyState;
      state.set(value);

      AppSettings settings = this.preferences;
      SharedPreferences.Editor editor = settings.preferences.edit();
      Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
      editor.putBoolean(settings.notifPrivacyKey, value);
      editor.apply();
      this.notifPrivacyEvent.setValue(value);
    }
  }

  public final void setQuickNotesEnabled(boolean value) {
    // The quick notes setting is stored under the remove-action key, so both the comparison and
    // the write use removeActionKey.
    if (this.preferences.isRemoveActionEnabled() != value) {
      ObservableBoolean state = this.quickNotesState;
      state.set(value);

      AppSettings settings = this.preferences;
      SharedPreferences.Editor editor = settings.preferences.edit();
      Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
      editor.putBoolean(settings.removeActionKey, value);
      editor.apply();
      this.quickNotesEvent.setValue(value);
    }
  }

  /**
   * Posts the request; the observer opens the quick note channel settings.
   */
  public final void openQuickNotesSettings() {
    this.actionEvents.setValue(SettingsViewModel.SettingsAction.LAUNCH_QUICK_NOTES_SETTINGS);
  }

  /**
   * Posts the request; the observer shows the theme chooser.
   */
  public final void showThemeSelection() {
    this.actionEvents.setValue(SettingsViewModel.SettingsAction.SHOW_THEME_SELECTION);
  }

  public SettingsViewModel(AppSettings preferences) {
    // A null preferences object fails the Kotlin null check, which throws.
    if (preferences == null) {
      Intrinsics.checkParameterIsNotNull(preferences, "preferences");
      throw null;
    } else {
      this.preferences = preferences;
      this.shortcutEnabledState = new ObservableBoolean();
      this.notifPrivacyState = new ObservableBoolean();
      this.quickNotesState = new ObservableBoolean();
      // Notification channels exist from API 26 on.
      this.notifChannelsSupported = Build.VERSION.SDK_INT >= 26;
      this.actionEvents = new SingleLiveEvent<>();
      this.shortcutEvent = new SingleLiveEvent<>();
      this.notifPrivacyEvent = new SingleLiveEvent<>();
      this.quickNotesEvent = new SingleLiveEvent<>();
      // Seeding the flags from stored values lets the bindings start in the saved state without
      // firing any events.
      this.shortcutEnabledState.set(this.preferences.isShortcutEnabled());
      this.notifPrivacyState.set(this.preferences.isNotifPrivacyEnabled());
      this.quickNotesState.set(this.preferences.isRemoveActionEnabled());
    }
  }

  /**
   * One value per navigation request; SettingsActionObserver maps each value to a screen.
   */
  public static enum SettingsAction {
    LAUNCH_QUICK_NOTES_SETTINGS,
    LAUNCH_NOTIFICATION_SETTINGS,
    SHOW_THEME_SELECTION;
  }
}
