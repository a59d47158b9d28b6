/*
 * Holds typed references to the views of the time-off details screen, whose root is a
 * LinearLayout. Callers either inflate the layout with one of the inflate methods or pass an
 * already inflated view to bind. Both paths end in bind, which finds every required child by ID,
 * wraps included layouts in their own binding objects, and hands everything to the private
 * constructor. All fields are final, so the references stay tied to the view tree they were found
 * in, and a new inflation needs a new binding. A missing child stops construction with an
 * exception, so no field is ever left null.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;
import evvelin.features.timeoff.ui.details.view.ForwardCardView;
import evvelin.features.timeoff.ui.details.view.TimeOffTrendsView;
import evvelin.features.timeoff.ui.history.view.TimeOffDetailView;
import evvelin.libraries.common.ui.databinding.LayoutCommonErrorBinding;
import evvelin.libraries.common.ui.view.components.view.useravatar.UserAvatarLayout;

public final class FragmentTimeOffDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included layout under error_layout, not a View. Its views are reached
   * through this object, and its root is the child found by that ID.
   */
  @NonNull
  public final LayoutCommonErrorBinding errorLayout;

  @NonNull
  public final ForwardCardView forwardedCard;

  /**
   * A nested binding for the loading placeholder found under the loading ID.
   */
  @NonNull
  public final ShimmerTimeOffSectionBinding loading;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final MaterialTextView requestedBy;

  /**
   * A nested binding for the layout found under team_on_leave_same_period.
   */
  @NonNull
  public final LayoutTeamOnLeaveBinding teamOnLeaveSamePeriod;

  @NonNull
  public final TimeOffDetailView timeOffDetail;

  /**
   * This is the NestedScrollView. timeOffDetail (singular) is a different view, a
   * TimeOffDetailView, despite the near-identical name.
   */
  @NonNull
  public final NestedScrollView timeOffDetails;

  @NonNull
  public final ConstraintLayout timeOffDetailsContainer;

  @NonNull
  public final ConstraintLayout timeOffDetailsSection;

  /**
   * A nested binding for the action layout under time_off_request_actions_layout.
   */
  @NonNull
  public final LayoutTimeOffRequestActionBinding timeOffRequestActionsLayout;

  @NonNull
  public final TimeOffTrendsView timeOffTrends;

  @NonNull
  public final UserAvatarLayout userImage;

  @NonNull
  public final MaterialTextView userName;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded. Each argument is
   * stored unchanged in its final field.
   */
  private FragmentTimeOffDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonErrorBinding errorLayout, @NonNull ForwardCardView forwardedCard,
      @NonNull ShimmerTimeOffSectionBinding loading, @NonNull ProgressBar progressLoading,
      @NonNull MaterialTextView requestedBy,
      @NonNull LayoutTeamOnLeaveBinding teamOnLeaveSamePeriod,
      @NonNull TimeOffDetailView timeOffDetail, @NonNull NestedScrollView timeOffDetails,
      @NonNull ConstraintLayout timeOffDetailsContainer,
      @NonNull ConstraintLayout timeOffDetailsSection,
      @NonNull LayoutTimeOffRequestActionBinding timeOffRequestActionsLayout,
      @NonNull TimeOffTrendsView timeOffTrends, @NonNull UserAvatarLayout userImage,
      @NonNull MaterialTextView userName) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.forwardedCard = forwardedCard;
    this.loading = loading;
    this.progressLoading = progressLoading;
    this.requestedBy = requestedBy;
    this.teamOnLeaveSamePeriod = teamOnLeaveSamePeriod;
    this.timeOffDetail = timeOffDetail;
    this.timeOffDetails = timeOffDetails;
    this.timeOffDetailsContainer = timeOffDetailsContainer;
    this.timeOffDetailsSection = timeOffDetailsSection;
    this.timeOffRequestActionsLayout = timeOffRequestActionsLayout;
    this.timeOffTrends = timeOffTrends;
    this.userImage = userImage;
    this.userName = userName;
  }

  /**
   * Returns the root as a LinearLayout, narrowing the View return type of ViewBinding so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root gets no layout params
   * from a container and is not attached.
   */
  @NonNull
  public static FragmentTimeOffDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeOffDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, and that
    // root is what bind must receive. A parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_time_off_details, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeOffDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed check breaks out of this labeled block straight to the throw, skipping the
    // return. id is left at the ID that was just looked up.
    missingId: {
      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // The child is fetched as a plain View and handed to the included layout's own bind, which
      // yields the nested binding stored in errorLayout.
      LayoutCommonErrorBinding binding_errorLayout = LayoutCommonErrorBinding.bind(errorLayout);

      id = R.id.forwarded_card;
      ForwardCardView forwardedCard = ViewBindings.findChildViewById(rootView, id);
      if (forwardedCard == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      ShimmerTimeOffSectionBinding binding_loading = ShimmerTimeOffSectionBinding.bind(loading);

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.requested_by;
      MaterialTextView requestedBy = ViewBindings.findChildViewById(rootView, id);
      if (requestedBy == null) {
        break missingId;
      }

      id = R.id.team_on_leave_same_period;
      View teamOnLeaveSamePeriod = ViewBindings.findChildViewById(rootView, id);
      if (teamOnLeaveSamePeriod == null) {
        break missingId;
      }
      LayoutTeamOnLeaveBinding binding_teamOnLeaveSamePeriod = LayoutTeamOnLeaveBinding.bind(teamOnLeaveSamePeriod);

      id = R.id.time_off_detail;
      TimeOffDetailView timeOffDetail = ViewBindings.findChildViewById(rootView, id);
      if (timeOffDetail == null) {
        break missingId;
      }

      id = R.id.time_off_details;
      NestedScrollView timeOffDetails = ViewBindings.findChildViewById(rootView, id);
      if (timeOffDetails == null) {
        break missingId;
      }

      id = R.id.time_off_details_container;
      ConstraintLayout timeOffDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeOffDetailsContainer == null) {
        break missingId;
      }

      id = R.id.time_off_details_section;
      ConstraintLayout timeOffDetailsSection = ViewBindings.findChildViewById(rootView, id);
      if (timeOffDetailsSection == null) {
        break missingId;
      }

      id = R.id.time_off_request_actions_layout;
      View timeOffRequestActionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeOffRequestActionsLayout == null) {
        break missingId;
      }
      LayoutTimeOffRequestActionBinding binding_timeOffRequestActionsLayout = LayoutTimeOffRequestActionBinding.bind(timeOffRequestActionsLayout);

      id = R.id.time_off_trends;
      TimeOffTrendsView timeOffTrends = ViewBindings.findChildViewById(rootView, id);
      if (timeOffTrends == null) {
        break missingId;
      }

      id = R.id.user_image;
      UserAvatarLayout userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      MaterialTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root of another type fails here with
      // ClassCastException rather than with the missing-view message.
      return new FragmentTimeOffDetailsBinding((LinearLayout) rootView, binding_errorLayout,
          forwardedCard, binding_loading, progressLoading, requestedBy,
          binding_teamOnLeaveSamePeriod, timeOffDetail, timeOffDetails, timeOffDetailsContainer,
          timeOffDetailsSection, binding_timeOffRequestActionsLayout, timeOffTrends, userImage,
          userName);
    }
    // Reached only through a break. Example: if only user_name is absent, all thirteen earlier
    // lookups pass and id ends at R.id.user_name, so the message names that ID. getResourceName
    // gives the full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
