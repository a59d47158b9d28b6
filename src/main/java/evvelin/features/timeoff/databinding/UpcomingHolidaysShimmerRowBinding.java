/*
 * Holds typed references to the three shimmer bars of the upcoming-holidays placeholder row, taken
 * from R.layout.upcoming_holidays_shimmer_row. Both inflate overloads inflate the layout and then
 * call bind. bind looks up every bar under the given root and builds the instance only when all
 * three are found. Otherwise it throws a NullPointerException naming the first id it could not
 * find.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;

public final class UpcomingHolidaysShimmerRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout firstBar;

  @NonNull
  public final ShimmerFrameLayout secondBar;

  @NonNull
  public final ShimmerFrameLayout thirdBar;

  private UpcomingHolidaysShimmerRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout firstBar, @NonNull ShimmerFrameLayout secondBar,
      @NonNull ShimmerFrameLayout thirdBar) {
    this.rootView = rootView;
    this.firstBar = firstBar;
    this.secondBar = secondBar;
    this.thirdBar = thirdBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingHolidaysShimmerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpcomingHolidaysShimmerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false, so a non-null parent only supplies layout
    // params and does not yet hold the view. When attachToParent is true, parent must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.upcoming_holidays_shimmer_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpcomingHolidaysShimmerRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that was not
      // found. Because the lookups run firstBar, secondBar, thirdBar, only the earliest absent bar
      // is reported.
      id = R.id.firstBar;
      ShimmerFrameLayout firstBar = ViewBindings.findChildViewById(rootView, id);
      if (firstBar == null) {
        break missingId;
      }

      id = R.id.secondBar;
      ShimmerFrameLayout secondBar = ViewBindings.findChildViewById(rootView, id);
      if (secondBar == null) {
        break missingId;
      }

      id = R.id.thirdBar;
      ShimmerFrameLayout thirdBar = ViewBindings.findChildViewById(rootView, id);
      if (thirdBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root has any other type
      // fails with a ClassCastException even when all three bars exist.
      return new UpcomingHolidaysShimmerRowBinding((ConstraintLayout) rootView, firstBar,
          secondBar, thirdBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
