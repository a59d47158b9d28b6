package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.LayoutItemEmployeeBinding;

/**
 * One class for two layouts, built by the fragments from views they have looked up.
 * Variant 2 is layout_network_error: containerView is the root, headerView the image, titleView,
 * bodyView and footerView the title, message and retry texts.
 * Variant 1 is employee_reporting_manager_fragment: headerView is the spacer, containerView the
 * card, bodyView and footerView the reporting-manager and HR-manager rows
 * (LayoutItemEmployeeBinding), titleView the card title.
 */
public final class FragmentViewBinding implements ViewBinding {
  public final int variant;

  @NonNull
  public final ViewGroup rootLayout;

  @NonNull
  public final View containerView;

  @NonNull
  public final Object headerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Object bodyView;

  @NonNull
  public final Object footerView;

  public FragmentViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout containerView, @NonNull AppCompatImageView headerView,
      @NonNull TextView titleView, @NonNull TextView bodyView, @NonNull TextView footerView,
      int variant) {
    this.variant = variant;
    this.rootLayout = rootLayout;
    this.containerView = containerView;
    this.headerView = headerView;
    this.titleView = titleView;
    this.bodyView = bodyView;
    this.footerView = footerView;
  }

  public FragmentViewBinding(@NonNull RelativeLayout rootLayout, @NonNull View headerView,
      @NonNull CardView containerView, @NonNull LayoutItemEmployeeBinding bodyView,
      @NonNull LayoutItemEmployeeBinding footerView, @NonNull TextView titleView) {
    this.variant = 1;
    this.rootLayout = rootLayout;
    this.headerView = headerView;
    this.containerView = containerView;
    this.bodyView = bodyView;
    this.footerView = footerView;
    this.titleView = titleView;
  }

  @NonNull
  public View rootView() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
