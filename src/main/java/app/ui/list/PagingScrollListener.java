/*
 * Asks the fragment's presenter for the next page when the base scroll listener calls onLoadMore.
 */
package app.ui.list;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.recycler.RowSwipeCallback;
import app.ui2.EndlessRecyclerOnScrollListener;

public final class PagingScrollListener extends EndlessRecyclerOnScrollListener {

  public final BaseListFragment fragment;

  public PagingScrollListener(BaseListFragment fragment, LinearLayoutManager layoutManager) {
    super(layoutManager);
    this.fragment = fragment;
  }

  @Override public final void onLoadMore() {
    // Acts only while loading is true and clears it, so repeated callbacks start one request until
    // handleLoadResult resets the flag.
    if (fragment.loading) {
      fragment.adapter.setLoadState(2);
      RowSwipeCallback presenter = fragment.presenter;
      if (presenter != null) {
        presenter.onSwipeStart();
      }
      fragment.loading = false;
    }
  }
}
