/*
 * Keeps the adapter's openPosition in step with its swipe rows, reading the row position from the
 * layout tag that bindItemViewHolder sets.
 */
package taskui.lists;

import evvelin.libraries.swipereveallayout.SwipeRevealLayout;

public final class SwipeStateListener implements SwipeRevealLayout.SwipeListener {

  public final TaskListAdapter owner;

  public SwipeStateListener(TaskListAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void onClosed(SwipeRevealLayout layout) {
    // -1 matches RecyclerView.NO_POSITION, so closeOptions then does nothing.
    owner.openPosition = -1;
  }

  @Override
  public void onOpened(SwipeRevealLayout layout) {
    owner.openPosition = (int) layout.getTag();
  }

  @Override
  public void onSlide(SwipeRevealLayout layout, float slideOffset) {
    // NO-OP
  }
}
