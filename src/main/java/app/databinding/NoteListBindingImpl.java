/*
 * Binds the note list layout to a NoteListViewModel and tracks pending work with flags like
 * NoteBindingImpl. It watches no observables and executeBindings only clears the flags, so setting
 * a model changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ipaulpro.statusnotes.R;

public class NoteListBindingImpl extends FragmentNoteListBinding {  
  /**
   * Bit 0x1 marks a new model and 0x2 a full rebind; -1 keeps everything pending until the
   * constructor's invalidateAll.
   */
  public long dirtyFlags = -1L;
  public static final SparseIntArray sViewsWithIds;
  static {
    // The ids map to slots 1 to 6, which the constructor casts to the list, the empty-state views,
    // the bar and the fab; slot 0 is the root coordinator layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.noteListRecyclerView, 1);
    sViewsWithIds.put(R.id.noteListEmptyView, 2);
    sViewsWithIds.put(R.id.noteListEmptyText, 3);
    sViewsWithIds.put(R.id.noteListEmptySubtext, 4);
    sViewsWithIds.put(R.id.noteListBottomAppBar, 5);
    sViewsWithIds.put(R.id.noteListFab, 6);
  }
  public NoteListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private NoteListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields because no observable is watched, and onFieldChange returns false for any
    // call.
    super(bindingComponent, root, 0
        , (com.google.android.material.bottomappbar.BottomAppBar) bindings[5]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  public void setViewModel(app.notes.list.NoteListViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // 2 is the viewModel property id, as in NoteBindingImpl.
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (2 == variableId) {
      // As in NoteBindingImpl, a value of the wrong type makes the cast throw, and null is
      // accepted.
      setViewModel((app.notes.list.NoteListViewModel) variable);
      return true;
    }
    return false;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the flags under the lock makes hasPendingBindings false after a pass,
    // even though no view is updated.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
