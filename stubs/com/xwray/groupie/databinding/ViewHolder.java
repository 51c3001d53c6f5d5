// A small stand-in for the Groupie library (com.xwray.groupie 2.x), which no registry here serves.
package com.xwray.groupie.databinding;

import androidx.databinding.ViewDataBinding;


public class ViewHolder<T extends ViewDataBinding> extends com.xwray.groupie.ViewHolder {
	/**
	 * Binding whose root view this holder wraps.
	 */
	public final T binding;
	
	public ViewHolder(T binding) {
		// The holder's item view is the binding's root view.
		super(binding.getRoot());
		this.binding = binding;
	}
}
