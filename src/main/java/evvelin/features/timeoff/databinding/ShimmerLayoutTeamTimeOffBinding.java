/*
 * Gives typed access to the shimmer_layout_team_time_off placeholder layout: a ConstraintLayout
 * root holding three image-double-line shimmer items. Inflation funnels into bind, which looks
 * each item up by id and wraps it in its own binding. Any missing item aborts construction with a
 * NullPointerException that names it.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;
import evvelin.libraries.common.ui.databinding.ShimmerItemImageDoubleLineBinding;

public final class ShimmerLayoutTeamTimeOffBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShimmerItemImageDoubleLineBinding shimmerItem1;

  public final ShimmerItemImageDoubleLineBinding shimmerItem2;

  public final ShimmerItemImageDoubleLineBinding shimmerItem3;

  private ShimmerLayoutTeamTimeOffBinding(ConstraintLayout rootView,
      ShimmerItemImageDoubleLineBinding shimmerItem1,
      ShimmerItemImageDoubleLineBinding shimmerItem2,
      ShimmerItemImageDoubleLineBinding shimmerItem3) {
    this.rootView = rootView;
    this.shimmerItem1 = shimmerItem1;
    this.shimmerItem2 = shimmerItem2;
    this.shimmerItem3 = shimmerItem3;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ShimmerLayoutTeamTimeOffBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShimmerLayoutTeamTimeOffBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here so the return value is the new root. The parent is joined
    // afterwards by addView only when requested.
    View root = inflater.inflate(R.layout.shimmer_layout_team_time_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShimmerLayoutTeamTimeOffBinding bind(View rootView) {
    // Leaving the block early reports the id of the first missing child view.
    int id;
    missingId: {
      // The ids are checked in order 1, 2, 3. Example: with only shimmerItem2 absent, item 1 is
      // bound, the break leaves id as R.id.shimmerItem2, and item 3 is not searched.
      id = R.id.shimmerItem1;
      View shimmerItem1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem1 == null) {
        break missingId;
      }
      ShimmerItemImageDoubleLineBinding binding_shimmerItem1 = ShimmerItemImageDoubleLineBinding.bind(shimmerItem1);

      id = R.id.shimmerItem2;
      View shimmerItem2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem2 == null) {
        break missingId;
      }
      ShimmerItemImageDoubleLineBinding binding_shimmerItem2 = ShimmerItemImageDoubleLineBinding.bind(shimmerItem2);

      id = R.id.shimmerItem3;
      View shimmerItem3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem3 == null) {
        break missingId;
      }
      ShimmerItemImageDoubleLineBinding binding_shimmerItem3 = ShimmerItemImageDoubleLineBinding.bind(shimmerItem3);

      // The root cast happens only after all three lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ShimmerLayoutTeamTimeOffBinding((ConstraintLayout) rootView, binding_shimmerItem1,
          binding_shimmerItem2, binding_shimmerItem3);
    }
    // Reached only through a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
