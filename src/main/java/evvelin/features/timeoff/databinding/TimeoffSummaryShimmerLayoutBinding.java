/*
 * Binds the timeoff_summary_shimmer_layout view tree: a LinearLayout root with two children, each
 * bound as a TimeoffSummaryShimmerItemBinding. bind finds shimmer_layout_one and binds it, then
 * does the same for shimmer_layout_two, and only then builds this object. Every step either
 * succeeds or throws, so a returned binding always has both nested bindings filled.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;

public final class TimeoffSummaryShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TimeoffSummaryShimmerItemBinding shimmerLayoutOne;

  @NonNull
  public final TimeoffSummaryShimmerItemBinding shimmerLayoutTwo;

  private TimeoffSummaryShimmerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TimeoffSummaryShimmerItemBinding shimmerLayoutOne,
      @NonNull TimeoffSummaryShimmerItemBinding shimmerLayoutTwo) {
    this.rootView = rootView;
    this.shimmerLayoutOne = shimmerLayoutOne;
    this.shimmerLayoutTwo = shimmerLayoutTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeoffSummaryShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeoffSummaryShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root. Attaching is done by hand below
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.timeoff_summary_shimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeoffSummaryShimmerLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.shimmer_layout_one;
      View shimmerLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutOne == null) {
        break missingId;
      }
      // This runs the nested bind's seven bar lookups on the child. A bar absent inside it throws
      // from there, naming that bar's id rather than shimmer_layout_one.
      TimeoffSummaryShimmerItemBinding binding_shimmerLayoutOne = TimeoffSummaryShimmerItemBinding.bind(shimmerLayoutOne);

      id = R.id.shimmer_layout_two;
      View shimmerLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutTwo == null) {
        break missingId;
      }
      TimeoffSummaryShimmerItemBinding binding_shimmerLayoutTwo = TimeoffSummaryShimmerItemBinding.bind(shimmerLayoutTwo);

      // The root must be a LinearLayout here, unlike the nested items, whose roots must be
      // ConstraintLayout.
      return new TimeoffSummaryShimmerLayoutBinding((LinearLayout) rootView,
          binding_shimmerLayoutOne, binding_shimmerLayoutTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
