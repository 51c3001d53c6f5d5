// A small stand-in for the Groupie library (com.xwray.groupie 2.x), which no registry here serves.
package com.xwray.groupie;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the item bound to a row and forwards row clicks to the adapter's listeners.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private Item item;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (onItemClickListener != null && item != null) {
                onItemClickListener.onItemClick(item, view);
            }
        }
    };

    private final View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            return onItemLongClickListener != null && item != null
                    && onItemLongClickListener.onItemLongClick(item, view);
        }
    };

    public ViewHolder(View rootView) {
        super(rootView);
    }

    /**
     * Listeners are set only for items that allow that kind of click.
     */
    public void bind(Item item, OnItemClickListener onItemClickListener,
                     OnItemLongClickListener onItemLongClickListener) {
        this.item = item;
        // Without Groupie's unbind on recycle, a reused row keeps earlier listeners when its new
        // item disallows clicks.
        if (onItemClickListener != null && item.isClickable()) {
            itemView.setOnClickListener(onClickListener);
            this.onItemClickListener = onItemClickListener;
        }
        if (onItemLongClickListener != null && item.isLongClickable()) {
            itemView.setOnLongClickListener(onLongClickListener);
            this.onItemLongClickListener = onItemLongClickListener;
        }
    }

    public Item getItem() {
        return item;
    }
}
