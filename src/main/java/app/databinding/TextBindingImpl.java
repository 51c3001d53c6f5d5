/*
 * Binding for a single-TextView layout with no variables or expressions, so a rebind only clears
 * its pending bits. The constructor maps the one view, clears its layout tag, tags the root with
 * this binding and requests an initial bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class TextBindingImpl extends TextBinding {
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only state this binding tracks.
            this.mDirtyFlags = 1;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so no id is accepted.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the bits is all a pass does, after which hasPendingBindings returns false.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public TextBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings is asked for one view, and index 0 is the TextView itself.
        super(bindingComponent, view, 0, (TextView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, sViewsWithIds)[0]);
        this.mDirtyFlags = -1;
        this.textView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}
