// Stand-in for Groupie's com.xwray.groupie.Item (not served by Maven Central here):
// one row of a GroupAdapter; its layout id is its view type.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Item<VH extends GroupieViewHolder> implements Group {
    private static final AtomicLong ID_COUNTER = new AtomicLong(0);
    private final long id;
    private GroupDataObserver parentDataObserver;

    public Item() {
        this(ID_COUNTER.decrementAndGet());
    }

    protected Item(long id) {
        this.id = id;
    }

    @NonNull
    public VH createViewHolder(@NonNull View itemView) {
        @SuppressWarnings("unchecked") VH holder = (VH) new GroupieViewHolder(itemView);
        return holder;
    }

    /** Binds with the change payloads; by default the payloads are ignored. */
    public void bind(@NonNull VH viewHolder, int position, @NonNull List<Object> payloads) {
        bind(viewHolder, position);
    }

    public abstract void bind(@NonNull VH viewHolder, int position);

    public void unbind(@NonNull VH viewHolder) {
        viewHolder.unbind();
    }

    public boolean isRecyclable() {
        return true;
    }

    /**
     * Returns the full span count as Groupie does, but no span size lookup in this stub calls it.
     * In Groupie, the adapter's getSpanSizeLookup asks each item through this method under a
     * GridLayoutManager.
     */
    public int getSpanSize(int spanCount, int position) {
        return spanCount;
    }

    @LayoutRes
    public abstract int getLayout();

    public int getViewType() {
        return getLayout();
    }

    public long getId() {
        return id;
    }

    public boolean isSameAs(@NonNull Item<?> other) {
        return getViewType() == other.getViewType() && getId() == other.getId();
    }

    public boolean hasSameContentAs(@NonNull Item<?> other) {
        return equals(other);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        if (position == 0) return this;
        throw new IndexOutOfBoundsException("Wanted item at position " + position + " but an Item is a Group of size 1");
    }

    @Override
    public int getPosition(@NonNull Item item) {
        return this == item ? 0 : -1;
    }

    @Override
    public void registerGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
        this.parentDataObserver = groupDataObserver;
    }

    @Override
    public void unregisterGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
        this.parentDataObserver = null;
    }

    /** Rebinds this item's row. */
    public void notifyChanged() {
        if (parentDataObserver != null) parentDataObserver.onItemChanged(this, 0);
    }

    public void notifyChanged(Object payload) {
        if (parentDataObserver != null) parentDataObserver.onItemChanged(this, 0, payload);
    }
}
