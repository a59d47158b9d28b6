/*
 * Renders a spinner of job sort choices: divider rows show only a separator, and other rows show a
 * label with a check drawable. Field entries, which are not sortable, are matched against
 * selectedOption by sortValue. Direction entries, which are sortable, are matched against
 * selectedDirection. Callers change the selection by assigning these public fields, and the next
 * bind picks up the change. Rows are inflated from the supplied context with no parent.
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
import recruit.filter.JobSortOption;

/**
 * Custom adapter of {@link JobSortOption} items to be used as an item in a {@link android.widget.Spinner}
 */
public final class JobSortAdapter extends ArrayAdapter<JobSortOption> {
    public int selectedColor, unselectedColor;
    public Context context;
    public List<JobSortOption> items;
    /**
     * Defaults to newest first by creation date. The two default fields copy these constants
     * because initializers run in declaration order.
     */
    public JobSortOption selectedOption = JobSortOption.JOB_CREATED_DATE,
            selectedDirection = JobSortOption.DESCENDING;
    public JobSortOption defaultOption = selectedOption;
    public JobSortOption defaultDirection = selectedDirection;

    public JobSortAdapter(Context context, List<JobSortOption> items) {
        // getDropDownView is not overridden, so the base class builds the open dropdown's rows
        // from this same divider layout, using each item's toString.
        super(context, R.layout.spinner_dropdown_with_divider, items);
        this.context = context;
        this.items = items;
        this.selectedColor = ContextCompat.getColor(context, R.color.colorAccent);
        this.unselectedColor = ContextCompat.getColor(context, R.color.grey_shade);
    }

    @Override
    public final boolean isEnabled(int position) {
        // Dividers report disabled so the list will not pick them.
        return !items.get(position).isDivider;
    }

    @Override
    public final boolean areAllItemsEnabled() {
        // Returning false makes the list consult isEnabled for each row.
        return false;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        DropdownHolder holder;
        if (convertView == null) {
            // The row is inflated with no parent, so no Activity cast is needed here.
            convertView = View.inflate(context, R.layout.spinner_dropdown_with_divider, null);
            holder = new DropdownHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DropdownHolder) convertView.getTag();
        }

        JobSortOption option = items.get(position);
        // The text is set even on divider rows, where the label is then hidden.
        HeapInternal.suppress_android_widget_TextView_setText(holder.label, option.labelRes);
        if (option.isDivider) {
            holder.label.setVisibility(View.GONE);
            holder.separator.setVisibility(View.VISIBLE);
            // A clickable divider view takes its own taps.
            convertView.setClickable(true);
        } else {
            // Resetting these is required, because a recycled view may last have been a divider.
            convertView.setClickable(false);
            holder.label.setVisibility(View.VISIBLE);
            holder.separator.setVisibility(View.GONE);
            // Field entry: with the defaults, the entry whose sortValue equals JOB_CREATED_DATE's
            // gets the accent color and a visible check.
            if (!option.sortable) {
                if (option.sortValue.equals(selectedOption.sortValue)) {
                    holder.label.setTextColor(selectedColor);
                    holder.label.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.ic_done_selector, 0);
                } else {
                    holder.label.setTextColor(unselectedColor);
                    holder.label.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.ic_done_transparent_selector, 0);
                }
            } else {
                // Direction entry: highlighted when its sortValue equals selectedDirection's,
                // which is DESCENDING's by default. Both branches set the color and the drawable
                // for recycled rows.
                if (option.sortValue.equals(selectedDirection.sortValue)) {
                    holder.label.setTextColor(selectedColor);
                    holder.label.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.ic_done_selector, 0);
                } else {
                    holder.label.setTextColor(unselectedColor);
                    holder.label.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.ic_done_transparent_selector, 0);
                }
            }

        }

        return convertView;
    }

    public final class DropdownHolder {
        public TextView label;
        public View separator;

        public DropdownHolder(View view) {
            label = (TextView) view.findViewById(android.R.id.text1);
            separator = view.findViewById(R.id.separator);
        }
    }
}
