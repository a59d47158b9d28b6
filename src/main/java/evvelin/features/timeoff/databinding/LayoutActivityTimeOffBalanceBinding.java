/*
 * Binds the time-off balance screen's ConstraintLayout root to typed references for its toolbar,
 * title row, frequent and infrequent leave-balance lists, hidden-leaves row, content frame,
 * loading placeholder and error panel. Callers either call inflate, which creates the layout and
 * hands its root to bind, or pass an existing root straight to bind. bind resolves every required
 * view by id in a fixed order and stops at the first one that is absent, so any instance that
 * exists holds all its views non-null. Three children are included layouts, and each is wrapped in
 * its own nested binding object.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;
import evvelin.libraries.common.ui.databinding.CustomToolbarBinding;
import evvelin.libraries.common.ui.databinding.LayoutCommonErrorBinding;

public final class LayoutActivityTimeOffBalanceBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so it is the very view that was inflated or supplied;
   * getRoot hands back this same object.
   */
  private final ConstraintLayout rootView;

  public final ImageView imgTimeoffHidden;

  public final RelativeLayout layoutTimeOffLeavesHidden;

  public final LinearLayout leaveBalanceItemsFrequent;

  public final LinearLayout leaveBalanceItemsInfrequent;

  public final FrameLayout timeoffBalanceContent;

  /**
   * Nested binding for the included error layout; its inner views are reached through this object
   * rather than through fields here.
   */
  public final LayoutCommonErrorBinding timeoffBalanceErrorLayout;

  public final LinearLayout timeoffBalanceLayout;

  public final TimeoffBalanceShimmerLayoutBinding timeoffBalanceShimmerLayout;

  public final RelativeLayout titleLayout;

  public final TextView titleTimeoff;

  public final TextView titleTimeoffBalance;

  public final CustomToolbarBinding toolbar;

  public final TextView txtHiddenLeaves;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor only stores references.
   */
  private LayoutActivityTimeOffBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTimeoffHidden, @NonNull RelativeLayout layoutTimeOffLeavesHidden,
      @NonNull LinearLayout leaveBalanceItemsFrequent,
      @NonNull LinearLayout leaveBalanceItemsInfrequent, @NonNull FrameLayout timeoffBalanceContent,
      @NonNull LayoutCommonErrorBinding timeoffBalanceErrorLayout,
      @NonNull LinearLayout timeoffBalanceLayout,
      @NonNull TimeoffBalanceShimmerLayoutBinding timeoffBalanceShimmerLayout,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleTimeoff,
      @NonNull TextView titleTimeoffBalance, @NonNull CustomToolbarBinding toolbar,
      @NonNull TextView txtHiddenLeaves) {
    this.rootView = rootView;
    this.imgTimeoffHidden = imgTimeoffHidden;
    this.layoutTimeOffLeavesHidden = layoutTimeOffLeavesHidden;
    this.leaveBalanceItemsFrequent = leaveBalanceItemsFrequent;
    this.leaveBalanceItemsInfrequent = leaveBalanceItemsInfrequent;
    this.timeoffBalanceContent = timeoffBalanceContent;
    this.timeoffBalanceErrorLayout = timeoffBalanceErrorLayout;
    this.timeoffBalanceLayout = timeoffBalanceLayout;
    this.timeoffBalanceShimmerLayout = timeoffBalanceShimmerLayout;
    this.titleLayout = titleLayout;
    this.titleTimeoff = titleTimeoff;
    this.titleTimeoffBalance = titleTimeoffBalance;
    this.toolbar = toolbar;
    this.txtHiddenLeaves = txtHiddenLeaves;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityTimeOffBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityTimeOffBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate would otherwise return the parent, not the
    // new root, and bind needs the root itself; passing parent still lets the inflater build
    // matching LayoutParams.
    View root = inflater.inflate(R.layout.layout_activity_time_off_balance, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityTimeOffBalanceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id of the
    // lookup that failed.
    int id;
    // Each step sets id, looks the view up, and breaks out of this block on null; reaching the
    // return below means all thirteen lookups succeeded.
    missingId: {
      id = R.id.img_timeoff_hidden;
      ImageView imgTimeoffHidden = ViewBindings.findChildViewById(rootView, id);
      if (imgTimeoffHidden == null) {
        break missingId;
      }

      id = R.id.layout_time_off_leaves_hidden;
      RelativeLayout layoutTimeOffLeavesHidden = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeOffLeavesHidden == null) {
        break missingId;
      }

      id = R.id.leave_balance_items_frequent;
      LinearLayout leaveBalanceItemsFrequent = ViewBindings.findChildViewById(rootView, id);
      if (leaveBalanceItemsFrequent == null) {
        break missingId;
      }

      id = R.id.leave_balance_items_infrequent;
      LinearLayout leaveBalanceItemsInfrequent = ViewBindings.findChildViewById(rootView, id);
      if (leaveBalanceItemsInfrequent == null) {
        break missingId;
      }

      id = R.id.timeoff_balance_content;
      FrameLayout timeoffBalanceContent = ViewBindings.findChildViewById(rootView, id);
      if (timeoffBalanceContent == null) {
        break missingId;
      }

      id = R.id.timeoff_balance_error_layout;
      // Found as a plain View because it is the root of an included layout;
      // LayoutCommonErrorBinding.bind then resolves that layout's own children and can throw for
      // its own missing ids before the later lookups here run.
      View timeoffBalanceErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeoffBalanceErrorLayout == null) {
        break missingId;
      }
      LayoutCommonErrorBinding binding_timeoffBalanceErrorLayout = LayoutCommonErrorBinding.bind(timeoffBalanceErrorLayout);

      id = R.id.timeoff_balance_layout;
      LinearLayout timeoffBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeoffBalanceLayout == null) {
        break missingId;
      }

      id = R.id.timeoff_balance_shimmer_layout;
      View timeoffBalanceShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeoffBalanceShimmerLayout == null) {
        break missingId;
      }
      // The shimmer placeholder is also an included layout, so its children are checked by its own
      // bind at this point in the sequence.
      TimeoffBalanceShimmerLayoutBinding binding_timeoffBalanceShimmerLayout = TimeoffBalanceShimmerLayoutBinding.bind(timeoffBalanceShimmerLayout);

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_timeoff;
      TextView titleTimeoff = ViewBindings.findChildViewById(rootView, id);
      if (titleTimeoff == null) {
        break missingId;
      }

      id = R.id.title_timeoff_balance;
      TextView titleTimeoffBalance = ViewBindings.findChildViewById(rootView, id);
      if (titleTimeoffBalance == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Toolbar children are resolved by CustomToolbarBinding.bind, so a toolbar missing one of
      // its inner views fails here even though the toolbar root was found.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      id = R.id.txt_hidden_leaves;
      TextView txtHiddenLeaves = ViewBindings.findChildViewById(rootView, id);
      if (txtHiddenLeaves == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all id checks have passed.
      return new LayoutActivityTimeOffBalanceBinding((ConstraintLayout) rootView, imgTimeoffHidden,
          layoutTimeOffLeavesHidden, leaveBalanceItemsFrequent, leaveBalanceItemsInfrequent,
          timeoffBalanceContent, binding_timeoffBalanceErrorLayout, timeoffBalanceLayout,
          binding_timeoffBalanceShimmerLayout, titleLayout, titleTimeoff, titleTimeoffBalance,
          binding_toolbar, txtHiddenLeaves);
    }
    // Example: if every lookup up to timeoff_balance_layout succeeds but that view is absent, id
    // still holds R.id.timeoff_balance_layout, getResourceName turns it into its package:type/name
    // form, and the message ends with that name. The local missingId does not clash with the label
    // because labels and variables have separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
