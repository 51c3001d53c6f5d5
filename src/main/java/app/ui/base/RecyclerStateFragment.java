package app.ui.base;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import b.l.a.h;

/**
 * Saves the RecyclerView layout manager state under "state_recycler_view" and keeps the restored
 * copy until the list is set up.
 */
public abstract class RecyclerStateFragment extends h {

    public abstract RecyclerView getRecyclerView();

    /**
     * Layout state read from the saved instance state.
     */
    public Parcelable savedState;

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        if (savedInstanceState != null) {
            // Kept rather than applied here, because the layout manager may not exist yet.
            savedState = savedInstanceState.getParcelable("state_recycler_view");
        }
    }

    @Override
    public void d(Bundle outState) {
        if (outState == null) {
            d.d.b.h.a("outState");
            throw null;
        }
        // With no layout manager nothing is saved, so the next restore is a no-op.
        RecyclerView.i mLayoutManager = getRecyclerView().getLayoutManager();
        if (mLayoutManager != null) {
            Parcelable listState = mLayoutManager.x();
            outState.putParcelable("state_recycler_view", listState);
        }
    }

    public abstract void setupRecyclerView();

    /**
     * Restore the previous layout state.
     */
    public final void restoreLayoutState() {
        // Call after the adapter and layout manager are attached, or the saved state is dropped.
        if (savedState != null) {
            RecyclerView.i mLayoutManager = getRecyclerView().getLayoutManager();
            if (mLayoutManager != null) {
                mLayoutManager.a(savedState);
            }
        }
    }
}
