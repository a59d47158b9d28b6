/*
 * Shows task filters as plain text rows and marks one of them as selected by list position. The
 * selection lives in selectedPosition, which callers update and then read back through
 * getSelectedItem. getView gives the matching row the accent color and a done icon, and every
 * other row grey.
 */
package taskui.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.tasks.TaskFilterSet;

import androidx.core.content.ContextCompat;

import com.ralrolor.evvelin.R;

import java.util.List;

public final class SimpleTextAdapter extends ArrayAdapter<TaskFilterSet.TaskFilter> {

  public Context context;
  public List<TaskFilterSet.TaskFilter> items;
  public int selectedPosition;
  //int default is zero anyway, but to be explicit about it. selection is made on the values in selectedPosition and not on id or anything else.
  public int defaultPosition = selectedPosition;
  public int selectedColor;
  public int unselectedColor;

  public SimpleTextAdapter(Context context, List<TaskFilterSet.TaskFilter> items) {
    super(context, R.layout.list_item_simple_row, items);
    this.context = context;
    this.items = items;
    selectedColor = ContextCompat.getColor(context, R.color.colorAccent);
    unselectedColor = ContextCompat.getColor(context, R.color.grey_shade);
  }

  @NonNull
  @Override
  public View getView(int position, View convertView, @NonNull ViewGroup parent) {
    TextHolder holder;

    // Inflates a new row only when there is nothing to recycle, and stores its holder in the tag
    // so later calls skip findViewById.
    if (convertView == null) {
      LayoutInflater inflater = LayoutInflater.from(context);
      convertView = inflater.inflate(R.layout.list_item_simple_row, parent, false);
      holder = new TextHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (TextHolder) convertView.getTag();
    }

    holder.label.setText(items.get(position).name);

    // Both branches set the color and the icon because a recycled view still carries the look of
    // the row it showed before.
    if (position == selectedPosition) {
      holder.label.setTextColor(selectedColor);
      holder.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_done_selector, 0);
    } else {
      holder.label.setTextColor(unselectedColor);
      holder.label.setCompoundDrawablesWithIntrinsicBounds(0, 0,
          R.drawable.ic_done_transparent_selector, 0);
    }

    return convertView;
  }

  /**
   * Looks up by position, so it throws if selectedPosition is outside the list, for example on an
   * empty list at the default 0.
   */
  public TaskFilterSet.TaskFilter getSelectedItem() {
    return items.get(selectedPosition);
  }

  public final class TextHolder {

    public TextView label;

    public TextHolder(View convertView) {
      label = convertView.findViewById(android.R.id.text1);
    }
  }
}
