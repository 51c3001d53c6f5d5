package c.e.a.a;

import androidx.databinding.ViewDataBinding;

import c.e.a.p;

public class b_2<T extends ViewDataBinding> extends p {
	/**
	 * Binding whose root view this holder wraps.
	 */
	public final T x;
	
	public b_2(T binding) {
		// The holder's item view is the binding's root view.
		super(binding.l);
		this.x = binding;
	}
}
