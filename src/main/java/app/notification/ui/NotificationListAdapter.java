/*
 * Binds notification records into rows of a paging list adapter. Each row shows the record's icon,
 * its HTML-formatted message, a formatted timestamp and a tint on the icon background. The adapter
 * stores itself as the inherited item listener and forwards each attach callback, with its view
 * and position, to the caller's listener.
 */
package app.notification.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.interview.DateFormatUtils;
import app.ui.recycler.ChildAttachListener;
import list.adapter.LoadMoreAdapter;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.notification.model.NotificationMeta;

import java.util.List;

import html.HtmlFormatter;

public final class NotificationListAdapter extends LoadMoreAdapter<NotificationMeta>
    implements ChildAttachListener {

  public interface OnItemClickListener {
    void onItemClick(View view, int position);
  }

  public Context context;
  public OnItemClickListener listener;

  public NotificationListAdapter(Context context, List<NotificationMeta> items,
      OnItemClickListener listener) {
    super(items);
    // Stores this adapter, as a ChildAttachListener, in the inherited itemClickListener field.
    itemClickListener = this;
    this.context = context;
    this.listener = listener;
  }

  @Override public final void onChildAttached(RecyclerView view, View child, int position) {
    if (listener != null) {
      listener.onItemClick(child, position);
    }
  }

  @Override public final ItemHolder createItemViewHolder(ViewGroup parent) {
    // Replaces the constructor's context with the parent's, which is also the one later used to
    // format dates.
    context = parent.getContext();
    View view =
        LayoutInflater.from(context).inflate(R.layout.list_item_notification, parent, false);
    return new NotificationViewHolder(view);
  }

  @Override public final void bindItemViewHolder(final ItemHolder holder, int position) {
    NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
    NotificationMeta item = getItem(position);
    // A position with no item leaves the holder's views as they were.
    if (item == null) {
      return;
    }
    viewHolder.typeIcon.setImageResource(item.icon);
    // A null message clears the text rather than keeping the text of a recycled row.
    viewHolder.contentText.setText(item.message != null ?
        HtmlFormatter.fromHtml(item.message) :
        null);
    viewHolder.timeText.setText(
        DateFormatUtils.formatDate(this.context, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", item.time, false));
    viewHolder.background.setColor(item.tintColor);
  }

  public final class NotificationViewHolder extends LoadMoreAdapter<NotificationMeta>.ItemHolder {

    public AppCompatImageView typeIcon;
    public TextView iconBackground;
    public TextView contentText;
    public TextView timeText;
    public GradientDrawable background;

    public NotificationViewHolder(View view) {
      super(view);
      typeIcon = view.findViewById(R.id.notification_type_icon);
      iconBackground = view.findViewById(R.id.notification_icon_bg);
      contentText = view.findViewById(R.id.notification_content);
      timeText = view.findViewById(R.id.notification_time);
      // mutate gives this row's drawable its own state, so setColor in bind does not recolor other
      // rows that share the same background resource; the background must be a GradientDrawable or
      // the cast throws.
      background = (GradientDrawable) iconBackground.getBackground().mutate();
    }
  }
}
