/*
 * Binds the my-team leave request layout: a LinearLayout root with a filter label, the request
 * list inside a swipe-to-refresh view, and an empty-state text. bind looks each child up by id in
 * a fixed order and throws on the first one missing. The view model and handler fields are plain
 * holders set by the caller after binding, and nothing in the binding reads them.
 */
package app.core.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.core.common.timeoff.viewmodel.TimeOffViewModel;
import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.timeoff.fragment.TimeOffMyTeamFragment;

/**
 * Binding for fragment_my_team: the team's leave requests, with the fragment as handler.
 */
public final class FragmentMyTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterLabelText;

  @NonNull
  public final RecyclerView leaveRequestList;

  @NonNull
  public final TextView noRequestsFound;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentMyTeamBinding(@NonNull LinearLayout rootView, @NonNull TextView filterLabelText, @NonNull RecyclerView leaveRequestList, @NonNull TextView noRequestsFound, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.filterLabelText = filterLabelText;
    this.leaveRequestList = leaveRequestList;
    this.noRequestsFound = noRequestsFound;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the inflater can give the root its layout params; the add comes
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTeamBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the view that was not
    // found. With filter_label_text and leave_request_list present but no_requests_found absent,
    // the exception names no_requests_found and swipe_refresh is never searched.
    missingId: {
      id = R.id.filter_label_text;
      TextView filterLabelText = ViewBindings.findChildViewById(rootView, id);
      if (filterLabelText == null) {
        break missingId;
      }

      id = R.id.leave_request_list;
      RecyclerView leaveRequestList = ViewBindings.findChildViewById(rootView, id);
      if (leaveRequestList == null) {
        break missingId;
      }

      id = R.id.no_requests_found;
      TextView noRequestsFound = ViewBindings.findChildViewById(rootView, id);
      if (noRequestsFound == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Only the root is cast here; a child of the wrong type fails earlier, at the typed
      // assignment of its lookup.
      return new FragmentMyTeamBinding((LinearLayout) rootView, filterLabelText, leaveRequestList, noRequestsFound, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The view model the screen reads; held for the fragment, the layout itself binds no expression.
   */
  @Nullable
  public TimeOffViewModel viewModel;

  /**
   * The fragment that handles this screen's events.
   */
  @Nullable
  public TimeOffMyTeamFragment handler;

  /**
   * The layout binds no expressions, so there is nothing pending to apply.
   */
  public void executePendingBindings() {
  }
}
