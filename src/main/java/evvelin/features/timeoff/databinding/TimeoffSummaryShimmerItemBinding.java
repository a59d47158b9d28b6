/*
 * Binds the timeoff_summary_shimmer_item view tree, keeping seven ShimmerFrameLayout children as
 * typed references. bind looks each child up by id and, if all are present, passes them to the
 * private constructor. The first absent id turns into a NullPointerException carrying its resource
 * name. TimeoffSummaryShimmerLayoutBinding.bind calls this bind once for each of its two children,
 * so the same checks run on each included copy.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;

public final class TimeoffSummaryShimmerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout fifthBar;

  @NonNull
  public final ShimmerFrameLayout firstBar;

  @NonNull
  public final ShimmerFrameLayout fourthBar;

  @NonNull
  public final ShimmerFrameLayout secondBar;

  @NonNull
  public final ShimmerFrameLayout seventhBar;

  @NonNull
  public final ShimmerFrameLayout sixthBar;

  @NonNull
  public final ShimmerFrameLayout thirdBar;

  /**
   * Parameters, fields and lookups all follow alphabetical name order rather than bar number. All
   * seven share one type, so a misplaced argument compiles without complaint.
   */
  private TimeoffSummaryShimmerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout fifthBar, @NonNull ShimmerFrameLayout firstBar,
      @NonNull ShimmerFrameLayout fourthBar, @NonNull ShimmerFrameLayout secondBar,
      @NonNull ShimmerFrameLayout seventhBar, @NonNull ShimmerFrameLayout sixthBar,
      @NonNull ShimmerFrameLayout thirdBar) {
    this.rootView = rootView;
    this.fifthBar = fifthBar;
    this.firstBar = firstBar;
    this.fourthBar = fourthBar;
    this.secondBar = secondBar;
    this.seventhBar = seventhBar;
    this.sixthBar = sixthBar;
    this.thirdBar = thirdBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeoffSummaryShimmerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeoffSummaryShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attachToRoot false keeps the return value
    // as the layout's root. The optional attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.timeoff_summary_shimmer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeoffSummaryShimmerItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.fifth_bar;
      // findChildViewById is generic, so this assignment casts the result. A child with this id
      // that is not a ShimmerFrameLayout fails with ClassCastException instead of reaching the
      // null branch.
      ShimmerFrameLayout fifthBar = ViewBindings.findChildViewById(rootView, id);
      if (fifthBar == null) {
        break missingId;
      }

      // Lookups run fifth, first, fourth, second, seventh, sixth, third. With first_bar and
      // fifth_bar both absent, the exception names fifth_bar because it is checked first.
      id = R.id.first_bar;
      ShimmerFrameLayout firstBar = ViewBindings.findChildViewById(rootView, id);
      if (firstBar == null) {
        break missingId;
      }

      id = R.id.fourth_bar;
      ShimmerFrameLayout fourthBar = ViewBindings.findChildViewById(rootView, id);
      if (fourthBar == null) {
        break missingId;
      }

      id = R.id.second_bar;
      ShimmerFrameLayout secondBar = ViewBindings.findChildViewById(rootView, id);
      if (secondBar == null) {
        break missingId;
      }

      id = R.id.seventh_bar;
      ShimmerFrameLayout seventhBar = ViewBindings.findChildViewById(rootView, id);
      if (seventhBar == null) {
        break missingId;
      }

      id = R.id.sixth_bar;
      ShimmerFrameLayout sixthBar = ViewBindings.findChildViewById(rootView, id);
      if (sixthBar == null) {
        break missingId;
      }

      id = R.id.third_bar;
      ShimmerFrameLayout thirdBar = ViewBindings.findChildViewById(rootView, id);
      if (thirdBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new TimeoffSummaryShimmerItemBinding((ConstraintLayout) rootView, fifthBar, firstBar,
          fourthBar, secondBar, seventhBar, sixthBar, thirdBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
