/*
 * Orders IconItem objects by icon name; compareValues puts a null name before any non-null one and
 * otherwise uses natural ordering.
 */
package app.ui.icons;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class IconComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T o1, T o2) {
        return ComparisonsKt.compareValues(((IconItem) o1).icon.name, ((IconItem) o2).icon.name);
    }
}
