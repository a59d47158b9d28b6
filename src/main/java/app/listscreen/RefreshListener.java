/*
 * Routes a swipe-to-refresh gesture to the activity's presenter as onSwipeEnd, and does nothing
 * while there is no presenter.
 */
package app.listscreen;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ListScreenActivity listener;

    public RefreshListener(ListScreenActivity activity) {
        listener = activity;
    }

    @Override
    public final void onRefresh() {
        if (listener.presenter != null) {
            listener.presenter.onSwipeEnd();
        }
    }
}
