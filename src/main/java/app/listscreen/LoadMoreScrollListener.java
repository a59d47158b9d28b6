/*
 * Links the endless-scroll base class to ListScreenActivity. When more items are wanted and the
 * activity's loading flag is true, it sets load state 2, calls the presenter's onSwipeStart and
 * clears the flag so that repeated scroll events wait for handleResult.
 */
package app.listscreen;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui2.EndlessRecyclerOnScrollListener;

public final class LoadMoreScrollListener extends EndlessRecyclerOnScrollListener {

    public final ListScreenActivity listener;

    public LoadMoreScrollListener(ListScreenActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        listener = activity;
    }

    @Override
    public final void onLoadMore() {
        if (listener.loading) {
            listener.adapter.setLoadState(2);
            if (listener.presenter != null) {
                listener.presenter.onSwipeStart();
            }
            listener.loading = false;
        }
    }
}
