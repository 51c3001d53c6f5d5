package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import app.notes.ui.note.NoteViewModel;

/**
 * Copies the text of bodyEditText into the view model's body observable. Nothing is written while
 * the model or observable is null.
 */
public class BodyTextWatcher implements InverseBindingListener {
  public BodyTextWatcher(NoteBindingImpl binding) {
    this.binding = binding;
  }

  public final NoteBindingImpl binding;

  @Override
  public void onChange() {
    String body = binding.bodyEditText.getText().toString();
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
