/*
 * Inflates and binds the team time-off screen. The layout holds pending-request and team lists,
 * loading shimmers, empty-state layouts, a header row with arrow images and a sticky nested scroll
 * view. bind walks the children under the ConstraintLayout root in a fixed order and stores each
 * in a final field. Four of the children are included layouts, and each is wrapped at once in its
 * own binding class by calling that class's bind on the found view. Any missing view, at either
 * level, aborts with an exception rather than producing a binding with null fields.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;
import evvelin.libraries.common.ui.view.components.view.stickyscroll.NestedStickyScrollView;

public final class LayoutTeamTimeoffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView leftArrowImg;

  @NonNull
  public final LinearLayout moreLinear;

  @NonNull
  public final NestedStickyScrollView nestedStickyScroll;

  @NonNull
  public final MaterialTextView newItemCountTxt;

  /**
   * Holds a binding object for an included error layout, not a view; reach its root view through
   * getRoot on that binding.
   */
  @NonNull
  public final LayoutErrorBinding noPendingRequestLayout;

  /**
   * A second binding of the same LayoutErrorBinding type as noPendingRequestLayout, but over a
   * separate included view found by its own id.
   */
  @NonNull
  public final LayoutErrorBinding noUpcomingReqLayout;

  @NonNull
  public final CardView pendingCardView;

  @NonNull
  public final RecyclerView pendingReqRecycle;

  @NonNull
  public final RelativeLayout pendingReqTextLayout;

  @NonNull
  public final MaterialTextView pendingReqTxt;

  @NonNull
  public final LinearLayout pendingRequestLinear;

  /**
   * Binding for an included shimmer layout; its inner views are reached through this object's own
   * fields.
   */
  @NonNull
  public final ShimmerLayoutTeamTimeOffBinding shimmerLayoutTwo;

  @NonNull
  public final ShimmerFrameLayout shimmerPendingLeaveRequestShimmer;

  /**
   * Also a nested binding, built from the view found under the shimmer_pending_request id.
   */
  @NonNull
  public final ShimmerLayoutPendingRequestBinding shimmerPendingRequest;

  @NonNull
  public final ShimmerFrameLayout shimmerUpcomingLeaveRequestShimmer;

  @NonNull
  public final RecyclerView teamTimeOffGroupRecycle;

  @NonNull
  public final RecyclerView teamTimeOffRecycle;

  @NonNull
  public final RelativeLayout teamTimeOffTitleRelative;

  @NonNull
  public final MaterialTextView teamTimeOffTitleTxt;

  @NonNull
  public final AppCompatImageView upArrowImg;

  @NonNull
  public final CardView userLeavesCard;

  private LayoutTeamTimeoffBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView leftArrowImg, @NonNull LinearLayout moreLinear,
      @NonNull NestedStickyScrollView nestedStickyScroll, @NonNull MaterialTextView newItemCountTxt,
      @NonNull LayoutErrorBinding noPendingRequestLayout,
      @NonNull LayoutErrorBinding noUpcomingReqLayout, @NonNull CardView pendingCardView,
      @NonNull RecyclerView pendingReqRecycle, @NonNull RelativeLayout pendingReqTextLayout,
      @NonNull MaterialTextView pendingReqTxt, @NonNull LinearLayout pendingRequestLinear,
      @NonNull ShimmerLayoutTeamTimeOffBinding shimmerLayoutTwo,
      @NonNull ShimmerFrameLayout shimmerPendingLeaveRequestShimmer,
      @NonNull ShimmerLayoutPendingRequestBinding shimmerPendingRequest,
      @NonNull ShimmerFrameLayout shimmerUpcomingLeaveRequestShimmer,
      @NonNull RecyclerView teamTimeOffGroupRecycle, @NonNull RecyclerView teamTimeOffRecycle,
      @NonNull RelativeLayout teamTimeOffTitleRelative,
      @NonNull MaterialTextView teamTimeOffTitleTxt, @NonNull AppCompatImageView upArrowImg,
      @NonNull CardView userLeavesCard) {
    this.rootView = rootView;
    this.leftArrowImg = leftArrowImg;
    this.moreLinear = moreLinear;
    this.nestedStickyScroll = nestedStickyScroll;
    this.newItemCountTxt = newItemCountTxt;
    this.noPendingRequestLayout = noPendingRequestLayout;
    this.noUpcomingReqLayout = noUpcomingReqLayout;
    this.pendingCardView = pendingCardView;
    this.pendingReqRecycle = pendingReqRecycle;
    this.pendingReqTextLayout = pendingReqTextLayout;
    this.pendingReqTxt = pendingReqTxt;
    this.pendingRequestLinear = pendingRequestLinear;
    this.shimmerLayoutTwo = shimmerLayoutTwo;
    this.shimmerPendingLeaveRequestShimmer = shimmerPendingLeaveRequestShimmer;
    this.shimmerPendingRequest = shimmerPendingRequest;
    this.shimmerUpcomingLeaveRequestShimmer = shimmerUpcomingLeaveRequestShimmer;
    this.teamTimeOffGroupRecycle = teamTimeOffGroupRecycle;
    this.teamTimeOffRecycle = teamTimeOffRecycle;
    this.teamTimeOffTitleRelative = teamTimeOffTitleRelative;
    this.teamTimeOffTitleTxt = teamTimeOffTitleTxt;
    this.upArrowImg = upArrowImg;
    this.userLeavesCard = userLeavesCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamTimeoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamTimeoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to create LayoutParams and does not attach, so bind receives
    // this layout's root. The view is added by hand afterwards. Calling this with attachToParent
    // true and a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_team_timeoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamTimeoffBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break leaves the block with id naming the view
    // that was not found. Lookups stop at the first miss. For example, if more_linear is absent,
    // nested_sticky_scroll and every later id are never searched.
    missingId: {
      id = R.id.left_arrow_img;
      AppCompatImageView leftArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowImg == null) {
        break missingId;
      }

      id = R.id.more_linear;
      LinearLayout moreLinear = ViewBindings.findChildViewById(rootView, id);
      if (moreLinear == null) {
        break missingId;
      }

      id = R.id.nested_sticky_scroll;
      NestedStickyScrollView nestedStickyScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedStickyScroll == null) {
        break missingId;
      }

      id = R.id.new_item_count_txt;
      MaterialTextView newItemCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (newItemCountTxt == null) {
        break missingId;
      }

      id = R.id.noPendingRequestLayout;
      // Looked up as a plain View because the found view is the root of an included layout, which
      // its own binding class then wraps.
      View noPendingRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPendingRequestLayout == null) {
        break missingId;
      }
      // The nested bind runs straight after the null check and before any later lookup. A failure
      // inside the included layout therefore surfaces first, and is thrown from
      // LayoutErrorBinding, not from the labelled block below.
      LayoutErrorBinding binding_noPendingRequestLayout = LayoutErrorBinding.bind(noPendingRequestLayout);

      id = R.id.no_upcoming_req_layout;
      // This id is snake_case while the previous include uses camelCase, so ids must be matched
      // exactly as written in each lookup.
      View noUpcomingReqLayout = ViewBindings.findChildViewById(rootView, id);
      if (noUpcomingReqLayout == null) {
        break missingId;
      }
      LayoutErrorBinding binding_noUpcomingReqLayout = LayoutErrorBinding.bind(noUpcomingReqLayout);

      id = R.id.pending_card_view;
      CardView pendingCardView = ViewBindings.findChildViewById(rootView, id);
      if (pendingCardView == null) {
        break missingId;
      }

      id = R.id.pending_req_recycle;
      RecyclerView pendingReqRecycle = ViewBindings.findChildViewById(rootView, id);
      if (pendingReqRecycle == null) {
        break missingId;
      }

      id = R.id.pending_req_text_layout;
      RelativeLayout pendingReqTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingReqTextLayout == null) {
        break missingId;
      }

      id = R.id.pending_req_txt;
      MaterialTextView pendingReqTxt = ViewBindings.findChildViewById(rootView, id);
      if (pendingReqTxt == null) {
        break missingId;
      }

      id = R.id.pending_request_linear;
      LinearLayout pendingRequestLinear = ViewBindings.findChildViewById(rootView, id);
      if (pendingRequestLinear == null) {
        break missingId;
      }

      id = R.id.shimmer_layout_two;
      View shimmerLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutTwo == null) {
        break missingId;
      }
      // The same pattern as the error layouts: the found view is handed to
      // ShimmerLayoutTeamTimeOffBinding.bind, and the constructor receives the resulting binding
      // rather than the view.
      ShimmerLayoutTeamTimeOffBinding binding_shimmerLayoutTwo = ShimmerLayoutTeamTimeOffBinding.bind(shimmerLayoutTwo);

      id = R.id.shimmer_pending_leave_request_shimmer;
      ShimmerFrameLayout shimmerPendingLeaveRequestShimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPendingLeaveRequestShimmer == null) {
        break missingId;
      }

      id = R.id.shimmer_pending_request;
      View shimmerPendingRequest = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPendingRequest == null) {
        break missingId;
      }
      // A second shimmer include wrapped in its own binding type. The directly found
      // ShimmerFrameLayout fields on either side of it are stored as views, not bindings.
      ShimmerLayoutPendingRequestBinding binding_shimmerPendingRequest = ShimmerLayoutPendingRequestBinding.bind(shimmerPendingRequest);

      id = R.id.shimmer_upcoming_leave_request_shimmer;
      ShimmerFrameLayout shimmerUpcomingLeaveRequestShimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerUpcomingLeaveRequestShimmer == null) {
        break missingId;
      }

      id = R.id.team_time_off_group_recycle;
      RecyclerView teamTimeOffGroupRecycle = ViewBindings.findChildViewById(rootView, id);
      if (teamTimeOffGroupRecycle == null) {
        break missingId;
      }

      id = R.id.team_time_off_recycle;
      RecyclerView teamTimeOffRecycle = ViewBindings.findChildViewById(rootView, id);
      if (teamTimeOffRecycle == null) {
        break missingId;
      }

      id = R.id.team_time_off_title_relative;
      RelativeLayout teamTimeOffTitleRelative = ViewBindings.findChildViewById(rootView, id);
      if (teamTimeOffTitleRelative == null) {
        break missingId;
      }

      id = R.id.team_time_off_title_txt;
      MaterialTextView teamTimeOffTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (teamTimeOffTitleTxt == null) {
        break missingId;
      }

      id = R.id.up_arrow_img;
      AppCompatImageView upArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (upArrowImg == null) {
        break missingId;
      }

      id = R.id.userLeavesCard;
      CardView userLeavesCard = ViewBindings.findChildViewById(rootView, id);
      if (userLeavesCard == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with the four nested bindings in place
      // of their raw views. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new LayoutTeamTimeoffBinding((ConstraintLayout) rootView, leftArrowImg, moreLinear,
          nestedStickyScroll, newItemCountTxt, binding_noPendingRequestLayout,
          binding_noUpcomingReqLayout, pendingCardView, pendingReqRecycle, pendingReqTextLayout,
          pendingReqTxt, pendingRequestLinear, binding_shimmerLayoutTwo,
          shimmerPendingLeaveRequestShimmer, binding_shimmerPendingRequest,
          shimmerUpcomingLeaveRequestShimmer, teamTimeOffGroupRecycle, teamTimeOffRecycle,
          teamTimeOffTitleRelative, teamTimeOffTitleTxt, upArrowImg, userLeavesCard);
    }
    // Reached only by a break, so id is always the last id assigned before the failed lookup;
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
