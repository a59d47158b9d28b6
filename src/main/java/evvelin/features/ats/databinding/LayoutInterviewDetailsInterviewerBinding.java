/*
 * Binds the interviewer row: name and role text views plus a UserAvatarLayout, all under a
 * ConstraintLayout root. The inflate overloads only create the view tree; bind alone checks that
 * every required child is present and of the expected class.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import evvelin.features.ats.R;
import evvelin.libraries.common.ui.view.components.view.useravatar.UserAvatarLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutInterviewDetailsInterviewerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatTextView interviewerNameTextView;
    public final AppCompatTextView interviewerRoleTextView;
    /**
     * Typed as UserAvatarLayout, so the layout must place that component under the
     * profileImageView id, or bind's cast fails.
     */
    public final UserAvatarLayout profileImageView;

    /**
     * Name and role are both AppCompatTextView, so the argument order alone decides which field
     * gets which view.
     */
    private LayoutInterviewDetailsInterviewerBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, UserAvatarLayout userAvatarLayout) {
        this.rootView = constraintLayout;
        this.interviewerNameTextView = appCompatTextView;
        this.interviewerRoleTextView = appCompatTextView2;
        this.profileImageView = userAvatarLayout;
    }

    /**
     * Resolves name, then role, then avatar. With name and role present but no avatar, viewId ends
     * at profileImageView and the message names it.
     */
    public static LayoutInterviewDetailsInterviewerBinding bind(View view) {
        int viewId = R.id.interviewerNameTextView;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
        if (appCompatTextView != null) {
            viewId = R.id.interviewerRoleTextView;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
            if (appCompatTextView2 != null) {
                viewId = R.id.profileImageView;
                UserAvatarLayout userAvatarLayout = (UserAvatarLayout) ViewBindings.findChildViewById(view, viewId);
                if (userAvatarLayout != null) {
                    return new LayoutInterviewDetailsInterviewerBinding((ConstraintLayout) view, appCompatTextView, appCompatTextView2, userAvatarLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static LayoutInterviewDetailsInterviewerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflating against viewGroup with attachToRoot false gives the root the parent's layout
     * params. The explicit addView is what actually attaches it.
     */
    public static LayoutInterviewDetailsInterviewerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_interview_details_interviewer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
