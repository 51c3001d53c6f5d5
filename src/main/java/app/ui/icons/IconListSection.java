package app.ui.icons;

import app.ui.recycler.items.SubheaderItem;

import c.e.a.l;

import d.d.b.h;

import java.util.List;

public final class IconListSection extends l {

    public IconListSection(
            SubheaderItem headerItem,
            List<IconItem> items) {
        super();
        if (headerItem == null) {
            h.a("headerItem");
            throw null;
        }
        if (items == null) {
            h.a("items");
            throw null;
        }
        // set the header and notify the change
        int previousHeaderCount = f();
        b = headerItem;
        int newHeaderCount = f();
        if (previousHeaderCount > 0) {
            a.b(this, 0, previousHeaderCount);
        }
        if (newHeaderCount > 0) {
            a.a(this, 0, newHeaderCount);
        }
        // Runs the header setup only on the first call.
        if (!this.f) {
            this.f = true;
            l();
        }
        // sort items
        d.a.b_2.a(items, new IconComparator());
        b(items);
    }

}
