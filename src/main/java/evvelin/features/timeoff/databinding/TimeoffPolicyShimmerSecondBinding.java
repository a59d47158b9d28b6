/*
 * Binds the timeoff_policy_shimmer_second view tree, whose five children are each wrapped as a
 * ShimmerItemThreeItemsBinding. inflate creates the tree and hands its root to bind. bind checks
 * the children in order from item1 to item5, wrapping each one as soon as it is found. It builds
 * the binding only when all five exist, and otherwise throws a NullPointerException that names the
 * first absent id.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;

public final class TimeoffPolicyShimmerSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerItemThreeItemsBinding item1;

  @NonNull
  public final ShimmerItemThreeItemsBinding item2;

  @NonNull
  public final ShimmerItemThreeItemsBinding item3;

  @NonNull
  public final ShimmerItemThreeItemsBinding item4;

  @NonNull
  public final ShimmerItemThreeItemsBinding item5;

  /**
   * All five nested parameters share one type, so the compiler cannot catch a swapped argument;
   * bind passes them in field order.
   */
  private TimeoffPolicyShimmerSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerItemThreeItemsBinding item1, @NonNull ShimmerItemThreeItemsBinding item2,
      @NonNull ShimmerItemThreeItemsBinding item3, @NonNull ShimmerItemThreeItemsBinding item4,
      @NonNull ShimmerItemThreeItemsBinding item5) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeoffPolicyShimmerSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeoffPolicyShimmerSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root, not parent. When
    // attachToParent is true the next line adds the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.timeoff_policy_shimmer_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeoffPolicyShimmerSecondBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before item2 is looked up.
      ShimmerItemThreeItemsBinding binding_item1 = ShimmerItemThreeItemsBinding.bind(item1);

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      ShimmerItemThreeItemsBinding binding_item2 = ShimmerItemThreeItemsBinding.bind(item2);

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      ShimmerItemThreeItemsBinding binding_item3 = ShimmerItemThreeItemsBinding.bind(item3);

      id = R.id.item4;
      View item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }
      ShimmerItemThreeItemsBinding binding_item4 = ShimmerItemThreeItemsBinding.bind(item4);

      id = R.id.item5;
      View item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }
      ShimmerItemThreeItemsBinding binding_item5 = ShimmerItemThreeItemsBinding.bind(item5);

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new TimeoffPolicyShimmerSecondBinding((ConstraintLayout) rootView, binding_item1,
          binding_item2, binding_item3, binding_item4, binding_item5);
    }
    // Each failed check leaves the block at once, so only the first absent view is reported. With
    // item1 and item4 both absent, id is R.id.item1 here and item4 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
