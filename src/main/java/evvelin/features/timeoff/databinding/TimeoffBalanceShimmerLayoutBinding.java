/*
 * Binds the timeoff_balance_shimmer_layout layout, a LinearLayout holding a ShimmerFrameLayout top
 * bar and six included rows, each wrapped in a TimeoffBalanceShimmerRowBinding. inflate builds the
 * view tree, optionally adds it to a parent and calls bind. bind resolves every include and the
 * top bar by id and throws NullPointerException on the first one absent. Each nested row binding
 * is built as soon as its view is found, so a row that lacks its own children fails inside
 * TimeoffBalanceShimmerRowBinding.bind before later rows are checked.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;

public final class TimeoffBalanceShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six row fields are declared and filled in alphabetical order of their names, not in
   * numeric order.
   */
  @NonNull
  public final TimeoffBalanceShimmerRowBinding shimmerLayoutFive;

  @NonNull
  public final TimeoffBalanceShimmerRowBinding shimmerLayoutFour;

  @NonNull
  public final TimeoffBalanceShimmerRowBinding shimmerLayoutOne;

  @NonNull
  public final TimeoffBalanceShimmerRowBinding shimmerLayoutSix;

  @NonNull
  public final TimeoffBalanceShimmerRowBinding shimmerLayoutThree;

  @NonNull
  public final TimeoffBalanceShimmerRowBinding shimmerLayoutTwo;

  @NonNull
  public final ShimmerFrameLayout shimmerTopBar;

  /**
   * Argument order is five, four, one, six, three, two, then the top bar. Swapping two row
   * arguments still compiles, since all share one type, but binds the wrong rows to the fields.
   */
  private TimeoffBalanceShimmerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TimeoffBalanceShimmerRowBinding shimmerLayoutFive,
      @NonNull TimeoffBalanceShimmerRowBinding shimmerLayoutFour,
      @NonNull TimeoffBalanceShimmerRowBinding shimmerLayoutOne,
      @NonNull TimeoffBalanceShimmerRowBinding shimmerLayoutSix,
      @NonNull TimeoffBalanceShimmerRowBinding shimmerLayoutThree,
      @NonNull TimeoffBalanceShimmerRowBinding shimmerLayoutTwo,
      @NonNull ShimmerFrameLayout shimmerTopBar) {
    this.rootView = rootView;
    this.shimmerLayoutFive = shimmerLayoutFive;
    this.shimmerLayoutFour = shimmerLayoutFour;
    this.shimmerLayoutOne = shimmerLayoutOne;
    this.shimmerLayoutSix = shimmerLayoutSix;
    this.shimmerLayoutThree = shimmerLayoutThree;
    this.shimmerLayoutTwo = shimmerLayoutTwo;
    this.shimmerTopBar = shimmerTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeoffBalanceShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeoffBalanceShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.timeoff_balance_shimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeoffBalanceShimmerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Rows are checked five, four, one, six, three, two, then shimmer_top_bar. If
    // shimmer_layout_one and shimmer_layout_two are both missing, the break comes at
    // shimmer_layout_one, the third lookup, and the message names only that id.
    missingId: {
      id = R.id.shimmer_layout_five;
      View shimmerLayoutFive = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutFive == null) {
        break missingId;
      }
      // The nested bind may itself throw, naming an id inside the row layout such as firstBar,
      // before the remaining rows are looked up.
      TimeoffBalanceShimmerRowBinding binding_shimmerLayoutFive = TimeoffBalanceShimmerRowBinding.bind(shimmerLayoutFive);

      id = R.id.shimmer_layout_four;
      View shimmerLayoutFour = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutFour == null) {
        break missingId;
      }
      TimeoffBalanceShimmerRowBinding binding_shimmerLayoutFour = TimeoffBalanceShimmerRowBinding.bind(shimmerLayoutFour);

      id = R.id.shimmer_layout_one;
      View shimmerLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutOne == null) {
        break missingId;
      }
      TimeoffBalanceShimmerRowBinding binding_shimmerLayoutOne = TimeoffBalanceShimmerRowBinding.bind(shimmerLayoutOne);

      id = R.id.shimmer_layout_six;
      View shimmerLayoutSix = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutSix == null) {
        break missingId;
      }
      TimeoffBalanceShimmerRowBinding binding_shimmerLayoutSix = TimeoffBalanceShimmerRowBinding.bind(shimmerLayoutSix);

      id = R.id.shimmer_layout_three;
      View shimmerLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutThree == null) {
        break missingId;
      }
      TimeoffBalanceShimmerRowBinding binding_shimmerLayoutThree = TimeoffBalanceShimmerRowBinding.bind(shimmerLayoutThree);

      id = R.id.shimmer_layout_two;
      View shimmerLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutTwo == null) {
        break missingId;
      }
      TimeoffBalanceShimmerRowBinding binding_shimmerLayoutTwo = TimeoffBalanceShimmerRowBinding.bind(shimmerLayoutTwo);

      // The top bar is found directly as a ShimmerFrameLayout, not wrapped in a row binding, and
      // is checked only after all six rows.
      id = R.id.shimmer_top_bar;
      ShimmerFrameLayout shimmerTopBar = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTopBar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other type throws ClassCastException
      // here, after all lookups succeed.
      return new TimeoffBalanceShimmerLayoutBinding((LinearLayout) rootView,
          binding_shimmerLayoutFive, binding_shimmerLayoutFour, binding_shimmerLayoutOne,
          binding_shimmerLayoutSix, binding_shimmerLayoutThree, binding_shimmerLayoutTwo,
          shimmerTopBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
