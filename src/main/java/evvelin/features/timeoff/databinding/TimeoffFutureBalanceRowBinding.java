/*
 * Binds the timeoff_future_balance_row layout to typed fields. The layout is a ConstraintLayout
 * root with a ProgressBar, a retry TextView, an arrow ImageView, an indicator ImageView and two
 * further TextViews. inflate builds the view tree, optionally adds it to a parent and hands it to
 * bind. bind checks the six ids one after another, stopping at the first absent one, and only then
 * casts the root and calls the private constructor, so a returned binding has every field set.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;

public final class TimeoffFutureBalanceRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar futureTimeOffProgressBar;

  @NonNull
  public final TextView futureTimeOffRetryTxt;

  @NonNull
  public final ImageView timeOffFutureBalanceArrow;

  @NonNull
  public final TextView timeOffFutureBalanceInt;

  @NonNull
  public final TextView timeOffType;

  @NonNull
  public final ImageView timeOffTypeIndicator;

  /**
   * Parameters follow alphabetical order of the field names. Several share a type, so swapping,
   * for example, timeOffFutureBalanceInt and timeOffType would compile but bind the wrong views.
   */
  private TimeoffFutureBalanceRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar futureTimeOffProgressBar, @NonNull TextView futureTimeOffRetryTxt,
      @NonNull ImageView timeOffFutureBalanceArrow, @NonNull TextView timeOffFutureBalanceInt,
      @NonNull TextView timeOffType, @NonNull ImageView timeOffTypeIndicator) {
    this.rootView = rootView;
    this.futureTimeOffProgressBar = futureTimeOffProgressBar;
    this.futureTimeOffRetryTxt = futureTimeOffRetryTxt;
    this.timeOffFutureBalanceArrow = timeOffFutureBalanceArrow;
    this.timeOffFutureBalanceInt = timeOffFutureBalanceInt;
    this.timeOffType = timeOffType;
    this.timeOffTypeIndicator = timeOffTypeIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeoffFutureBalanceRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the parent may be null. With true it must be non-null, since the
   * view is added through parent.addView after being inflated unattached.
   */
  @NonNull
  public static TimeoffFutureBalanceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.timeoff_future_balance_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeoffFutureBalanceRowBinding bind(@NonNull View rootView) {
    int id;
    // Order is progress bar, retry text, arrow, balance text, type, indicator. For example, if
    // time_off_type and the arrow are both missing, the arrow is reported, since it is third of
    // six.
    missingId: {
      id = R.id.future_time_off_progress_bar;
      ProgressBar futureTimeOffProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (futureTimeOffProgressBar == null) {
        break missingId;
      }

      id = R.id.future_time_off_retry_txt;
      TextView futureTimeOffRetryTxt = ViewBindings.findChildViewById(rootView, id);
      if (futureTimeOffRetryTxt == null) {
        break missingId;
      }

      id = R.id.time_off_future_balance_arrow;
      ImageView timeOffFutureBalanceArrow = ViewBindings.findChildViewById(rootView, id);
      if (timeOffFutureBalanceArrow == null) {
        break missingId;
      }

      id = R.id.time_off_future_balance_int;
      TextView timeOffFutureBalanceInt = ViewBindings.findChildViewById(rootView, id);
      if (timeOffFutureBalanceInt == null) {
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

      return new TimeoffFutureBalanceRowBinding((ConstraintLayout) rootView,
          futureTimeOffProgressBar, futureTimeOffRetryTxt, timeOffFutureBalanceArrow,
          timeOffFutureBalanceInt, timeOffType, timeOffTypeIndicator);
    }
    // Reached only by a break, when id still holds the id just looked up and not found.
    // getResourceName turns it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
