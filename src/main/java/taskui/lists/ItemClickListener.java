/*
 * Forwards a tap on a task row to the adapter's callback, passing the position captured at bind
 * time; without a callback nothing happens.
 */
package taskui.lists;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

  public final TaskListAdapter owner;
  public final int position;

  public ItemClickListener(TaskListAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    if (owner.callback != null) {
      owner.callback.onItemClick(view, position);
    }
  }
}
