/*
 * Fills the people filter list when the observed list of filter groups changes. A null or empty
 * list first triggers an employee refresh; then, only while the fragment is attached to an
 * activity, the list passes through FilterQueryHelper, is shown through an ExpandableListView
 * adapter and the group listeners are set.
 */
package evvelin.hris.listeners;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.hris.fragment.PeopleFilterFragment;

import app.attachment.pdf.FilterExpandableAdapter;
import app.hris.customfields.FilterQueryHelper;
import androidx.lifecycle.Observer;

import java.util.List;
import java.util.Objects;

public final class PeopleFilterObserver implements Observer {
    public final PeopleFilterFragment fragment;
    public final View filterView;
    public final boolean showAll;

    @Override
    public final void onChanged(Object p1) {
        PeopleFilterFragment fragment = this.fragment;
        View filterView = this.filterView;
        boolean showAll = this.showAll;
        List list = (List) p1;
        Objects.requireNonNull(fragment);

        if (list == null || list.isEmpty()) {
            fragment.refreshEmployees(filterView);
        }

        if (fragment.getActivity() != null) {
            // The fragment's stored filterValues are applied before filterAllowedFields, which
            // uses the showAll field; the adapter instead takes the show_all_filters intent extra,
            // which defaults to false.
            FilterQueryHelper.applyFilterValues(list, fragment.filterValues);
            FilterQueryHelper.filterAllowedFields(list, showAll);
            boolean showAllPeopleFilter = fragment.getActivity().getIntent().getBooleanExtra("show_all_filters", false);
            ExpandableListView listView = (ExpandableListView) filterView.findViewById(R.id.filter_expandable_list_view);
            ExpandableListAdapter currentAdapter = listView.getExpandableListAdapter();
            FilterExpandableAdapter adapter;
            // An existing FilterExpandableAdapter is reused with the new groups; any other or
            // missing adapter is replaced by a new one.
            if (currentAdapter instanceof FilterExpandableAdapter) {
                adapter = (FilterExpandableAdapter) currentAdapter;
                adapter.groups = list;
                adapter.notifyDataSetChanged();
            } else {
                adapter = new FilterExpandableAdapter(fragment.getContext(), list, showAllPeopleFilter);
                listView.setAdapter(adapter);
            }

            // Both listeners are set again on every change so the group click listener holds the
            // adapter currently in use.
            listView.setOnGroupClickListener(new FilterGroupClickListener(fragment, adapter));
            listView.setOnGroupCollapseListener(new FilterGroupCollapseListener(fragment));
        }

    }

    public PeopleFilterObserver(PeopleFilterFragment fragment, View filterView, boolean showAll) {
        this.fragment = fragment;
        this.filterView = filterView;
        this.showAll = showAll;
    }
}
