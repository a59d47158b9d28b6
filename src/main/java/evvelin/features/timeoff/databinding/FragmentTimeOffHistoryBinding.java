/*
 * Wraps the time-off history layout, whose root is a SwipeRefreshLayout holding an included error
 * layout, an included loading placeholder and a RecyclerView list. inflate and bind follow the
 * same path as the sibling bindings, ending in an immutable holder or an exception that names the
 * first missing ID. The one difference is that the refresh-layout field is the root itself rather
 * than a looked-up child.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;
import evvelin.libraries.common.ui.databinding.LayoutCommonErrorBinding;

public final class FragmentTimeOffHistoryBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LayoutCommonErrorBinding error;

  @NonNull
  public final ShimmerLayoutTimeOffHistoryBinding loading;

  /**
   * The same object as the root returned by getRoot, so both names refer to one view.
   */
  @NonNull
  public final SwipeRefreshLayout swpieRefreshLayout;

  @NonNull
  public final RecyclerView timeOffHistoryList;

  private FragmentTimeOffHistoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LayoutCommonErrorBinding error,
      @NonNull ShimmerLayoutTimeOffHistoryBinding loading,
      @NonNull SwipeRefreshLayout swpieRefreshLayout,
      @NonNull RecyclerView timeOffHistoryList) {
    this.rootView = rootView;
    this.error = error;
    this.loading = loading;
    this.swpieRefreshLayout = swpieRefreshLayout;
    this.timeOffHistoryList = timeOffHistoryList;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeOffHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeOffHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind expects. Attaching, if
    // asked, is done by addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_time_off_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeOffHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      LayoutCommonErrorBinding binding_error = LayoutCommonErrorBinding.bind(error);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      ShimmerLayoutTimeOffHistoryBinding binding_loading = ShimmerLayoutTimeOffHistoryBinding.bind(loading);

      // No lookup here: the root itself is the refresh layout, so this step cannot report a
      // missing ID. A root of another type throws ClassCastException here, before the list is
      // searched.
      SwipeRefreshLayout swpieRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.time_off_history_list;
      RecyclerView timeOffHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (timeOffHistoryList == null) {
        break missingId;
      }

      return new FragmentTimeOffHistoryBinding((SwipeRefreshLayout) rootView, binding_error,
          binding_loading, swpieRefreshLayout, timeOffHistoryList);
    }
    // Example: if loading is absent, id is still R.id.loading and the list is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
