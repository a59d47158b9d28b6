/*
 * Paging trigger for a list fragment: when the scroll base class requests more rows and the
 * owner's loading flag is set, it sets adapter load state 2 and calls onSwipeStart on the query
 * callback.
 */
package app.filter;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.recycler.RowSwipeCallback;
import app.ui2.EndlessRecyclerOnScrollListener;

public final class EndlessScrollListener extends EndlessRecyclerOnScrollListener {
    public final BaseListFragment owner;

    public EndlessScrollListener(BaseListFragment owner, LinearLayoutManager manager) {
        super((LinearLayoutManager) manager);
        this.owner = owner;
    }

    @Override // app.ui2.EndlessRecyclerOnScrollListener
    public void onLoadMore() {
        if (this.owner.loading) {
            this.owner.adapter.setLoadState(2);
            RowSwipeCallback rowSwipeCallback = this.owner.query;
            if (rowSwipeCallback != null) {
                rowSwipeCallback.onSwipeStart();
            }
            // Clearing the flag blocks repeat requests until the owner sets it again.
            this.owner.loading = false;
        }
    }
}
