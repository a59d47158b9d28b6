/*
 * Routes clicks on groups of the people filter's expandable list. A group whose header memberCount
 * is 1 opens FilterTagsActivity with its selected labels, and one with 3 opens
 * NotifyOthersActivity with the header's members, each for a result; other groups fall back to the
 * list's own behaviour. While the adapter is not collapsed, a click on group 6 only sets collapsed
 * and refreshes the adapter.
 */
package evvelin.hris.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import app.attachment.pdf.FilterExpandableAdapter;
import com.ralrolor.evvelin.hris.activity.FilterTagsActivity;
import com.ralrolor.evvelin.hris.fragment.PeopleFilterFragment;
import com.ralrolor.evvelin.timeoff.activity.NotifyOthersActivity;
import app.data.entity.Section;
import app.data.entity.Workspace;
import app.hris.customfields.ViewUtils;

import java.util.ArrayList;

public final class FilterGroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final FilterExpandableAdapter adapter;
    public final PeopleFilterFragment fragment;

    public FilterGroupClickListener(PeopleFilterFragment peopleFilterFragment, FilterExpandableAdapter filterExpandableAdapter) {
        this.fragment = peopleFilterFragment;
        this.adapter = filterExpandableAdapter;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
        PeopleFilterFragment peopleFilterFragment = this.fragment;
        FilterExpandableAdapter filterExpandableAdapter = this.adapter;
        boolean handled = true;
        // Once the adapter is collapsed, group 6 is handled like any other group.
        if (filterExpandableAdapter.collapsed || groupPosition != 6) {
            Section group = filterExpandableAdapter.getGroup(groupPosition);
            // The clicked position is stored before the type check, so it changes even for groups
            // this listener does not handle.
            peopleFilterFragment.selectedGroup = groupPosition;
            int filterType = group.header.memberCount;
            if (filterType == 1) {
                Context context = peopleFilterFragment.getContext();
                Intent intent = new Intent(context, FilterTagsActivity.class);
                Workspace header = group.header;
                intent.putExtra("filter_title", ViewUtils.getLocalizedText(context, header.active, header.workspaceName, header.workspaceName));
                intent.putExtra("hint_text", group.header.sortKey);
                intent.putStringArrayListExtra("selected_tags", (ArrayList) FilterExpandableAdapter.selectedLabels(context, group));
                // Request code 10000 marks the tag picker result, apart from 10001 used for the
                // member picker below.
                peopleFilterFragment.startActivityForResult(intent, 10000);
            } else if (filterType != 3) {
                // Returning false lets ExpandableListView apply its default expand or collapse to
                // this group.
                handled = false;
            } else {
                Context context2 = peopleFilterFragment.getContext();
                Intent intent2 = new Intent(context2, NotifyOthersActivity.class);
                intent2.putExtra("notify_users", (ArrayList) group.header.members);
                Workspace header2 = group.header;
                intent2.putExtra("notify_others_title", ViewUtils.getLocalizedText(context2, header2.active, header2.workspaceName, header2.workspaceName));
                intent2.putExtra("search_hint_text", group.header.sortKey);
                peopleFilterFragment.startActivityForResult(intent2, 10001);
            }
        } else {
            // Group 6 is only opened after the adapter has been switched over
            filterExpandableAdapter.collapsed = true;
            // handled stays true here, so the tap is consumed and the group does not expand; the
            // adapter redraws with its new state.
            filterExpandableAdapter.notifyDataSetChanged();
        }
        return handled;
    }
}
