/*
 * Binds the timeoff_balance_shimmer_row layout, a ConstraintLayout with three ShimmerFrameLayout
 * children, to typed fields. inflate creates it on its own.
 * TimeoffBalanceShimmerLayoutBinding.bind instead calls bind here on each included row view. bind
 * looks up firstBar, secondBar and shapeOval in that order and throws NullPointerException naming
 * the first missing one.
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

public final class TimeoffBalanceShimmerRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout firstBar;

  @NonNull
  public final ShimmerFrameLayout secondBar;

  @NonNull
  public final ShimmerFrameLayout shapeOval;

  private TimeoffBalanceShimmerRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout firstBar, @NonNull ShimmerFrameLayout secondBar,
      @NonNull ShimmerFrameLayout shapeOval) {
    this.rootView = rootView;
    this.firstBar = firstBar;
    this.secondBar = secondBar;
    this.shapeOval = shapeOval;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeoffBalanceShimmerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeoffBalanceShimmerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.timeoff_balance_shimmer_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called from the layout binding, rootView is an included row, so ids are resolved inside
   * that row only. Six rows sharing these ids therefore each bind their own bars.
   */
  @NonNull
  public static TimeoffBalanceShimmerRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.shapeOval;
      ShimmerFrameLayout shapeOval = ViewBindings.findChildViewById(rootView, id);
      if (shapeOval == null) {
        break missingId;
      }

      // The cast requires the row root to be a ConstraintLayout. A different root type throws
      // ClassCastException here.
      return new TimeoffBalanceShimmerRowBinding((ConstraintLayout) rootView, firstBar, secondBar,
          shapeOval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
