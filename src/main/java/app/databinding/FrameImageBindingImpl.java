/*
 * Shows an Icon's drawable resource in an ImageView. setItem stores the Icon, marks bit 1,
 * notifies property 3 and requests a rebind, while invalidateAll sets bit 2. executeBindings takes
 * and clears those bits under the lock and, if either was set, applies the drawable. The
 * constructor gets both views from mapBindings, tags the root with this binding and starts a full
 * bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.model.Icon;

import androidx.databinding.DataBindingComponent;

public class FrameImageBindingImpl extends FrameImageBinding {
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
        return false;
    }

    @Override // app.databinding.FrameImageBinding
    public void setItem(Icon icon) {
        this.mItem = icon;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 3 is the item property id, the one setItem notifies.
        if (3 == variableId) {
            setItem((Icon) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        int resId;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Icon icon = this.mItem;
        // With no pending bits or a null Icon the resource id is 0, so a rebind that does run
        // leaves the image empty.
        if ((dirtyFlags & 3) == 0 || icon == null) {
            resId = 0;
        } else {
            resId = icon.drawable;
        }
        if ((dirtyFlags & 3) != 0) {
            this.image.setImageResource(resId);
        }
    }

    public FrameImageBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Two views are mapped: index 0 is the frame and index 1 the image, as the private
        // constructor casts them.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    // The mapped views are resolved once and then handed to the superclass constructor.
    private FrameImageBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (FrameLayout) bindings[0], (ImageView) bindings[1]);
        this.mDirtyFlags = -1;
        this.frame.setTag(null);
        this.image.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}
