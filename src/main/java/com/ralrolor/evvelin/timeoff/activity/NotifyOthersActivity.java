/*
 * Lets the user pick people to notify: typed text is searched against the server, results are
 * listed, and picked users appear as removable chips. SearchTextWatcher waits a second after each
 * edit, then SearchRunnable checks the network and enqueues SearchUsersRequest, whose result comes
 * back through showSearchResults; picking a result calls addUserChip. selectedUsers, keyed by user
 * id, mirrors the chips in the flow layout, whose views are tagged with the same id.
 * isDataModified records whether the user changed the selection and survives recreation. A
 * NetworkStateCallback registered in onCreate and unregistered in onDestroy updates
 * isNetworkAvailable and reruns a search when the network returns.
 */
package com.ralrolor.evvelin.timeoff.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import ui.color.Colors;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.timeoff.view.NotifyScrollView;
import com.ralrolor.evvelin.worker.APIRequestWorkerManager;
import com.nex3z.flowlayout.FlowLayout;

import drawables.RoundedBackground;

import evvelin.libraries.common.business.data.model.common.User;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;


import app.employee.form.EmployeeFormSections;

import timeoff.notify.NotifyUserAdapter;

import app.notifyui.NotifyOthersClickListener;

import app.query.QueryParam;

import app.employee.ui.SearchEditorActionListener;

import snackbar.SnackbarHelper;

import ui.ErrorHandlingActivity;

public class NotifyOthersActivity extends ErrorHandlingActivity {

