package app.ui.icons;

import b.b.a.z;

import java.util.Comparator;

/**
 * Compares two strings.
 *
 * @param <T> the type of objects that may be compared by this comparator
 */
public final class StringComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T t1, T t2) {
        // Both arguments must be Strings, or the cast throws ClassCastException.
        return z.a((String) t1, (String) t2);
    }
}
