/*
 * Binds the upcoming_holiday_month view tree and exposes five of its children with specific types:
 * two TextViews, a plain View, a LinearLayout and an AppCompatImageView. bind looks the children
 * up one by one and constructs the binding only once all five were found. The first absent child
 * stops the lookups and is named in the thrown NullPointerException.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;

public final class UpcomingHolidayMonthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentMonthTxt;

  @NonNull
  public final View highlightCurrentMonth;

  /**
   * This is typed as LinearLayout rather than View, so holders of the binding can add or remove
   * child views without a cast.
   */
  @NonNull
  public final LinearLayout holidaysMonthRowContainer;

  @NonNull
  public final AppCompatImageView imgMonthCal;

  @NonNull
  public final TextView txtMonth;

  private UpcomingHolidayMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentMonthTxt, @NonNull View highlightCurrentMonth,
      @NonNull LinearLayout holidaysMonthRowContainer, @NonNull AppCompatImageView imgMonthCal,
      @NonNull TextView txtMonth) {
    this.rootView = rootView;
    this.currentMonthTxt = currentMonthTxt;
    this.highlightCurrentMonth = highlightCurrentMonth;
    this.holidaysMonthRowContainer = holidaysMonthRowContainer;
    this.imgMonthCal = imgMonthCal;
    this.txtMonth = txtMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingHolidayMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpcomingHolidayMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params here. attachToRoot false keeps the
    // inflated root as the return value for bind, and attaching afterwards requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.upcoming_holiday_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpcomingHolidayMonthBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.current_month_txt;
      TextView currentMonthTxt = ViewBindings.findChildViewById(rootView, id);
      if (currentMonthTxt == null) {
        break missingId;
      }

      id = R.id.highlight_current_month;
      View highlightCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (highlightCurrentMonth == null) {
        break missingId;
      }

      id = R.id.holidays_month_row_container;
      // Each typed local is a cast of the generic result. A child whose type does not match, such
      // as a TextView under this id, throws ClassCastException rather than reaching the null
      // check.
      LinearLayout holidaysMonthRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (holidaysMonthRowContainer == null) {
        break missingId;
      }

      id = R.id.img_month_cal;
      AppCompatImageView imgMonthCal = ViewBindings.findChildViewById(rootView, id);
      if (imgMonthCal == null) {
        break missingId;
      }

      id = R.id.txt_month;
      TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout ties this binding to layouts with that root type.
      return new UpcomingHolidayMonthBinding((ConstraintLayout) rootView, currentMonthTxt,
          highlightCurrentMonth, holidaysMonthRowContainer, imgMonthCal, txtMonth);
    }
    // For example, with txt_month absent but the other four present, the block is left at the last
    // check and id still holds R.id.txt_month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
