package app.ui2;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Use this class for recycler views where you need endless scrolling
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    public int visibleThreshold = 3;
    // The current offset index of data you have loaded
    public int currentPage = 0;
    // The total number of items in the dataset after the last load
    public int previousTotalItemCount = 0;
    // True if we are still waiting for the last set of data to load.
    public boolean loading = true;

    public LinearLayoutManager layoutManager;

    /**
     * @param layoutManager - it can be a linearLayoutManager or gridLayoutManager
     */
    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Restores the starting state so a new dataset can be paged from page 0 again.
     */
    public final void reset() {
        this.currentPage = 0;
        this.previousTotalItemCount = 0;
        this.loading = true;
    }

    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
        // Only downward scrolling is checked. Upward scrolls and dy of 0 never trigger a load.
        if (dy > 0) { //check for scroll down
            int totalItemCount = layoutManager.getItemCount();
            int lastVisibleItemPosition = 0;
            if (layoutManager instanceof GridLayoutManager) {
                lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
            } else if ((Object) layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) (Object) layoutManager;
                int[] lastSpanVisibleItemsPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                // Last visible item position of each span
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastSpanVisibleItemsPositions);
                // The furthest visible position across all spans decides how close the user is to
                // the end.
                lastVisibleItemPosition = findMax(lastSpanVisibleItemsPositions);
            } else if (layoutManager instanceof LinearLayoutManager) {
                lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            }

            // The item count shrank, for example after a refresh, so paging restarts at page 0.
            // Loading is forced on only when the list is empty, so the next growth clears it.
            if (totalItemCount < previousTotalItemCount) {
                this.currentPage = 0;
                this.previousTotalItemCount = totalItemCount;
                if (totalItemCount == 0) {
                    this.loading = true;
                }
            }
            // If it’s still loading, we check to see if the view count
            // has changed, if it has we’ll stop the loading and update
            // some data.
            if (loading && (totalItemCount > previousTotalItemCount)) {
                loading = false;
                previousTotalItemCount = totalItemCount;
            }

            // If it isn’t currently loading, we check to see if we have breached
            // the visibleThreshold and need to reload more data.
            // If we do need to reload some more data, we execute onLoadMore to fetch the data.
            if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
                currentPage++;
                onLoadMore();
                // Loading is set after the callback, so further scrolls will not fire again until
                // the item count grows.
                loading = true;
            }
        }
    }

    public abstract void onLoadMore();

    private int findMax(int[] lastVisibleItemPositions) {
        // An empty array returns 0. The first element seeds max, so an all-negative array returns
        // its largest negative value rather than 0.
        int max = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                max = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > max) {
                max = lastVisibleItemPositions[i];
            }
        }
        return max;
    }
}
