/*
 * Tracks connectivity for NotifyOthersActivity: losing the network clears its isNetworkAvailable
 * flag and shows a message. Regaining the network after a loss either hides the search progress or
 * reruns the current search text after one second.
 */
package com.ralrolor.evvelin.timeoff.activity;

import android.net.ConnectivityManager;
import android.net.Network;

import com.ralrolor.evvelin.R;

import snackbar.SnackbarHelper;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
  public final NotifyOthersActivity activity;

  @Override
  public final void onAvailable(Network network) {
    // Acting only on a change from unavailable keeps repeated callbacks from queuing extra
    // searches.
    if (!activity.isNetworkAvailable) {
      activity.isNetworkAvailable = true;
      String queryText = activity.searchField.getText().toString();
      if (queryText.length() == 0) {
        activity.runOnUiThread(activity::hideSearchProgress);
      } else {
        activity.handler.postDelayed(activity.new SearchRunnable(queryText), 1000L);
      }
    }
  }

  @Override
  public final void onLost(Network network) {
    activity.isNetworkAvailable = false;
    SnackbarHelper.showMessage(activity, activity.getString(R.string.check_internet_connection));
  }

  public NetworkStateCallback(NotifyOthersActivity activity) {
    super();
    this.activity = activity;
  }
}
