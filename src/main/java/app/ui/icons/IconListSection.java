/*
 * Builds a section of icon cells under one subheader, sorted by icon name.
 */
package app.ui.icons;

import app.ui.recycler.items.SubheaderItem;

import com.xwray.groupie.Section;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class IconListSection extends Section {

    public IconListSection(
            SubheaderItem headerItem,
            List<IconItem> items) {
        super();
        if (headerItem == null) {
            Intrinsics.checkParameterIsNotNull(headerItem, "headerItem");
            throw null;
        }
        if (items == null) {
            Intrinsics.checkParameterIsNotNull(items, "items");
            throw null;
        }
        // set the header and notify the change
        setHeader(headerItem);
        // With no items the whole section, header included, is hidden.
        setHideWhenEmpty(true);
        // sort items
        kotlin.collections.CollectionsKt.sortWith(items, new IconComparator());
        // The sort above reorders the caller's list in place before it is added.
        addAll(items);
    }

}
