/*
 * Holds the views of fragment_timeoff_history under its LinearLayout root. Both inflate overloads
 * inflate without attaching, add the root to the parent themselves when asked, and then go through
 * bind. bind casts the root and hands it to the private constructor, which looks each view up by
 * id. Every view field may be null because findViewById gives null for an id the layout lacks, so
 * callers check each one before use.
 */
package shared.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralrolor.evvelin.R;

/**
 * Binding for fragment_timeoff_history; the fragment looks its list up itself.
 */
public final class FragmentTimeoffHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final TextView noTimeOffHistory;

  @Nullable
  public final TextView viewAllHistory;

  @Nullable
  public final TextView timeOffHistoryTitle;

  @Nullable
  public final TextView empTimeOffHistoryTitle;

  @Nullable
  public final LinearLayout rootViewParent;

  @Nullable
  public final LinearLayout timeOffHistoryLayout;

  private FragmentTimeoffHistoryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // These views are looked up, not required, so a layout without one of these ids leaves that
    // field null instead of failing here.
    this.noTimeOffHistory = rootView.findViewById(R.id.no_time_off_history);
    this.viewAllHistory = rootView.findViewById(R.id.view_all_history);
    this.timeOffHistoryTitle = rootView.findViewById(R.id.time_off_history_title);
    this.empTimeOffHistoryTitle = rootView.findViewById(R.id.emp_time_off_history_title);
    this.rootViewParent = rootView.findViewById(R.id.root_view_parent);
    this.timeOffHistoryLayout = rootView.findViewById(R.id.time_off_history_layout);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeoffHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeoffHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_timeoff_history, parent, false);
    // attachToParent needs a non-null parent, which is why the one-argument inflate passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeoffHistoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast makes bind throw ClassCastException unless the root is a LinearLayout.
    return new FragmentTimeoffHistoryBinding((LinearLayout) rootView);
  }
}
