/*
 * Runnable posted by LoadMoreAdapter.setLoadState; when it runs, the adapter redraws every row,
 * the footer included.
 */
package list.adapter;

public final class RefreshTask implements Runnable {
    public final LoadMoreAdapter adapter;

    public RefreshTask(LoadMoreAdapter adapter) {
        this.adapter = adapter;
    }

    public final void run() {
        this.adapter.notifyDataSetChanged();
    }
}
