// A small stand-in for the Groupie library (com.xwray.groupie 2.x), which no registry here serves.
package com.xwray.groupie;

/**
 * A run of adapter items: a single Item, or a Section of them.
 */
public interface Group {

    int getItemCount();

    Item getItem(int position);

    void registerGroupDataObserver(GroupDataObserver observer);

    void unregisterGroupDataObserver(GroupDataObserver observer);
}
