/*
 * Sets column widths for a two-column people search grid, based on each item's view type in the
 * list adapter.
 */
package evvelin.hris.listeners;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.attachment.pdf.EmployeeListAdapter;

import com.ralrolor.evvelin.hris.fragment.PeopleSearchFragment;

public final class PeopleSearchSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final PeopleSearchFragment fragment;

    public final RecyclerView recyclerView;

    public PeopleSearchSpanSizeLookup(
            PeopleSearchFragment peopleSearchFragment,
            RecyclerView recyclerView
    ) {
        super();
        this.fragment = peopleSearchFragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public final int getSpanSize(int position) {
        // The cast throws ClassCastException if the list has a different adapter type. A missing
        // adapter, like any view type other than 0 or 1, returns -1.
        EmployeeListAdapter adapter = (EmployeeListAdapter) this.recyclerView.getAdapter();
        if (adapter == null) {
            return -1;
        }
        // View type 0 spans both columns, type 1 takes a single column
        int itemViewType = adapter.getItemViewType(position);
        if (itemViewType != 0) {
            if (itemViewType != 1) {
                return -1;
            }
            return 1;
        }
        // Returning 2 makes a type 0 item fill a whole row of the two-column grid.
        return 2;
    }
}
