/*
 * Keeps the note screen's views and a NoteViewModel in step in both directions. Model changes
 * reach onFieldChange, which records one dirty bit per observable, while setViewModel and
 * invalidateAll set broader bits; executeBindings later takes and clears the bits and updates only
 * the views whose mask matches. User edits flow back through the title, body and favorite
 * listeners, and button clicks arrive at onItemClick. After construction, dirtyFlags is only read
 * or changed while holding this object's lock.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.notes.ui.note.NoteViewModel;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ipaulpro.statusnotes.R;

public class NoteBindingImpl extends FragmentNoteBinding implements app.ui.listeners.ClickListener.ClickAction {  
  /**
   * Ids of views that have no expressions, mapped to slots 7 to 10 of the array mapBindings fills,
   * so the constructor can still receive them.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.noteContainer, 7);
    sViewsWithIds.put(R.id.noteTitleLayout, 8);
    sViewsWithIds.put(R.id.noteBodyLayout, 9);
    sViewsWithIds.put(R.id.noteBottomBar, 10);
  }
  /**
   * Click listeners for the two buttons, created once in the constructor and attached on a full
   * rebind.
   */
  public final View.OnClickListener mboundView2;
  public final View.OnClickListener mboundView3;
  /**
   * One inverse listener for each two-way field; each reads its view and writes into whichever
   * model is current when it fires.
   */
  public InverseBindingListener titleandroidTextAttrChanged = new TitleTextWatcher(this);
  public InverseBindingListener favoriteSwitchandroidCheckedAttrChanged = new FavoriteCheckListener(this);
  public InverseBindingListener bodyandroidTextAttrChanged = new BodyTextWatcher(this);
  /**
   * Routes button clicks by id: 1 is the icon button and 2 the save button, matching the
   * listeners built in the constructor. Clicks do nothing while no model is set.
   */
  @Override
  public final void onItemClick(int sourceId , View callbackArg_0) {
    boolean viewModelJavaLangObjectNull = false;
    NoteViewModel viewModel = this.viewModel;
    // Ids other than 1 and 2 do nothing.
    switch(sourceId) {
      case 1: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // 	viewModel.emitEdit()
          viewModel.emitEdit();
        }
        break;
      }
      case 2: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // 	viewModel.onSave()
          viewModel.onSave();
        }
        break;
      }
    }
  }
  /**
   * Pending-work bits: 0x1 to 0x20 are the six watched observables, 0x40 a new model and 0x80 a
   * full rebind. The starting value of -1 marks everything pending until the constructor's
   * invalidateAll narrows it to 0x80.
   */
  public long dirtyFlags = -1L;
  public NoteBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills an 11-slot array from root, and the private constructor casts each slot to
    // its expected view type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private NoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 6 is the number of observable slots, matching the local ids 0 to 5 used by
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 6
        , (com.google.android.material.textfield.TextInputEditText) bindings[3]
        , (com.google.android.material.textfield.TextInputLayout) bindings[9]
        , (android.view.View) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[6]
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.ImageButton) bindings[5]
        , (android.widget.ScrollView) bindings[0]
        , (com.google.android.material.textfield.TextInputEditText) bindings[4]
        , (com.google.android.material.textfield.TextInputLayout) bindings[8]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    this.titleEditText.setTag(null);
    this.favoriteSwitch.setTag(null);
    this.iconButton.setTag(null);
    this.saveButton.setTag(null);
    this.noteContainer.setTag(null);
    this.bodyEditText.setTag(null);
    this.toolbar.setTag(null);
    // Storing this binding on the root under the dataBinding id lets later lookups on the root
    // return this object.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // The second argument is the id passed back to onItemClick, so swapping these reroutes save
    // and the icon button.
    this.mboundView2 = new app.ui.listeners.ClickListener(this, 2);
    this.mboundView3 = new app.ui.listeners.ClickListener(this, 1);
    // Starts with a full rebind, so the first executeBindings pass also attaches the listeners.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing, so earlier bits are replaced by the full-rebind bit, which
        // every update mask includes.
        dirtyFlags = 0x80L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any bit is pending, including the starting value of -1.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setViewModel(app.notes.ui.note.NoteViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x40 is in every value mask but not in the listener block, so a new model refreshes
      // all values without reattaching listeners.
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // 2 is the viewModel property id, the one setViewModel notifies.
    if (2 == variableId) {
      // A value of another type makes the cast throw; null passes and clears the model.
      setViewModel((app.notes.ui.note.NoteViewModel) variable);
      return true;
    }
    return false;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings: 0 body, 1 title, 2
    // saving, 3 loading, 4 icon resource, 5 enabled. Each handler sets bit 1 << id, so a body
    // change sets 0x1 and only the 0xc1 blocks run again.
    switch (localFieldId) {
      case 0 :
        return onChangeTitle((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeBody((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangePinned((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeNew((ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeCount((ObservableInt) object, fieldId);
      case 5 :
        return onChangeFavorite((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeTitle(ObservableField<String> ViewModel, int fieldId) {
    // Only fieldId 0 sets the bit; any other id returns false without marking anything.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeBody(ObservableField<String> ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangePinned(ObservableBoolean ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeNew(ObservableBoolean ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeCount(ObservableInt ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeFavorite(ObservableBoolean ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Takes the pending bits and clears the field in one locked step, so a change that arrives
    // during the pass sets fresh bits for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    app.notes.ui.note.NoteViewModel viewModel = this.viewModel;
    String viewModelBodyGet = null;
    String viewModelTitleGet = null;
    Drawable saveButtonBackground = null;
    int saveButtonTint = 0;
    int favoriteSwitchVisibility = 0;
    String toolbarTitle = null;
    int viewModelIconResGet = 0;
    boolean viewModelEnabledGet = false;
    int iconButtonTint = 0;

    // 0xff covers the six observables, a new model and a full rebind; when none of these is set,
    // no value is read.
    if ((dirtyFlags & 0xffL) != 0) {
        if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<String> viewModelBody = null;
                if (viewModel != null) {
                    viewModelBody = viewModel.getBody();
                }
                // updateRegistration points slot 0 at the current body observable, so after the
                // model is replaced only the new observable reports changes; a null drops the
                // watch.
                updateRegistration(0, viewModelBody);
                if (viewModelBody != null) {
                    viewModelBodyGet = viewModelBody.get();
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                // With no model or no observable, saving counts as false.
                ObservableBoolean viewModelSaving = viewModel != null ? viewModel.getSaving() : null;
                updateRegistration(2, viewModelSaving);
                boolean viewModelSavingGet = false;
                if (viewModelSaving != null) {
                    viewModelSavingGet = viewModelSaving.get();
                }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelSavingGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Saving true gives the outline background with a colorOnSurface tint; false gives
                // bg_btn_circle with a colorOnPrimary tint.
                saveButtonTint = viewModelSavingGet ? ViewDataBinding.getColorFromResource(saveButton, R.color.colorOnSurface) : ViewDataBinding.getColorFromResource(saveButton, R.color.colorOnPrimary);
                saveButtonBackground = viewModelSavingGet ? ViewDataBinding.getDrawableFromResource(saveButton, R.drawable.bg_btn_circle_outline) : ViewDataBinding.getDrawableFromResource(saveButton, R.drawable.bg_btn_circle);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                ObservableBoolean viewModelLoading = viewModel != null ? viewModel.getLoading() : null;
                updateRegistration(3, viewModelLoading);
                boolean viewModelLoadingGet = false;
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                // Loading true hides the favorite switch and titles the toolbar note_title_new;
                // false shows it and uses note_title_edit.
                favoriteSwitchVisibility = viewModelLoadingGet ? View.GONE : View.VISIBLE;
                toolbarTitle = viewModelLoadingGet ? toolbar.getResources().getString(R.string.note_title_new) : toolbar.getResources().getString(R.string.note_title_edit);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                ObservableInt viewModelIconRes = viewModel != null ? viewModel.getIconRes() : null;
                updateRegistration(4, viewModelIconRes);
                // A missing model or observable leaves the icon id at 0.
                if (viewModelIconRes != null) {
                    viewModelIconResGet = viewModelIconRes.get();
                }
        }
        if ((dirtyFlags & 0xe0L) != 0) {
                ObservableBoolean viewModelEnabled = viewModel != null ? viewModel.getEnabled() : null;
                updateRegistration(5, viewModelEnabled);
                if (viewModelEnabled != null) {
                    viewModelEnabledGet = viewModelEnabled.get();
                }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelEnabledGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Enabled true tints the icon colorPrimary and false colorOnSurface; the same
                // value sets the switch's checked state below.
                iconButtonTint = viewModelEnabledGet ? ViewDataBinding.getColorFromResource(iconButton, R.color.colorPrimary) : ViewDataBinding.getColorFromResource(iconButton, R.color.colorOnSurface);
        }
    }
    // View writes come after every value is read, and each is gated by the same mask as its read,
    // so only values just computed are applied.
    if ((dirtyFlags & 0xc1L) != 0) {
        TextViewBindingAdapter.setText(this.bodyEditText, viewModelBodyGet);
    }
    // Only a full rebind attaches the listeners, so they are set after construction or
    // invalidateAll and not again when only the model changes.
    if ((dirtyFlags & 0x80L) != 0) {
        TextViewBindingAdapter.setTextWatcher(this.titleEditText, null, null, null, titleandroidTextAttrChanged);
        CompoundButtonBindingAdapter.setListeners(this.favoriteSwitch, null, favoriteSwitchandroidCheckedAttrChanged);
        this.iconButton.setOnClickListener(mboundView3);
        this.saveButton.setOnClickListener(mboundView2);
        TextViewBindingAdapter.setTextWatcher(this.bodyEditText, null, null, null, bodyandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0xe0L) != 0) {
        CompoundButtonBindingAdapter.setChecked(this.favoriteSwitch, viewModelEnabledGet);
        // Image tint lists need API 21, so on older builds only the checked state is applied.
        if(ViewDataBinding.getBuildSdkInt() >= 21) {
            this.iconButton.setImageTintList(ColorStateList.valueOf(iconButtonTint));
        }
    }
    if ((dirtyFlags & 0xc8L) != 0) {
        this.favoriteSwitch.setVisibility(favoriteSwitchVisibility);
        this.toolbar.setTitle(toolbarTitle);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
        // The icon value is used directly as a drawable resource id, so it must be a valid
        // resource or 0.
        this.iconButton.setImageResource(viewModelIconResGet);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
        this.saveButton.setBackground(saveButtonBackground);
        if(ViewDataBinding.getBuildSdkInt() >= 21) {
            this.saveButton.setImageTintList(ColorStateList.valueOf(saveButtonTint));
        }
    }
    if ((dirtyFlags & 0xc2L) != 0) {
        TextViewBindingAdapter.setText(this.titleEditText, viewModelTitleGet);
    }
  }
}
