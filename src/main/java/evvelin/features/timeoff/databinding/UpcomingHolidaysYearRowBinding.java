/*
 * Binds the year header row of the upcoming-holidays list from
 * R.layout.upcoming_holidays_year_row: a plain View, the year TextView and the LinearLayout around
 * it. inflate builds the view tree and hands it to bind. bind finds the three children under the
 * root in a fixed order and needs all of them. If one is absent, it reports that id by its
 * resource name instead of returning a partial binding.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;

public final class UpcomingHolidaysYearRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dummyView;

  @NonNull
  public final TextView txtUpcomingHolidaysYear;

  @NonNull
  public final LinearLayout yearTxtContainer;

  private UpcomingHolidaysYearRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dummyView, @NonNull TextView txtUpcomingHolidaysYear,
      @NonNull LinearLayout yearTxtContainer) {
    this.rootView = rootView;
    this.dummyView = dummyView;
    this.txtUpcomingHolidaysYear = txtUpcomingHolidaysYear;
    this.yearTxtContainer = yearTxtContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingHolidaysYearRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpcomingHolidaysYearRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attachToRoot false gives the root the parent's layout params. The
    // manual addView afterwards requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.upcoming_holidays_year_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpcomingHolidaysYearRowBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block serves as the failure path. Any lookup that returns null breaks out with
    // id still set to the missing view's id, while full success returns from inside the block.
    missingId: {
      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.txt_upcoming_holidays_year;
      TextView txtUpcomingHolidaysYear = ViewBindings.findChildViewById(rootView, id);
      if (txtUpcomingHolidaysYear == null) {
        break missingId;
      }

      id = R.id.year_txt_container;
      LinearLayout yearTxtContainer = ViewBindings.findChildViewById(rootView, id);
      if (yearTxtContainer == null) {
        break missingId;
      }

      // Only a ConstraintLayout root is accepted here; any other root type makes this cast throw.
      return new UpcomingHolidaysYearRowBinding((ConstraintLayout) rootView, dummyView,
          txtUpcomingHolidaysYear, yearTxtContainer);
    }
    // Example: if txt_upcoming_holidays_year is absent, the break leaves id equal to
    // R.id.txt_upcoming_holidays_year, and getResourceName turns it into the
    // package:id/txt_upcoming_holidays_year form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
