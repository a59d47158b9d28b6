/*
 * Binds the attachment-list layout, which has one required LinearLayout child under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass it to bind, which
 * throws rather than return a binding with a missing child.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import evvelin.features.ats.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutInterviewDetailsAttachmentItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout interviewDetailsAttachmentLinearLayout;

    private LayoutInterviewDetailsAttachmentItemBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout) {
        this.rootView = constraintLayout;
        this.interviewDetailsAttachmentLinearLayout = linearLayout;
    }

    /**
     * There is only one lookup, so the exception message always names
     * interviewDetailsAttachmentLinearLayout. A view with that id that is not a LinearLayout fails
     * the cast with ClassCastException instead.
     */
    public static LayoutInterviewDetailsAttachmentItemBinding bind(View view) {
        int viewId = R.id.interviewDetailsAttachmentLinearLayout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
        if (linearLayout != null) {
            return new LayoutInterviewDetailsAttachmentItemBinding((ConstraintLayout) view, linearLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere; the caller must add it.
     */
    public static LayoutInterviewDetailsAttachmentItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutInterviewDetailsAttachmentItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_interview_details_attachment_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
