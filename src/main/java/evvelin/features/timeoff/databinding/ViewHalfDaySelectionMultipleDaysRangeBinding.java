/*
 * Binds the multiple-days half-day range layout,
 * R.layout.view_half_day_selection_multiple_days_range, whose root is a LinearLayout. The layout
 * shows a start day, a middle range and an end day. The start and end day each have a date text
 * and first-half and second-half texts, and the layout also has divider views. inflate builds the
 * view and delegates to bind. bind resolves thirteen child views by id in a fixed sequence and
 * takes the root itself as clMultipleDaysRoot. It returns the binding only if every lookup
 * succeeds; the first missing child aborts it with an exception naming that child. The nesting
 * container binding also calls bind on this layout.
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

public final class ViewHalfDaySelectionMultipleDaysRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clEndDay;

  @NonNull
  public final ConstraintLayout clMiddleDays;

  /**
   * This field holds the same LinearLayout object as rootView, since bind assigns it from the root
   * rather than looking it up. getRoot() and clMultipleDaysRoot therefore return one view.
   */
  @NonNull
  public final LinearLayout clMultipleDaysRoot;

  @NonNull
  public final ConstraintLayout clStartDay;

  @NonNull
  public final TextView tvMultipleDaysEndDate;

  @NonNull
  public final TextView tvMultipleDaysEndDayFirstHalf;

  @NonNull
  public final TextView tvMultipleDaysEndDaySecondHalf;

  @NonNull
  public final TextView tvMultipleDaysMiddleDateRange;

  @NonNull
  public final TextView tvMultipleDaysStartDate;

  @NonNull
  public final TextView tvMultipleDaysStartDayFirstHalf;

  @NonNull
  public final TextView tvMultipleDaysStartDaySecondHalf;

  @NonNull
  public final View vEndDayDivider;

  @NonNull
  public final View vMultipleDaysMiddleDays;

  @NonNull
  public final View vStartDayDivider;

  /**
   * The constructor only stores references; all checking happens in bind before it is called.
   */
  private ViewHalfDaySelectionMultipleDaysRangeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clEndDay, @NonNull ConstraintLayout clMiddleDays,
      @NonNull LinearLayout clMultipleDaysRoot, @NonNull ConstraintLayout clStartDay,
      @NonNull TextView tvMultipleDaysEndDate, @NonNull TextView tvMultipleDaysEndDayFirstHalf,
      @NonNull TextView tvMultipleDaysEndDaySecondHalf, @NonNull TextView tvMultipleDaysMiddleDateRange,
      @NonNull TextView tvMultipleDaysStartDate, @NonNull TextView tvMultipleDaysStartDayFirstHalf,
      @NonNull TextView tvMultipleDaysStartDaySecondHalf, @NonNull View vEndDayDivider,
      @NonNull View vMultipleDaysMiddleDays, @NonNull View vStartDayDivider) {
    this.rootView = rootView;
    this.clEndDay = clEndDay;
    this.clMiddleDays = clMiddleDays;
    this.clMultipleDaysRoot = clMultipleDaysRoot;
    this.clStartDay = clStartDay;
    this.tvMultipleDaysEndDate = tvMultipleDaysEndDate;
    this.tvMultipleDaysEndDayFirstHalf = tvMultipleDaysEndDayFirstHalf;
    this.tvMultipleDaysEndDaySecondHalf = tvMultipleDaysEndDaySecondHalf;
    this.tvMultipleDaysMiddleDateRange = tvMultipleDaysMiddleDateRange;
    this.tvMultipleDaysStartDate = tvMultipleDaysStartDate;
    this.tvMultipleDaysStartDayFirstHalf = tvMultipleDaysStartDayFirstHalf;
    this.tvMultipleDaysStartDaySecondHalf = tvMultipleDaysStartDaySecondHalf;
    this.vEndDayDivider = vEndDayDivider;
    this.vMultipleDaysMiddleDays = vMultipleDaysMiddleDays;
    this.vStartDayDivider = vStartDayDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHalfDaySelectionMultipleDaysRangeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHalfDaySelectionMultipleDaysRangeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used only for layout params. Attaching is done
    // by the addView below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_half_day_selection_multiple_days_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHalfDaySelectionMultipleDaysRangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the id first and then searches under rootView. If a search returns null,
      // the break leaves id naming exactly that view for the error message.
      id = R.id.cl_endDay;
      ConstraintLayout clEndDay = ViewBindings.findChildViewById(rootView, id);
      if (clEndDay == null) {
        break missingId;
      }

      id = R.id.cl_middleDays;
      ConstraintLayout clMiddleDays = ViewBindings.findChildViewById(rootView, id);
      if (clMiddleDays == null) {
        break missingId;
      }

      // No lookup and no id change happen here. The root is reused and cast to LinearLayout, which
      // throws a ClassCastException at this point if the root has another type, before the
      // remaining lookups run.
      LinearLayout clMultipleDaysRoot = (LinearLayout) rootView;

      id = R.id.cl_startDay;
      ConstraintLayout clStartDay = ViewBindings.findChildViewById(rootView, id);
      if (clStartDay == null) {
        break missingId;
      }

      // The date and half-day texts are checked end-day first, then middle range, then start day,
      // following the order of the constructor parameters. A layout missing several of them
      // reports the earliest in this sequence.
      id = R.id.tv_multipleDays_endDate;
      TextView tvMultipleDaysEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipleDaysEndDate == null) {
        break missingId;
      }

      id = R.id.tv_multipleDays_endDayFirstHalf;
      TextView tvMultipleDaysEndDayFirstHalf = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipleDaysEndDayFirstHalf == null) {
        break missingId;
      }

      id = R.id.tv_multipleDays_endDaySecondHalf;
      TextView tvMultipleDaysEndDaySecondHalf = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipleDaysEndDaySecondHalf == null) {
        break missingId;
      }

      id = R.id.tv_multipleDays_middleDateRange;
      TextView tvMultipleDaysMiddleDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipleDaysMiddleDateRange == null) {
        break missingId;
      }

      id = R.id.tv_multipleDays_startDate;
      TextView tvMultipleDaysStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipleDaysStartDate == null) {
        break missingId;
      }

      id = R.id.tv_multipleDays_startDayFirstHalf;
      TextView tvMultipleDaysStartDayFirstHalf = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipleDaysStartDayFirstHalf == null) {
        break missingId;
      }

      id = R.id.tv_multipleDays_startDaySecondHalf;
      TextView tvMultipleDaysStartDaySecondHalf = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipleDaysStartDaySecondHalf == null) {
        break missingId;
      }

      // The three plain View children are looked up last. A missing divider is only reported if
      // every container and text view before it was found.
      id = R.id.v_endDayDivider;
      View vEndDayDivider = ViewBindings.findChildViewById(rootView, id);
      if (vEndDayDivider == null) {
        break missingId;
      }

      id = R.id.v_multipleDays_middleDays;
      View vMultipleDaysMiddleDays = ViewBindings.findChildViewById(rootView, id);
      if (vMultipleDaysMiddleDays == null) {
        break missingId;
      }

      id = R.id.v_startDayDivider;
      View vStartDayDivider = ViewBindings.findChildViewById(rootView, id);
      if (vStartDayDivider == null) {
        break missingId;
      }

      // The root is cast again and passed both as rootView and through clMultipleDaysRoot, so the
      // two fields point at the same object.
      return new ViewHalfDaySelectionMultipleDaysRangeBinding((LinearLayout) rootView, clEndDay,
          clMiddleDays, clMultipleDaysRoot, clStartDay, tvMultipleDaysEndDate,
          tvMultipleDaysEndDayFirstHalf, tvMultipleDaysEndDaySecondHalf, tvMultipleDaysMiddleDateRange,
          tvMultipleDaysStartDate, tvMultipleDaysStartDayFirstHalf, tvMultipleDaysStartDaySecondHalf,
          vEndDayDivider, vMultipleDaysMiddleDays, vStartDayDivider);
    }
    // Example: if only tv_multipleDays_startDate is missing, the lookups up to
    // tv_multipleDays_middleDateRange succeed and the next one breaks. The message ends in the
    // resource name of tv_multipleDays_startDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
