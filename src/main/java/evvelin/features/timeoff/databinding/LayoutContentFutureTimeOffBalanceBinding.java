/*
 * Binds the future time-off balance content layout: a title row with two text views and a
 * RecyclerView for future leave balances, inside a ConstraintLayout root. inflate creates the
 * layout and passes its root to bind, which checks its child ids in order and throws naming the
 * first absent one. The root is exposed twice, through getRoot and through the contentConstraint
 * field, and both refer to the same object.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;

public final class LayoutContentFutureTimeOffBalanceBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it is the layout root itself, not a child.
   */
  public final ConstraintLayout contentConstraint;

  public final RecyclerView futureLeaveBalanceRecyclerView;

  public final RelativeLayout titleLayout;

  public final TextView titleTimeoff;

  public final TextView titleTimeoffBalance;

  private LayoutContentFutureTimeOffBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentConstraint,
      @NonNull RecyclerView futureLeaveBalanceRecyclerView, @NonNull RelativeLayout titleLayout,
      @NonNull TextView titleTimeoff, @NonNull TextView titleTimeoffBalance) {
    this.rootView = rootView;
    this.contentConstraint = contentConstraint;
    this.futureLeaveBalanceRecyclerView = futureLeaveBalanceRecyclerView;
    this.titleLayout = titleLayout;
    this.titleTimeoff = titleTimeoff;
    this.titleTimeoffBalance = titleTimeoffBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentFutureTimeOffBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentFutureTimeOffBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind gets the new root; if attachToParent is true,
    // parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.layout_content_future_time_off_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentFutureTimeOffBalanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is this view, and findChildViewById searches only below the given view, so
      // the root is cast instead of looked up; a root of any other type throws ClassCastException
      // here, before any id check.
      ConstraintLayout contentConstraint = (ConstraintLayout) rootView;

      id = R.id.future_leave_balance_recyclerView;
      RecyclerView futureLeaveBalanceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (futureLeaveBalanceRecyclerView == null) {
        break missingId;
      }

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

      return new LayoutContentFutureTimeOffBalanceBinding((ConstraintLayout) rootView,
          contentConstraint, futureLeaveBalanceRecyclerView, titleLayout, titleTimeoff,
          titleTimeoffBalance);
    }
    // Example: if the RecyclerView is found but title_layout is not, id still holds
    // R.id.title_layout when the break leaves the block, so the exception message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
