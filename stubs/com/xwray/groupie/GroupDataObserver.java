// A small stand-in for the Groupie library (com.xwray.groupie 2.x), which no registry here serves.
package com.xwray.groupie;

/**
 * Told when a group's items change; positions are relative to the group.
 */
public interface GroupDataObserver {

    /**
     * Only range insert and remove; Groupie's observer also reports changes and moves.
     */
    void onItemRangeInserted(Group group, int positionStart, int itemCount);

    void onItemRangeRemoved(Group group, int positionStart, int itemCount);
}
