/*
 * Binds the single-day half-day range layout, R.layout.view_half_day_selection_one_day_range: a
 * date text and first-half and second-half texts inside a ConstraintLayout root. inflate produces
 * the view and calls bind. bind takes the root itself as clOneDayRoot and then requires the three
 * text views in order. It throws with the resource name of the first one missing. The half-day
 * selection container binding reaches this class through bind on its included view.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;

public final class ViewHalfDaySelectionOneDayRangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is the root itself, the same object that getRoot() returns, not a separate child.
   */
  @NonNull
  public final ConstraintLayout clOneDayRoot;

  @NonNull
  public final TextView tvOneDayDate;

  @NonNull
  public final TextView tvOneDayFirstHalf;

  @NonNull
  public final TextView tvOneDaySecondHalf;

  private ViewHalfDaySelectionOneDayRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOneDayRoot, @NonNull TextView tvOneDayDate,
      @NonNull TextView tvOneDayFirstHalf, @NonNull TextView tvOneDaySecondHalf) {
    this.rootView = rootView;
    this.clOneDayRoot = clOneDayRoot;
    this.tvOneDayDate = tvOneDayDate;
    this.tvOneDayFirstHalf = tvOneDayFirstHalf;
    this.tvOneDaySecondHalf = tvOneDaySecondHalf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHalfDaySelectionOneDayRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHalfDaySelectionOneDayRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that parent supplies only layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_half_day_selection_one_day_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHalfDaySelectionOneDayRangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any id is assigned. A non-ConstraintLayout root therefore throws a
      // ClassCastException here rather than the missing-view exception. Every later break happens
      // after id has been set, so the handler always has an id to name.
      ConstraintLayout clOneDayRoot = (ConstraintLayout) rootView;

      // Lookup order is date, first half, second half. The id left at a break is the first of
      // these not found under the root.
      id = R.id.tv_oneDay_date;
      TextView tvOneDayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOneDayDate == null) {
        break missingId;
      }

      id = R.id.tv_oneDay_firstHalf;
      TextView tvOneDayFirstHalf = ViewBindings.findChildViewById(rootView, id);
      if (tvOneDayFirstHalf == null) {
        break missingId;
      }

      id = R.id.tv_oneDay_secondHalf;
      TextView tvOneDaySecondHalf = ViewBindings.findChildViewById(rootView, id);
      if (tvOneDaySecondHalf == null) {
        break missingId;
      }

      return new ViewHalfDaySelectionOneDayRangeBinding((ConstraintLayout) rootView, clOneDayRoot,
          tvOneDayDate, tvOneDayFirstHalf, tvOneDaySecondHalf);
    }
    // Example: a root lacking tv_oneDay_secondHalf passes the first two lookups. The message then
    // ends in the resource name of tv_oneDay_secondHalf, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
