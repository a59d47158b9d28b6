/*
 * Routes Android callbacks to MyTimeOffFragment's static handlers so one class can serve both
 * swipe-to-refresh and activity results. onRefresh forwards to onSwipeRefresh whatever kind is,
 * while onActivityResult uses kind to pick its target.
 */
package evvelin.features.timeoff.ui.mytimeoff.view;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class MyTimeOffFragmentCallbacks implements ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener {
  // 0 forwards a Boolean result, any other value forwards an ActivityResult
  public final int kind;

  public final MyTimeOffFragment fragment;

  public MyTimeOffFragmentCallbacks(MyTimeOffFragment myTimeOffFragment, int kind) {
    this.kind = kind;
    this.fragment = myTimeOffFragment;
  }

  @Override
  public final void onRefresh() {
    MyTimeOffFragment.onSwipeRefresh(fragment);
  }

  @Override
  public final void onActivityResult(Object obj) {
    switch (kind) {
      case 0:
        // The unchecked cast needs a kind-0 callback to be registered only where the result is a
        // Boolean; any other type throws ClassCastException.
        MyTimeOffFragment.forwardApplyTimeOffResult(fragment, (Boolean) obj);
        break;
      default:
        MyTimeOffFragment.handleTimeOffHistoryActivityResult(fragment, (ActivityResult) obj);
        break;
    }
  }
}
