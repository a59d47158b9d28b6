/*
 * Holds references for the my-time-off screen: a RecyclerView inside a SwipeRefreshLayout, plus
 * the included error and shimmer layouts, each wrapped in its own binding. inflate creates the
 * view tree and hands its root to bind. bind checks four ids in order and throws a
 * NullPointerException naming the first one with no matching child.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;
import evvelin.libraries.common.ui.databinding.LayoutCommonErrorBinding;

public final class FragmentMyTimeOffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included error layout, built by bind from the view found under errorLayout.
   */
  @NonNull
  public final LayoutCommonErrorBinding errorLayout;

  @NonNull
  public final RecyclerView myTimeOffRecyclerView;

  @NonNull
  public final SwipeRefreshLayout myTimeOffSwipe;

  /**
   * Nested binding for the included shimmer layout, created the same way as errorLayout.
   */
  @NonNull
  public final ShimmerLayoutTimeOffBinding shimmerLayout;

  private FragmentMyTimeOffBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonErrorBinding errorLayout,
      @NonNull RecyclerView myTimeOffRecyclerView, @NonNull SwipeRefreshLayout myTimeOffSwipe,
      @NonNull ShimmerLayoutTimeOffBinding shimmerLayout) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.myTimeOffRecyclerView = myTimeOffRecyclerView;
    this.myTimeOffSwipe = myTimeOffSwipe;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTimeOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTimeOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps root as the inflated layout's own top view, which bind
    // requires.
    View root = inflater.inflate(R.layout.fragment_my_time_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTimeOffBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // errorLayout is checked first; if it and later ids are all absent, the exception names
      // errorLayout.
      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Built only once the view is known to be non-null.
      LayoutCommonErrorBinding binding_errorLayout = LayoutCommonErrorBinding.bind(errorLayout);

      id = R.id.myTimeOffRecyclerView;
      RecyclerView myTimeOffRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myTimeOffRecyclerView == null) {
        break missingId;
      }

      id = R.id.myTimeOffSwipe;
      SwipeRefreshLayout myTimeOffSwipe = ViewBindings.findChildViewById(rootView, id);
      if (myTimeOffSwipe == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      ShimmerLayoutTimeOffBinding binding_shimmerLayout = ShimmerLayoutTimeOffBinding.bind(shimmerLayout);

      // Requires a ConstraintLayout root; any other root class throws ClassCastException even
      // after all four lookups succeed.
      return new FragmentMyTimeOffBinding((ConstraintLayout) rootView, binding_errorLayout,
          myTimeOffRecyclerView, myTimeOffSwipe, binding_shimmerLayout);
    }
    // id still holds the failed lookup when control reaches this point, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
