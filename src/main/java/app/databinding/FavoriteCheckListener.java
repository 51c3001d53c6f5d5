/*
 * Pushes the favorite switch's checked state back into the view model's enabled observable each
 * time the binding reports the switch changed. The write is skipped while the model or that
 * observable is null.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;

import app.notes.ui.note.NoteViewModel;

public class FavoriteCheckListener implements InverseBindingListener {
  public FavoriteCheckListener(NoteBindingImpl binding) {
    this.binding = binding;
  }

  public final NoteBindingImpl binding;

  @Override
  public void onChange() {
    boolean isFavorite = binding.favoriteSwitch.isChecked();
    NoteViewModel viewModel = binding.viewModel;
    boolean viewModelJavaLangObjectNull = false;
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      // Setting this observable makes NoteBindingImpl set dirty bit 0x20, which re-applies the
      // switch's checked state and the icon tint on the next pass.
      ObservableBoolean observable = viewModel.getEnabled();
      boolean observableJavaLangObjectNull = false;
      observableJavaLangObjectNull = (observable) != (null);
      if (observableJavaLangObjectNull) {
        // 	viewModel.getEnabled().set(isFavorite)
        observable.set(isFavorite);
      }
    }
  }
}
