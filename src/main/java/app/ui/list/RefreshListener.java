/*
 * Forwards a pull-to-refresh gesture to the fragment's presenter through onSwipeEnd; the presenter
 * is read at each refresh and may still be null.
 */
package app.ui.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.recycler.RowSwipeCallback;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

  public final BaseListFragment fragment;

  public RefreshListener(BaseListFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onRefresh() {
    RowSwipeCallback presenter = fragment.presenter;
    if (presenter != null) {
      presenter.onSwipeEnd();
    }
  }
}
