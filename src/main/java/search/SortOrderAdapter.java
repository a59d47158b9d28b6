/*
 * Renders a spinner dropdown of sort options that mixes dividers with selectable entries. It
 * tracks a selected sort and a selected direction, which start as RELEVANCE and DESCENDING. Saved
 * copies of both are taken at construction, and restoreSelection copies them back. getView draws
 * dividers as a separator line. Every other entry is shown as text, colored and given a check
 * drawable when its apiValue matches the relevant selection.
 */
package search;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralrolor.evvelin.R;
import com.heapanalytics.android.internal.HeapInternal;

import app.sort.SortOption;

import androidx.core.content.ContextCompat;

import java.util.List;

public final class SortOrderAdapter extends ArrayAdapter<SortOption> {
    public List<SortOption> options;
    public SortOption savedDirection;
    public SortOption selectedDirection;
    public Context context;
    public SortOption selectedSort;
    public int selectedColor;
    public SortOption savedSort;
    public int unselectedColor;

    public SortOrderAdapter(Context context, List<SortOption> options) {
        super(context, android.R.layout.simple_spinner_item, options);
        this.selectedSort = SortOption.RELEVANCE;
        this.selectedDirection = SortOption.DESCENDING;
        this.savedSort = this.selectedSort;
        this.savedDirection = this.selectedDirection;
        this.context = context;
        this.options = options;
        this.selectedColor = ContextCompat.getColor(context, R.color.colorAccent);
        this.unselectedColor = ContextCompat.getColor(context, R.color.grey_shade);
    }

    public final void restoreSelection() {
        this.selectedSort = this.savedSort;
        this.selectedDirection = this.savedDirection;
    }

    @Override
    public final boolean areAllItemsEnabled() {
        // Returning false makes the list ask isEnabled for each position, and that is how dividers
        // become unselectable.
        return false;
    }

    @Override
    public final boolean isEnabled(int position) {
        return !(this.options.get(position)).isDivider;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SortOrderAdapter.DropdownViewHolder holder = null;
        View view = convertView;
        if (convertView == null) {
            // The context is cast to Activity, so the adapter must be built with an Activity
            // context.
            view = ((Activity)this.context).getLayoutInflater().inflate(R.layout.spinner_dropdown_with_divider, parent, false);
            holder = new SortOrderAdapter.DropdownViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (SortOrderAdapter.DropdownViewHolder)convertView.getTag();
        }

        SortOption spinnerEntry = (SortOption)this.options.get(position);

        // The label is set even for a divider, whose text view is then hidden.
        HeapInternal.suppress_android_widget_TextView_setText(holder.text, spinnerEntry.labelRes);
        // Rows are reused through convertView, so every branch resets visibility, clickability,
        // color and end drawable left by whatever the row showed before.
        if (spinnerEntry.isDivider) {
            holder.text.setVisibility(View.GONE);
            holder.separator.setVisibility(View.VISIBLE);
            view.setClickable(true);
        } else {
            view.setClickable(false);
            holder.text.setVisibility(View.VISIBLE);
            holder.separator.setVisibility(View.GONE);
            // Entries with isSelectable false are compared with selectedSort, and selectable ones
            // with selectedDirection. In both cases the entry's apiValue must be non-null.
            if (!spinnerEntry.isSelectable) {
                if (spinnerEntry.apiValue.equals(this.selectedSort.apiValue)) {
                    holder.text.setTextColor(this.selectedColor);
                    holder.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_done_selector, 0);
                } else {
                    holder.text.setTextColor(this.unselectedColor);
                    holder.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_done_transparent_selector, 0);
                }
            } else if (spinnerEntry.apiValue.equals(this.selectedDirection.apiValue)) {
                holder.text.setTextColor(this.selectedColor);
                holder.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_done_selector, 0);
            } else {
                holder.text.setTextColor(this.unselectedColor);
                holder.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_done_transparent_selector, 0);
            }
        }

        return view;
    }

    /**
     * Caches the text and separator views as the row's tag so reused rows skip findViewById.
     */
    public final class DropdownViewHolder {
        public TextView text;
        public View separator;

        public DropdownViewHolder(View view) {
            this.text = (TextView)view.findViewById(android.R.id.text1);
            this.separator = view.findViewById(R.id.separator);
        }
    }
}
