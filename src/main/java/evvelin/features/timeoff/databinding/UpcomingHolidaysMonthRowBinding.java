/*
 * Binds the upcoming_holidays_month_row view tree, holding a Guideline and two TextViews found
 * under its ConstraintLayout root. inflate builds the tree and calls bind. bind checks the three
 * ids in order and returns a binding only when all are present; otherwise it throws a
 * NullPointerException naming the first absent one.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;

public final class UpcomingHolidaysMonthRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView txtHolidayDate;

  @NonNull
  public final TextView txtHolidayName;

  private UpcomingHolidaysMonthRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull TextView txtHolidayDate,
      @NonNull TextView txtHolidayName) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.txtHolidayDate = txtHolidayDate;
    this.txtHolidayName = txtHolidayName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingHolidaysMonthRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpcomingHolidaysMonthRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the row's own root, which bind expects. If
    // attachToParent is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.upcoming_holidays_month_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpcomingHolidaysMonthRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.guideline;
      // The lookup casts its result to Guideline, so any other view type under this id throws
      // ClassCastException.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.txt_holiday_date;
      TextView txtHolidayDate = ViewBindings.findChildViewById(rootView, id);
      if (txtHolidayDate == null) {
        break missingId;
      }

      id = R.id.txt_holiday_name;
      TextView txtHolidayName = ViewBindings.findChildViewById(rootView, id);
      if (txtHolidayName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new UpcomingHolidaysMonthRowBinding((ConstraintLayout) rootView, guideline,
          txtHolidayDate, txtHolidayName);
    }
    // With txt_holiday_name absent, the guideline and date were found and id is
    // R.id.txt_holiday_name here, so that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
