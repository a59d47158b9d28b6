package timeoff.notify;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.db.room.DispatchTask;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.timeoff.activity.NotifyOthersActivity;
import com.nex3z.flowlayout.FlowLayout;

import evvelin.libraries.common.business.data.model.common.User;

import java.util.List;
import java.util.Objects;

/**
 * Adapter used to show a list of users in a RecyclerView
 */
public final class NotifyUserAdapter extends RecyclerView.Adapter {

  public List<User> users;
  public LayoutInflater inflater;
  public OnUserSelectListener listener;

  public NotifyUserAdapter(final Context context, final List<User> users) {
    inflater = LayoutInflater.from(context);
    this.users = users;
  }

  @Override @NonNull public RecyclerView.ViewHolder onCreateViewHolder(
      @NonNull final ViewGroup parent, final int viewType)
  {
    final View itemView = inflater.inflate(R.layout.item_notify_result_row, parent, false);
    return new UserViewHolder(itemView);
  }

  @Override public final void onBindViewHolder(
      @NonNull final RecyclerView.ViewHolder holder, final int pos)
  {
    var viewHolder = (UserViewHolder) holder;
    String name = users.get(pos).name;
    if (name != null)
      viewHolder.nameView.setText(name);
  }

  public final int getItemCount() {
    // A null list counts as zero rows.
    return (users == null) ? 0 : users.size();
  }

  /**
   * Declares no methods. onClick only checks the listener for null and casts it to DispatchTask.
   */
  public interface OnUserSelectListener { }

  public final class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView nameView;

    public UserViewHolder(View itemView) {
      super(itemView);
      nameView = itemView.findViewById(R.id.notify_user_name);
      itemView.setOnClickListener(this);
    }

    public final void onClick(View view) {
      if (listener != null) {
        int position = getAdapterPosition();
        // the listener carries the activity and the adapter it was registered for
        DispatchTask task = (DispatchTask) listener;
        NotifyOthersActivity instance = (NotifyOthersActivity)task.first;
        NotifyUserAdapter adapter2 = (NotifyUserAdapter) task.second;
        Objects.requireNonNull(instance);
        // The user is read from the adapter held by the listener, using this holder's position.
        User value = adapter2.users.get(position);
        String searchType = instance.getIntent().getStringExtra("search_type");
        // For reporting_to_id and hr_incharge_id only one user stays selected. Picking someone not
        // already selected clears the earlier selection and its chips first.
        if (searchType != null && (Objects.equals(searchType, "reporting_to_id")
            || Objects.equals(searchType, "hr_incharge_id"))) {
          FlowLayout chipList = instance.findViewById(R.id.notify_list_flex_layout);
          if (!instance.selectedUsers.containsKey(value.id)) {
            instance.selectedUsers.clear();
            chipList.removeAllViews();
          }
        }
        instance.addUserChip(value, false);
        EditText searchField = instance.findViewById(R.id.notify_search_field);
        // The search text is cleared after every pick.
        searchField.getText().clear();
      }
    }
  }
}
