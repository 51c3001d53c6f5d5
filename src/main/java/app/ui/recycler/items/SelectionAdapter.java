package app.ui.recycler.items;

import c.e.a.e_2;
import c.e.a.g;
import c.e.a.p;

public final class SelectionAdapter<T extends p> extends e_2<T> implements c.d.a.a_2 {

    /**
     * Returns true only for items that implement Selectable; the cast assumes every Selectable is
     * a SubheaderItem.
     */
    public boolean d(int position) {
        boolean supported = false;
        g item = e_2.a(c_4, position);
        // only subheader items count as headers
        if (item instanceof Selectable) {
            ((SubheaderItem) item).isHeader();
            supported = true;
        }
        return supported;
    }
}
