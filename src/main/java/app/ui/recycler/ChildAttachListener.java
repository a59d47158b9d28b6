/*
 * Callback told when a RecyclerView attaches a child view, with its position.
 */
package app.ui.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ChildAttachListener {

  void onChildAttached(RecyclerView parent, View child, int position);
}
