/*
 * Shows one row per user in a RecyclerView, inflating each row from a layout and filling in its
 * name text. The adapter holds the user list and a public listener field. Each row's holder
 * registers itself as the click handler. On a click it reads the user at its current adapter
 * position from that same list and passes it to the listener.
 */
package timeoff.notify;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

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
    // The parent supplies layout params, and false leaves attaching the row to the RecyclerView,
    // which adds it itself.
    final View itemView = inflater.inflate(R.layout.item_notify_result_row, parent, false);
    return new UserViewHolder(itemView);
  }

  @Override public final void onBindViewHolder(
      @NonNull final RecyclerView.ViewHolder holder, final int pos)
  {
    var viewHolder = (UserViewHolder) holder;
    String name = users.get(pos).name;
    // A recycled row still shows the previous user's text, so a null name must clear it rather
    // than be skipped.
    if (name != null)
      viewHolder.nameView.setText(name);
    else
      viewHolder.nameView.setText("");
  }

  public final int getItemCount() {
    // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
    return (users == null) ? 0 : users.size();
  }

  /** Told which user a row click picked; a null listener ignores clicks. */
  public interface OnUserSelectListener {
    void onUserSelected(User user);
  }

  public final class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView nameView;

    public UserViewHolder(View itemView) {
      super(itemView);
      nameView = itemView.findViewById(R.id.notify_user_name);
      itemView.setOnClickListener(this);
    }

    public final void onClick(View view) {
      if (listener != null) {
        // The user is read from this adapter, using this holder's position.
        listener.onUserSelected(users.get(getAdapterPosition()));
      }
    }
  }
}
