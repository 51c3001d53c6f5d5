/*
 * Fills a card row from a Note by tracking pending changes as a bit set. setItem stores the Note,
 * marks bit 1 and requests a rebind, while invalidateAll marks bit 2. executeBindings takes and
 * clears the bits under the lock. When either bit is set, it copies the Note's title, body and
 * icon into the views, hides a missing title and tints the icon by the Note's enabled state. The
 * views are resolved once in the constructor from the inflated layout.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.Note;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import com.ipaulpro.statusnotes.R;

public class CardItemBindingImpl extends CardItemBinding {
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;

    /**
     * Bit 2 forces a full rebind even when no Note has been set, and it replaces any pending bits
     * rather than adding to them.
     */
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

    @Override // app.databinding.CardItemBinding
    public void setItem(Note note) {
        this.mItem = note;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 1 is the item property id, the one setItem notifies.
        if (1 == variableId) {
            setItem((Note) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        String subtitleText;
        String titleText;
        boolean selected;
        int titleEmpty;
        long dirtyFlags;
        int tintColor;
        int iconRes;
        // Flags are read and cleared together, so a setItem that runs during this pass marks bit 1
        // again and schedules another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Note note = this.mItem;
        if ((dirtyFlags & 3) != 0) {
            if (note != null) {
                selected = note.enabled;
                iconRes = note.getIconRes(getRoot().getContext());
                titleText = note.title;
                subtitleText = note.body;
            } else {
                // A null Note clears both texts, sets no icon image and uses the unselected tint.
                titleText = null;
                subtitleText = null;
                selected = false;
                iconRes = 0;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags = selected ? dirtyFlags | 8 : dirtyFlags | 4;
            }
            // An enabled Note gets colorPrimary on its icon; otherwise the icon gets
            // colorOnSurface.
            tintColor = getColorFromResource(selected ? this.icon : this.icon, selected ? R.color.colorPrimary : R.color.colorOnSurface);
            // A null title counts as length 0 and gives 1; a title such as Shopping has length 8
            // and gives 0.
            titleEmpty = (titleText != null ? titleText.length() : 0) == 0 ? 1 : 0;
            if ((dirtyFlags & 3) == 0) {
            } else if (titleEmpty != 0) {
                dirtyFlags |= 32;
            } else {
                dirtyFlags |= 16;
            }
        } else {
            subtitleText = null;
            titleText = null;
            titleEmpty = 0;
            tintColor = 0;
            iconRes = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.title, titleText);
            // 8 is View.GONE and 0 is View.VISIBLE, so a missing title takes no layout space.
            this.title.setVisibility(titleEmpty != 0 ? 8 : 0);
            this.icon.setImageResource(iconRes);
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
            // ImageView.setImageTintList exists only from API 21, so older devices keep the icon
            // untinted.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.icon.setImageTintList(ColorStateList.valueOf(tintColor));
            }
        }
    }

    public CardItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    // The mapped views are resolved once and then handed to the superclass constructor.
    private CardItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[3], (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        // The constructor ends with invalidateAll, which replaces this value with bit 2 and
        // requests the first bind.
        this.mDirtyFlags = -1;
        this.title.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.subtitle.setTag(null);
        // Tagging the root with this binding lets the data binding library find the binding again
        // from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}
