// Stand-in for Groupie's com.xwray.groupie.GroupAdapter (not served by Maven Central here):
// a RecyclerView adapter over a list of groups, each item's layout id being its view type.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> implements GroupDataObserver {
    private final List<Group> groups = new ArrayList<>();
    private Item lastItemForViewTypeLookup;

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int layoutResId) {
        Item<VH> item = getItemForViewType(layoutResId);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return item.createViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        Item<VH> item = getItem(position);
        holder.bind(item);
        // Only the item and payloads are passed to bind, and no item click or long-click listener
        // is set on the row here, unlike Groupie, whose adapter hands its item click listeners to
        // the item's bind.
        item.bind(holder, position, payloads);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(@NonNull VH holder) {
        Item item = holder.getItem();
        if (item != null) item.unbind(holder);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull VH holder) {
        Item item = holder.getItem();
        return item == null || item.isRecyclable();
    }

    @Override
    public int getItemViewType(int position) {
        lastItemForViewTypeLookup = getItem(position);
        return lastItemForViewTypeLookup.getViewType();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) count += group.getItemCount();
        return count;
    }

    @SuppressWarnings("unchecked")
    private Item<VH> getItemForViewType(int layoutResId) {
        if (lastItemForViewTypeLookup != null && lastItemForViewTypeLookup.getViewType() == layoutResId) {
            return lastItemForViewTypeLookup;
        }
        for (int i = 0; i < getItemCount(); i++) {
            Item item = getItem(i);
            if (item.getViewType() == layoutResId) return item;
        }
        throw new IllegalStateException("Could not find model for view type: " + layoutResId);
    }

    /** The item at the given adapter position. */
    @NonNull
    @SuppressWarnings("unchecked")
    public Item<VH> getItem(int position) {
        int count = 0;
        for (Group group : groups) {
            if (position < count + group.getItemCount()) return group.getItem(position - count);
            count += group.getItemCount();
        }
        throw new IndexOutOfBoundsException("Requested position " + position + " in group adapter but there are only " + count + " items");
    }

    @NonNull
    public Item<VH> getItem(@NonNull VH holder) {
        return getItem(holder.getBindingAdapterPosition());
    }

    public int getAdapterPosition(@NonNull Item item) {
        int count = 0;
        for (Group group : groups) {
            int index = group.getPosition(item);
            if (index >= 0) return index + count;
            count += group.getItemCount();
        }
        return -1;
    }

    /** Position of the first item of the given top-level group, or -1 when it is not in this adapter. */
    public int getAdapterPosition(@NonNull Group group) {
        int index = groups.indexOf(group);
        if (index == -1) return -1;
        int position = 0;
        for (int i = 0; i < index; i++) position += groups.get(i).getItemCount();
        return position;
    }

    public int getGroupCount() {
        return groups.size();
    }

    @NonNull
    public Group getGroupAtAdapterPosition(int position) {
        int count = 0;
        for (Group group : groups) {
            if (position < count + group.getItemCount()) return group;
            count += group.getItemCount();
        }
        throw new IndexOutOfBoundsException("Requested position " + position + " in group adapter but there are only " + count + " items");
    }

    public void add(@NonNull Group group) {
        int itemCountBeforeGroup = getItemCount();
        group.registerGroupDataObserver(this);
        groups.add(group);
        notifyItemRangeInserted(itemCountBeforeGroup, group.getItemCount());
    }

    public void add(int index, @NonNull Group group) {
        group.registerGroupDataObserver(this);
        groups.add(index, group);
        notifyItemRangeInserted(getAdapterPosition(group), group.getItemCount());
    }

    public void addAll(@NonNull Collection<? extends Group> newGroups) {
        int itemCountBeforeGroup = getItemCount();
        int additionalSize = 0;
        for (Group group : newGroups) {
            additionalSize += group.getItemCount();
            group.registerGroupDataObserver(this);
        }
        groups.addAll(newGroups);
        notifyItemRangeInserted(itemCountBeforeGroup, additionalSize);
    }

    public void remove(@NonNull Group group) {
        int position = groups.indexOf(group);
        if (position < 0) return;
        int itemCountBeforeGroup = getAdapterPosition(group);
        group.unregisterGroupDataObserver(this);
        groups.remove(position);
        notifyItemRangeRemoved(itemCountBeforeGroup, group.getItemCount());
    }

    public void clear() {
        for (Group group : groups) group.unregisterGroupDataObserver(this);
        groups.clear();
        notifyDataSetChanged();
    }

    /** Replaces the groups with the given ones. */
    public void update(@NonNull Collection<? extends Group> newGroups) {
        // The whole list is swapped and notifyDataSetChanged is sent, so RecyclerView gets no
        // per-item changes or animations. Groupie's update instead diffs the old and new items
        // with DiffUtil, using isSameAs and hasSameContentAs, and dispatches only the differences.
        for (Group group : groups) group.unregisterGroupDataObserver(this);
        groups.clear();
        for (Group group : newGroups) group.registerGroupDataObserver(this);
        groups.addAll(newGroups);
        notifyDataSetChanged();
    }

    // A group changed: pass it on as adapter positions.

    @Override
    public void onChanged(@NonNull Group group) {
        notifyItemRangeChanged(getAdapterPosition(group), group.getItemCount());
    }

    @Override
    public void onItemInserted(@NonNull Group group, int position) {
        notifyItemInserted(getAdapterPosition(group) + position);
    }

    @Override
    public void onItemChanged(@NonNull Group group, int position) {
        notifyItemChanged(getAdapterPosition(group) + position);
    }

    @Override
    public void onItemChanged(@NonNull Group group, int position, Object payload) {
        notifyItemChanged(getAdapterPosition(group) + position, payload);
    }

    @Override
    public void onItemRemoved(@NonNull Group group, int position) {
        notifyItemRemoved(getAdapterPosition(group) + position);
    }

    @Override
    public void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount) {
        notifyItemRangeChanged(getAdapterPosition(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount, Object payload) {
        notifyItemRangeChanged(getAdapterPosition(group) + positionStart, itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount) {
        notifyItemRangeInserted(getAdapterPosition(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount) {
        notifyItemRangeRemoved(getAdapterPosition(group) + positionStart, itemCount);
    }

    @Override
    public void onItemMoved(@NonNull Group group, int fromPosition, int toPosition) {
        int groupAdapterPosition = getAdapterPosition(group);
        notifyItemMoved(groupAdapterPosition + fromPosition, groupAdapterPosition + toPosition);
    }
}
