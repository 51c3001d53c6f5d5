package app.ui.recycler.items;

/**
 * Marker for list items that count as headers.
 */
public interface Selectable {
}
