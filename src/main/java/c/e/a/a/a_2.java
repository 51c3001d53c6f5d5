package c.e.a.a;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import b.k.f;
import b.k.g;

import c.e.a.j;
import c.e.a.k;
import c.e.a.p;

import java.util.List;

public abstract class a_2<T extends ViewDataBinding> extends c.e.a.g {

    @Override
    public void a(p viewHolder, int position, List payloads, j clickListener, k longClickListener) {
        // The cast assumes the holder came from a(View) below, which always builds a b_2.
        b_2<T> holder = (b_2<T>) viewHolder;
        holder.t = this;
        // The click listener is stored only when d() allows clicks; otherwise the view keeps
        // whatever listener it had.
        if (clickListener != null && d()) {
            holder.b_4.setOnClickListener(holder.v);
            holder.u = clickListener;
        }

        if (longClickListener != null && e()) {
            holder.b_4.setOnLongClickListener(holder.w);
        }

        // Subclass binds data first; c() runs after so the binding reflects the new values.
        a(holder.x, position);
        holder.x.c();
    }

    @Override
    public p a(View view) {
        f component = g.b;
        ViewDataBinding binding = ViewDataBinding.a(view);
        if (binding == null) {
            // No binding attached yet: resolve the layout from the view's tag
            Object tag = view.getTag();
            if (!(tag instanceof String)) {
                throw new IllegalArgumentException("View is not a binding layout");
            }
            String layoutTag = (String) tag;
            // A result of 0 means the tag names no known binding layout.
            int layoutId = g.a.a(layoutTag);
            if (layoutId == 0) {
                throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
            }
            binding = g.a.a(component, view, layoutId);
        }
        return new b_2<>(binding);
    }

    /**
     * Fill the binding's variables for this position; called on every bind.
     */
    public abstract void a(T binding, int position);
}
