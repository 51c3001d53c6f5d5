/*
 * Declares the base binding for the note screen: it holds the views the layout binds and the
 * current note view model, and leaves setViewModel to a subclass such as NoteBindingImpl. bind
 * attaches a binding to a view inflated from the note layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.notes.ui.note.NoteViewModel;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ipaulpro.statusnotes.R;

public abstract class FragmentNoteBinding extends ViewDataBinding {
  public final TextInputEditText titleEditText;

  public final SwitchMaterial favoriteSwitch;

  public final ImageButton iconButton;

  public final ImageButton saveButton;

  public final ScrollView noteContainer;

  public final TextInputEditText bodyEditText;

  /**
   * Mutable and assigned by the subclass's setViewModel; the text watchers and the click router
   * read it on each event and do nothing while it is null.
   */
  public NoteViewModel viewModel;

  public final Toolbar toolbar;

  public FragmentNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText titleEditText, TextInputLayout noteTitleLayout, View noteBottomBar,
      ConstraintLayout noteContainer, SwitchMaterial favoriteSwitch, ImageButton iconButton,
      ImageButton saveButton, ScrollView noteContainer1, TextInputEditText bodyEditText,
      TextInputLayout noteBodyLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only some constructor arguments are stored: the two text layouts, the bottom bar and the
    // ConstraintLayout are dropped, and noteContainer holds the ScrollView passed as
    // noteContainer1.
    this.titleEditText = titleEditText;
    this.favoriteSwitch = favoriteSwitch;
    this.iconButton = iconButton;
    this.saveButton = saveButton;
    this.noteContainer = noteContainer1;
    this.bodyEditText = bodyEditText;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(NoteViewModel viewModel);

  public static FragmentNoteBinding bind(View view) {
    // The cast assumes the view was inflated from the fragment_note layout.
    return (FragmentNoteBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_note);
  }
}
