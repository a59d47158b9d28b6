/*
 * Binds a section sub-heading: an arrow icon, a bottom spacer, a separator line and a title, under
 * a ConstraintLayout root. The inflate overloads create the view and delegate to bind, which
 * validates all four children before returning.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import evvelin.features.ats.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutInterviewDetailsSubHeadingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView arrowIcon;
    public final Space bottomSpace;
    /**
     * Held as a plain View, so bind casts nothing for it; any view type with the line id is
     * accepted.
     */
    public final View line;
    public final AppCompatTextView titleTextView;

    private LayoutInterviewDetailsSubHeadingBinding(ConstraintLayout constraintLayout, ImageView imageView, Space space, View view, AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.arrowIcon = imageView;
        this.bottomSpace = space;
        this.line = view;
        this.titleTextView = appCompatTextView;
    }

    /**
     * The lookup order is arrowIcon, bottomSpace, line, titleTextView. If the title is missing,
     * the first three lookups succeed and the message names titleTextView. Casts to ImageView,
     * Space and AppCompatTextView throw ClassCastException on a type mismatch.
     */
    public static LayoutInterviewDetailsSubHeadingBinding bind(View view) {
        int viewId = R.id.arrowIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if (imageView != null) {
            viewId = R.id.bottomSpace;
            Space space = (Space) ViewBindings.findChildViewById(view, viewId);
            if (space != null) {
                viewId = R.id.line;
                View findChildViewById = ViewBindings.findChildViewById(view, viewId);
                if (findChildViewById != null) {
                    viewId = R.id.titleTextView;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
                    if (appCompatTextView != null) {
                        return new LayoutInterviewDetailsSubHeadingBinding((ConstraintLayout) view, imageView, space, findChildViewById, appCompatTextView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static LayoutInterviewDetailsSubHeadingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The parent is used only for layout params at inflate time; attaching happens afterwards and
     * only when attachToParent is true.
     */
    public static LayoutInterviewDetailsSubHeadingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_interview_details_sub_heading, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
