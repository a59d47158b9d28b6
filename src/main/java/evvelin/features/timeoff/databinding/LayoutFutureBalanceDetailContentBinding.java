/*
 * Binds the future balance detail content layout: a RecyclerView for leave types and two title
 * text views, inside a ConstraintLayout root. inflate creates the layout and hands its root to
 * bind, which finds the three children in a fixed order and throws a NullPointerException naming
 * the first absent id, so a returned binding never holds a null view.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;

public final class LayoutFutureBalanceDetailContentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView rvFutureBalanceLeaveType;

  public final TextView titleEvent;

  public final TextView titleTimeoffBalance;

  private LayoutFutureBalanceDetailContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFutureBalanceLeaveType, @NonNull TextView titleEvent,
      @NonNull TextView titleTimeoffBalance) {
    this.rootView = rootView;
    this.rvFutureBalanceLeaveType = rvFutureBalanceLeaveType;
    this.titleEvent = titleEvent;
    this.titleTimeoffBalance = titleTimeoffBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFutureBalanceDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller must add it somewhere
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFutureBalanceDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned root, not the parent, is what bind wraps; a
    // parent passed here still supplies LayoutParams.
    View root = inflater.inflate(R.layout.layout_future_balance_detail_content, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFutureBalanceDetailContentBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id of a failed lookup survives the break.
    int id;
    missingId: {
      id = R.id.rv_futureBalanceLeaveType;
      RecyclerView rvFutureBalanceLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (rvFutureBalanceLeaveType == null) {
        break missingId;
      }

      id = R.id.title_event;
      TextView titleEvent = ViewBindings.findChildViewById(rootView, id);
      if (titleEvent == null) {
        break missingId;
      }

      id = R.id.title_timeoff_balance;
      TextView titleTimeoffBalance = ViewBindings.findChildViewById(rootView, id);
      if (titleTimeoffBalance == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException after the three lookups pass.
      return new LayoutFutureBalanceDetailContentBinding((ConstraintLayout) rootView,
          rvFutureBalanceLeaveType, titleEvent, titleTimeoffBalance);
    }
    // Example: if rv_futureBalanceLeaveType is found but title_event is not, id holds
    // R.id.title_event, getResourceName turns it into its full resource name, and the exception
    // reports that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
