/*
 * Gives typed access to the shimmer_layout_team_time_off_details layout: a LinearLayoutCompat root
 * and a single ShimmerFrameLayout child. bind needs only one lookup, so it throws in place instead
 * of using a labelled block. Each inflate overload ends in bind.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;

public final class ShimmerLayoutTeamTimeOffDetailsBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final ShimmerFrameLayout shimmerTimeOffDetails;

  private ShimmerLayoutTeamTimeOffDetailsBinding(LinearLayoutCompat rootView,
      ShimmerFrameLayout shimmerTimeOffDetails) {
    this.rootView = rootView;
    this.shimmerTimeOffDetails = shimmerTimeOffDetails;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ShimmerLayoutTeamTimeOffDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShimmerLayoutTeamTimeOffDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_layout_team_time_off_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShimmerLayoutTeamTimeOffDetailsBinding bind(View rootView) {
    int id = R.id.shimmer_time_off_details;
    // The generic lookup returns whatever view carries this id cast to ShimmerFrameLayout, so a
    // view of another type there throws ClassCastException.
    ShimmerFrameLayout shimmerTimeOffDetails = ViewBindings.findChildViewById(rootView, id);
    if (shimmerTimeOffDetails == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Fails with ClassCastException if the root is not a LinearLayoutCompat.
    return new ShimmerLayoutTeamTimeOffDetailsBinding((LinearLayoutCompat) rootView,
        shimmerTimeOffDetails);
  }
}
