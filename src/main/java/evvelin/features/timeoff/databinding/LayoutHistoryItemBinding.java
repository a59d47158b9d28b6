/*
 * Inflates and binds one history row, exposing its date, day-count, leave-status and leave-type
 * text views and its status-colour image. Both inflate overloads end in bind, which looks each
 * child up under the ConstraintLayout root and stores it in a final field. Callers can inflate a
 * fresh row or bind a view tree they already hold. Either way, a missing child stops construction
 * with an exception that names its id, so no field is ever left null.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;

public final class LayoutHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView historyDate;

  @NonNull
  public final TextView historyDaysCount;

  @NonNull
  public final TextView historyLeaveStatus;

  @NonNull
  public final TextView historyLeaveType;

  @NonNull
  public final ImageView statusColor;

  private LayoutHistoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView historyDate,
      @NonNull TextView historyDaysCount, @NonNull TextView historyLeaveStatus,
      @NonNull TextView historyLeaveType, @NonNull ImageView statusColor) {
    this.rootView = rootView;
    this.historyDate = historyDate;
    this.historyDaysCount = historyDaysCount;
    this.historyLeaveStatus = historyLeaveStatus;
    this.historyLeaveType = historyLeaveType;
    this.statusColor = statusColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, and the row stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from parent
    // without adding the view, so inflate returns the layout's own root rather than parent. The
    // add is then done by hand. When attachToParent is true, parent must not be null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching for it, so on any break, id holds the id that was
    // not found. The checks run in this order, so if both history_date and status_color are
    // absent, only history_date is reported.
    missingId: {
      id = R.id.history_date;
      TextView historyDate = ViewBindings.findChildViewById(rootView, id);
      if (historyDate == null) {
        break missingId;
      }

      id = R.id.history_days_count;
      TextView historyDaysCount = ViewBindings.findChildViewById(rootView, id);
      if (historyDaysCount == null) {
        break missingId;
      }

      id = R.id.history_leave_status;
      TextView historyLeaveStatus = ViewBindings.findChildViewById(rootView, id);
      if (historyLeaveStatus == null) {
        break missingId;
      }

      id = R.id.history_leave_type;
      TextView historyLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (historyLeaveType == null) {
        break missingId;
      }

      id = R.id.status_color;
      ImageView statusColor = ViewBindings.findChildViewById(rootView, id);
      if (statusColor == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here, after all five children were found.
      return new LayoutHistoryItemBinding((ConstraintLayout) rootView, historyDate,
          historyDaysCount, historyLeaveStatus, historyLeaveType, statusColor);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable; the thrown exception is not caught here and reaches the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
