/*
 * Saves the layout state of a subclass's RecyclerView under the key "state_recycler_view" and
 * reapplies it on request. onCreate copies any saved Parcelable into savedState. A subclass then
 * calls restoreLayoutState once its list has a layout manager; before that, the call does nothing.
 */
package app.ui.base;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

public abstract class RecyclerStateFragment extends Fragment {

    /**
     * Called both while saving and while restoring state, so it must return a list at those times.
     */
    public abstract RecyclerView getRecyclerView();

    /**
     * Layout state read from the saved instance state.
     */
    public Parcelable savedState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            savedState = savedInstanceState.getParcelable("state_recycler_view");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(outState, "outState");
            throw null;
        }
        // With no layout manager nothing is written, so onCreate later finds no state and
        // savedState stays null.
        RecyclerView.LayoutManager mLayoutManager = getRecyclerView().getLayoutManager();
        if (mLayoutManager != null) {
            Parcelable listState = mLayoutManager.onSaveInstanceState();
            outState.putParcelable("state_recycler_view", listState);
        }
    }

    public void setupRecyclerView() {}

    /**
     * Hook for subclasses that cache their views.
     */
    public void clearViewCache() {}

    /**
     * Restore the previous layout state.
     */
    public final void restoreLayoutState() {
        // savedState is never cleared, so each call reapplies the same saved state.
        if (savedState != null) {
            RecyclerView.LayoutManager mLayoutManager = getRecyclerView().getLayoutManager();
            if (mLayoutManager != null) {
                mLayoutManager.onRestoreInstanceState(savedState);
            }
        }
    }
}
