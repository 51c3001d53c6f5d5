/*
 * Adds to the group adapter a test for whether the item at a given adapter position is a header.
 */
package app.ui.recycler.items;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Item;
import com.xwray.groupie.ViewHolder;

public final class SelectionAdapter<T extends ViewHolder> extends GroupAdapter<T> {

    /**
     * Returns true only for items implementing Selectable; getItem resolves the position across
     * all groups of the adapter.
     */
    public boolean d(int position) {
        boolean supported = false;
        Item item = getItem(position);
        // only subheader items count as headers
        if (item instanceof Selectable) {
            ((SubheaderItem) item).isHeader();
            supported = true;
        }
        return supported;
    }
}
