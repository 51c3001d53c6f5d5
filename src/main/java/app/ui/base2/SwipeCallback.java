/*
 * Base for list swipe handlers that never accept drag-to-reorder moves; subclasses supply the
 * swipe handling.
 */
package app.ui.base2;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ItemTouchHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base class for swipe callbacks on list items.
 */
@SuppressWarnings("unused")
public abstract class SwipeCallback extends ItemTouchHelper.SimpleCallback {

    /**
     * Bit 1 of flags forces the drag directions to 0, and bit 2 replaces swipeDirs with 48. For
     * example, flags 3 yields (0, 48) whatever is passed, while flags 0 keeps both arguments.
     */
    public SwipeCallback(int dragDirs, int swipeDirs, int flags) {
        super((flags & 1) != 0 ? 0 : dragDirs, (flags & 2) != 0 ? 48 : swipeDirs);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (recyclerView == null) {
            Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
            throw null;
        }
        if (viewHolder == null) {
            Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
            throw null;
        }
        if (target == null) {
            Intrinsics.checkParameterIsNotNull(target, "target");
            throw null;
        }
        // Returning false tells ItemTouchHelper that the move was not applied.
        return false;
    }
}
