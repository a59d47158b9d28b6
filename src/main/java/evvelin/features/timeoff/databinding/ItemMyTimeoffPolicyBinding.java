/*
 * Binds the time-off policy item layout, exposing its two ImageViews and its MaterialTextView as
 * final fields. inflate builds the tree from item_my_timeoff_policy and hands the root to bind,
 * which fills every field only if all three children are present under that root and otherwise
 * throws.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;

public final class ItemMyTimeoffPolicyBinding implements ViewBinding {
    public final ImageView MyTimeOffPolicyArrow;
    public final ImageView MyTimeOffPolicyIcon;
    public final MaterialTextView MyTimeOffPolicyText;
    /**
     * The root passed to bind, cast to ConstraintLayout; other root types fail with
     * ClassCastException.
     */
    private final ConstraintLayout rootView;

    private ItemMyTimeoffPolicyBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, MaterialTextView materialTextView) {
        this.rootView = constraintLayout;
        this.MyTimeOffPolicyArrow = imageView;
        this.MyTimeOffPolicyIcon = imageView2;
        this.MyTimeOffPolicyText = materialTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemMyTimeoffPolicyBinding bind(View view) {
        // Each branch keeps id at the view being sought. With MyTimeOffPolicyArrow and
        // MyTimeOffPolicyIcon found but MyTimeOffPolicyText missing, id ends as id3 and the
        // message names the text view.
        int id = R.id.MyTimeOffPolicyArrow;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            int id2 = R.id.MyTimeOffPolicyIcon;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id2);
            if (imageView2 != null) {
                int id3 = R.id.MyTimeOffPolicyText;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id3);
                if (materialTextView != null) {
                    return new ItemMyTimeoffPolicyBinding((ConstraintLayout) view, imageView, imageView2, materialTextView);
                }
                id = id3;
            } else {
                id = id2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemMyTimeoffPolicyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is used only for layout params during inflation. When attachToParent is true the
     * root is added by addView, so viewGroup must then be non-null.
     */
    public static ItemMyTimeoffPolicyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_my_timeoff_policy, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
