package recruit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrolor.evvelin.R;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.core.content.ContextCompat;
import recruit.filter.ApplicantFilters.ApplicantFilter;

/**
 * The applicant-filter dropdown of the job stages and candidates screens. It holds every filter
 * of the job and the selection; as a list it shows one row per filter section (in section order),
 * and the filter sheet opens a section's filters when its row is tapped. The section holding the
 * selected filter shows a check.
 */
public final class NestedApplicantFilterDropdownAdapter extends BaseAdapter {

    /** One section row: the section number of its filters and its label. */
    public static final class DropdownItem {
        public final int section;
        public final String label;

        public DropdownItem(int section, String label) {
            this.section = section;
            this.label = label;
        }
    }

    public final Context context;
    /** Every filter of the job; filters is the same list. */
    public final ArrayList<ApplicantFilter> items;
    public final ArrayList<ApplicantFilter> filters;
    public final List<DropdownItem> dropdownItems = new ArrayList<>();
    public final int selectedColor;
    public final int unselectedColor;

    public ApplicantFilter selectedFilter;
    /** The first filter marked default, else the first filter. */
    public int defaultIndex;
    /** Index in items of the selected filter; currentSelection follows it. */
    public int selectedIndex;
    public int currentSelection;
    /** The selection before the last select, restored when the load for the new pick fails. */
    public int lastSelection;

    public NestedApplicantFilterDropdownAdapter(Context context, ArrayList<ApplicantFilter> items) {
        this.context = context;
        this.items = items;
        this.filters = items;
        this.selectedColor = ContextCompat.getColor(context, R.color.colorAccent);
        this.unselectedColor = ContextCompat.getColor(context, R.color.grey_shade);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isDefault) {
                defaultIndex = i;
                break;
            }
        }
        selectedIndex = currentSelection = lastSelection = defaultIndex;
        // One row per section present, in ascending section order.
        List<Integer> sections = new ArrayList<>();
        for (ApplicantFilter filter : items) {
            if (!sections.contains(filter.section)) {
                sections.add(filter.section);
            }
        }
        Collections.sort(sections);
        for (int section : sections) {
            dropdownItems.add(new DropdownItem(section, sectionLabel(section)));
        }
    }

    public final ArrayList<ApplicantFilter> getApplicantFilters() {
        return items;
    }

    public final void select(ApplicantFilter filter) {
        lastSelection = currentSelection;
        selectedIndex = currentSelection = items.indexOf(filter);
        selectedFilter = filter;
        notifyDataSetChanged();
    }

    public final void selectFilter(ApplicantFilter filter) {
        select(filter);
    }

    /** Makes the filter at selectedIndex the selected one (none when the index is out of range). */
    public final void reset() {
        currentSelection = selectedIndex;
        selectedFilter = selectedIndex >= 0 && selectedIndex < items.size() ? items.get(selectedIndex) : null;
        notifyDataSetChanged();
    }

    /** Makes the filter at currentSelection the selected one. */
    public final void refresh() {
        selectedIndex = currentSelection;
        reset();
    }

    public final String getLabel(int position) {
        return dropdownItems.get(position).label;
    }

    /** The section names, as ApplicantFilter.getDisplayTitle shows them; others have no name. */
    public static String sectionLabel(int section) {
        switch (section) {
            case 1: return "Candidates I Own";
            case 2: return "All Candidates";
            case 3: return "Candidates I Follow";
            case 4: return "Candidates In My Requisition";
            case 5: return "New and Unassigned";
            case 6: return "Custom Filters";
            default: return "";
        }
    }

    @Override
    public int getCount() {
        return dropdownItems.size();
    }

    @Override
    public DropdownItem getItem(int position) {
        return dropdownItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView label;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.list_item_simple_row, null);
            label = (TextView) convertView.findViewById(android.R.id.text1);
            convertView.setTag(label);
        } else {
            label = (TextView) convertView.getTag();
        }
        DropdownItem item = dropdownItems.get(position);
        HeapInternal.suppress_android_widget_TextView_setText(label, item.label);
        // Both states set colour and drawable because recycled rows keep their previous state.
        boolean checked = selectedFilter != null && selectedFilter.section == item.section;
        label.setTextColor(checked ? selectedColor : unselectedColor);
        label.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, checked ? R.drawable.ic_done_selector : R.drawable.ic_done_transparent_selector, 0);
        return convertView;
    }
}
