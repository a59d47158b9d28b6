package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout resource {@code item_time_off_type.xml}.
 * <p>
 * Provides type-safe access to the views defined in the corresponding layout resource.
 */
public final class ItemTimeOffTypeBinding implements ViewBinding {
    
    /**
     * The root view of the layout.
     */
    private final ConstraintLayout rootView;
    
    /**
     * The view with ID 'tv_balance'.
     */
    public final TextView tvBalance;
    
    /**
     * The view with ID 'tv_name'.
     */
    public final TextView tvName;
    
    /**
     * The view with ID 'tv_overflowBalance'.
     */
    public final TextView tvOverflowBalance;
    
    /**
     * The view with ID 'v_colorIndicator'.
     */
    public final View vColorIndicator;
    
    /**
     * Private so that instances come only from bind, after all four views are found, so no public
     * field is null.
     */
    private ItemTimeOffTypeBinding(
            ConstraintLayout rootView,
            TextView tvBalance,
            TextView tvName,
            TextView tvOverflowBalance,
            View vColorIndicator
    ) {
        this.rootView = rootView;
        this.tvBalance = tvBalance;
        this.tvName = tvName;
        this.tvOverflowBalance = tvOverflowBalance;
        this.vColorIndicator = vColorIndicator;
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    /**
     * Inflates a new instance of {@link ItemTimeOffTypeBinding} from a layout inflater.
     *
     * @param inflater the layout inflater used to inflate the view
     * @return a new instance of {@link ItemTimeOffTypeBinding}
     */
    public static ItemTimeOffTypeBinding inflate(
            LayoutInflater inflater
    ) {
        // With no parent, the root's layout attributes produce no layout params and the view stays
        // unattached.
        return inflate(inflater, null, false);
    }
    /**
     * Inflates a new instance of {@link ItemTimeOffTypeBinding} from a layout inflater and adds it to a parent view.
     *
     * @param inflater the layout inflater used to inflate the view
     * @param parent the parent view to which the inflated view will be added, or {@code null} if not added
     * @param attachToParent {@code true} if the inflated view should be attached to the parent view, {@code false} otherwise
     * @return a new instance of {@link ItemTimeOffTypeBinding}
     */
    public static ItemTimeOffTypeBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater does not attach; parent only supplies layout params, and attaching happens
        // in the next step.
        View root = inflater.inflate(R.layout.item_time_off_type, parent, false);
        // parent must not be null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Binds an existing view hierarchy to a new instance of {@link ItemTimeOffTypeBinding}.
     *
     * @param root the root view of the existing view hierarchy
     * @return a new instance of {@link ItemTimeOffTypeBinding}
     * @throws NullPointerException if any of the required IDs are not found in the layout
     */
    public static ItemTimeOffTypeBinding bind(
            View root
    ) {
        // Assigned before each lookup so that, after a break, id holds the missing view's ID.
        int id;
        missingId: {
        id = R.id.tv_balance;
        // A null result ends the lookups and goes to the exception; a non-TextView at this ID
        // throws ClassCastException.
        TextView tvBalance = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvBalance == null) {
            break missingId;
        }
        id = R.id.tv_name;
        TextView tvName = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvName == null) {
            break missingId;
        }
        id = R.id.tv_overflowBalance;
        TextView tvOverflowBalance = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvOverflowBalance == null) {
            break missingId;
        }
        id = R.id.v_colorIndicator;
        // Kept as a plain View with no cast, so any view type under this ID is accepted.
        View vColorIndicator = ViewBindings.findChildViewById(root, id);
        if (vColorIndicator == null) {
            break missingId;
        }
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new ItemTimeOffTypeBinding(
            (ConstraintLayout) root,
            tvBalance,
            tvName,
            tvOverflowBalance,
            vColorIndicator
        );
    }
    // Reached only through a break; the message names the first ID that was missing.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
