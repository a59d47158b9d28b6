/*
 * Gives typed access to the shimmer_layout_time_off_history layout, whose root is itself a
 * ShimmerFrameLayout. bind looks up no children: it casts the root and stores it twice, so both
 * fields refer to the same view.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;

public final class ShimmerLayoutTimeOffHistoryBinding implements ViewBinding {
  private final ShimmerFrameLayout rootView;

  public final ShimmerFrameLayout shimmerHistoryLayout;

  private ShimmerLayoutTimeOffHistoryBinding(ShimmerFrameLayout rootView,
      ShimmerFrameLayout shimmerHistoryLayout) {
    this.rootView = rootView;
    this.shimmerHistoryLayout = shimmerHistoryLayout;
  }

  @Override
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  public static ShimmerLayoutTimeOffHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShimmerLayoutTimeOffHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_layout_time_off_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShimmerLayoutTimeOffHistoryBinding bind(View rootView) {
    // This is the only failure check in bind. Without child lookups, there is no missing-id
    // message to build.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast, not a lookup, supplies this field. A root of another type fails here with
    // ClassCastException.
    ShimmerFrameLayout shimmerHistoryLayout = (ShimmerFrameLayout) rootView;

    return new ShimmerLayoutTimeOffHistoryBinding((ShimmerFrameLayout) rootView,
        shimmerHistoryLayout);
  }
}
