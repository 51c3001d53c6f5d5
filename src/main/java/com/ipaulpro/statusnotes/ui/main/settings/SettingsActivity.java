/*
 * Hosts the settings screen: onCreate obtains a SettingsViewModel from the base activity's factory
 * and attaches an action observer plus three SettingsObserver instances, each given this activity.
 * On first creation it adds the settings fragment unless one with its tag already exists. Static
 * helpers take the activity so they can show the theme dialog or start the notification service.
 */
package com.ipaulpro.statusnotes.ui.main.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;
import app.ui.settings.SettingsActionObserver;
import app.ui.settings.SettingsFragment;
import app.ui.settings.SettingsViewModel;
import app.ui.settings.theme.ThemeDialogFragment;

import com.ipaulpro.statusnotes.notif.NotificationService;

import unnamed.SettingsObserver;

/**
 * Settings screen for managing preferences.
 */
public final class SettingsActivity extends BaseActivity {

    public SettingsViewModel viewModel;

    public SettingsActivity() {
    }

    public static final Intent getLaunchIntent(Context context) {

        // REORDER_TO_FRONT brings an existing settings screen forward instead of creating another.
        Intent intent = new Intent(context, SettingsActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return intent;
    }

    public static final void startNotificationServiceFrom(SettingsActivity activity) {
        activity.startNotificationService();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = obtainViewModel();

        //region ViewModelObservations
        if (viewModel != null) {
            // Observe action events
            viewModel.getActionEvents().observe(this, new SettingsActionObserver(this));

            // The index passed with this activity tells the three SettingsObserver instances
            // apart, one for each event stream.
            viewModel.getShortcutEvent().observe(this, new SettingsObserver(0, this));
            viewModel.getNotifPrivacyEvent().observe(this, new SettingsObserver(1, this));
            viewModel.getQuickNotesEvent().observe(this, new SettingsObserver(2, this));
        }
        //endregion

        if (savedInstanceState == null) {
            // Runs only on first creation: an existing fragment with this tag is popped, otherwise
            // the settings fragment is added.
            if (getSupportFragmentManager().findFragmentByTag("SettingsFragment") != null) {
                popFragmentByTag("SettingsFragment");
            } else {
                addFragment(SettingsFragment.newInstance(), "SettingsFragment");
            }
        }
    }

    public final SettingsViewModel obtainViewModel() {
        SettingsViewModel target_viewModel = this.viewModel;
        if (target_viewModel == null) {
            // Reached only when the field is unset; the view model is resolved with the base
            // activity's factory and keyed by class alone.
            ViewModel settingsViewModel = new ViewModelProvider(this, createViewModelFactory())
                    .get(SettingsViewModel.class);
            target_viewModel = (SettingsViewModel) settingsViewModel;
        }
        return target_viewModel;
    }

    public static final void showThemeChooser(SettingsActivity activity) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // Showing a DialogFragment commits a fragment transaction, which throws
        // IllegalStateException once state is saved, so in that case the chooser is silently
        // skipped.
        if (!supportFragmentManager.isStateSaved()) {
            ThemeDialogFragment fragment = ThemeDialogFragment.newInstance();
            fragment.show(activity.getSupportFragmentManager(), "ThemeChooserFragment");
        }
    }

    public final void startNotificationService() {
        // Passes true, unlike the false start in NoteActivity.onCreate.
        NotificationService.Companion.start(this, true);
    }

}
