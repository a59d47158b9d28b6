// Stand-in for Groupie's com.xwray.groupie.GroupieViewHolder (not served by Maven Central here):
// the RecyclerView holder of one Item's view.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {
    private Item item;

    public GroupieViewHolder(@NonNull View rootView) {
        super(rootView);
    }

    public void bind(@NonNull Item item) {
        this.item = item;
    }

    public void unbind() {
        item = null;
    }

    public Item getItem() {
        return item;
    }

    public View getRoot() {
        return itemView;
    }
}
