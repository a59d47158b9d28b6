/*
 * Binds the list_team_timeoff layout, a RelativeLayout row, to four typed children: the request
 * date text, the employee name text, the timeOffItem LinearLayout and a UserAvatarLayout. inflate
 * creates the tree and defers to bind, which resolves each child by id in turn. bind either
 * returns a fully populated binding or throws, naming the first id it could not find. The fields
 * are final and set once in the private constructor, so a binding keeps referring to the views of
 * the one row it was built from.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;
import evvelin.libraries.common.ui.view.components.view.useravatar.UserAvatarLayout;

import androidx.viewbinding.ViewBinding;

public final class ListTeamTimeoffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView reqDateTime;

  @NonNull
  public final MaterialTextView reqEmpNameTxt;

  @NonNull
  public final LinearLayout timeOffItem;

  @NonNull
  public final UserAvatarLayout userProfileImage;

  private ListTeamTimeoffBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView reqDateTime, @NonNull MaterialTextView reqEmpNameTxt,
      @NonNull LinearLayout timeOffItem, @NonNull UserAvatarLayout userProfileImage) {
    this.rootView = rootView;
    this.reqDateTime = reqDateTime;
    this.reqEmpNameTxt = reqEmpNameTxt;
    this.timeOffItem = timeOffItem;
    this.userProfileImage = userProfileImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTeamTimeoffBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row is inflated standalone and detached. Use the three-argument form
    // when the row should get a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTeamTimeoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, yet layout params still come from parent. bind then
    // sees the row's own root, not the parent.
    View root = inflater.inflate(R.layout.list_team_timeoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTeamTimeoffBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still holding the missing view's id.
    int id;
    missingId: {
      id = R.id.req_date_time;
      // A null result means no view below rootView carries this id, which ends the block through
      // the break.
      MaterialTextView reqDateTime = ViewBindings.findChildViewById(rootView, id);
      if (reqDateTime == null) {
        break missingId;
      }

      id = R.id.req_emp_name_txt;
      MaterialTextView reqEmpNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (reqEmpNameTxt == null) {
        break missingId;
      }

      id = R.id.time_off_item;
      LinearLayout timeOffItem = ViewBindings.findChildViewById(rootView, id);
      if (timeOffItem == null) {
        break missingId;
      }

      id = R.id.user_profile_image;
      UserAvatarLayout userProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImage == null) {
        break missingId;
      }

      // rootView must be the RelativeLayout root of this layout, otherwise the cast throws
      // ClassCastException.
      return new ListTeamTimeoffBinding((RelativeLayout) rootView, reqDateTime, reqEmpNameTxt,
          timeOffItem, userProfileImage);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, a missing
    // time_off_item is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
