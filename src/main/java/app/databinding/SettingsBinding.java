/*
 * Binds a settings screen to a SettingsViewModel. Three switches mirror three ObservableBoolean
 * states, two rows appear only when notification channels are supported, and clicks and checked
 * changes are forwarded to the view model. Pending work is a bit set: bits 1, 2 and 4 mark a
 * change in the notification privacy, shortcut and quick notes observables, bit 8 marks a new view
 * model, and bit 16 marks a full rebind. executeBindings reads each observable only when its own
 * bit, bit 8 or bit 16 is set. It then re-registers that observable so later changes return
 * through onFieldChange. Listeners are built once in the constructor and attached only on a full
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.settings.SettingsViewModel;
import app.ui.listeners.CheckedChangeListener;
import app.ui.listeners.ClickListener;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ipaulpro.statusnotes.R;

public class SettingsBinding extends FragmentSettingsBinding implements ClickListener.ClickAction, CheckedChangeListener.CheckedChangeHandler {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Checked listeners for the first, second and third switch; their source ids, set in the
     * constructor, are 4, 2 and 5.
     */
    public final CompoundButton.OnCheckedChangeListener mCallbackCheckA;
    public final CompoundButton.OnCheckedChangeListener mCallbackCheckB;
    public final CompoundButton.OnCheckedChangeListener mCallbackCheckC;
    /**
     * Click listeners: A goes on titleText with source id 1, B on summaryText with id 6, and C on
     * subtitleText with id 3.
     */
    public final View.OnClickListener mCallbackClickA;
    public final View.OnClickListener mCallbackClickB;
    public final View.OnClickListener mCallbackClickC;
    public long mDirtyFlags;

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone requests a full rebind, which re-reads every value and reattaches all
            // listeners; it replaces any pending bits.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean onChangeFirstObservable;
        // localFieldId is the slot passed to updateRegistration: 0 for notification privacy, 1 for
        // shortcut and 2 for quick notes, and any other slot is ignored. A true result tells the
        // base class to schedule a rebind.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId == 2) {
                    onChangeFirstObservable = onChangeThirdObservable((ObservableBoolean) object, fieldId);
                } else {
                    return false;
                }
            } else {
                onChangeFirstObservable = onChangeSecondObservable((ObservableBoolean) object, fieldId);
            }
        } else {
            onChangeFirstObservable = onChangeFirstObservable((ObservableBoolean) object, fieldId);
        }
        return onChangeFirstObservable;
    }

    @Override
    public void setViewModel(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 makes the next pass re-read all three observables and the channels flag from
            // the new view model.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 4 is the viewModel property id, the one setViewModel notifies.
        if (4 == variableId) {
            setViewModel((SettingsViewModel) variable);
            return true;
        }
        return false;
    }

    public final boolean onChangeFirstObservable(ObservableBoolean observable, int fieldId) {
        // fieldId 0 means the observable's value as a whole changed; other ids are not tracked.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeSecondObservable(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeThirdObservable(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int channelsVisibility;
        boolean shortcutEnabled;
        boolean notifPrivacyEnabled;
        boolean quickNotesEnabled;
        // Bits are read and cleared together, so a change that arrives during this pass sets fresh
        // bits and triggers another rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SettingsViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 31) != 0) {
            // Mask 25 is bits 16, 8 and 1: a full rebind, a new view model or a privacy change.
            if ((dirtyFlags & 25) != 0) {
                ObservableBoolean notifPrivacyState = viewModel != null ? viewModel.getNotifPrivacyState() : null;
                // Re-registering points slot 0 at the current observable, or drops the
                // registration when the view model or its state is null.
                updateRegistration(0, notifPrivacyState);
                if (notifPrivacyState != null) {
                    notifPrivacyEnabled = notifPrivacyState.get();
                } else {
                    // A missing view model or state leaves the first switch unchecked.
                    notifPrivacyEnabled = false;
                }
            } else {
                notifPrivacyEnabled = false;
            }
            // Mask 26 adds bit 2, the shortcut change.
            if ((dirtyFlags & 26) != 0) {
                ObservableBoolean shortcutState = viewModel != null ? viewModel.getShortcutState() : null;
                updateRegistration(1, shortcutState);
                if (shortcutState != null) {
                    shortcutEnabled = shortcutState.get();
                } else {
                    shortcutEnabled = false;
                }
            } else {
                shortcutEnabled = false;
            }
            // Mask 28 adds bit 4, the quick notes change.
            if ((dirtyFlags & 28) != 0) {
                ObservableBoolean quickNotesState = viewModel != null ? viewModel.getQuickNotesState() : null;
                updateRegistration(2, quickNotesState);
                if (quickNotesState != null) {
                    quickNotesEnabled = quickNotesState.get();
                } else {
                    quickNotesEnabled = false;
                }
            } else {
                quickNotesEnabled = false;
            }
            // Mask 24 covers only a new view model or a full rebind, because this flag comes from
            // a plain method call with no observable to watch.
            if ((dirtyFlags & 24) != 0) {
                boolean isNotifChannelsSupported = viewModel != null ? viewModel.isNotifChannelsSupported() : false;
                if ((dirtyFlags & 24) != 0) {
                    dirtyFlags |= isNotifChannelsSupported ? 64 : 32;
                }
                // 0 is View.VISIBLE and 8 is View.GONE; a null view model counts as unsupported,
                // so both channel rows are hidden.
                channelsVisibility = isNotifChannelsSupported ? 0 : 8;
            } else {
                channelsVisibility = 0;
            }
        } else {
            channelsVisibility = 0;
            notifPrivacyEnabled = false;
            quickNotesEnabled = false;
            shortcutEnabled = false;
        }
        // Listeners are attached only on a full rebind. A new view model keeps the existing ones,
        // which read this.viewModel when they fire and so follow the new model.
        if ((dirtyFlags & 16) != 0) {
            this.titleText.setOnClickListener(this.mCallbackClickA);
            this.subtitleText.setOnClickListener(this.mCallbackClickC);
            this.summaryText.setOnClickListener(this.mCallbackClickB);
            CompoundButtonBindingAdapter.setListeners(this.firstSwitch, this.mCallbackCheckA, null);
            CompoundButtonBindingAdapter.setListeners(this.secondSwitch, this.mCallbackCheckB, null);
            CompoundButtonBindingAdapter.setListeners(this.thirdSwitch, this.mCallbackCheckC, null);
        }
        if ((dirtyFlags & 24) != 0) {
            this.titleText.setVisibility(channelsVisibility);
            this.subtitleText.setVisibility(channelsVisibility);
        }
        // The subtitle row's enabled state and the second switch both follow the shortcut state.
        if ((dirtyFlags & 26) != 0) {
            this.subtitleText.setEnabled(shortcutEnabled);
            CompoundButtonBindingAdapter.setChecked(this.secondSwitch, shortcutEnabled);
        }
        if ((25 & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.firstSwitch, notifPrivacyEnabled);
        }
        if ((dirtyFlags & 28) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.thirdSwitch, quickNotesEnabled);
        }
    }

    public final void onCheckedChanged(int sourceId, CompoundButton compoundButton, boolean checked) {
        // Source ids come from the CheckedChangeListener instances built in the constructor: 4 is
        // the first switch, 2 the second and 5 the third. With no view model the change is
        // dropped.
        switch (sourceId) {
            case 2:
                SettingsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setShortcutEnabled(checked);
                    return;
                }
                return;
            case 4:
                SettingsViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.setNotifPrivacyEnabled(checked);
                    return;
                }
                return;
            case 5:
                SettingsViewModel viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    viewModel3.setQuickNotesEnabled(checked);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Ids 1, 3 and 6 are the ClickListener ids for the title, subtitle and summary rows; other
        // ids and a null view model do nothing.
        if (sourceId == 1) {
            SettingsViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.openNotificationSettings();
            }
        } else if (sourceId == 3) {
            SettingsViewModel viewModel2 = this.viewModel;
            if (viewModel2 != null) {
                viewModel2.openQuickNotesSettings();
            }
        } else if (sourceId == 6) {
            SettingsViewModel viewModel3 = this.viewModel;
            if (viewModel3 != null) {
                viewModel3.showThemeSelection();
            }
        }
    }

    static {
        // Views that carry only an id get indices 7 to 10 in the mapped array, which holds 11
        // views in all.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.settingsContainer, 7);
        sViewsWithIds.put(R.id.settingsToolbar, 8);
        sViewsWithIds.put(R.id.settingsHeaderNotifications, 9);
        sViewsWithIds.put(R.id.settingsHeaderGeneral, 10);
    }

    public SettingsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
    }

    // The mapped views are resolved once and then handed to the superclass constructor.
    private SettingsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 3 is the number of observable slots, matching the three updateRegistration calls in
        // executeBindings.
        super(bindingComponent, view, 3, (ConstraintLayout) bindings[7], (TextView) bindings[10], (TextView) bindings[9],
                (TextView) bindings[1], (TextView) bindings[3], (ScrollView) bindings[0], (TextView) bindings[6],
                (Toolbar) bindings[8], (SwitchMaterial) bindings[4], (SwitchMaterial) bindings[2],
                (SwitchMaterial) bindings[5]);
        this.mDirtyFlags = -1;
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.settingsContainer.setTag(null);
        this.summaryText.setTag(null);
        this.firstSwitch.setTag(null);
        this.secondSwitch.setTag(null);
        this.thirdSwitch.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each listener carries a source id that onItemClick or onCheckedChanged switches on to
        // choose the view model call.
        this.mCallbackClickB = new ClickListener(this, 6);
        this.mCallbackCheckA = new CheckedChangeListener(this, 4);
        this.mCallbackCheckB = new CheckedChangeListener(this, 2);
        this.mCallbackCheckC = new CheckedChangeListener(this, 5);
        this.mCallbackClickC = new ClickListener(this, 3);
        this.mCallbackClickA = new ClickListener(this, 1);
        // invalidateAll replaces the -1 set above with bit 16 and requests the first full bind.
        invalidateAll();
    }
}
