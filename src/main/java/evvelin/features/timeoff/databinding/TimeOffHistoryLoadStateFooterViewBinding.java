/*
 * Binds the time_off_history_load_state_footer_view layout to typed fields for a retry TextView
 * and a ShimmerFrameLayout under a LinearLayoutCompat root. inflate creates the view tree,
 * optionally adds it to a parent and delegates to bind. bind looks up both ids in order and throws
 * NullPointerException naming the first one not found.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;

public final class TimeOffHistoryLoadStateFooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView retry;

  @NonNull
  public final ShimmerFrameLayout shimmerBottomLayout;

  private TimeOffHistoryLoadStateFooterViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView retry, @NonNull ShimmerFrameLayout shimmerBottomLayout) {
    this.rootView = rootView;
    this.retry = retry;
    this.shimmerBottomLayout = shimmerBottomLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeOffHistoryLoadStateFooterViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeOffHistoryLoadStateFooterViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.time_off_history_load_state_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeOffHistoryLoadStateFooterViewBinding bind(@NonNull View rootView) {
    // Shared by the labelled block and the throw after it. Each step stores its id here before the
    // lookup, so the value left after a break is exactly the id that was missing.
    int id;
    missingId: {
      id = R.id.retry;
      TextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.shimmer_bottom_layout;
      ShimmerFrameLayout shimmerBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBottomLayout == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayoutCompat. Any other root type throws
      // ClassCastException here, after both ids have been found.
      return new TimeOffHistoryLoadStateFooterViewBinding((LinearLayoutCompat) rootView, retry,
          shimmerBottomLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
