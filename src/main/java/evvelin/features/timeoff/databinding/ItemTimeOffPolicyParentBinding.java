package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout resource {@code item_time_off_policy_parent.xml}.
 * <p>
 * Provides type-safe access to the views defined in the corresponding layout resource.
 */
public final class ItemTimeOffPolicyParentBinding implements ViewBinding {
    
    /**
     * The root view of the layout.
     */
    private final ConstraintLayout rootView;
    
    /**
     * The view with ID 'time_off_expand_icon'.
     */
    public final ImageView timeOffExpandIcon;
    
    /**
     * The view with ID 'time_off_type'.
     */
    public final TextView timeOffType;
    
    /**
     * The view with ID 'time_off_type_indicator'.
     */
    public final ImageView timeOffTypeIndicator;
    
    /**
     * Private so that only bind creates instances, after every view is found, so no public field
     * is null.
     */
    private ItemTimeOffPolicyParentBinding(
            ConstraintLayout rootView,
            ImageView timeOffExpandIcon,
            TextView timeOffType,
            ImageView timeOffTypeIndicator
    ) {
        this.rootView = rootView;
        this.timeOffExpandIcon = timeOffExpandIcon;
        this.timeOffType = timeOffType;
        this.timeOffTypeIndicator = timeOffTypeIndicator;
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    /**
     * Inflates a new instance of {@link ItemTimeOffPolicyParentBinding} from a layout inflater.
     *
     * @param inflater the layout inflater used to inflate the view
     * @return a new instance of {@link ItemTimeOffPolicyParentBinding}
     */
    public static ItemTimeOffPolicyParentBinding inflate(
            LayoutInflater inflater
    ) {
        // No parent means no layout params come from the root's layout attributes and the view is
        // left unattached.
        return inflate(inflater, null, false);
    }
    /**
     * Inflates a new instance of {@link ItemTimeOffPolicyParentBinding} from a layout inflater and adds it to a parent view.
     *
     * @param inflater the layout inflater used to inflate the view
     * @param parent the parent view to which the inflated view will be added, or {@code null} if not added
     * @param attachToParent {@code true} if the inflated view should be attached to the parent view, {@code false} otherwise
     * @return a new instance of {@link ItemTimeOffPolicyParentBinding}
     */
    public static ItemTimeOffPolicyParentBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps the inflater from attaching; parent is used only for layout params,
        // and the view is added below when asked.
        View root = inflater.inflate(R.layout.item_time_off_policy_parent, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Binds an existing view hierarchy to a new instance of {@link ItemTimeOffPolicyParentBinding}.
     *
     * @param root the root view of the existing view hierarchy
     * @return a new instance of {@link ItemTimeOffPolicyParentBinding}
     * @throws NullPointerException if any of the required IDs are not found in the layout
     */
    public static ItemTimeOffPolicyParentBinding bind(
            View root
    ) {
        // id is overwritten before each lookup, so on a break it identifies the missing view.
        int id;
        missingId: {
        id = R.id.time_off_expand_icon;
        // Both icons must be ImageViews; a view of another type with the same ID throws
        // ClassCastException. A null result stops the lookups here.
        ImageView timeOffExpandIcon = (ImageView) ViewBindings.findChildViewById(root, id);
        if (timeOffExpandIcon == null) {
            break missingId;
        }
        id = R.id.time_off_type;
        TextView timeOffType = (TextView) ViewBindings.findChildViewById(root, id);
        if (timeOffType == null) {
            break missingId;
        }
        id = R.id.time_off_type_indicator;
        ImageView timeOffTypeIndicator = (ImageView) ViewBindings.findChildViewById(root, id);
        if (timeOffTypeIndicator == null) {
            break missingId;
        }
        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return new ItemTimeOffPolicyParentBinding(
            (ConstraintLayout) root,
            timeOffExpandIcon,
            timeOffType,
            timeOffTypeIndicator
        );
    }
    // Reached only through a break; only the first missing ID is reported.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
