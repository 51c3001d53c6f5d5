// A small stand-in for the Groupie library (com.xwray.groupie 2.x), which no registry here serves.
package com.xwray.groupie;

import android.view.View;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One adapter row; as a Group it holds just itself.
 */
public abstract class Item<VH extends ViewHolder> implements Group {

    private static final AtomicLong ID_COUNTER = new AtomicLong(0);

    private final long id = ID_COUNTER.decrementAndGet();

    /**
     * The layout resource, also used as the view type.
     */
    public abstract int getLayout();

    public abstract void bind(VH viewHolder, int position, List<Object> payloads,
                              OnItemClickListener onItemClickListener,
                              OnItemLongClickListener onItemLongClickListener);

    @SuppressWarnings("unchecked")
    public VH createViewHolder(View itemView) {
        return (VH) new ViewHolder(itemView);
    }

    public int getSpanSize(int spanCount, int position) {
        return spanCount;
    }

    public long getId() {
        return id;
    }

    public boolean isClickable() {
        return true;
    }

    public boolean isLongClickable() {
        return true;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public Item getItem(int position) {
        if (position != 0) {
            throw new IndexOutOfBoundsException("Item has one position, asked for " + position);
        }
        return this;
    }

    /**
     * An item never changes its own count, so there is nothing to report to an observer.
     */
    @Override
    public void registerGroupDataObserver(GroupDataObserver observer) {
    }

    /**
     * Both observer methods ignore the observer; Groupie's Item keeps it so notifyChanged reaches
     * the adapter.
     */
    @Override
    public void unregisterGroupDataObserver(GroupDataObserver observer) {
    }
}
