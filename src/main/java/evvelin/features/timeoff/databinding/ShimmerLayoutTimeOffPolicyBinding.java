/*
 * Gives typed access to the shimmer_layout_time_off_policy layout: a ConstraintLayout root with
 * two included sections found under shimmer_first and shimmer_second, each wrapped in its own
 * binding. The inflate overloads inflate detached, attach on request and end in bind. bind
 * resolves shimmer_first fully before it looks at shimmer_second.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;

public final class ShimmerLayoutTimeOffPolicyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TimeoffPolicyShimmerFirstBinding shimmerFirst;

  public final TimeoffPolicyShimmerSecondBinding shimmerSecond;

  private ShimmerLayoutTimeOffPolicyBinding(ConstraintLayout rootView,
      TimeoffPolicyShimmerFirstBinding shimmerFirst,
      TimeoffPolicyShimmerSecondBinding shimmerSecond) {
    this.rootView = rootView;
    this.shimmerFirst = shimmerFirst;
    this.shimmerSecond = shimmerSecond;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ShimmerLayoutTimeOffPolicyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShimmerLayoutTimeOffPolicyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_layout_time_off_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only two children, each lookup throws in place rather than breaking out of a labelled
   * block. The message format is the same.
   */
  public static ShimmerLayoutTimeOffPolicyBinding bind(View rootView) {
    int id = R.id.shimmer_first;
    View shimmerFirst = ViewBindings.findChildViewById(rootView, id);
    if (shimmerFirst == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The nested bind runs before shimmer_second is searched, so a fault in the first section is
    // raised before the second one is checked.
    TimeoffPolicyShimmerFirstBinding binding_shimmerFirst = TimeoffPolicyShimmerFirstBinding.bind(shimmerFirst);

    // The id is reused for the second lookup. If shimmer_second is missing, the message names it,
    // not shimmer_first.
    id = R.id.shimmer_second;
    View shimmerSecond = ViewBindings.findChildViewById(rootView, id);
    if (shimmerSecond == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TimeoffPolicyShimmerSecondBinding binding_shimmerSecond = TimeoffPolicyShimmerSecondBinding.bind(shimmerSecond);

    // The root cast happens only after both sections are bound.
    return new ShimmerLayoutTimeOffPolicyBinding((ConstraintLayout) rootView, binding_shimmerFirst,
        binding_shimmerSecond);
  }
}
