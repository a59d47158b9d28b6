package taskui.lists;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Opens the swipe row of a task list item when its status icon is tapped. (The interview duration
 * and group time-off lists handle their own clicks.)
 */
public final class DispatchClickListener implements View.OnClickListener {

  // 0: task list status icon
  public final int kind;
  public final RecyclerView.Adapter target;
  public final int position;

  public DispatchClickListener(RecyclerView.Adapter target, int position, int kind) {
    this.kind = kind;
    this.target = target;
    this.position = position;
  }

  @Override public void onClick(View view) {
    TaskListAdapter adapter = (TaskListAdapter) target;
    // The key must match the position string TaskListAdapter passes to binderHelper.bind.
    adapter.binderHelper.openLayout("" + position);
  }
}
