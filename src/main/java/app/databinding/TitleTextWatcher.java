package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import app.notes.ui.note.NoteViewModel;

/**
 * Copies the title field's text into the view model's body observable, not its title. Nothing is
 * written while the model or observable is null.
 */
public class TitleTextWatcher implements InverseBindingListener {
  public TitleTextWatcher(NoteBindingImpl binding) {
    this.binding = binding;
  }

  public final NoteBindingImpl binding;

  @Override
  public void onChange() {
    // The local is named body but holds the title field's text.
    String body = binding.titleEditText.getText().toString();
    NoteViewModel viewModel = binding.viewModel;
    boolean viewModelJavaLangObjectNull = false;
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      ObservableField<String> observable = viewModel.getBody();
      boolean observableJavaLangObjectNull = false;
      observableJavaLangObjectNull = (observable) != (null);
      if (observableJavaLangObjectNull) {
        // 	viewModel.getBody().set(body)
        observable.set(body);
      }
    }
  }
}
