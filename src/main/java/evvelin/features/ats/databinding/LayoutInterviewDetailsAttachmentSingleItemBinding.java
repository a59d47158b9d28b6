/*
 * Binds a single attachment entry: two text views and an icon under a ConstraintLayout root. Both
 * inflate overloads end in bind, which resolves the children in the order extension text, name
 * text, icon and only then builds the object. Every public field is therefore non-null on any
 * binding returned.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import evvelin.features.ats.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutInterviewDetailsAttachmentSingleItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The two text views share a type, so only the constructor's argument order keeps the
     * extension view and the name view from being swapped.
     */
    public final AppCompatTextView attachmentFileExtTextView;
    public final AppCompatTextView attachmentFileNameTextView;
    public final AppCompatImageView attachmentIconImageView;

    private LayoutInterviewDetailsAttachmentSingleItemBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView) {
        this.rootView = constraintLayout;
        this.attachmentFileExtTextView = appCompatTextView;
        this.attachmentFileNameTextView = appCompatTextView2;
        this.attachmentIconImageView = appCompatImageView;
    }

    /**
     * If the name view is missing, viewId has already moved past the extension id, so the message
     * names attachmentFileNameTextView. A child with the right id but a different class fails its
     * cast with ClassCastException before any null check runs.
     */
    public static LayoutInterviewDetailsAttachmentSingleItemBinding bind(View view) {
        int viewId = R.id.attachmentFileExtTextView;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
        if (appCompatTextView != null) {
            viewId = R.id.attachmentFileNameTextView;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
            if (appCompatTextView2 != null) {
                viewId = R.id.attachmentIconImageView;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, viewId);
                if (appCompatImageView != null) {
                    return new LayoutInterviewDetailsAttachmentSingleItemBinding((ConstraintLayout) view, appCompatTextView, appCompatTextView2, appCompatImageView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static LayoutInterviewDetailsAttachmentSingleItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * When attachToParent is true, viewGroup must be non-null; addView with no index puts the new
     * row after the parent's existing children.
     */
    public static LayoutInterviewDetailsAttachmentSingleItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_interview_details_attachment_single_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
