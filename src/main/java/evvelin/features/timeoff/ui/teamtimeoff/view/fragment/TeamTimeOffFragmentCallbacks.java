/*
 * Lets one object act as both the swipe-to-refresh listener and the activity-result callback for a
 * TeamTimeOffFragment. Each event is forwarded to a static fragment method, with that fragment
 * passed as the first argument.
 */
package evvelin.features.timeoff.ui.teamtimeoff.view.fragment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class TeamTimeOffFragmentCallbacks implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {
    public final TeamTimeOffFragment fragment;

    public TeamTimeOffFragmentCallbacks(TeamTimeOffFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        TeamTimeOffFragment.filterLauncher$lambda$3(this.fragment, (ActivityResult) obj);
    }

    @Override
    public final void onRefresh() {
        TeamTimeOffFragment.prepareRefresh$lambda$9(this.fragment);
    }
}
