/*
 * Shows applicant filters as a single-choice list: the row at selectedPosition gets the accent
 * color and a visible check. select records the old index in previousPosition before taking the
 * new one. Unlike the other row adapters here, the class is not final, and getView and getLabel
 * can be overridden. bindSelection is public so other code can apply the same highlight to an
 * ItemHolder.
 */
package app.recruit;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralrolor.evvelin.R;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import recruit.filter.ApplicantFilters;

public class SingleChoiceAdapter extends ArrayAdapter<ApplicantFilters.ApplicantFilter> {
    public int selectedPosition;
    /**
     * Evaluated at construction, while selectedPosition is 0, so both start at the first filter.
     */
    public int previousPosition = selectedPosition;
    public int selectedColor, unselectedColor;
    public Context context;
    public ArrayList<ApplicantFilters.ApplicantFilter> items;

    public SingleChoiceAdapter(Context context, ArrayList<ApplicantFilters.ApplicantFilter> items) {
        super(context, R.layout.list_item_simple_row, items);
        this.context = context;
        this.items = items;
        this.selectedColor = ContextCompat.getColor(context, R.color.colorAccent);
        this.unselectedColor = ContextCompat.getColor(context, R.color.grey_shade);
    }

    /**
     * Returns true when the pick repeats the current selection. Example: with selectedPosition 2,
     * select(4) returns false and leaves previousPosition at 2. A later select(4) returns true and
     * also overwrites previousPosition with 4.
     */
    public final boolean select(int pos) {
        previousPosition = selectedPosition;
        selectedPosition = pos;
        return selectedPosition == previousPosition;
    }

    /**
     * Both branches set the color and the drawable, because a recycled row may carry the other
     * state.
     */
    public final void bindSelection(int position, ItemHolder holder) {
        if (position == selectedPosition) {
            holder.label.setTextColor(selectedColor);
            holder.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_done_selector, 0);
        } else {
            holder.label.setTextColor(unselectedColor);
            holder.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_done_transparent_selector, 0);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ItemHolder holder;
        if (convertView == null) {
            // The context given to the constructor must be an Activity for this cast.
            convertView = ((Activity) context).getLayoutInflater()
                    .inflate(R.layout.list_item_simple_row, parent, false);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        // The text comes from getLabel, so a subclass can change the row text and still keep the
        // selection drawing.
        HeapInternal.suppress_android_widget_TextView_setText(holder.label, getLabel(position));

        bindSelection(position, holder);

        return convertView;
    }

    /**
     * Reads from the items list held here; a position outside it throws.
     */
    public String getLabel(int position) {
        return items.get(position).name;
    }

    public static final class ItemHolder {
        public final TextView label;

        public ItemHolder(View view) {
            label = (TextView) view.findViewById(android.R.id.text1);
        }
    }
}
