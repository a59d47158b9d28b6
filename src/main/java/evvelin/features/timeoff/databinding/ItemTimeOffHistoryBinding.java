package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout resource {@code item_time_off_history.xml}.
 * <p>
 * Provides type-safe access to the views defined in the corresponding layout resource.
 */
public final class ItemTimeOffHistoryBinding implements ViewBinding {
    
    /**
     * The root view of the layout.
     */
    private final CardView rootView;
    
    /**
     * The binding of the included layout with ID 'error_card'.
     */
    public final TimeOffProfileNothingToShowBinding errorCard;
    
    /**
     * The binding of the included layout with ID 'history_first_item'.
     */
    public final LayoutHistoryItemBinding historyFirstItem;
    
    /**
     * The binding of the included layout with ID 'history_second_item'.
     */
    public final LayoutHistoryItemBinding historySecondItem;
    
    /**
     * The view with ID 'history_view_all'.
     */
    public final TextView historyViewAll;
    
    /**
     * The view with ID 'title_history'.
     */
    public final TextView titleHistory;
    
    /**
     * Private so that instances come only from bind, which has already checked every view, so none
     * of the public fields is ever null.
     */
    private ItemTimeOffHistoryBinding(
            CardView rootView,
            TimeOffProfileNothingToShowBinding errorCard,
            LayoutHistoryItemBinding historyFirstItem,
            LayoutHistoryItemBinding historySecondItem,
            TextView historyViewAll,
            TextView titleHistory
    ) {
        this.rootView = rootView;
        this.errorCard = errorCard;
        this.historyFirstItem = historyFirstItem;
        this.historySecondItem = historySecondItem;
        this.historyViewAll = historyViewAll;
        this.titleHistory = titleHistory;
    }
    
    @Override
    public CardView getRoot() {
        return rootView;
    }
    
    /**
     * Inflates a new instance of {@link ItemTimeOffHistoryBinding} from a layout inflater.
     *
     * @param inflater the layout inflater used to inflate the view
     * @return a new instance of {@link ItemTimeOffHistoryBinding}
     */
    public static ItemTimeOffHistoryBinding inflate(
            LayoutInflater inflater
    ) {
        // No parent is given, so the inflater creates no layout params for the root from its
        // layout attributes, and nothing is attached.
        return inflate(inflater, null, false);
    }
    /**
     * Inflates a new instance of {@link ItemTimeOffHistoryBinding} from a layout inflater and adds it to a parent view.
     *
     * @param inflater the layout inflater used to inflate the view
     * @param parent the parent view to which the inflated view will be added, or {@code null} if not added
     * @param attachToParent {@code true} if the inflated view should be attached to the parent view, {@code false} otherwise
     * @return a new instance of {@link ItemTimeOffHistoryBinding}
     */
    public static ItemTimeOffHistoryBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // False is always passed here so the inflater only uses parent to build the root's layout
        // params; attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_time_off_history, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Binds an existing view hierarchy to a new instance of {@link ItemTimeOffHistoryBinding}.
     *
     * @param root the root view of the existing view hierarchy
     * @return a new instance of {@link ItemTimeOffHistoryBinding}
     * @throws NullPointerException if any of the required IDs are not found in the layout
     */
    public static ItemTimeOffHistoryBinding bind(
            View root
    ) {
        // id is assigned before each lookup so that, once a break leaves the block, it still holds
        // the ID that was not found.
        int id;
        missingId: {
        id = R.id.error_card;
        // A null result jumps past the return to the exception below; later IDs are not looked up,
        // so only the first missing one is reported.
        View errorCard = ViewBindings.findChildViewById(root, id);
        if (errorCard == null) {
            break missingId;
        }
        // The included layout is bound as soon as it is found, so its own bind runs before the
        // remaining IDs here are checked.
        TimeOffProfileNothingToShowBinding errorCardBinding = TimeOffProfileNothingToShowBinding.bind(errorCard);
        id = R.id.history_first_item;
        View historyFirstItem = ViewBindings.findChildViewById(root, id);
        if (historyFirstItem == null) {
            break missingId;
        }
        LayoutHistoryItemBinding historyFirstItemBinding = LayoutHistoryItemBinding.bind(historyFirstItem);
        id = R.id.history_second_item;
        View historySecondItem = ViewBindings.findChildViewById(root, id);
        if (historySecondItem == null) {
            break missingId;
        }
        LayoutHistoryItemBinding historySecondItemBinding = LayoutHistoryItemBinding.bind(historySecondItem);
        id = R.id.history_view_all;
        TextView historyViewAll = (TextView) ViewBindings.findChildViewById(root, id);
        if (historyViewAll == null) {
            break missingId;
        }
        id = R.id.title_history;
        TextView titleHistory = (TextView) ViewBindings.findChildViewById(root, id);
        if (titleHistory == null) {
            break missingId;
        }
        // Throws ClassCastException if the layout's root is not a CardView, just as the TextView
        // casts above do for a view of another type.
        return new ItemTimeOffHistoryBinding(
            (CardView) root,
            errorCardBinding,
            historyFirstItemBinding,
            historySecondItemBinding,
            historyViewAll,
            titleHistory
        );
    }
    // Reached only through break missingId; getResourceName turns the numeric ID into a readable
    // name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
