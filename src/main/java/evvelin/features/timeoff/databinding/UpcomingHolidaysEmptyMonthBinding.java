/*
 * Binds the upcoming_holidays_empty_month view tree, holding two TextViews and a plain View. bind
 * checks current_month_txt, empty_month_txt and highlight_current_month in that order. The first
 * one absent ends the block and becomes the id in the NullPointerException message. When all three
 * exist, bind builds the binding around the root cast to ConstraintLayout.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;

public final class UpcomingHolidaysEmptyMonthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentMonthTxt;

  @NonNull
  public final TextView emptyMonthTxt;

  /**
   * This is held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View highlightCurrentMonth;

  private UpcomingHolidaysEmptyMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentMonthTxt, @NonNull TextView emptyMonthTxt,
      @NonNull View highlightCurrentMonth) {
    this.rootView = rootView;
    this.currentMonthTxt = currentMonthTxt;
    this.emptyMonthTxt = emptyMonthTxt;
    this.highlightCurrentMonth = highlightCurrentMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingHolidaysEmptyMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpcomingHolidaysEmptyMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root rather than parent. A true attachToParent then
    // adds the root, and parent must not be null in that case.
    View root = inflater.inflate(R.layout.upcoming_holidays_empty_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpcomingHolidaysEmptyMonthBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.current_month_txt;
      TextView currentMonthTxt = ViewBindings.findChildViewById(rootView, id);
      if (currentMonthTxt == null) {
        break missingId;
      }

      id = R.id.empty_month_txt;
      // This is typed as TextView, so a child with this id of another view type throws
      // ClassCastException instead of being treated as absent.
      TextView emptyMonthTxt = ViewBindings.findChildViewById(rootView, id);
      if (emptyMonthTxt == null) {
        break missingId;
      }

      id = R.id.highlight_current_month;
      View highlightCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (highlightCurrentMonth == null) {
        break missingId;
      }

      return new UpcomingHolidaysEmptyMonthBinding((ConstraintLayout) rootView, currentMonthTxt,
          emptyMonthTxt, highlightCurrentMonth);
    }
    // For example, with empty_month_txt absent, current_month_txt is found first and id is
    // R.id.empty_month_txt when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
