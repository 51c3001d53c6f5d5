/*
 * Inflates the settings layout, binds it and hands the binding the SettingsViewModel owned by the
 * host activity, so the layout's bindings read and call that shared view model. If the host is not
 * a SettingsActivity, the binding gets a null view model. When the view is destroyed, the view
 * cache map is cleared if one exists.
 */
package app.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.databinding.FragmentSettingsBinding;

import com.ipaulpro.statusnotes.R;
import com.ipaulpro.statusnotes.ui.main.settings.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SettingsFragment extends Fragment {
  public HashMap viewCache;

  public static final SettingsFragment newInstance() {
    return new SettingsFragment();
  }

  @Override public View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    // A null inflater fails the Kotlin null check, which throws, so the following throw is not
    // reached.
    if (inflater == null) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      throw null;
    }

    View view = inflater.inflate(R.layout.fragment_settings, container, false);
    FragmentSettingsBinding binding = FragmentSettingsBinding.bind(view);

    if (binding != null) {
      FragmentActivity hostActivity = this.getActivity();
      // Any other host type, or no host at all, is turned into null here so the cast below cannot
      // fail.
      if (!(hostActivity instanceof SettingsActivity)) {
        hostActivity = null;
      }

      SettingsActivity activity = (SettingsActivity) hostActivity;
      SettingsViewModel viewModel;
      if (activity != null) {
        viewModel = activity.obtainViewModel();
      } else {
        viewModel = null;
      }

      // The view model is set even when it is null, which leaves the binding without a model.
      binding.setViewModel(viewModel);
    }

    return view;
  }

  @Override public void onDestroyView() {
    // Marks the base callback as handled, then drops the cached views.
    super.onDestroyView();
    HashMap cache;
    // The cache may be null, so it is checked before clearing.
    if ((cache = this.viewCache) != null) {
      cache.clear();
    }

  }
}
