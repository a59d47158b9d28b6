/*
 * Binds the time-off balance item layout, keeping typed references to its two ImageViews and one
 * MaterialTextView. inflate builds the tree from item_my_timeoff_balance and passes the root to
 * bind, which looks up each child by resource id and returns them together or throws if any is
 * missing.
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

public final class ItemMyTimeoffBalanceBinding implements ViewBinding {
    public final ImageView MyTimeOffBalanceArrow;
    public final ImageView MyTimeOffBalanceIcon;
    public final MaterialTextView MyTimeOffBalanceText;
    /**
     * Set from the view passed to bind, which is cast to ConstraintLayout; a root of another type
     * throws ClassCastException.
     */
    private final ConstraintLayout rootView;

    private ItemMyTimeoffBalanceBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, MaterialTextView materialTextView) {
        this.rootView = constraintLayout;
        this.MyTimeOffBalanceArrow = imageView;
        this.MyTimeOffBalanceIcon = imageView2;
        this.MyTimeOffBalanceText = materialTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemMyTimeoffBalanceBinding bind(View view) {
        // Checks MyTimeOffBalanceArrow, then MyTimeOffBalanceIcon, then MyTimeOffBalanceText, and
        // on the first null id holds that view's resource id. For example, a missing icon leaves
        // id equal to id2, so the exception names MyTimeOffBalanceIcon.
        int id = R.id.MyTimeOffBalanceArrow;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            int id2 = R.id.MyTimeOffBalanceIcon;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id2);
            if (imageView2 != null) {
                int id3 = R.id.MyTimeOffBalanceText;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id3);
                if (materialTextView != null) {
                    return new ItemMyTimeoffBalanceBinding((ConstraintLayout) view, imageView, imageView2, materialTextView);
                }
                id = id3;
            } else {
                id = id2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemMyTimeoffBalanceBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching and, when attachToParent is true, adds the root to viewGroup
     * itself, which must then be non-null.
     */
    public static ItemMyTimeoffBalanceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_my_timeoff_balance, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
