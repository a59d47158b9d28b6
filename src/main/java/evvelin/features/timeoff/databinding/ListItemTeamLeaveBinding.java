/*
 * Binds a team-leave list row rooted at a RelativeLayout, exposing a date text, a UserAvatarLayout
 * and a name text as typed fields. Both inflate overloads end in bind, which checks the three
 * children in order and either returns a complete binding or throws a NullPointerException naming
 * the first missing ID; getRoot returns the RelativeLayout.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;
import evvelin.libraries.common.ui.view.components.view.useravatar.UserAvatarLayout;

import androidx.viewbinding.ViewBinding;

public final class ListItemTeamLeaveBinding implements ViewBinding {
    public final MaterialTextView leaveDate;
    private final RelativeLayout rootView;
    public final UserAvatarLayout userImage;
    public final MaterialTextView userName;

    private ListItemTeamLeaveBinding(RelativeLayout relativeLayout, MaterialTextView materialTextView, UserAvatarLayout userAvatarLayout, MaterialTextView materialTextView2) {
        this.rootView = relativeLayout;
        this.leaveDate = materialTextView;
        this.userImage = userAvatarLayout;
        this.userName = materialTextView2;
    }

    public static ListItemTeamLeaveBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup is used only for layout params unless attachToParent is true, in which case it
     * must be non-null.
     */
    public static ListItemTeamLeaveBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.list_item_team_leave, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ListItemTeamLeaveBinding bind(View view) {
        // With leave_date and user_image present but user_name missing, i ends at R.id.user_name,
        // and that resource name appears in the thrown message.
        int i = R.id.leave_date;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.leave_date);
        if (materialTextView != null) {
            i = R.id.user_image;
            // The cast expects a UserAvatarLayout under user_image; another view type there throws
            // ClassCastException rather than the missing-view exception.
            UserAvatarLayout userAvatarLayout = (UserAvatarLayout) ViewBindings.findChildViewById(view, R.id.user_image);
            if (userAvatarLayout != null) {
                i = R.id.user_name;
                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.user_name);
                if (materialTextView2 != null) {
                    return new ListItemTeamLeaveBinding((RelativeLayout) view, materialTextView, userAvatarLayout, materialTextView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
