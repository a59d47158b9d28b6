/*
 * Gives typed access to the shimmer_layout_time_off placeholder layout: a ConstraintLayout root,
 * five MaterialCardView cards held as plain views, and five image-double-line-without-corners
 * shimmer items held as nested bindings. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor. bind checks all five cards before any item. The first id it
 * cannot find ends construction with a NullPointerException naming that id.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;
import evvelin.libraries.common.ui.databinding.ShimmerItemImageDoubleLineWithoutCornersBinding;

public final class ShimmerLayoutTimeOffBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Stored as the view itself, not wrapped, because the card is used directly rather than as an
   * included layout.
   */
  public final MaterialCardView shimmerCard1;

  public final MaterialCardView shimmerCard2;

  public final MaterialCardView shimmerCard3;

  public final MaterialCardView shimmerCard4;

  public final MaterialCardView shimmerCard5;

  /**
   * Wraps the included layout found under shimmerItem1. Its own children are resolved by that
   * binding's bind.
   */
  public final ShimmerItemImageDoubleLineWithoutCornersBinding shimmerItem1;

  public final ShimmerItemImageDoubleLineWithoutCornersBinding shimmerItem2;

  public final ShimmerItemImageDoubleLineWithoutCornersBinding shimmerItem3;

  public final ShimmerItemImageDoubleLineWithoutCornersBinding shimmerItem4;

  public final ShimmerItemImageDoubleLineWithoutCornersBinding shimmerItem5;

  private ShimmerLayoutTimeOffBinding(ConstraintLayout rootView,
      MaterialCardView shimmerCard1, MaterialCardView shimmerCard2,
      MaterialCardView shimmerCard3, MaterialCardView shimmerCard4,
      MaterialCardView shimmerCard5, ShimmerItemImageDoubleLineWithoutCornersBinding shimmerItem1,
      ShimmerItemImageDoubleLineWithoutCornersBinding shimmerItem2,
      ShimmerItemImageDoubleLineWithoutCornersBinding shimmerItem3,
      ShimmerItemImageDoubleLineWithoutCornersBinding shimmerItem4,
      ShimmerItemImageDoubleLineWithoutCornersBinding shimmerItem5) {
    this.rootView = rootView;
    this.shimmerCard1 = shimmerCard1;
    this.shimmerCard2 = shimmerCard2;
    this.shimmerCard3 = shimmerCard3;
    this.shimmerCard4 = shimmerCard4;
    this.shimmerCard5 = shimmerCard5;
    this.shimmerItem1 = shimmerItem1;
    this.shimmerItem2 = shimmerItem2;
    this.shimmerItem3 = shimmerItem3;
    this.shimmerItem4 = shimmerItem4;
    this.shimmerItem5 = shimmerItem5;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ShimmerLayoutTimeOffBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShimmerLayoutTimeOffBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so the result is the root itself, then attaches only when attachToParent
    // is true. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_layout_time_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves ten children in a fixed order: shimmerCard1 to shimmerCard5, then shimmerItem1 to
   * shimmerItem5. The id variable always holds the id being checked, so a break leaves it on the
   * missing one.
   */
  public static ShimmerLayoutTimeOffBinding bind(View rootView) {
    // Leaving the block early reports the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.shimmerCard1;
      // The generic lookup casts the found view to MaterialCardView, so a view of another type
      // under this id throws ClassCastException.
      MaterialCardView shimmerCard1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCard1 == null) {
        break missingId;
      }

      id = R.id.shimmerCard2;
      MaterialCardView shimmerCard2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCard2 == null) {
        break missingId;
      }

      id = R.id.shimmerCard3;
      MaterialCardView shimmerCard3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCard3 == null) {
        break missingId;
      }

      id = R.id.shimmerCard4;
      MaterialCardView shimmerCard4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCard4 == null) {
        break missingId;
      }

      id = R.id.shimmerCard5;
      MaterialCardView shimmerCard5 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCard5 == null) {
        break missingId;
      }

      // Cards are all checked before this point. Example: if both shimmerCard3 and shimmerItem1
      // are missing, the loop breaks at the card and the message names shimmerCard3.
      id = R.id.shimmerItem1;
      View shimmerItem1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem1 == null) {
        break missingId;
      }
      // Each item is bound before the next id is looked up, so nested bindings for earlier items
      // already exist when a later lookup fails.
      ShimmerItemImageDoubleLineWithoutCornersBinding binding_shimmerItem1 = ShimmerItemImageDoubleLineWithoutCornersBinding.bind(shimmerItem1);

      id = R.id.shimmerItem2;
      View shimmerItem2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem2 == null) {
        break missingId;
      }
      ShimmerItemImageDoubleLineWithoutCornersBinding binding_shimmerItem2 = ShimmerItemImageDoubleLineWithoutCornersBinding.bind(shimmerItem2);

      id = R.id.shimmerItem3;
      View shimmerItem3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem3 == null) {
        break missingId;
      }
      ShimmerItemImageDoubleLineWithoutCornersBinding binding_shimmerItem3 = ShimmerItemImageDoubleLineWithoutCornersBinding.bind(shimmerItem3);

      id = R.id.shimmerItem4;
      View shimmerItem4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem4 == null) {
        break missingId;
      }
      ShimmerItemImageDoubleLineWithoutCornersBinding binding_shimmerItem4 = ShimmerItemImageDoubleLineWithoutCornersBinding.bind(shimmerItem4);

      id = R.id.shimmerItem5;
      View shimmerItem5 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem5 == null) {
        break missingId;
      }
      ShimmerItemImageDoubleLineWithoutCornersBinding binding_shimmerItem5 = ShimmerItemImageDoubleLineWithoutCornersBinding.bind(shimmerItem5);

      // Reached only when all ten lookups succeed. The root cast comes last, so missing children
      // are reported before a wrong root type.
      return new ShimmerLayoutTimeOffBinding((ConstraintLayout) rootView, shimmerCard1, shimmerCard2,
          shimmerCard3, shimmerCard4, shimmerCard5, binding_shimmerItem1, binding_shimmerItem2,
          binding_shimmerItem3, binding_shimmerItem4, binding_shimmerItem5);
    }
    // Reached only through a break, with id on the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
