/*
 * Restarts the delayed user search on every edit of the search field. It clears the shown results
 * and cancels any pending search on the activity's handler. For non-empty text it then posts a new
 * SearchRunnable and shows the progress bar.
 */
package com.ralrolor.evvelin.timeoff.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;

import com.ralrolor.evvelin.R;

import java.util.ArrayList;

public final class SearchTextWatcher implements TextWatcher {
    public final NotifyOthersActivity activity;

    public SearchTextWatcher(NotifyOthersActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
      String query = s.toString();

      NotifyOthersActivity.showSearchResults(activity, new ArrayList<>());
      // Removing all callbacks also drops a search queued by NetworkStateCallback; for example,
      // typing a and then b within a second leaves only the search for ab.
      activity.handler.removeCallbacksAndMessages(null);

      if (query.length() == 0) {
        activity.hideSearchProgress();
      } else {
        // the search starts once typing has paused for a second
        activity.handler.postDelayed(activity.new SearchRunnable(query), 1000L);
        activity.setNoRecordsVisible(false);
        ProgressBar progress = activity.findViewById(R.id.search_progress);
        if (progress != null) {
          progress.setVisibility(View.VISIBLE);
        }
      }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
