package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.Note;

import b.b.a.z;
import b.k.DataBindingComponent;

import com.ipaulpro.statusnotes.R;

/**
 * Bit 0 marks a new note and bit 1 a full rebind. Every view update is guarded by mask 3, so
 * either event refreshes the whole card.
 */
public class CardItemBindingImpl extends CardItemBinding {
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
    public void executeBindings() {
        String subtitleText;
        String titleText;
        boolean selected;
        int titleEmpty;
        long dirtyFlags;
        int tintColor;
        int iconRes;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Note note = this.mItem;
        if ((dirtyFlags & 3) != 0) {
            if (note != null) {
                selected = note.selected;
                // The icon resource needs a Context, taken from the root view.
                iconRes = note.getIconResId(this.mRoot.getContext());
                titleText = note.title;
                subtitleText = note.subtitle;
            } else {
                titleText = null;
                subtitleText = null;
                selected = false;
                iconRes = 0;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags = selected ? dirtyFlags | 8 : dirtyFlags | 4;
            }
            // A selected note tints its icon with the primary colour; otherwise the on-surface
            // colour is used.
            tintColor = getColorFromResource(selected ? this.icon : this.icon, selected ? R.color.colorPrimary : R.color.colorOnSurface);
            // A null or empty title counts as empty, so the title is hidden (GONE is 8) and the
            // subtitle row carries the card.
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
            z.a(this.title, titleText);
            this.title.setVisibility(titleEmpty != 0 ? 8 : 0);
            this.icon.setImageResource(iconRes);
            z.a(this.subtitle, subtitleText);
            // setImageTintList exists only from API 21, so earlier devices show the icon untinted.
            if (ViewDataBinding.SDK_INT >= 21) {
                this.icon.setImageTintList(ColorStateList.valueOf(tintColor));
            }
        }
    }

    public CardItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.a(bindingComponent, view, 4, sViewsWithIds));
    }

    // The mapped views are resolved once and then handed to the superclass constructor.
    private CardItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root container; slots 1 to 3 are the icon, subtitle and title.
        super(bindingComponent, view, 0, (TextView) bindings[3], (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.title.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.subtitle.setTag(null);
        view.setTag(b.k.b.a_2.dataBinding, this);
        invalidateAll();
    }
}
