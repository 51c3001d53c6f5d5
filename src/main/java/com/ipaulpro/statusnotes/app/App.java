/*
 * Sets up app-wide state once per process start, before any component runs. It loads the
 * preference defaults from the preferences XML, registers the notification channels, then reads
 * the saved theme choice and applies it as the default night mode.
 */
package com.ipaulpro.statusnotes.app;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;

import app.notification.NotificationsKt;

import com.ipaulpro.statusnotes.R;

public final class App extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		
		// Passing true re-reads the XML defaults on every start, but this only fills in keys that
		// have no stored value and never overwrites a user's choice.
		PreferenceManager.setDefaultValues(this, R.xml.preferences, true);
		
		NotificationsKt.createNotificationChannels(this);
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		
		String keyShortcut = getString(R.string.settings_key_shortcut);
		String keyNotiPrivacy = getString(R.string.settings_key_notif_privacy);
		String keyTheme = getString(R.string.settings_key_theme);
		String keyRemove = getString(R.string.settings_key_remove_action);
		String keySort = getString(R.string.settings_key_note_list_sort);
		String keyFilter = getString(R.string.settings_key_note_list_filter);

		// The theme is stored as a numeric string with "0" as the fallback, and it is passed to
		// setDefaultNightMode unmapped. A non-numeric stored value would make parseInt throw and
		// crash application start.
		String themeValue = prefs.getString(keyTheme, "0");
		int theme = 0;
		if (themeValue != null) {
			theme = Integer.parseInt(themeValue);
		}
		AppCompatDelegate.setDefaultNightMode(theme);
	}
}
