// A small stand-in for the Groupie library (com.xwray.groupie 2.x), which no registry here serves.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * An optional header followed by child groups. With hideWhenEmpty, a section without children
 * shows nothing, not even its header.
 */
public class Section implements Group {

    private Group header;
    private boolean hideWhenEmpty;
    private final List<Group> children = new ArrayList<>();
    private GroupDataObserver observer;

    public Section() {
    }

    public void setHeader(Group header) {
        int previousCount = getItemCount();
        this.header = header;
        notifyReplaced(previousCount);
    }

    public void setHideWhenEmpty(boolean hideWhenEmpty) {
        int previousCount = getItemCount();
        this.hideWhenEmpty = hideWhenEmpty;
        notifyReplaced(previousCount);
    }

    /**
     * Children go after the existing ones; when the section was hidden, its header appears too.
     */
    public void addAll(Collection<? extends Group> groups) {
        int previousCount = getItemCount();
        // Added children get no observer in this stub, so changes inside a child reach no adapter;
        // Groupie's Section registers itself on each child and passes such changes on.
        children.addAll(groups);
        if (observer != null && getItemCount() > previousCount) {
            observer.onItemRangeInserted(this, previousCount, getItemCount() - previousCount);
        }
    }

    private void notifyReplaced(int previousCount) {
        if (observer == null) {
            return;
        }
        if (previousCount > 0) {
            observer.onItemRangeRemoved(this, 0, previousCount);
        }
        if (getItemCount() > 0) {
            observer.onItemRangeInserted(this, 0, getItemCount());
        }
    }

    private List<Group> visibleGroups() {
        List<Group> groups = new ArrayList<>();
        if (hideWhenEmpty && children.isEmpty()) {
            return groups;
        }
        if (header != null) {
            groups.add(header);
        }
        groups.addAll(children);
        return groups;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : visibleGroups()) {
            count += group.getItemCount();
        }
        return count;
    }

    @Override
    public Item getItem(int position) {
        int start = 0;
        for (Group group : visibleGroups()) {
            int count = group.getItemCount();
            if (position < start + count) {
                return group.getItem(position - start);
            }
            start += count;
        }
        throw new IndexOutOfBoundsException("Section has " + start + " items, asked for " + position);
    }

    @Override
    public void registerGroupDataObserver(GroupDataObserver observer) {
        this.observer = observer;
    }

    @Override
    public void unregisterGroupDataObserver(GroupDataObserver observer) {
        if (this.observer == observer) {
            this.observer = null;
        }
    }
}
