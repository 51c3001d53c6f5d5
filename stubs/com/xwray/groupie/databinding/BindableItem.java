// A small stand-in for the Groupie library (com.xwray.groupie 2.x), which no registry here serves.
package com.xwray.groupie.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.xwray.groupie.OnItemClickListener;
import com.xwray.groupie.OnItemLongClickListener;

import java.util.List;

public abstract class BindableItem<T extends ViewDataBinding> extends com.xwray.groupie.Item {

    /**
     * Payloads are ignored in this stub; Groupie's BindableItem hands them to an overridable
     * three-argument bind.
     */
    @Override
    public void bind(com.xwray.groupie.ViewHolder viewHolder, int position, List payloads, OnItemClickListener clickListener, OnItemLongClickListener longClickListener) {
        ViewHolder<T> holder = (ViewHolder<T>) viewHolder;
        holder.bind(this, clickListener, longClickListener);

        bind(holder.binding, position);
        holder.binding.executePendingBindings();
    }

    @Override
    public com.xwray.groupie.ViewHolder createViewHolder(View view) {
        ViewDataBinding binding = DataBindingUtil.bind(view);
        return new ViewHolder<>(binding);
    }

    public abstract void bind(T binding, int position);
}
