/*
 * Pull-to-refresh handler that passes each refresh gesture to onSwipeEnd on the owning list
 * fragment's query callback, doing nothing when that callback is null.
 */
package app.filter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.recycler.RowSwipeCallback;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BaseListFragment owner;

    @Override
    public final void onRefresh() {
        RowSwipeCallback rowSwipeCallback = owner.query;
        if (rowSwipeCallback != null) {
            rowSwipeCallback.onSwipeEnd();
        }
    }

    public SwipeRefreshListener(BaseListFragment owner) {
        this.owner = owner;
    }
}
