/*
 * Shows a single-choice dialog for the app's night-mode theme. onAttach reads the saved choice,
 * stored as a string index in the default SharedPreferences, and onCreateDialog pre-checks that
 * index; the fragment lifecycle calls onAttach first, so selectedTheme is already loaded. A click
 * flows through DialogClickListener and ThemeSelectionReference into applyTheme. applyTheme sets
 * the night mode for the app and for the host activity, stores the index back as a string under
 * the same key and dismisses the dialog.
 */
package app.ui.settings.theme;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ipaulpro.statusnotes.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ThemeDialogFragment extends DialogFragment {
  /**
   * Saved choice index, 0 when nothing is stored; used as the item checked when the dialog opens.
   */
  public int selectedTheme;
  public HashMap viewCache;

  /**
   * Static entry point that ThemeSelectionReference calls to run applyTheme on a given fragment.
   */
  public static final void handleThemeSelected(ThemeDialogFragment fragment, DialogInterface dialog, int which) {
    fragment.applyTheme(dialog, which);
  }

  public final void setNightMode(int mode) {
    AppCompatDelegate.setDefaultNightMode(mode);
    FragmentActivity hostActivity = this.getActivity();
    // Any host that is not an AppCompatActivity is treated as absent, so only the default mode
    // changes.
    if (!(hostActivity instanceof AppCompatActivity)) {
      hostActivity = null;
    }

    AppCompatActivity activity = (AppCompatActivity) hostActivity;
    if (activity != null) {
      AppCompatDelegate delegate;
      if ((delegate = activity.getDelegate()) != null) {
        // Push the new mode to the running activity's delegate as well.
        // Re-applies only when the mode differs, avoiding a needless refresh of the activity.
        delegate.setLocalNightMode(mode);
      }
    }

  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    Context context = this.getContext();
    if (context != null) {
      MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
      builder.setTitle(R.string.settings_theme);
      int checkedItem = this.selectedTheme;
      ThemeSelectionReference listener = new ThemeSelectionReference(this);
      // A click on an item calls the function reference with the item's position as which.
      builder.setSingleChoiceItems(R.array.settings_theme, checkedItem, new DialogClickListener(listener));
      Dialog dialog = builder.create();
      Intrinsics.checkExpressionValueIsNotNull(dialog, "MaterialAlertDialogBuild\u2026                .create()");
      // Touching outside cancels the dialog without a click, so no theme is applied or stored.
      dialog.setCanceledOnTouchOutside(true);
      return dialog;
    } else {
      // With no context, the Kotlin helper throws a NullPointerException.
      Intrinsics.throwNpe();
      throw null;
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    HashMap cache;
    if ((cache = this.viewCache) != null) {
      cache.clear();
    }

  }

  @Override public void onAttach(Context context) {
    if (context == null) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      throw null;
    } else {
      super.onAttach(context);
      if (context == null) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        throw null;
      } else {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkExpressionValueIsNotNull(settings, "PreferenceManager.getDef…haredPreferences(context)");
        // All setting keys are resolved; only the theme key is used here.
        context.getString(R.string.settings_key_shortcut);
        context.getString(R.string.settings_key_notif_privacy);
        String theme = context.getString(R.string.settings_key_theme);
        context.getString(R.string.settings_key_remove_action);
        context.getString(R.string.settings_key_note_list_sort);
        context.getString(R.string.settings_key_note_list_filter);
        // The theme is kept as a string; with no stored value, the default "0" parses to 0, and a
        // null result also falls back to 0.
        String themeValue = settings.getString(theme, "0");
        this.selectedTheme = themeValue != null ? Integer.parseInt(themeValue) : 0;
      }
    }
  }

  /**
   * Indices 0 to 2 each select a mode; any other index changes no mode but is still stored and
   * still dismisses the dialog.
   */
  public final void applyTheme(DialogInterface dialog, int which) {
    switch (which) {
      case 0:
        // Follow the system from API 28 on, else use mode 0.
        this.setNightMode(Build.VERSION.SDK_INT >= 28 ? -1 : 0);
        break;
      case 1:
        // For indices 1 and 2 the index is passed on directly as the mode.
        this.setNightMode(1);
        break;
      case 2:
        this.setNightMode(2);
        break;
    }

    Context context;
    // Without a context, nothing is saved, although the mode has already been changed.
    if ((context = this.getContext()) != null) {
      Intrinsics.checkExpressionValueIsNotNull(context, "it");
      if (context == null) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        throw null;
      } else {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkExpressionValueIsNotNull(settings, "PreferenceManager.getDef…haredPreferences(context)");
        context.getString(R.string.settings_key_shortcut);
        context.getString(R.string.settings_key_notif_privacy);
        String theme = context.getString(R.string.settings_key_theme);
        context.getString(R.string.settings_key_remove_action);
        context.getString(R.string.settings_key_note_list_sort);
        context.getString(R.string.settings_key_note_list_filter);
        SharedPreferences.Editor editor = settings.edit();
        Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
        // Stored as the index's text, so which 2 becomes "2", the form onAttach parses.
        editor.putString(theme, String.valueOf(which));
        editor.apply();
      }
    }

    // Dismissal comes last, after the mode and the preference are set.
    if (dialog != null) {
      dialog.dismiss();
    }

  }

  /**
   * Creates the fragment with no arguments; the saved choice is read in onAttach, not here.
   */
  public static final ThemeDialogFragment newInstance() {
    return new ThemeDialogFragment();
  }
}
