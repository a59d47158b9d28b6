package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout resource {@code item_trend_progress.xml}.
 * <p>
 * Provides type-safe access to the views defined in the corresponding layout resource.
 */
public final class ItemTrendProgressBinding implements ViewBinding {
    
    /**
     * The root view of the layout.
     */
    private final LinearLayoutCompat rootView;
    
    /**
     * The view with ID 'no_of_days'.
     */
    public final MaterialTextView noOfDays;
    
    /**
     * The view with ID 'progress_bar'.
     */
    public final View progressBar;
    
    /**
     * The view with ID 'progress_line'.
     */
    public final View progressLine;
    
    /**
     * The view with ID 'trend_month'.
     */
    public final MaterialTextView trendMonth;
    
    /**
     * Private so that instances come only from bind, after all four views are found, so no public
     * field is null.
     */
    private ItemTrendProgressBinding(
            LinearLayoutCompat rootView,
            MaterialTextView noOfDays,
            View progressBar,
            View progressLine,
            MaterialTextView trendMonth
    ) {
        this.rootView = rootView;
        this.noOfDays = noOfDays;
        this.progressBar = progressBar;
        this.progressLine = progressLine;
        this.trendMonth = trendMonth;
    }
    
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
    
    /**
     * Inflates a new instance of {@link ItemTrendProgressBinding} from a layout inflater.
     *
     * @param inflater the layout inflater used to inflate the view
     * @return a new instance of {@link ItemTrendProgressBinding}
     */
    public static ItemTrendProgressBinding inflate(
            LayoutInflater inflater
    ) {
        // No parent, so the root's layout attributes produce no layout params and the view is left
        // unattached.
        return inflate(inflater, null, false);
    }
    /**
     * Inflates a new instance of {@link ItemTrendProgressBinding} from a layout inflater and adds it to a parent view.
     *
     * @param inflater the layout inflater used to inflate the view
     * @param parent the parent view to which the inflated view will be added, or {@code null} if not added
     * @param attachToParent {@code true} if the inflated view should be attached to the parent view, {@code false} otherwise
     * @return a new instance of {@link ItemTrendProgressBinding}
     */
    public static ItemTrendProgressBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater never attaches here; parent only supplies layout params, and the view is
        // added below if asked.
        View root = inflater.inflate(R.layout.item_trend_progress, parent, false);
        // parent must not be null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Binds an existing view hierarchy to a new instance of {@link ItemTrendProgressBinding}.
     *
     * @param root the root view of the existing view hierarchy
     * @return a new instance of {@link ItemTrendProgressBinding}
     * @throws NullPointerException if any of the required IDs are not found in the layout
     */
    public static ItemTrendProgressBinding bind(
            View root
    ) {
        // Set before every lookup so that, after a break, id holds the ID that was missing.
        int id;
        missingId: {
        id = R.id.no_of_days;
        // A view at this ID that is not a MaterialTextView throws ClassCastException; a null
        // result ends the lookups.
        MaterialTextView noOfDays = (MaterialTextView) ViewBindings.findChildViewById(root, id);
        if (noOfDays == null) {
            break missingId;
        }
        id = R.id.progress_bar;
        // progress_bar and progress_line are kept as plain Views with no cast, so any view type
        // under those IDs is accepted.
        View progressBar = ViewBindings.findChildViewById(root, id);
        if (progressBar == null) {
            break missingId;
        }
        id = R.id.progress_line;
        View progressLine = ViewBindings.findChildViewById(root, id);
        if (progressLine == null) {
            break missingId;
        }
        id = R.id.trend_month;
        MaterialTextView trendMonth = (MaterialTextView) ViewBindings.findChildViewById(root, id);
        if (trendMonth == null) {
            break missingId;
        }
        // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
        return new ItemTrendProgressBinding(
            (LinearLayoutCompat) root,
            noOfDays,
            progressBar,
            progressLine,
            trendMonth
        );
    }
    // Reached only through a break; the message names the first missing ID.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
