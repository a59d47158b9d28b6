/*
 * Handles a tap on a row's first status option: it closes that row's swipe layout, then reports
 * the task id and the status code stored in the option's tag.
 */
package taskui.lists;

import android.view.View;

import evvelin.libraries.common.business.data.model.task.Task;

public final class TaskOptionClickListener implements View.OnClickListener {

  public final TaskListAdapter owner;
  public final int position;
  public final Task task;

  public TaskOptionClickListener(TaskListAdapter owner, int position, Task task) {
    this.owner = owner;
    this.position = position;
    this.task = task;
  }

  @Override
  public void onClick(View view) {
    if (owner.callback != null) {
      owner.binderHelper.closeLayout("" + position);
      owner.callback.onStatusSelected(task.id, (int) view.getTag());
    }
  }
}
