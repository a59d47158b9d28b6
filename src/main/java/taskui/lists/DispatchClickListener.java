package taskui.lists;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import evvelin.features.ats.ui.editInterview.view.adapter.InterviewDurationAdapter;
import evvelin.features.timeoff.ui.teamtimeoff.adapter.GroupTimeOffAdapter;

/**
 * One listener type routes clicks to three adapters by kind. target must be the adapter type its
 * kind expects, or the cast in onClick fails.
 */
public final class DispatchClickListener implements View.OnClickListener {

  // 0: task list status icon, 1: interview duration, anything else: group time off
  public final int kind;
  public final RecyclerView.Adapter target;
  public final int position;

  public DispatchClickListener(RecyclerView.Adapter target, int position, int kind) {
    this.kind = kind;
    this.target = target;
    this.position = position;
  }

  public DispatchClickListener(int position, GroupTimeOffAdapter groupTimeOffAdapter) {
    // Kind 2 is handled by the default branch.
    this.kind = 2;
    this.target = groupTimeOffAdapter;
    this.position = position;
  }

  @Override public void onClick(View view) {
    switch (kind) {
      case 0:
        TaskListAdapter adapter = (TaskListAdapter) target;
        // The key must match the position string TaskListAdapter passes to binderHelper.bind.
        adapter.binderHelper.openLayout("" + position);
        break;
      case 1:
        InterviewDurationAdapter.DurationHolder.onDurationClicked((InterviewDurationAdapter) target, position,
            view);
        break;
      default:
        GroupTimeOffAdapter.MainViewHolder.onItemClick(position, (GroupTimeOffAdapter) target, view);
    }
  }
}
