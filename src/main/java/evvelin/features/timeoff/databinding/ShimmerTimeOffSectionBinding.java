/*
 * Binds the shimmer_time_off_section layout to typed fields. inflate turns the layout resource
 * into a view tree, optionally adds it to a parent, and hands it to bind. bind resolves two
 * included placeholder views by id and wraps each one in a ShimmerLayoutTeamTimeOffDetailsBinding.
 * The root LinearLayoutCompat is held twice, as rootView for getRoot and as
 * teamTimeOffDetailsShimmer, so both fields refer to the same view. A missing id makes bind throw
 * instead of returning a partial binding.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;

public final class ShimmerTimeOffSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView, because bind casts the root itself rather than looking up a child.
   */
  @NonNull
  public final LinearLayoutCompat teamTimeOffDetailsShimmer;

  @NonNull
  public final ShimmerLayoutTeamTimeOffDetailsBinding teamTimeOffShimmer;

  @NonNull
  public final ShimmerLayoutTeamTimeOffDetailsBinding teamTimeOffShimmerTwo;

  private ShimmerTimeOffSectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat teamTimeOffDetailsShimmer,
      @NonNull ShimmerLayoutTeamTimeOffDetailsBinding teamTimeOffShimmer,
      @NonNull ShimmerLayoutTeamTimeOffDetailsBinding teamTimeOffShimmerTwo) {
    this.rootView = rootView;
    this.teamTimeOffDetailsShimmer = teamTimeOffDetailsShimmer;
    this.teamTimeOffShimmer = teamTimeOffShimmer;
    this.teamTimeOffShimmerTwo = teamTimeOffShimmerTwo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerTimeOffSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerTimeOffSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout parameters. The
    // addView below does the attaching, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.shimmer_time_off_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerTimeOffSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id lookup, so a root of another type fails with
      // ClassCastException before a missing id can be reported.
      LinearLayoutCompat teamTimeOffDetailsShimmer = (LinearLayoutCompat) rootView;

      id = R.id.team_time_off_shimmer;
      View teamTimeOffShimmer = ViewBindings.findChildViewById(rootView, id);
      if (teamTimeOffShimmer == null) {
        break missingId;
      }
      ShimmerLayoutTeamTimeOffDetailsBinding binding_teamTimeOffShimmer = ShimmerLayoutTeamTimeOffDetailsBinding.bind(teamTimeOffShimmer);

      id = R.id.team_time_off_shimmer_two;
      View teamTimeOffShimmerTwo = ViewBindings.findChildViewById(rootView, id);
      if (teamTimeOffShimmerTwo == null) {
        break missingId;
      }
      ShimmerLayoutTeamTimeOffDetailsBinding binding_teamTimeOffShimmerTwo = ShimmerLayoutTeamTimeOffDetailsBinding.bind(teamTimeOffShimmerTwo);

      return new ShimmerTimeOffSectionBinding((LinearLayoutCompat) rootView,
          teamTimeOffDetailsShimmer, binding_teamTimeOffShimmer, binding_teamTimeOffShimmerTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
