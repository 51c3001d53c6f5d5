/*
 * Base binding for the settings screen, holding its title, subtitle and summary text, the scroll
 * container, three switches and the settings view model. A subclass supplies setViewModel, and
 * bind attaches the binding to a view inflated from the settings layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.settings.SettingsViewModel;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ipaulpro.statusnotes.R;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final ScrollView settingsContainer;

  public final TextView summaryText;

  /**
   * Public and mutable; nothing here assigns it, so it stays null until the subclass's
   * setViewModel runs.
   */
  public SettingsViewModel viewModel;

  public final SwitchMaterial firstSwitch;

  public final SwitchMaterial secondSwitch;

  public final SwitchMaterial thirdSwitch;

  public FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView textView, TextView headerText, TextView titleText,
      TextView subtitleText, ScrollView settingsContainer, TextView summaryText, Toolbar toolbar,
      SwitchMaterial firstSwitch, SwitchMaterial secondSwitch, SwitchMaterial thirdSwitch) {
    // The root layout, plain text view, header text and toolbar arguments are accepted but not
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.settingsContainer = settingsContainer;
    this.summaryText = summaryText;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
  }

  public abstract void setViewModel(SettingsViewModel viewModel);

  public static FragmentSettingsBinding bind(View view) {
    return (FragmentSettingsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_settings);
  }
}
