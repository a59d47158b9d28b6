package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding shared by several layouts. The {@code variant} field tells which layout this
 * instance was created for, and so which concrete type the root view group has.
 */
public final class VariantLayoutBinding implements ViewBinding {

    /** The specific layout variant this instance was created for. */
    public final int variant;

    public final ViewGroup rootGroup;

    public final Object extraTag;

    public final View rootView;

    /**
     * Nothing here checks that variant matches the runtime type of rootArg; a mismatch only shows
     * up as a ClassCastException in getRoot.
     */
    public VariantLayoutBinding(ViewGroup rootArg, Object extraArg, View rootArg2, int variant) {
        this.variant = variant;
        this.rootGroup = rootArg;
        this.extraTag = extraArg;
        this.rootView = rootArg2;
    }

    /** Returns rootGroup cast to ConstraintLayout. Used by variants 0, 3, 4, 5 and 6. */
    public final ConstraintLayout asConstraintLayout() {
        return (ConstraintLayout) rootGroup;
    }

    /** Returns rootGroup cast to LinearLayout. Used by variants 2 and 7. */
    public final LinearLayout asLinearLayout() {
        return (LinearLayout) rootGroup;
    }

    @Override
    public final View getRoot() {
        // The variant decides the cast. Variant 1 expects a RelativeLayout, and any value outside
        // 0 to 7 (for example 8) expects a CardView.
        if (variant == 0 || variant == 3 || variant == 4 || variant == 5 ||
            variant == 6) {
            return asConstraintLayout();
        }
        if (variant == 1) {
            return (RelativeLayout) rootGroup;
        }
        if (variant == 2 || variant == 7) {
            return asLinearLayout();
        }
        // Every other variant has a CardView root.
        return (CardView) rootGroup;
    }
}
