/*
 * Inflates and binds the team-on-leave block: a title, a RecyclerView for the list and a text view
 * for when the list is empty. inflate creates the view tree and always passes it to bind. bind
 * finds the three children under the ConstraintLayout root, in a fixed order, before building the
 * binding. A missing child ends in a NullPointerException naming its id.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;

public final class LayoutTeamOnLeaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView emptyList;

  @NonNull
  public final RecyclerView teamLeaveList;

  @NonNull
  public final MaterialTextView teamOnLeaveTitle;

  private LayoutTeamOnLeaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView emptyList, @NonNull RecyclerView teamLeaveList,
      @NonNull MaterialTextView teamOnLeaveTitle) {
    this.rootView = rootView;
    this.emptyList = emptyList;
    this.teamLeaveList = teamLeaveList;
    this.teamOnLeaveTitle = teamOnLeaveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamOnLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamOnLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for LayoutParams and is told not to attach, so the returned
    // view is this layout's root. When attachToParent is true, parent must be non-null for addView
    // to work.
    View root = inflater.inflate(R.layout.layout_team_on_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamOnLeaveBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that, after a break, it names the first missing view. With
    // team_leave_list absent, the lookup of team_on_leave_title never runs.
    missingId: {
      id = R.id.empty_list;
      MaterialTextView emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.team_leave_list;
      RecyclerView teamLeaveList = ViewBindings.findChildViewById(rootView, id);
      if (teamLeaveList == null) {
        break missingId;
      }

      id = R.id.team_on_leave_title;
      MaterialTextView teamOnLeaveTitle = ViewBindings.findChildViewById(rootView, id);
      if (teamOnLeaveTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException; all three
      // children are already known to be present by this point.
      return new LayoutTeamOnLeaveBinding((ConstraintLayout) rootView, emptyList, teamLeaveList,
          teamOnLeaveTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
