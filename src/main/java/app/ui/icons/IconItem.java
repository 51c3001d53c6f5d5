/*
 * Represents one Icon as a one-cell grid item bound to the item_icon layout through data binding.
 * equals and hashCode compare the whole Icon, while the stable id comes only from its name.
 */
package app.ui.icons;

import androidx.databinding.ViewDataBinding;

import app.model.Icon;
import app.databinding.FrameImageBinding;

import com.ipaulpro.statusnotes.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class IconItem extends com.xwray.groupie.databinding.BindableItem {

    public Icon icon;

    public IconItem(
            Icon icon) {
        if (icon == null) {
            Intrinsics.checkParameterIsNotNull(icon, "icon");
            throw null;
        }
        this.icon = icon;
    }

    @Override
    public int getLayout() {
        return R.layout.item_icon;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bind(ViewDataBinding viewBinding, int position) {
        // The cast runs before the null check, so a binding of another type fails with
        // ClassCastException; null passes the cast and is rejected next.
        FrameImageBinding binding = (FrameImageBinding) viewBinding;
        if (binding == null) {
            Intrinsics.checkParameterIsNotNull(binding, "viewBinding");
            throw null;
        }
        binding.setItem(icon);
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        // Always one cell, whatever the grid's span count.
        return 1;
    }

    @Override
    public long getId() {
        // Two distinct icons with equal names get the same id.
        return icon.name.hashCode();
    }

    @Override
    public boolean isLongClickable() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IconItem)) return false;

        IconItem iconItem = (IconItem) o;

        return Objects.equals(this.icon, iconItem.icon);
    }

    @Override
    public int hashCode() {
        // The null test matters because icon is a public mutable field that can be reassigned
        // after construction.
        return icon != null ? icon.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "IconItem(icon=" + icon + ")";
    }
}
