/*
 * Lists sort fields and sort directions in one dropdown, separated by divider rows, and checks the
 * current choice in each group. Rows not flagged selectable are compared against selectedSort and
 * the rest against selectedOrder, so one row in each group can show the accent color and done icon
 * at the same time. Both choices start at task created date, descending. Divider rows are reported
 * disabled so the list does not treat them as items.
 */
package taskui.lists;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.tasks.SortOption;

import androidx.core.content.ContextCompat;

import com.ralrolor.evvelin.R;

import java.util.List;

public final class SortOrderAdapter extends ArrayAdapter<SortOption> {

  public Context context;
  public List<SortOption> items;
  public SortOption selectedSort;
  public SortOption selectedOrder;
  public SortOption defaultSort = SortOption.TASK_CREATED_DATE;
  public SortOption defaultOrder = SortOption.DESCENDING;

  public int selectedColor;
  public int unselectedColor;

  public SortOrderAdapter(Context context, List<SortOption> items) {
    super(context, android.R.layout.simple_spinner_item, items);
    selectedSort = defaultSort;
    selectedOrder = defaultOrder;
    this.context = context;
    this.items = items;
    selectedColor = ContextCompat.getColor(context, R.color.colorAccent);
    unselectedColor = ContextCompat.getColor(context, R.color.grey_shade);
  }

  @NonNull
  @Override
  public View getView(int position, View convertView, @NonNull ViewGroup parent) {
    DividerHolder holder;

    if (convertView == null) {
      // Casting the context to Activity means the adapter must be built with an Activity context.
      LayoutInflater inflater = ((Activity) context).getLayoutInflater();
      convertView = inflater.inflate(R.layout.spinner_dropdown_with_divider, parent, false);
      holder = new DividerHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (DividerHolder) convertView.getTag();
    }

    SortOption item = items.get(position);

    holder.label.setText(item.labelRes);

    if (item.isDivider) {
      holder.label.setVisibility(View.GONE);
      holder.divider.setVisibility(View.VISIBLE);
      // A clickable divider view takes the tap itself, while option rows stay non-clickable so
      // taps reach the list.
      convertView.setClickable(true);
    } else {
      convertView.setClickable(false);

      holder.label.setVisibility(View.VISIBLE);
      holder.divider.setVisibility(View.GONE);

      if (!item.selectable) {
        // Matching is by value rather than by identity, so an equal value from a different
        // SortOption instance still counts as selected.
        if (item.value.equals(selectedSort.value)) {
          holder.label.setTextColor(selectedColor);
          holder.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_done_selector,
              0);
        } else {
          holder.label.setTextColor(unselectedColor);
          holder.label.setCompoundDrawablesWithIntrinsicBounds(0, 0,
              R.drawable.ic_done_transparent_selector, 0);
        }
      } else {
        if (item.value.equals(selectedOrder.value)) {
          holder.label.setTextColor(selectedColor);
          holder.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_done_selector,
              0);
        } else {
          holder.label.setTextColor(unselectedColor);
          holder.label.setCompoundDrawablesWithIntrinsicBounds(0, 0,
              R.drawable.ic_done_transparent_selector, 0);
        }
      }
    }

    return convertView;
  }

  @Override
  public boolean isEnabled(int position) {
    return !items.get(position).isDivider;
  }

  @Override
  public boolean areAllItemsEnabled() {
    // Returning false makes the list consult isEnabled for each row, which is how divider rows are
    // skipped.
    return false;
  }

  public final class DividerHolder {

    public TextView label;
    public View divider;

    public DividerHolder(View convertView) {
      label = convertView.findViewById(android.R.id.text1);
      divider = convertView.findViewById(R.id.separator);
    }
  }
}
