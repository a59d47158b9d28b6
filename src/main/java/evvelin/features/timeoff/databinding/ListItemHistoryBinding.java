/*
 * Binds a list item whose whole layout is a single HistoryItemView, with no child lookups. bind
 * only checks the view for null and casts it, so the layout's root must be a HistoryItemView.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import evvelin.features.timeoff.R;
import evvelin.features.timeoff.ui.history.view.HistoryItemView;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class ListItemHistoryBinding implements ViewBinding {
    /**
     * Same object as rootView; both fields come from the one view passed to bind.
     */
    public final HistoryItemView listItemHistory;
    private final HistoryItemView rootView;

    private ListItemHistoryBinding(HistoryItemView historyItemView, HistoryItemView historyItemView2) {
        this.rootView = historyItemView;
        this.listItemHistory = historyItemView2;
    }

    public static ListItemHistoryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ListItemHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.list_item_history, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ListItemHistoryBinding bind(View view) {
        // Without this check a null view would pass both casts and be stored in both fields;
        // instead it fails here with the message rootView.
        Objects.requireNonNull(view, "rootView");
        return new ListItemHistoryBinding((HistoryItemView) view, (HistoryItemView) view);
    }

    @Override
    public HistoryItemView getRoot() {
        return this.rootView;
    }
}
