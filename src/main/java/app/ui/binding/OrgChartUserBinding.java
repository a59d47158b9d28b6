/*
 * View binding for the org chart user row, and for several other layouts that fit four views into
 * the same fields. Each constructor fixes variant, and getRoot uses it to cast rootView back to
 * the root type that constructor took. bind produces variant 5 with a LinearLayout root, the two
 * ConstraintLayout constructors produce 1 and 4, and the AppBarLayout constructor produces 7. The
 * typed getters cast the plain View fields, so they work only when the instance came from a
 * constructor that stored those types.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrolor.evvelin.R;
import com.google.android.material.appbar.AppBarLayout;

import evvelin.libraries.common.ui.view.components.view.useravatar.UserAvatarLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrgChartUserBinding implements ViewBinding {
  /**
   * Values 0 to 6 map to ConstraintLayout or LinearLayout roots in getRoot; any other value, such
   * as 7, means an AppBarLayout root.
   */
  public final int variant;

  public final ViewGroup rootView;

  public final View designationView;

  public final View nameView;

  public final View avatarView;

  public final View reporteeCountView;

  public OrgChartUserBinding(LinearLayout rootView, TextView designationView, TextView nameView,
      ViewGroup avatarView, TextView reporteeCountView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.designationView = designationView;
    this.nameView = nameView;
    this.avatarView = avatarView;
    this.reporteeCountView = reporteeCountView;
  }

  /**
   * Each step sets id before its lookup, so leaving the labelled block through a break leaves id
   * naming the first view that was not found.
   */
  public static OrgChartUserBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.org_chart_user_designation;
      TextView designationView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (designationView == null) {
        break missingId;
      }

      id = R.id.org_chart_user_name;
      TextView nameView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.org_chart_user_profile_pic;
      // The cast requires a UserAvatarLayout; a view of another type throws ClassCastException
      // instead of the missing-view error.
      UserAvatarLayout avatarView = (UserAvatarLayout) ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.org_chart_user_reportee_count;
      TextView reporteeCountView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reporteeCountView == null) {
        break missingId;
      }

      // Variant 5 makes getRoot return the root as a LinearLayout, which matches the cast here.
      return new OrgChartUserBinding((LinearLayout) rootView, designationView, nameView,
          avatarView, reporteeCountView, 5);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the org chart's sticky row and its loading card read the views by.
  public final View getLinearRoot() { return rootView; }
  public final View getNameText() { return nameView; }
  public final View getDesignationText() { return designationView; }
  public final View getReportCountText() { return reporteeCountView; }
  public final View getProfileAvatar() { return avatarView; }
  /**
   * The typed getters throw ClassCastException when the stored view has another type, for example
   * getOrgChartUserName on variant 7, where nameView is an AppCompatImageView.
   */
  public final TextView getOrgChartUserName() { return (TextView) nameView; }
  public final TextView getOrgChartUserDesignation() { return (TextView) designationView; }
  public final TextView getOrgChartUserReporteeCount() { return (TextView) reporteeCountView; }
  public final UserAvatarLayout getOrgChartUserProfilePic() { return (UserAvatarLayout) avatarView; }

  public final LinearLayout asLinearLayout() {
    return (LinearLayout) rootView;
  }

  public final ConstraintLayout asConstraintLayout() {
    return (ConstraintLayout) rootView;
  }

  @Override
  public final View getRoot() {
    // A root whose type differs from what the case expects throws ClassCastException: cases 0, 1
    // and 4 expect ConstraintLayout, and cases 2, 3, 5 and 6 expect LinearLayout.
    switch (variant) {
      case 0:
        return asConstraintLayout();
      case 1:
        return asConstraintLayout();
      case 2:
        return asLinearLayout();
      case 3:
        return asLinearLayout();
      case 4:
        return asConstraintLayout();
      case 5:
        return asLinearLayout();
      case 6:
        return asLinearLayout();
      default:
        return (AppBarLayout) rootView;
    }
  }

  /**
   * Variant 1. The parameters come in a different order from the first constructor, with the
   * avatar before the name, but they land in the same fields.
   */
  public OrgChartUserBinding(ConstraintLayout rootView, TextView designationView, View avatarView,
      TextView nameView, TextView reporteeCountView) {
    this.variant = 1;
    this.rootView = rootView;
    this.designationView = designationView;
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.reporteeCountView = reporteeCountView;
  }

  /**
   * Variant 4. reporteeCountView here is an ImageView, so getOrgChartUserReporteeCount cannot be
   * used on these instances.
   */
  public OrgChartUserBinding(ConstraintLayout rootView, ImageView reporteeCountView,
      TextView designationView, TextView nameView, View avatarView) {
    this.variant = 4;
    this.rootView = rootView;
    this.reporteeCountView = reporteeCountView;
    this.designationView = designationView;
    this.nameView = nameView;
    this.avatarView = avatarView;
  }

  /**
   * Variant 7. The name and avatar slots hold image views and the reportee slot holds the Toolbar;
   * getRoot reaches its default case and returns the AppBarLayout.
   */
  public OrgChartUserBinding(AppBarLayout rootView, AppCompatImageView nameView,
      Toolbar reporteeCountView, AppCompatImageView avatarView, TextView designationView) {
    this.variant = 7;
    this.rootView = rootView;
    this.nameView = nameView;
    this.reporteeCountView = reporteeCountView;
    this.avatarView = avatarView;
    this.designationView = designationView;
  }
}
