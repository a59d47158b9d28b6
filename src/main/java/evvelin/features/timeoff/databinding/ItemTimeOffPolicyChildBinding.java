package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout resource {@code item_time_off_policy_child.xml}.
 * <p>
 * Provides type-safe access to the views defined in the corresponding layout resource.
 */
public final class ItemTimeOffPolicyChildBinding implements ViewBinding {
    
    /**
     * The root view of the layout.
     */
    private final ConstraintLayout rootView;
    
    /**
     * The view with ID 'separation_guidline'.
     */
    public final Guideline separationGuidline;
    
    /**
     * The view with ID 'time_off_type_detail_key'.
     */
    public final TextView timeOffTypeDetailKey;
    
    /**
     * The view with ID 'time_off_type_detail_value'.
     */
    public final TextView timeOffTypeDetailValue;
    
    /**
     * Private so that instances come only from bind, which has checked all three views, so the
     * public fields are never null.
     */
    private ItemTimeOffPolicyChildBinding(
            ConstraintLayout rootView,
            Guideline separationGuidline,
            TextView timeOffTypeDetailKey,
            TextView timeOffTypeDetailValue
    ) {
        this.rootView = rootView;
        this.separationGuidline = separationGuidline;
        this.timeOffTypeDetailKey = timeOffTypeDetailKey;
        this.timeOffTypeDetailValue = timeOffTypeDetailValue;
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    /**
     * Inflates a new instance of {@link ItemTimeOffPolicyChildBinding} from a layout inflater.
     *
     * @param inflater the layout inflater used to inflate the view
     * @return a new instance of {@link ItemTimeOffPolicyChildBinding}
     */
    public static ItemTimeOffPolicyChildBinding inflate(
            LayoutInflater inflater
    ) {
        // With no parent, no layout params are built from the root's layout attributes and the
        // view stays unattached.
        return inflate(inflater, null, false);
    }
    /**
     * Inflates a new instance of {@link ItemTimeOffPolicyChildBinding} from a layout inflater and adds it to a parent view.
     *
     * @param inflater the layout inflater used to inflate the view
     * @param parent the parent view to which the inflated view will be added, or {@code null} if not added
     * @param attachToParent {@code true} if the inflated view should be attached to the parent view, {@code false} otherwise
     * @return a new instance of {@link ItemTimeOffPolicyChildBinding}
     */
    public static ItemTimeOffPolicyChildBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater never attaches the view itself; parent only supplies layout params, and
        // attaching happens in the next step.
        View root = inflater.inflate(R.layout.item_time_off_policy_child, parent, false);
        // parent must not be null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Binds an existing view hierarchy to a new instance of {@link ItemTimeOffPolicyChildBinding}.
     *
     * @param root the root view of the existing view hierarchy
     * @return a new instance of {@link ItemTimeOffPolicyChildBinding}
     * @throws NullPointerException if any of the required IDs are not found in the layout
     */
    public static ItemTimeOffPolicyChildBinding bind(
            View root
    ) {
        // Set before every lookup so that, after a break, id names the view that was missing.
        int id;
        missingId: {
        id = R.id.separation_guidline;
        // A view with this ID that is not a Guideline throws ClassCastException; a null result
        // ends the lookups and goes to the exception.
        Guideline separationGuidline = (Guideline) ViewBindings.findChildViewById(root, id);
        if (separationGuidline == null) {
            break missingId;
        }
        id = R.id.time_off_type_detail_key;
        TextView timeOffTypeDetailKey = (TextView) ViewBindings.findChildViewById(root, id);
        if (timeOffTypeDetailKey == null) {
            break missingId;
        }
        id = R.id.time_off_type_detail_value;
        TextView timeOffTypeDetailValue = (TextView) ViewBindings.findChildViewById(root, id);
        if (timeOffTypeDetailValue == null) {
            break missingId;
        }
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new ItemTimeOffPolicyChildBinding(
            (ConstraintLayout) root,
            separationGuidline,
            timeOffTypeDetailKey,
            timeOffTypeDetailValue
        );
    }
    // Reached only through a break; the first missing ID is the one named in the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
