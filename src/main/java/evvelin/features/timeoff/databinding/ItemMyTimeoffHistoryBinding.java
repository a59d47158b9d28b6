/*
 * Binds the time-off history item layout to typed fields for two ImageViews and a
 * MaterialTextView. Both inflate overloads build the tree from item_my_timeoff_history and
 * delegate to bind, which resolves each child by resource id and returns an instance only when all
 * three exist, otherwise throwing.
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

public final class ItemMyTimeoffHistoryBinding implements ViewBinding {
    public final ImageView MyTimeOffHistoryArrow;
    public final ImageView MyTimeOffHistoryIcon;
    public final MaterialTextView MyTimeOffHistoryText;
    /**
     * Root of the item; bind casts its argument to ConstraintLayout, so any other root type fails
     * with ClassCastException.
     */
    private final ConstraintLayout rootView;

    private ItemMyTimeoffHistoryBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, MaterialTextView materialTextView) {
        this.rootView = constraintLayout;
        this.MyTimeOffHistoryArrow = imageView;
        this.MyTimeOffHistoryIcon = imageView2;
        this.MyTimeOffHistoryText = materialTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemMyTimeoffHistoryBinding bind(View view) {
        // id always names the lookup underway: it starts at the arrow, becomes id2 for the icon
        // and id3 for the text, and whichever is current when a lookup returns null is reported in
        // the exception.
        int id = R.id.MyTimeOffHistoryArrow;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            int id2 = R.id.MyTimeOffHistoryIcon;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id2);
            if (imageView2 != null) {
                int id3 = R.id.MyTimeOffHistoryText;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id3);
                if (materialTextView != null) {
                    return new ItemMyTimeoffHistoryBinding((ConstraintLayout) view, imageView, imageView2, materialTextView);
                }
                id = id3;
            } else {
                id = id2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * No parent is given, so the root gets no container layout params and stays detached.
     */
    public static ItemMyTimeoffHistoryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemMyTimeoffHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is done by the addView below instead of by the inflater, so attachToParent
        // true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_my_timeoff_history, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
