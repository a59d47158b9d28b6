/*
 * Shows job filters in a spinner. The row at selectedPosition gets the accent color and a visible
 * check; every other row is grey with a transparent check. Selection is a plain index that callers
 * assign, and getSelectedItem and getView both read it. previousPosition is a second public index
 * kept for callers.
 */
package app.recruit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralrolor.evvelin.R;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.List;

import androidx.core.content.ContextCompat;
import recruit.filter.JobFilters;

/**
 * Custom adapter of {@link JobFilters.JobFilter} items to be used as an item in a {@link android.widget.Spinner}
 */
public final class FilterAdapter extends ArrayAdapter<JobFilters.JobFilter> {
    public int selectedColor;
    public int unselectedColor;
    public int selectedPosition;
    /**
     * Evaluated at construction, while selectedPosition is still 0, so both start at the first
     * filter.
     */
    public int previousPosition = selectedPosition;
    public Context context;
    public List<JobFilters.JobFilter> items;

    public FilterAdapter(Context context, List<JobFilters.JobFilter> items) {
        super(context, R.layout.list_item_simple_row, items);
        this.context = context;
        this.items = items;
        this.selectedColor = ContextCompat.getColor(context, R.color.colorAccent);
        this.unselectedColor = ContextCompat.getColor(context, R.color.grey_shade);
    }

    /**
     * An index outside items, for example after the list shrinks, throws
     * IndexOutOfBoundsException.
     */
    public final JobFilters.JobFilter getSelectedItem() {
        return items.get(selectedPosition);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        ItemHolder holder;
        if (convertView == null) {
            // The row is inflated with a null parent, so layout params on the row layout's root
            // are not applied against the list.
            convertView = View.inflate(context, R.layout.list_item_simple_row, null);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        HeapInternal.suppress_android_widget_TextView_setText(
                holder.label, items.get(position).name);

        // Both branches set the color and the drawable, because a recycled row may have been the
        // selected one.
        if (position == selectedPosition) {
            holder.label.setTextColor(selectedColor);
            holder.label.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_done_selector, 0);
        } else {
            holder.label.setTextColor(unselectedColor);
            holder.label.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_done_transparent_selector, 0);
        }

        return convertView;
    }

    public final class ItemHolder {
        public TextView label;

        public ItemHolder(View view) {
            label = (TextView) view.findViewById(android.R.id.text1);
        }
    }
}
