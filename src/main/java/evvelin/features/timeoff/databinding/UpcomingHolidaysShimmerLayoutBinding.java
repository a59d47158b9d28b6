/*
 * Binds the upcoming_holidays_shimmer_layout view tree: a LinearLayout root with five children,
 * each bound as an UpcomingHolidaysShimmerRowBinding. bind looks up one child, binds it, then
 * moves to the next, so a failure at any step stops the rest. When all five succeed, the private
 * constructor stores them as final fields. A failure either comes from the nested bind or names an
 * absent child's id in a NullPointerException.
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

public final class UpcomingHolidaysShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UpcomingHolidaysShimmerRowBinding shimmerLayoutFive;

  @NonNull
  public final UpcomingHolidaysShimmerRowBinding shimmerLayoutFour;

  @NonNull
  public final UpcomingHolidaysShimmerRowBinding shimmerLayoutOne;

  @NonNull
  public final UpcomingHolidaysShimmerRowBinding shimmerLayoutThree;

  @NonNull
  public final UpcomingHolidaysShimmerRowBinding shimmerLayoutTwo;

  /**
   * The order is five, four, one, three, two, by name rather than number, and bind passes its
   * locals in the same order. All five share one type, so a swap compiles silently.
   */
  private UpcomingHolidaysShimmerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull UpcomingHolidaysShimmerRowBinding shimmerLayoutFive,
      @NonNull UpcomingHolidaysShimmerRowBinding shimmerLayoutFour,
      @NonNull UpcomingHolidaysShimmerRowBinding shimmerLayoutOne,
      @NonNull UpcomingHolidaysShimmerRowBinding shimmerLayoutThree,
      @NonNull UpcomingHolidaysShimmerRowBinding shimmerLayoutTwo) {
    this.rootView = rootView;
    this.shimmerLayoutFive = shimmerLayoutFive;
    this.shimmerLayoutFour = shimmerLayoutFour;
    this.shimmerLayoutOne = shimmerLayoutOne;
    this.shimmerLayoutThree = shimmerLayoutThree;
    this.shimmerLayoutTwo = shimmerLayoutTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingHolidaysShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpcomingHolidaysShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value, so bind gets the
    // LinearLayout itself rather than parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.upcoming_holidays_shimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpcomingHolidaysShimmerLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups follow the same name order as the constructor. With shimmer_layout_one and
      // shimmer_layout_two both absent, the message names shimmer_layout_one, which is checked
      // third, while two is checked last.
      id = R.id.shimmer_layout_five;
      View shimmerLayoutFive = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutFive == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so any exception it throws leaves
      // shimmer_layout_four and the later rows unchecked.
      UpcomingHolidaysShimmerRowBinding binding_shimmerLayoutFive = UpcomingHolidaysShimmerRowBinding.bind(shimmerLayoutFive);

      id = R.id.shimmer_layout_four;
      View shimmerLayoutFour = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutFour == null) {
        break missingId;
      }
      UpcomingHolidaysShimmerRowBinding binding_shimmerLayoutFour = UpcomingHolidaysShimmerRowBinding.bind(shimmerLayoutFour);

      id = R.id.shimmer_layout_one;
      View shimmerLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutOne == null) {
        break missingId;
      }
      UpcomingHolidaysShimmerRowBinding binding_shimmerLayoutOne = UpcomingHolidaysShimmerRowBinding.bind(shimmerLayoutOne);

      id = R.id.shimmer_layout_three;
      View shimmerLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutThree == null) {
        break missingId;
      }
      UpcomingHolidaysShimmerRowBinding binding_shimmerLayoutThree = UpcomingHolidaysShimmerRowBinding.bind(shimmerLayoutThree);

      id = R.id.shimmer_layout_two;
      View shimmerLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutTwo == null) {
        break missingId;
      }
      UpcomingHolidaysShimmerRowBinding binding_shimmerLayoutTwo = UpcomingHolidaysShimmerRowBinding.bind(shimmerLayoutTwo);

      // This requires a LinearLayout root; any other root type throws ClassCastException after all
      // five rows were bound.
      return new UpcomingHolidaysShimmerLayoutBinding((LinearLayout) rootView,
          binding_shimmerLayoutFive, binding_shimmerLayoutFour, binding_shimmerLayoutOne,
          binding_shimmerLayoutThree, binding_shimmerLayoutTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
