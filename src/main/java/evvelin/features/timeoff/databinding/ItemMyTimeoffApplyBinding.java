/*
 * Holds typed references to the seven required child views of the time-off apply item layout, so
 * callers reach them without repeated lookups. inflate builds the tree from item_my_timeoff_apply
 * and hands its root to bind, and callers that already have a root can call bind directly. bind
 * looks up each child by resource id under the root and either returns a fully populated instance
 * or throws, so a returned instance never holds a null child.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;

public final class ItemMyTimeoffApplyBinding implements ViewBinding {
    /**
     * Root of the bound tree; bind casts the passed view to ConstraintLayout, so a root of any
     * other type fails with ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final View clickableView;
    public final CardView fixedHeightCardView;
    public final FragmentContainerView myTimeOffApplyContainer;
    public final ImageView myTimeOffApplyDownArrow;
    public final ConstraintLayout myTimeOffApplyParent;
    public final View myTimeOffMaskView;
    public final Space myTimeOffMaskViewTopSpace;

    /**
     * Private so that instances come only from bind, after every child has passed its null check.
     */
    private ItemMyTimeoffApplyBinding(ConstraintLayout rootView, View view, CardView cardView, FragmentContainerView fragmentContainerView, ImageView imageView, ConstraintLayout constraintLayout, View myTimeOffMaskView, Space myTimeOffMaskViewTopSpace2) {
        this.rootView = rootView;
        this.clickableView = view;
        this.fixedHeightCardView = cardView;
        this.myTimeOffApplyContainer = fragmentContainerView;
        this.myTimeOffApplyDownArrow = imageView;
        this.myTimeOffApplyParent = constraintLayout;
        this.myTimeOffMaskView = myTimeOffMaskView;
        this.myTimeOffMaskViewTopSpace = myTimeOffMaskViewTopSpace2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemMyTimeoffApplyBinding bind(View view) {
        // id tracks the resource id of the lookup in progress, so the exception below names the
        // exact view that was missing.
        int id = R.id.clickableView;
        View clickable = ViewBindings.findChildViewById(view, id);
        // Lookups run in a fixed order and stop at the first miss: if clickableView and
        // fixedHeightCardView are found but myTimeOffApplyContainer is not, id is set to id3 and
        // the message names myTimeOffApplyContainer.
        if (clickable != null) {
            int id2 = R.id.fixedHeightCardView;
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, id2);
            if (cardView != null) {
                int id3 = R.id.myTimeOffApplyContainer;
                FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, id3);
                if (fragmentContainerView != null) {
                    int id4 = R.id.myTimeOffApplyDownArrow;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id4);
                    if (imageView != null) {
                        int id5 = R.id.myTimeOffApplyParent;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id5);
                        if (constraintLayout != null) {
                            int id6 = R.id.myTimeOffMaskView;
                            View maskView = ViewBindings.findChildViewById(view, id6);
                            if (maskView != null) {
                                int id7 = R.id.myTimeOffMaskViewTopSpace;
                                Space space = (Space) ViewBindings.findChildViewById(view, id7);
                                if (space != null) {
                                    return new ItemMyTimeoffApplyBinding((ConstraintLayout) view, clickable, cardView, fragmentContainerView, imageView, constraintLayout, maskView, space);
                                }
                                id = id7;
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // Reached on the first missing child; the message carries that child's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemMyTimeoffApplyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so it can supply layout params for the new root,
     * and attaching is done separately. attachToParent true requires a non-null viewGroup, because
     * addView is called on it.
     */
    public static ItemMyTimeoffApplyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_my_timeoff_apply, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
