/*
 * Sends a retry tap to the fragment's presenter through onSwipeEnd, the same call pull-to-refresh
 * makes; nothing happens while it is null.
 */
package app.ui.list;

import android.view.View;

import app.ui.recycler.RowSwipeCallback;

public final class RetryClickListener implements View.OnClickListener {

  public final BaseListFragment fragment;

  public RetryClickListener(BaseListFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onClick(View view) {
    RowSwipeCallback presenter = fragment.presenter;
    if (presenter != null) {
      presenter.onSwipeEnd();
    }
  }
}
