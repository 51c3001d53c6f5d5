package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import app.notes.ui.note.NoteViewModel;

/**
 * Copies the text of titleEditText, which is the body field (see FragmentNoteBinding), into the
 * view model's body observable. Nothing is written while the model or observable is null.
 */
public class TitleTextWatcher implements InverseBindingListener {
  public TitleTextWatcher(NoteBindingImpl binding) {
    this.binding = binding;
  }

  public final NoteBindingImpl binding;

  @Override
  public void onChange() {
    // titleEditText holds the body field, so the local holds the body text.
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
