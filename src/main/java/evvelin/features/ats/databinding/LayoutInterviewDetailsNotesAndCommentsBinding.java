/*
 * Binds one notes-and-comments entry: a spacer, a comment icon and text, the author's name and
 * role, and an avatar, under a ConstraintLayout root. Both inflate overloads produce the tree and
 * pass it to bind. bind checks all six children in declaration order and builds the object only
 * when every one is found, so a caller never has to null-check a field.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import evvelin.features.ats.R;
import evvelin.libraries.common.ui.view.components.view.useravatar.UserAvatarLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutInterviewDetailsNotesAndCommentsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Space bottomSpace;
    public final AppCompatImageView commentIcon;
    public final AppCompatTextView commentText;
    public final AppCompatTextView interviewerNameTextView;
    public final AppCompatTextView interviewerRoleTextView;
    public final UserAvatarLayout profileImageView;

    /**
     * Three parameters share the AppCompatTextView type. Their order (comment text, name, role)
     * must match the order bind passes them, or the fields point at the wrong views.
     */
    private LayoutInterviewDetailsNotesAndCommentsBinding(ConstraintLayout constraintLayout, Space space, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, UserAvatarLayout userAvatarLayout) {
        this.rootView = constraintLayout;
        this.bottomSpace = space;
        this.commentIcon = appCompatImageView;
        this.commentText = appCompatTextView;
        this.interviewerNameTextView = appCompatTextView2;
        this.interviewerRoleTextView = appCompatTextView3;
        this.profileImageView = userAvatarLayout;
    }

    /**
     * Checks run in the same order as the fields. Suppose only interviewerRoleTextView is absent:
     * bind finds bottomSpace, commentIcon, commentText and interviewerNameTextView, then sets
     * viewId to the role id. That lookup returns null, so the message names
     * interviewerRoleTextView. Any found view of the wrong class throws ClassCastException instead
     * of this message.
     */
    public static LayoutInterviewDetailsNotesAndCommentsBinding bind(View view) {
        int viewId = R.id.bottomSpace;
        // bottomSpace is required like every other child, even though a Space draws nothing;
        // removing it from the layout makes bind throw.
        Space space = (Space) ViewBindings.findChildViewById(view, viewId);
        if (space != null) {
            viewId = R.id.commentIcon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, viewId);
            if (appCompatImageView != null) {
                viewId = R.id.commentText;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
                if (appCompatTextView != null) {
                    viewId = R.id.interviewerNameTextView;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
                    if (appCompatTextView2 != null) {
                        viewId = R.id.interviewerRoleTextView;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
                        if (appCompatTextView3 != null) {
                            viewId = R.id.profileImageView;
                            UserAvatarLayout userAvatarLayout = (UserAvatarLayout) ViewBindings.findChildViewById(view, viewId);
                            if (userAvatarLayout != null) {
                                return new LayoutInterviewDetailsNotesAndCommentsBinding((ConstraintLayout) view, space, appCompatImageView, appCompatTextView, appCompatTextView2, appCompatTextView3, userAvatarLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * Convenience form with no parent and no attaching; the returned root has no layout params
     * until a container adds it.
     */
    public static LayoutInterviewDetailsNotesAndCommentsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * A true attachToParent with a null viewGroup throws NullPointerException at addView after
     * inflation has already happened.
     */
    public static LayoutInterviewDetailsNotesAndCommentsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_interview_details_notes_and_comments, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
