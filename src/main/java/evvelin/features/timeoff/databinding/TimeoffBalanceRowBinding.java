/*
 * Binds the timeoff_balance_row layout, a ConstraintLayout root holding three TextViews and an
 * ImageView, to typed fields. inflate builds the view tree, optionally adds it to a parent and
 * passes it to bind. bind finds the four children by id in a fixed order and builds the binding
 * only once all are present. The first absent id ends the search and is reported in a
 * NullPointerException, so a row is never returned with a null field.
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

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;

public final class TimeoffBalanceRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView timeOffBalanceInt;

  @NonNull
  public final TextView timeOffConsumed;

  @NonNull
  public final TextView timeOffType;

  @NonNull
  public final ImageView timeOffTypeIndicator;

  private TimeoffBalanceRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView timeOffBalanceInt, @NonNull TextView timeOffConsumed,
      @NonNull TextView timeOffType, @NonNull ImageView timeOffTypeIndicator) {
    this.rootView = rootView;
    this.timeOffBalanceInt = timeOffBalanceInt;
    this.timeOffConsumed = timeOffConsumed;
    this.timeOffType = timeOffType;
    this.timeOffTypeIndicator = timeOffTypeIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeoffBalanceRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeoffBalanceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.timeoff_balance_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout holding these four ids. Otherwise bind
   * throws rather than returning.
   */
  @NonNull
  public static TimeoffBalanceRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run balance, consumed, type, then indicator. If, for example, both time_off_consumed
    // and time_off_type_indicator are missing, the break comes at time_off_consumed and only that
    // id is named.
    missingId: {
      id = R.id.time_off_balance_int;
      TextView timeOffBalanceInt = ViewBindings.findChildViewById(rootView, id);
      if (timeOffBalanceInt == null) {
        break missingId;
      }

      id = R.id.time_off_consumed;
      TextView timeOffConsumed = ViewBindings.findChildViewById(rootView, id);
      if (timeOffConsumed == null) {
        break missingId;
      }

      id = R.id.time_off_type;
      TextView timeOffType = ViewBindings.findChildViewById(rootView, id);
      if (timeOffType == null) {
        break missingId;
      }

      id = R.id.time_off_type_indicator;
      ImageView timeOffTypeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (timeOffTypeIndicator == null) {
        break missingId;
      }

      return new TimeoffBalanceRowBinding((ConstraintLayout) rootView, timeOffBalanceInt,
          timeOffConsumed, timeOffType, timeOffTypeIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
