/*
 * Shows a text label as a non-clickable list subheader bound to item_list_subheader. It spans a
 * fixed number of grid columns set at construction. Its id comes from the label, so two subheaders
 * with equal labels share an id.
 */
package app.ui.recycler.items;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.databinding.TextBinding;

import com.ipaulpro.statusnotes.R;

import kotlin.jvm.internal.Intrinsics;

public final class SubheaderItem extends com.xwray.groupie.databinding.BindableItem implements Selectable {

    public final String label;
    public final int spanCount;

    public SubheaderItem(String label, int spanCount) {
        if (label == null) {
            Intrinsics.checkParameterIsNotNull(label, "label");
            throw null;
        }
        this.label = label;
        this.spanCount = spanCount;
    }

    @Override
    public int getLayout() {
        return R.layout.item_list_subheader;
    }

    @Override
    public void bind(ViewDataBinding viewBinding, int item) {
        TextBinding binding = (TextBinding) viewBinding;
        if (binding == null) {
            Intrinsics.checkParameterIsNotNull(binding, "viewBinding");
            throw null;
        }
        TextView textView = binding.textView;
        // Throws if the binding's textView is null, naming viewBinding.textView in the message.
        Intrinsics.checkExpressionValueIsNotNull(textView, "viewBinding.textView");
        textView.setText(label);
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        // Ignores the grid's spanCount argument and uses the stored one; built with the grid's
        // column count, for example 4 of 4, the subheader fills a whole row.
        return this.spanCount;
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public long getId() {
        return label.hashCode();
    }

    @Override
    public boolean isLongClickable() {
        return false;
    }

    /**
     * Always true; SelectionAdapter's header test accepts any Selectable item.
     */
    public boolean isHeader() {
        return true;
    }
}
