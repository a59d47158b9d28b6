/*
 * Gives typed access to the shimmer_time_off_future_balance_layout placeholder layout: a
 * ConstraintLayout root, one single-line shimmer item and five image-double-line shimmer items.
 * The inflate overloads inflate detached, attach on request and pass the root to bind. bind
 * resolves the six items by id in order 1 to 6 and wraps each in its nested binding. The first id
 * it cannot find ends construction with a NullPointerException naming that id.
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
import evvelin.libraries.common.ui.databinding.ShimmerItemSingleLineBinding;

public final class ShimmerTimeOffFutureBalanceLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The only single-line item. Items 2 to 6 all use the image-double-line binding.
   */
  public final ShimmerItemSingleLineBinding shimmerItem1;

  public final ShimmerItemImageDoubleLineBinding shimmerItem2;

  public final ShimmerItemImageDoubleLineBinding shimmerItem3;

  public final ShimmerItemImageDoubleLineBinding shimmerItem4;

  public final ShimmerItemImageDoubleLineBinding shimmerItem5;

  public final ShimmerItemImageDoubleLineBinding shimmerItem6;

  private ShimmerTimeOffFutureBalanceLayoutBinding(ConstraintLayout rootView,
      ShimmerItemSingleLineBinding shimmerItem1, ShimmerItemImageDoubleLineBinding shimmerItem2,
      ShimmerItemImageDoubleLineBinding shimmerItem3,
      ShimmerItemImageDoubleLineBinding shimmerItem4,
      ShimmerItemImageDoubleLineBinding shimmerItem5,
      ShimmerItemImageDoubleLineBinding shimmerItem6) {
    this.rootView = rootView;
    this.shimmerItem1 = shimmerItem1;
    this.shimmerItem2 = shimmerItem2;
    this.shimmerItem3 = shimmerItem3;
    this.shimmerItem4 = shimmerItem4;
    this.shimmerItem5 = shimmerItem5;
    this.shimmerItem6 = shimmerItem6;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ShimmerTimeOffFutureBalanceLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShimmerTimeOffFutureBalanceLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is the layout root. Passing
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.shimmer_time_off_future_balance_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShimmerTimeOffFutureBalanceLayoutBinding bind(View rootView) {
    // Leaving the block early reports the id of the first missing child view.
    int id;
    // The labelled block lets every missing lookup share one error path. id holds the last id
    // tried, so a break leaves it on the missing child.
    missingId: {
      id = R.id.shimmerItem1;
      View shimmerItem1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem1 == null) {
        break missingId;
      }
      // Bound before shimmerItem2 is searched. Each item is resolved and wrapped in turn, never
      // all looked up first.
      ShimmerItemSingleLineBinding binding_shimmerItem1 = ShimmerItemSingleLineBinding.bind(shimmerItem1);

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

      id = R.id.shimmerItem4;
      View shimmerItem4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem4 == null) {
        break missingId;
      }
      ShimmerItemImageDoubleLineBinding binding_shimmerItem4 = ShimmerItemImageDoubleLineBinding.bind(shimmerItem4);

      id = R.id.shimmerItem5;
      View shimmerItem5 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem5 == null) {
        break missingId;
      }
      ShimmerItemImageDoubleLineBinding binding_shimmerItem5 = ShimmerItemImageDoubleLineBinding.bind(shimmerItem5);

      // Example: if only shimmerItem6 is absent, items 1 to 5 are already bound, the break leaves
      // id as R.id.shimmerItem6, and the message names shimmerItem6.
      id = R.id.shimmerItem6;
      View shimmerItem6 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem6 == null) {
        break missingId;
      }
      ShimmerItemImageDoubleLineBinding binding_shimmerItem6 = ShimmerItemImageDoubleLineBinding.bind(shimmerItem6);

      // Reached only when all six lookups succeed. The root cast comes after them.
      return new ShimmerTimeOffFutureBalanceLayoutBinding((ConstraintLayout) rootView,
          binding_shimmerItem1, binding_shimmerItem2, binding_shimmerItem3, binding_shimmerItem4,
          binding_shimmerItem5, binding_shimmerItem6);
    }
    // Reached only through a break. getResourceName gives the package:type/entry name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
