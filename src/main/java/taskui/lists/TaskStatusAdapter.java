/*
 * Lists task statuses with an icon for each status and highlights the one whose code equals the
 * row's position. selectedItem has to be set before the list is drawn, since getView reads its
 * code for every row. The highlighted row gets the accent color, a done icon and the selected
 * variant of its status icon; the rest get grey and the plain icon.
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
import androidx.appcompat.widget.AppCompatImageView;

import app.tasks.TaskStatus2;

import androidx.core.content.ContextCompat;

import com.ralrolor.evvelin.R;

import java.util.List;

public final class TaskStatusAdapter extends ArrayAdapter<TaskStatus2> {

  public Context context;
  public TaskStatus2 selectedItem;

  public int selectedColor;
  public int unselectedColor;

  public TaskStatusAdapter(Context context, List<TaskStatus2> items) {
    super(context, R.layout.list_item_simple_row, items);
    this.context = context;
    selectedColor = ContextCompat.getColor(context, R.color.colorAccent);
    unselectedColor = ContextCompat.getColor(context, R.color.grey_shade);
  }

  @NonNull
  @Override
  public View getView(int position, View convertView, @NonNull ViewGroup parent) {
    TaskStatusHolder holder;

    // inflate the layout
    if (convertView == null) {
      // Needs an Activity context because of this cast.
      LayoutInflater inflater = ((Activity) context).getLayoutInflater();
      convertView = inflater.inflate(R.layout.list_item_simple_row_with_image, parent, false);
      holder = new TaskStatusHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (TaskStatusHolder) convertView.getTag();
    }

    // set the values to the view
    TaskStatus2 item = getItem(position);

    holder.label.setText(item.labelRes);

    // Selection compares the position with the code, so the list order has to match the status
    // codes; for example, code 1 highlights the second row.
    if (position == selectedItem.code) {
      holder.label.setTextColor(selectedColor);
      holder.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_done_selector, 0);

      // Sequence 1 and any unknown sequence use the open icon.
      switch (item.sequence) {
        case 1:
        default:
          holder.statusIcon.setImageResource(R.drawable.ic_task_open_selected);
          break;
        case 2:
          holder.statusIcon.setImageResource(R.drawable.ic_task_in_progress_selected);
          break;
        case 3:
          holder.statusIcon.setImageResource(R.drawable.ic_task_completed_selected);
          break;
      }
    } else {
      // Every attribute is reset here because a recycled view may come from the highlighted row.
      holder.label.setTextColor(unselectedColor);
      holder.label.setCompoundDrawablesWithIntrinsicBounds(0, 0,
          R.drawable.ic_done_transparent_selector, 0);

      switch (item.sequence) {
        case 1:
        default:
          holder.statusIcon.setImageResource(R.drawable.ic_task_open);
          break;
        case 2:
          holder.statusIcon.setImageResource(R.drawable.ic_task_in_progress);
          break;
        case 3:
          holder.statusIcon.setImageResource(R.drawable.ic_task_completed);
          break;
      }
    }

    return convertView;
  }

  public final class TaskStatusHolder {

    public TextView label;
    public AppCompatImageView statusIcon;

    public TaskStatusHolder(View convertView) {
      label = convertView.findViewById(android.R.id.text1);
      // The icon id comes from the features module's R class, not the app's.
      statusIcon = convertView.findViewById(evvelin.features.ats.R.id.image);
    }
  }
}
