package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;

import java.util.Objects;

/**
 * A view binding class for the layout resource {@code item_time_off_policy_space.xml}.
 * <p>
 * Provides type-safe access to the views defined in the corresponding layout resource.
 */
public final class ItemTimeOffPolicySpaceBinding implements ViewBinding {
    
    /**
     * The root view of the layout.
     */
    private final View rootView;
    
    
    /**
     * Holds only the root; this layout has no child views to look up.
     */
    private ItemTimeOffPolicySpaceBinding(
            View rootView
    ) {
        this.rootView = rootView;
    }
    
    @Override
    public View getRoot() {
        return rootView;
    }
    
    /**
     * Inflates a new instance of {@link ItemTimeOffPolicySpaceBinding} from a layout inflater.
     *
     * @param inflater the layout inflater used to inflate the view
     * @return a new instance of {@link ItemTimeOffPolicySpaceBinding}
     */
    public static ItemTimeOffPolicySpaceBinding inflate(
            LayoutInflater inflater
    ) {
        // No parent, so no layout params come from the root's layout attributes and the view is
        // not attached.
        return inflate(inflater, null, false);
    }
    /**
     * Inflates a new instance of {@link ItemTimeOffPolicySpaceBinding} from a layout inflater and adds it to a parent view.
     *
     * @param inflater the layout inflater used to inflate the view
     * @param parent the parent view to which the inflated view will be added, or {@code null} if not added
     * @param attachToParent {@code true} if the inflated view should be attached to the parent view, {@code false} otherwise
     * @return a new instance of {@link ItemTimeOffPolicySpaceBinding}
     */
    public static ItemTimeOffPolicySpaceBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater never attaches here; parent only supplies layout params, and the view is
        // added below if asked.
        View root = inflater.inflate(R.layout.item_time_off_policy_space, parent, false);
        // parent must not be null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Binds an existing view hierarchy to a new instance of {@link ItemTimeOffPolicySpaceBinding}.
     *
     * @param rootView the root view of the existing view hierarchy
     * @return a new instance of {@link ItemTimeOffPolicySpaceBinding}
     * @throws NullPointerException if {@code rootView} is {@code null}
     */
    public static ItemTimeOffPolicySpaceBinding bind(
            View rootView
    ) {
        // No IDs are looked up here and any View type is accepted as root, so a null root is the
        // only failure.
        Objects.requireNonNull(rootView, "rootView");
        return new ItemTimeOffPolicySpaceBinding(
            rootView
        );
    }
}
