/*
 * Base binding for the note list screen: it keeps only the root coordinator layout and the list
 * view model, and bind attaches it to a view inflated from the note list layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.notes.list.NoteListViewModel;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ipaulpro.statusnotes.R;

public abstract class FragmentNoteListBinding extends ViewDataBinding {
  public final CoordinatorLayout rootLayout;

  /**
   * Assigned by the subclass's setViewModel; getViewModel returns it as is, so it is null until a
   * model is set.
   */
  public NoteListViewModel viewModel;

  public FragmentNoteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomAppBar noteListBottomAppBar, CoordinatorLayout rootLayout, TextView noteListEmptySubtext,
      TextView noteListEmptyText, LinearLayout noteListEmptyView,
      FloatingActionButton noteListFab, RecyclerView noteListRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only rootLayout is kept; the bar, empty-state views, fab and list passed in are not stored
    // on this class.
    this.rootLayout = rootLayout;
  }

  public NoteListViewModel getViewModel() {
    return viewModel;
  }

  public static FragmentNoteListBinding bind(View view) {
    return (FragmentNoteListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_note_list);
  }
}
