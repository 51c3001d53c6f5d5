package app.ui.base2;

import androidx.recyclerview.widget.RecyclerView;

import b.p.a.A;

import d.d.b.h;

/**
 * Base class for swipe callbacks on list items.
 */
@SuppressWarnings("unused")
public abstract class SwipeCallback extends A.d_2 {

    public SwipeCallback(int dragDirs, int swipeDirs, int flags) {
        // Flag bit 1 turns off dragging; flag bit 2 replaces the swipe directions with 48. For
        // example, flags 3 gives drag 0 and swipe 48.
        super((flags & 1) != 0 ? 0 : dragDirs, (flags & 2) != 0 ? 48 : swipeDirs);
    }

    @Override
    public boolean b(RecyclerView recyclerView, RecyclerView.x viewHolder, RecyclerView.x target) {
        if (recyclerView == null) {
            h.a("recyclerView");
            throw null;
        }
        if (viewHolder == null) {
            h.a("viewHolder");
            throw null;
        }
        if (target == null) {
            h.a("target");
            throw null;
        }
        // Always refuses a move, so dragging never reorders items.
        return false;
    }
}
