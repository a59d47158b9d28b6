// Stand-in for Groupie's com.xwray.groupie.Section (not served by Maven Central here):
// an ordered list of child groups shown one after another.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Section extends NestedGroup {
    private final List<Group> children = new ArrayList<>();

    public Section() {
    }

    public Section(@NonNull Collection<? extends Group> children) {
        addAll(children);
    }

    @Override
    public int getGroupCount() {
        return children.size();
    }

    @NonNull
    @Override
    public Group getGroup(int position) {
        return children.get(position);
    }

    @Override
    public int getPosition(@NonNull Group group) {
        return children.indexOf(group);
    }

    /** The child groups, in order. */
    @NonNull
    public List<Group> getGroups() {
        return new ArrayList<>(children);
    }

    @Override
    public void add(@NonNull Group group) {
        super.add(group);
        int position = getItemCount();
        children.add(group);
        notifyItemRangeInserted(position, group.getItemCount());
    }

    @Override
    public void add(int position, @NonNull Group group) {
        super.add(position, group);
        children.add(position, group);
        notifyItemRangeInserted(getItemCountBeforeGroup(position), group.getItemCount());
    }

    @Override
    public void addAll(@NonNull Collection<? extends Group> groups) {
        if (groups.isEmpty()) return;
        super.addAll(groups);
        int position = getItemCount();
        children.addAll(groups);
        notifyItemRangeInserted(position, getItemCount(groups));
    }

    @Override
    public void addAll(int position, @NonNull Collection<? extends Group> groups) {
        if (groups.isEmpty()) return;
        super.addAll(position, groups);
        children.addAll(position, groups);
        notifyItemRangeInserted(getItemCountBeforeGroup(position), getItemCount(groups));
    }

    @Override
    public void remove(@NonNull Group group) {
        int index = children.indexOf(group);
        if (index < 0) return;
        super.remove(group);
        int position = getItemCountBeforeGroup(index);
        children.remove(index);
        notifyItemRangeRemoved(position, group.getItemCount());
    }

    @Override
    public void removeAll(@NonNull Collection<? extends Group> groups) {
        for (Group group : new ArrayList<>(groups)) remove(group);
    }

    /** Replaces the children with the given groups. */
    public void update(@NonNull Collection<? extends Group> newGroups) {
        List<Group> groups = new ArrayList<>(newGroups);
        // as Groupie does: the change is worked out item by item (same item: isSameAs; unchanged: hasSameContentAs),
        // so items that stay keep their views
        final List<Item> oldItems = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) oldItems.add(getItem(i));
        for (Group group : children) group.unregisterGroupDataObserver(this);
        children.clear();
        for (Group group : groups) group.registerGroupDataObserver(this);
        children.addAll(groups);
        final List<Item> newItems = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) newItems.add(getItem(i));
        // This callback does not override getChangePayload, so DiffUtil's default of null reaches
        // onChanged and every changed row is rebound with no payload; Groupie's own diff callback
        // instead asks each item for a change payload, which the payload form of bind can then
        // use.
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override public int getOldListSize() { return oldItems.size(); }
            @Override public int getNewListSize() { return newItems.size(); }
            @Override public boolean areItemsTheSame(int o, int n) { return newItems.get(n).isSameAs(oldItems.get(o)); }
            @Override public boolean areContentsTheSame(int o, int n) { return newItems.get(n).hasSameContentAs(oldItems.get(o)); }
        }).dispatchUpdatesTo(new ListUpdateCallback() {
            @Override public void onInserted(int position, int count) { notifyItemRangeInserted(position, count); }
            @Override public void onRemoved(int position, int count) { notifyItemRangeRemoved(position, count); }
            @Override public void onMoved(int from, int to) { notifyItemMoved(from, to); }
            @Override public void onChanged(int position, int count, Object payload) { notifyItemRangeChanged(position, count, payload); }
        });
    }

    public void clear() {
        update(new ArrayList<Group>());
    }
}
