/*
 * View binding shared by shimmer loading placeholders and by other layouts that reuse its four
 * slots. bind finds three bars inside a ShimmerFrameLayout root (variant 3), and
 * bindOrgChartShimmer finds three shimmer items inside a LinearLayout root (variant 9). The other
 * constructors store other views, with variant 2 or a variant the caller chooses. The field names
 * fit only variant 3; getRoot casts rootView for variant 3 and secondBar for every other variant.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import evvelin.features.ats.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerPlaceholderBinding implements ViewBinding {
  public final int variant;

  public final View secondBar;

  public final View firstBar;

  /**
   * Typed Object because variant 2 keeps an IncludedLayoutBinding here.
   */
  public final Object shapeOval;

  /**
   * Typed Object because variant 2 keeps a VariantLayoutBinding here instead of a view.
   */
  public final Object rootView;

  /**
   * The slots are filled by position, not by name: group goes to secondBar, which getRoot casts
   * for most variants, and otherView goes to rootView.
   */
  public ShimmerPlaceholderBinding(ViewGroup group, View view, Object item, View otherView,
      int variant) {
    this.variant = variant;
    this.secondBar = group;
    this.firstBar = view;
    this.shapeOval = item;
    this.rootView = otherView;
  }

  public static ShimmerPlaceholderBinding bind(View rootView) {
    int id;
    missingId: {
      // These IDs come from evvelin.features.ats.R, while bindOrgChartShimmer uses
      // com.ralrolor.evvelin.R.
      id = R.id.firstBar;
      // findChildViewById searches only below rootView, so these ids must belong to descendants
      // and not to rootView itself.
      View firstBar = ViewBindings.findChildViewById(rootView, id);
      if (firstBar == null) {
        break missingId;
      }

      id = R.id.secondBar;
      View secondBar = ViewBindings.findChildViewById(rootView, id);
      if (secondBar == null) {
        break missingId;
      }

      id = R.id.shapeOval;
      View shapeOval = ViewBindings.findChildViewById(rootView, id);
      if (shapeOval == null) {
        break missingId;
      }

      // The locals go straight into the four-view constructor in its declared order, giving
      // variant 3, for which getRoot returns the ShimmerFrameLayout root.
      return new ShimmerPlaceholderBinding((ShimmerFrameLayout) rootView, firstBar, secondBar,
          shapeOval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ShimmerPlaceholderBinding bindOrgChartShimmer(View rootView) {
    int id;
    missingId: {
      // The items are checked in the order one, three, two, and the first one missing is the one
      // reported.
      id = com.ralrolor.evvelin.R.id._org_chart_shimmer_item_one;
      ShimmerFrameLayout orgChartShimmerItemOne = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (orgChartShimmerItemOne == null) {
        break missingId;
      }

      id = com.ralrolor.evvelin.R.id._org_chart_shimmer_item_three;
      ShimmerFrameLayout orgChartShimmerItemThree = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (orgChartShimmerItemThree == null) {
        break missingId;
      }

      id = com.ralrolor.evvelin.R.id._org_chart_shimmer_item_two;
      ShimmerFrameLayout orgChartShimmerItemTwo = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (orgChartShimmerItemTwo == null) {
        break missingId;
      }

      // The result stores the layout in secondBar, item one in rootView, item three in firstBar
      // and item two in shapeOval; for variant 9 getRoot returns the layout.
      return new ShimmerPlaceholderBinding((LinearLayout) rootView, orgChartShimmerItemOne,
          orgChartShimmerItemThree, orgChartShimmerItemTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The fourth view passed to the five-argument constructor (tab_section, phoneNumberTitle, close_banner). */
  public final View getShimmerRoot() {
    return (View) rootView;
  }

  /** The third view passed to the five-argument constructor, a TextView in every layout that reads it. */
  public final TextView getTertiaryView() {
    // For example, variant 2 keeps an IncludedLayoutBinding in shapeOval, so this cast throws
    // ClassCastException there.
    return (TextView) shapeOval;
  }

  /** The second view passed to the five-argument constructor. */
  public final View getSecondaryView() {
    return firstBar;
  }

  public final CardView getCardRoot() {
    return asCardView();
  }

  public final ConstraintLayout getConstraintRoot() {
    return asConstraintLayout();
  }

  public final LinearLayout asLinearLayout() {
    return (LinearLayout) secondBar;
  }

  public final CardView asCardView() {
    return (CardView) secondBar;
  }

  public final ConstraintLayout asConstraintLayout() {
    return (ConstraintLayout) secondBar;
  }

  @Override
  public final View getRoot() {
    // Cases 0, 8 and every unlisted value use ConstraintLayout; 1, 2, 5, 7 and 9 use LinearLayout;
    // 4 and 6 use CardView; only case 3 reads rootView instead of secondBar.
    switch (variant) {
      case 0:
        return asConstraintLayout();
      case 1:
        return asLinearLayout();
      case 2:
        return asLinearLayout();
      case 3:
        return (ShimmerFrameLayout) rootView;
      case 4:
        return asCardView();
      case 5:
        return asLinearLayout();
      case 6:
        return asCardView();
      case 7:
        return asLinearLayout();
      case 8:
        return asConstraintLayout();
      case 9:
        return asLinearLayout();
      default:
        return asConstraintLayout();
    }
  }

  public ShimmerPlaceholderBinding(ShimmerFrameLayout rootView, View firstBar,
      View secondBar, View shapeOval) {
    this.variant = 3;
    this.rootView = rootView;
    this.firstBar = firstBar;
    this.secondBar = secondBar;
    this.shapeOval = shapeOval;
  }

  /**
   * Variant 2 keeps two nested bindings in the Object slots, so getShimmerRoot and getTertiaryView
   * throw ClassCastException on these instances, while asLinearLayout and getSecondaryView work.
   */
  public ShimmerPlaceholderBinding(LinearLayout layout, IncludedLayoutBinding includedBinding,
      View view, VariantLayoutBinding variantBinding) {
    this.variant = 2;
    this.secondBar = layout;
    this.shapeOval = includedBinding;
    this.firstBar = view;
    this.rootView = variantBinding;
  }

  public ShimmerPlaceholderBinding(LinearLayout layout, ShimmerFrameLayout itemOne,
      ShimmerFrameLayout itemThree, ShimmerFrameLayout itemTwo) {
    this.variant = 9;
    this.secondBar = layout;
    this.rootView = itemOne;
    this.firstBar = itemThree;
    this.shapeOval = itemTwo;
  }
}
