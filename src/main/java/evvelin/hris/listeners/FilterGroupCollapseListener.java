/*
 * Collapse listener for the people filter's expandable list: collapsing any group, whatever its
 * position, only makes the fragment refresh its filter list.
 */
package evvelin.hris.listeners;

import android.widget.ExpandableListView;

import com.ralrolor.evvelin.hris.fragment.PeopleFilterFragment;

public final class FilterGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    public final PeopleFilterFragment fragment;

    public FilterGroupCollapseListener(PeopleFilterFragment peopleFilterFragment) {
        this.fragment = peopleFilterFragment;
    }

    @Override
    public final void onGroupCollapse(int groupPosition) {
        PeopleFilterFragment peopleFilterFragment = this.fragment;
        peopleFilterFragment.refreshFilterList();
    }
}
