package app.ui.recycler.items;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.databinding.TextBinding;

import com.ipaulpro.statusnotes.R;

import d.d.b.h;

/**
 * List subheader showing a label and spanning the given number of grid columns.
 */
public final class SubheaderItem extends c.e.a.a.a_2 implements Selectable {

    public final String label;
    public final int spanCount;

    public SubheaderItem(String label, int spanCount) {
        if (label == null) {
            h.a("label");
            throw null;
        }
        this.label = label;
        this.spanCount = spanCount;
    }

    @Override
    public int c() {
        return R.layout.item_list_subheader;
    }

    @Override
    public void a(ViewDataBinding viewBinding, int item) {
        TextBinding binding = (TextBinding) viewBinding;
        if (binding == null) {
            h.a("viewBinding");
            throw null;
        }
        TextView textView = binding.textView;
        h.a(textView, "viewBinding.textView");
        textView.setText(label);
    }

    @Override
    public int a(int spanCount, int position) {
        // Ignores the grid's span count and always returns the width given at construction.
        return this.spanCount;
    }

    @Override
    public boolean d() {
        return false;
    }

    @Override
    public long b() {
        // The id comes from the label, so two subheaders with the same label share an id.
        return label.hashCode();
    }

    @Override
    public boolean e() {
        return false;
    }

    /**
     * Always true; SelectionAdapter uses this type to pick out headers.
     */
    public boolean isHeader() {
        return true;
    }
}
