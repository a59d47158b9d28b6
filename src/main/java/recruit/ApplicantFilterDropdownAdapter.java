/*
 * An ArrayAdapter that shows each filter's name in a simple row and marks one row as chosen with a
 * colour and a check drawable. select stores the chosen position and asks for a redraw. getView
 * then compares each position with it and lets setChecked style the label. Rows are reused by
 * keeping their label TextView in the row's tag.
 */
package recruit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralrolor.evvelin.R;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.List;

import androidx.core.content.ContextCompat;
import recruit.filter.ApplicantFilters.ApplicantFilter;

/**
 * Flat list of applicant filters (the filters of one section in the filter sheet). The row at
 * selectedPosition shows a check; -1 checks none.
 */
public class ApplicantFilterDropdownAdapter extends ArrayAdapter<ApplicantFilter> {
    /**
     * Both colours are resolved once, in the constructor: accent for the checked row, grey for the
     * rest.
     */
    public int selectedColor;
    public int unselectedColor;
    public int selectedPosition = -1;
    public Context context;
    public List<ApplicantFilter> items;

    public ApplicantFilterDropdownAdapter(Context context, List<ApplicantFilter> items) {
        super(context, R.layout.list_item_simple_row, items);
        this.context = context;
        this.items = items;
        this.selectedColor = ContextCompat.getColor(context, R.color.colorAccent);
        this.unselectedColor = ContextCompat.getColor(context, R.color.grey_shade);
    }

    /**
     * Any int is accepted; a position outside the list matches no row, so nothing is checked.
     */
    public final void select(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView label;
        // Only a newly inflated row looks up its label. Recycled rows read it back from the tag
        // set here, so the tag must stay that TextView.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.list_item_simple_row, null);
            label = (TextView) convertView.findViewById(android.R.id.text1);
            convertView.setTag(label);
        } else {
            label = (TextView) convertView.getTag();
        }
        // The name is read straight from items, the list also given to the superclass.
        HeapInternal.suppress_android_widget_TextView_setText(label, items.get(position).name);
        setChecked(label, position == selectedPosition);
        return convertView;
    }

    /** Both states set colour and drawable because recycled rows keep their previous state. */
    public final void setChecked(TextView label, boolean checked) {
        label.setTextColor(checked ? selectedColor : unselectedColor);
        label.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, checked ? R.drawable.ic_done_selector : R.drawable.ic_done_transparent_selector, 0);
    }
}