  /**
   * Shared by the text watcher and the network callback to post and cancel delayed searches; bound
   * to the main thread's looper because the activity is constructed there.
   */
  public final Handler handler = new Handler();
  /**
   * Maps user id to User for each chip shown; a key here means that user is already picked.
   */
  public final HashMap selectedUsers = new HashMap();
  public static final int DEFAULT_PAGE = 0;
  public EditText searchField;
  public boolean hasEmailSupport;
  /**
   * Set only by user actions, not by chips restored from the intent.
   */
  public boolean isDataModified = false;
  /**
   * Cleared when a search finds no connection or the network is lost; NetworkStateCallback reruns
   * a search only after it was false.
   */
  public boolean isNetworkAvailable = true;
  private NetworkStateCallback networkCallback;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_notify_others);
    // Restores the modified flag across recreation; the chips themselves are rebuilt from the
    // intent below.
    if (savedInstanceState != null) {
      isDataModified = savedInstanceState.getBoolean("is_data_modified");
    }
    searchField = (EditText) findViewById(R.id.notify_search_field);
    String hintText = getIntent().getStringExtra("search_hint_text");
    if (hintText != null) {
      searchField.setHint(hintText);
    }
    String title = getIntent().getStringExtra("notify_others_title");
    if (title != null) {
      TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
      toolbarTitle.setText(title);
    }
    searchField.addTextChangedListener(new SearchTextWatcher(this));

    searchField.setOnEditorActionListener(new SearchEditorActionListener(this, searchField, 3));

    networkCallback = new NetworkStateCallback(this);

    ConnectivityManager connectivityManager =
        (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

    // registerDefaultNetworkCallback needs API 24; older versions instead watch any network with
    // internet capability.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
      connectivityManager.registerDefaultNetworkCallback(networkCallback);
    } else {
      NetworkRequest.Builder builder = new NetworkRequest.Builder();
      builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
      connectivityManager.registerNetworkCallback(builder.build(), networkCallback);
    }

    findViewById(R.id.back_button).setOnClickListener(new NotifyOthersClickListener(this, 0));
    hasEmailSupport = getIntent().getBooleanExtra("has_email_support", false);

    findViewById(R.id.done_button).setOnClickListener(new NotifyOthersClickListener(this, 1));
    // Users passed in are shown as chips without marking the data modified.
    List<User> exitingSelectedUsers = getIntent().getParcelableArrayListExtra("notify_users");
    if (exitingSelectedUsers != null) {
      for (User notifyUser : exitingSelectedUsers) {
        addUserChip(notifyUser,true);
      }
    }
    // The progress bar starts hidden.
    hideSearchProgress();
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    outState.putBoolean("is_data_modified", isDataModified);
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onDestroy() {
    // Unregistering stops callbacks from reaching a destroyed activity; clearing the field keeps a
    // second call from unregistering again.
    if (networkCallback != null) {
      ConnectivityManager connectivityManager =
          (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
      connectivityManager.unregisterNetworkCallback(networkCallback);
      networkCallback = null;
    }
    super.onDestroy();
  }

  /**
   * Shows users in the results list, reusing an existing NotifyUserAdapter so that its click
   * listener is set only once; a null list leaves the view unchanged, and an empty list empties
   * it.
   */
  public static void showSearchResults(NotifyOthersActivity activity, List users) {
    if (users != null) {
      RecyclerView resultsView = (RecyclerView) activity.findViewById(R.id.search_results_recycler_view);
      resultsView.setLayoutManager(new LinearLayoutManager(activity));
      RecyclerView.Adapter adapter = resultsView.getAdapter();
      if (adapter instanceof NotifyUserAdapter) {
        NotifyUserAdapter userAdapter = (NotifyUserAdapter) adapter;
        userAdapter.users = users;
        userAdapter.notifyDataSetChanged();
      } else {
        NotifyUserAdapter userAdapter = new NotifyUserAdapter(activity, users);
        resultsView.setAdapter(userAdapter);
        userAdapter.listener = user -> {
          String searchType = activity.getIntent().getStringExtra("search_type");
          // For these two search types only one user can be picked: choosing a new user first
          // removes all chips and map entries, while choosing one already picked leaves them, and
          // addUserChip reports the duplicate.
          if (searchType != null && (Objects.equals(searchType, "reporting_to_id")
              || Objects.equals(searchType, "hr_incharge_id"))) {
            FlowLayout chipList = activity.findViewById(R.id.notify_list_flex_layout);
            if (!activity.selectedUsers.containsKey(user.id)) {
              activity.selectedUsers.clear();
              chipList.removeAllViews();
            }
          }
          activity.addUserChip(user, false);
          EditText searchField = activity.findViewById(R.id.notify_search_field);
          // Clearing the field fires SearchTextWatcher with empty text, which empties the results
          // and hides the progress bar.
          searchField.getText().clear();
        };
      }
    }
  }

  /**
   * Adds a chip for a user not yet in selectedUsers and otherwise shows an already-added message;
   * a null user is ignored. When isInitialSetup is true, isDataModified keeps its value.
   */
  public final void addUserChip(User user, boolean isInitialSetup) {
    if (user == null) {
      return;
    }
    if (!selectedUsers.containsKey(user.id)) {
      FlowLayout mFlexLayout = findViewById(R.id.notify_list_flex_layout);
      float cornerRadius = getResources().getDimensionPixelSize(R.dimen.twelve_dp);
      float strokeWidth = getResources().getDimensionPixelSize(R.dimen.one_dp);
      LinearLayout childParent = (LinearLayout) View.inflate(getBaseContext(),
          R.layout.item_time_off_notify, null);
      LinearLayout wrapperLayout = childParent.findViewById(R.id.wrapper_layout);
      wrapperLayout.setBackground(RoundedBackground.create(cornerRadius, strokeWidth, Colors.defaultColor));
      // The tag lets the close button find this chip by user id.
      childParent.setTag(user.id);
      TextView textView = childParent.findViewById(R.id.notify_user_name);
      textView.setText(user.name);
      ImageView closeItem = childParent.findViewById(R.id.close_item);
      closeItem.setOnClickListener(v -> {
        // Removes the first chip whose tag equals this user's id, together with its map entry, and
        // marks the data modified.
        for (int i = 0; i < mFlexLayout.getChildCount(); i++) {
          if (user.id.equals(mFlexLayout.getChildAt(i).getTag())) {
            mFlexLayout.removeViewAt(i);
            selectedUsers.remove(user.id);
            isDataModified = true;
            break;
          }
        }
      });
      mFlexLayout.addView(childParent);
      selectedUsers.put(user.id, user);
      NotifyScrollView scrollView = findViewById(R.id.notify_scroll_view);
      // Scrolls so that the newest chip, added at the end, is visible.
      scrollView.fullScroll(View.FOCUS_DOWN);
      if (!isInitialSetup) {
        isDataModified = true;
      }
    } else {
      SnackbarHelper.showMessage(this, getString(R.string.user_already_added));
    }
  }

  /**
   * Hides the progress bar only when it exists and is visible.
   */
  public final void hideSearchProgress() {
    ProgressBar progress = findViewById(R.id.search_progress);
    if (progress != null && progress.getVisibility() == View.VISIBLE) {
      progress.setVisibility(View.GONE);
    }
  }

  public final void setNoRecordsVisible(boolean isVisible) {
    TextView recordNotFoundTV = findViewById(R.id.no_records_found);
    if (recordNotFoundTV != null) {
      recordNotFoundTV.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Excludes the ids in excludeEmailIds through an id is_not filter; a null or empty value adds
   * nothing.
   */
  public static void addExcludeFilter(NotifyOthersActivity instance, List<QueryParam> queryParams, String excludeEmailIds) {
    if (excludeEmailIds != null && !excludeEmailIds.isEmpty()) {
      queryParams.add(new QueryParam("id", "is_not", excludeEmailIds));
    }
  }

  /**
   * Runs one delayed search for a fixed query; SearchTextWatcher and NetworkStateCallback post it
   * on the activity's handler.
   */
  public final class SearchRunnable implements Runnable {

    public final String query;
    /**
     * The enclosing activity, which SearchUsersRequest reads.
     */
    final NotifyOthersActivity activity = NotifyOthersActivity.this;

    public SearchRunnable(String query) {
      this.query = query;
    }

    @Override
    public final void run() {
      // A search that fires after the screen is closing or destroyed does nothing.
      if (isFinishing() || isDestroyed()) {
        return;
      }
      if ((query == null) || query.isEmpty()) {
        return;
      }

      // With no connection the flag is cleared, so that NetworkStateCallback.onAvailable can rerun
      // the search for the current text later.
      if (!EmployeeFormSections.isNetworkConnected(getApplicationContext())) {
        isNetworkAvailable = false;
        SnackbarHelper.showMessage(NotifyOthersActivity.this, getString(R.string.check_internet_connection));
        hideSearchProgress();
        return;
      }
      String param = query;
      // Any earlier no-records message is hidden while the new search runs.
      setNoRecordsVisible(false);
      ProgressBar progress = findViewById(R.id.search_progress);
      if (progress != null) {
        progress.setVisibility(View.VISIBLE);
      }
      APIRequestWorkerManager.enqueue(new SearchUsersRequest(SearchRunnable.this, param), NotifyOthersActivity.this, (byte) 0);
    }

  }
}
