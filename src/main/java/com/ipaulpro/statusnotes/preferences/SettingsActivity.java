/*
 * Settings screen host. It obtains a SettingsViewModel from the activity's view-model factory and
 * subscribes four observers: one for actions, one for the notification toggle, and one for each of
 * the two restore events. On a fresh start it places a SettingsFragment. The observers call back
 * into this activity, for instance showThemeChooser, and LiveData delivers to them only while its
 * lifecycle is active.
 */
package com.ipaulpro.statusnotes.preferences;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ipaulpro.statusnotes.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsActivity extends BaseActivity {
    public static final Companion companion = new Companion((byte) 0);
    private SettingsViewModel viewModel;

    /**
     * This returns the field once onCreate has stored it. Before that, it asks ViewModelProvider,
     * which returns the same instance for this activity across configuration changes.
     */
    public final SettingsViewModel getViewModel() {
        SettingsViewModel settingsViewModel = this.viewModel;
        if (settingsViewModel == null) {
            ViewModel model = new ViewModelProvider((ViewModelStoreOwner) this, (ViewModelProvider.Factory) getViewModelFactory()).get(SettingsViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProvider(this, \u2026ngsViewModel::class.java)");
            settingsViewModel = (SettingsViewModel) model;
        }
        return settingsViewModel;
    }

    public static final void showThemeChooser(SettingsActivity settingsActivity) {
        FragmentManager fragmentManager = settingsActivity.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
        if (!fragmentManager.g()) {
            new ThemeChooserFragment().show(settingsActivity.getSupportFragmentManager(), "ThemeChooserFragment");
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The model is stored first so that later getViewModel calls reuse it instead of querying
        // the provider again.
        this.viewModel = getViewModel();
        SettingsViewModel settingsViewModel = this.viewModel;
        if (settingsViewModel != null) {
            settingsViewModel.actions.observe((LifecycleOwner) this, (Observer) new SettingsActionObserver(this));
            settingsViewModel.notificationEnabled.observe((LifecycleOwner) this, (Observer) new NotificationToggleObserver(this));
            settingsViewModel.restoreNotes.observe((LifecycleOwner) this, (Observer) new RestoreNotesObserver(this));
            settingsViewModel.restoreNotifications.observe((LifecycleOwner) this, (Observer) new RestoreNotificationsObserver(this));
        }
        // Fragments are set up only on a first creation; after recreation the fragment manager
        // restores the existing fragment itself.
        if (bundle == null) {
            // If a fragment with this tag already exists, it is shown rather than added a second
            // time.
            if (getSupportFragmentManager().findFragmentByTag("SettingsFragment") != null) {
                showFragment("SettingsFragment");
            } else {
                addFragment((Fragment) new SettingsFragment(), "SettingsFragment");
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
