package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import app.notes.ui.note.NoteViewModel;

/**
 * Copies the text of titleEditText into the view model's title observable. Nothing is written
 * while the model or observable is null.
 */
public class TitleTextWatcher implements InverseBindingListener {
  public TitleTextWatcher(NoteBindingImpl binding) {
    this.binding = binding;
  }

  public final NoteBindingImpl binding;

  @Override
  public void onChange() {
    String title = binding.titleEditText.getText().toString();
    NoteViewModel viewModel = binding.viewModel;
    boolean viewModelJavaLangObjectNull = false;
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      ObservableField<String> observable = viewModel.getTitle();
      boolean observableJavaLangObjectNull = false;
      observableJavaLangObjectNull = (observable) != (null);
      if (observableJavaLangObjectNull) {
        // 	viewModel.getTitle().set(title)
        observable.set(title);
      }
    }
  }
}
