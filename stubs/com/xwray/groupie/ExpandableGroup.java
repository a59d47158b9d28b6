// Stand-in for Groupie's com.xwray.groupie.ExpandableGroup (not served by Maven Central here):
// a parent row followed by its children, which show only while the group is expanded.
package com.xwray.groupie;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ExpandableGroup extends NestedGroup {
    private boolean isExpanded = false;
    private final Group parent;
    private final List<Group> children = new ArrayList<>();

    public ExpandableGroup(@NonNull Group expandableItem) {
        this.parent = expandableItem;
        parent.registerGroupDataObserver(this);
        if (expandableItem instanceof ExpandableItem) ((ExpandableItem) expandableItem).setExpandableGroup(this);
    }

    public ExpandableGroup(@NonNull Group expandableItem, boolean isExpanded) {
        this(expandableItem);
        this.isExpanded = isExpanded;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean isExpanded) {
        if (this.isExpanded != isExpanded) onToggleExpanded();
    }

    /** Shows the children if hidden, hides them if shown. */
    public void onToggleExpanded() {
        int oldSize = getItemCount();
        isExpanded = !isExpanded;
        int newSize = getItemCount();
        if (oldSize > newSize) {
            notifyItemRangeRemoved(newSize, oldSize - newSize);
        } else if (newSize > oldSize) {
            notifyItemRangeInserted(oldSize, newSize - oldSize);
        }
    }

    @Override
    public int getGroupCount() {
        return 1 + (isExpanded ? children.size() : 0);
    }

    @NonNull
    @Override
    public Group getGroup(int position) {
        return position == 0 ? parent : children.get(position - 1);
    }

    @Override
    public int getPosition(@NonNull Group group) {
        if (group == parent) return 0;
        int index = children.indexOf(group);
        return index >= 0 ? index + 1 : -1;
    }

    @Override
    public void add(@NonNull Group group) {
        super.add(group);
        if (isExpanded) {
            int position = getItemCount();
            children.add(group);
            notifyItemRangeInserted(position, group.getItemCount());
        } else {
            children.add(group);
        }
    }

    /**
     * Each group goes through add on its own, so an expanded group reports one inserted range per
     * group. add(int, Group), addAll(int, Collection) and removeAll are not overridden, so on this
     * stub they only register or unregister the observer and leave the children unchanged, unlike
     * Groupie's ExpandableGroup, which also inserts or removes the children.
     */
    @Override
    public void addAll(@NonNull Collection<? extends Group> groups) {
        for (Group group : groups) add(group);
    }

    @Override
    public void remove(@NonNull Group group) {
        int index = children.indexOf(group);
        if (index < 0) return;
        super.remove(group);
        if (isExpanded) {
            int position = getItemCountBeforeGroup(group);
            children.remove(index);
            notifyItemRangeRemoved(position, group.getItemCount());
        } else {
            children.remove(index);
        }
    }

    // Changes inside hidden children are not shown, so they are not passed on.

    private boolean isShown(Group group) {
        return isExpanded || group == parent;
    }

    @Override
    public void onChanged(@NonNull Group group) {
        if (isShown(group)) super.onChanged(group);
    }

    @Override
    public void onItemInserted(@NonNull Group group, int position) {
        if (isShown(group)) super.onItemInserted(group, position);
    }

    @Override
    public void onItemChanged(@NonNull Group group, int position) {
        if (isShown(group)) super.onItemChanged(group, position);
    }

    @Override
    public void onItemChanged(@NonNull Group group, int position, Object payload) {
        if (isShown(group)) super.onItemChanged(group, position, payload);
    }

    @Override
    public void onItemRemoved(@NonNull Group group, int position) {
        if (isShown(group)) super.onItemRemoved(group, position);
    }

    @Override
    public void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount) {
        if (isShown(group)) super.onItemRangeChanged(group, positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount, Object payload) {
        if (isShown(group)) super.onItemRangeChanged(group, positionStart, itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount) {
        if (isShown(group)) super.onItemRangeInserted(group, positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount) {
        if (isShown(group)) super.onItemRangeRemoved(group, positionStart, itemCount);
    }

    @Override
    public void onItemMoved(@NonNull Group group, int fromPosition, int toPosition) {
        if (isShown(group)) super.onItemMoved(group, fromPosition, toPosition);
    }
}
