/*
 * Binds the shimmer_layout_future_balance_detail layout, a FrameLayout holding five included
 * copies of the three-row future-balance shimmer. bind locates each include by id and passes it
 * straight to ShimmerItemThreeRowsFutureBalanceBinding.bind, so the result holds five nested
 * bindings rather than raw views. Lookups run in the order fifth, first, fourth, second, third.
 * The first failure ends the call: either this method throws for a missing include, or a nested
 * bind throws for a missing shimmerItem inside one.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;

import androidx.viewbinding.ViewBinding;

public final class ShimmerLayoutFutureBalanceDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields and constructor parameters follow the same fifth, first, fourth, second, third order,
   * so read them by name rather than by position.
   */
  @NonNull
  public final ShimmerItemThreeRowsFutureBalanceBinding shimmerFifth;

  @NonNull
  public final ShimmerItemThreeRowsFutureBalanceBinding shimmerFirst;

  @NonNull
  public final ShimmerItemThreeRowsFutureBalanceBinding shimmerFourth;

  @NonNull
  public final ShimmerItemThreeRowsFutureBalanceBinding shimmerSecond;

  @NonNull
  public final ShimmerItemThreeRowsFutureBalanceBinding shimmerThird;

  /**
   * The argument order must match the field order above, and bind passes the arguments in exactly
   * this sequence.
   */
  private ShimmerLayoutFutureBalanceDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ShimmerItemThreeRowsFutureBalanceBinding shimmerFifth,
      @NonNull ShimmerItemThreeRowsFutureBalanceBinding shimmerFirst,
      @NonNull ShimmerItemThreeRowsFutureBalanceBinding shimmerFourth,
      @NonNull ShimmerItemThreeRowsFutureBalanceBinding shimmerSecond,
      @NonNull ShimmerItemThreeRowsFutureBalanceBinding shimmerThird) {
    this.rootView = rootView;
    this.shimmerFifth = shimmerFifth;
    this.shimmerFirst = shimmerFirst;
    this.shimmerFourth = shimmerFourth;
    this.shimmerSecond = shimmerSecond;
    this.shimmerThird = shimmerThird;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLayoutFutureBalanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerLayoutFutureBalanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent shape the layout params, while the view is attached only through the
    // addView below.
    View root = inflater.inflate(R.layout.shimmer_layout_future_balance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerLayoutFutureBalanceDetailBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still holding the missing view's id.
    int id;
    missingId: {
      id = R.id.shimmer_fifth;
      // Fetched as a plain View because it is an include; the nested bind gives its three shimmer
      // children their types.
      View shimmerFifth = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFifth == null) {
        break missingId;
      }
      // The nested bind searches only this include's subtree, so the five copies can reuse the ids
      // shimmerItem1 to shimmerItem3. A failure here throws before shimmer_first is looked up.
      ShimmerItemThreeRowsFutureBalanceBinding binding_shimmerFifth = ShimmerItemThreeRowsFutureBalanceBinding.bind(shimmerFifth);

      id = R.id.shimmer_first;
      View shimmerFirst = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFirst == null) {
        break missingId;
      }
      ShimmerItemThreeRowsFutureBalanceBinding binding_shimmerFirst = ShimmerItemThreeRowsFutureBalanceBinding.bind(shimmerFirst);

      id = R.id.shimmer_fourth;
      View shimmerFourth = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFourth == null) {
        break missingId;
      }
      ShimmerItemThreeRowsFutureBalanceBinding binding_shimmerFourth = ShimmerItemThreeRowsFutureBalanceBinding.bind(shimmerFourth);

      id = R.id.shimmer_second;
      View shimmerSecond = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSecond == null) {
        break missingId;
      }
      ShimmerItemThreeRowsFutureBalanceBinding binding_shimmerSecond = ShimmerItemThreeRowsFutureBalanceBinding.bind(shimmerSecond);

      id = R.id.shimmer_third;
      View shimmerThird = ViewBindings.findChildViewById(rootView, id);
      if (shimmerThird == null) {
        break missingId;
      }
      ShimmerItemThreeRowsFutureBalanceBinding binding_shimmerThird = ShimmerItemThreeRowsFutureBalanceBinding.bind(shimmerThird);

      // rootView must be a FrameLayout for this cast to succeed.
      return new ShimmerLayoutFutureBalanceDetailBinding((FrameLayout) rootView,
          binding_shimmerFifth, binding_shimmerFirst, binding_shimmerFourth, binding_shimmerSecond,
          binding_shimmerThird);
    }
    // Only a missing include reaches this point. A missing shimmer row inside an include was
    // already reported by the nested bind, with that row's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
