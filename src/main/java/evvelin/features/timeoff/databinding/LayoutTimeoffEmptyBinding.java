/*
 * Wraps the layout_timeoff_empty layout, exposing its image and no-results text as typed fields.
 * inflate delegates to bind, which looks up the two children in order and throws a
 * NullPointerException naming the first one not found; otherwise it returns a binding whose root
 * is the inflated ConstraintLayout.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutTimeoffEmptyBinding implements ViewBinding {
    public final AppCompatImageView emptyImage;
    public final MaterialTextView noResultsTextView;
    private final ConstraintLayout rootView;

    private LayoutTimeoffEmptyBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, MaterialTextView materialTextView) {
        this.rootView = constraintLayout;
        this.emptyImage = appCompatImageView;
        this.noResultsTextView = materialTextView;
    }

    public static LayoutTimeoffEmptyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup is dereferenced only when attachToParent is true; the inflater gets attachToRoot
     * false either way, so the parent only shapes layout params.
     */
    public static LayoutTimeoffEmptyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_timeoff_empty, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutTimeoffEmptyBinding bind(View view) {
        // If emptyImage is missing, i stays R.id.emptyImage and the message names it; if only
        // noResultsTextView is missing, i has moved on to that ID.
        int i = R.id.emptyImage;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.emptyImage);
        if (appCompatImageView != null) {
            i = R.id.noResultsTextView;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.noResultsTextView);
            if (materialTextView != null) {
                // The root is cast, not looked up, so the layout's top element must be a
                // ConstraintLayout.
                return new LayoutTimeoffEmptyBinding((ConstraintLayout) view, appCompatImageView, materialTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
