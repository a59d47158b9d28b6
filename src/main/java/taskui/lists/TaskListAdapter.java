/*
 * Binds paged task rows into a swipeable list where each row shows the title, who the task is
 * assigned or related to, a status icon and a relative due time. Swiping or tapping the status
 * icon reveals two options for changing the status, and the listeners created here pass taps back
 * through callback. binderHelper keys each swipe layout by its position as a string, and
 * SwipeStateListener records the open row in openPosition so closeOptions can shut it. context is
 * replaced by the parent's context whenever a holder is created.
 */
package taskui.lists;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.ralrolor.evvelin.R;


import evvelin.libraries.common.business.data.model.common.User;
import evvelin.libraries.common.business.data.model.task.Task;
import evvelin.libraries.swipereveallayout.SwipeRevealLayout;
import evvelin.libraries.swipereveallayout.ViewBinderHelper;

import list.adapter.LoadMoreAdapter;

import kotlin.Pair;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public final class TaskListAdapter extends LoadMoreAdapter<Task> {

  /**
   * Shared with the listener classes, which open and close rows by the same position-string key
   * used in bind.
   */
  public final ViewBinderHelper binderHelper = new ViewBinderHelper();
  public Context context;
  public TaskActionCallback callback;
  public List<Task> items;
  public String relatedToLabel;
  public String assignedToLabel;
  /**
   * Compared with assignee and related-user ids so the current user is shown as me instead of by
   * name.
   */
  public final String currentUserId;
  public int overdueColor;
  public int normalColor;
  /**
   * Chooses between the assignee line and the related-to line for every row.
   */
  public boolean showAssignee;
  /**
   * Written by SwipeStateListener from the swipe layout tag; -1 when no row is open.
   */
  public int openPosition = RecyclerView.NO_POSITION;

  public interface TaskActionCallback {

    void onItemClick(View view, int position);

    void onStatusSelected(String taskId, int statusToBeSet);
  }

  public TaskListAdapter(Context context, List<Task> items, TaskActionCallback callback,
      String _userId) {
    super(items);
    this.context = context;
    this.items = items;
    this.callback = callback;
    relatedToLabel = context.getString(R.string.task_related_to);
    assignedToLabel = context.getString(R.string.task_assigned_to);
    normalColor = ContextCompat.getColor(context, evvelin.features.ats.R.color.colorPrimary);
    normalColor = ContextCompat.getColor(context, evvelin.features.ats.R.color.sliding_tab_unselected);
    overdueColor = ContextCompat.getColor(context, R.color.colorPink);
    binderHelper.setOpenOnlyOne(true);
    this.currentUserId = _userId;
  }

  /**
   * Does nothing when no row is open; otherwise closes the open row through the same key that bind
   * registered.
   */
  public void closeOptions() {
    if (openPosition != RecyclerView.NO_POSITION) {
      binderHelper.closeLayout("" + openPosition);
    }
  }

  @Override
  public ItemHolder createItemViewHolder(ViewGroup parent) {
    // Replaced with the RecyclerView's context, which bind uses later for string lookups.
    context = parent.getContext();
    LayoutInflater inflater = LayoutInflater.from(context);
    View itemView = inflater.inflate(R.layout.list_item_task, parent, false);
    return new TaskViewHolder(itemView);
  }

  @Override
  public void bindItemViewHolder(ItemHolder holder, int position) {
    TaskViewHolder taskViewHolder = (TaskViewHolder) holder;
    // The key must be the same position string that openLayout and closeLayout receive from the
    // listeners.
    binderHelper.bind(taskViewHolder.swipeLayout, position + "");

    Task task = items.get(position);

    taskViewHolder.subject.setText(task.title);

    String userInfo = "";

    // Example: assignee name N with designation D yields the label followed by N - D; with no
    // assignee only the label remains, which the check below clears.
    if (showAssignee) {
      Task.Assignee assignee = task.assignee;
      userInfo = assignedToLabel;
      if (assignee != null) {
        if (Objects.equals(assignee.id, currentUserId)) {
          userInfo = userInfo + " Me";
        } else {
          userInfo = userInfo + " " + assignee.name;
          String designation = assignee.designation;
          if (designation != null && designation.length() != 0) {
            userInfo = userInfo + " - " + assignee.designation;
          }
        }
      }

      // Compare if the with default label
      if (this.assignedToLabel.equals(userInfo)) {
        // Only the bare label is left when there is no assignee, so the line is cleared and then
        // hidden below.
        userInfo = "";
      }
    } else {
      User relatedUser = task.relatedUser;
      userInfo = relatedToLabel;
      if (relatedUser != null) {
        if (Objects.equals(currentUserId, relatedUser.id)) {
          // The related-user branch uses a string resource for me, while the assignee branch
          // appends a fixed Me.
          userInfo = userInfo + " " + context.getString(R.string.task_related_to_me);
        } else {
          userInfo = userInfo + " " + task.relatedUser.name;
          String designation = task.relatedUser.designation;
          if (designation != null && designation.length() != 0) {
            userInfo = userInfo + " - " + task.relatedUser.designation;
          }
        }
      }

      if (relatedToLabel.equals(userInfo)) {
        userInfo = "";
      }
    }

    taskViewHolder.userInfo.setText(userInfo);
    // Hidden with GONE so an empty line takes no space in the row.
    taskViewHolder.userInfo.setVisibility(userInfo.isEmpty() ? View.GONE : View.VISIBLE);

    // Status 1 and any unknown value show the open icon.
    switch (task.status) {
      case 1:
      default:
        taskViewHolder.statusIcon.setImageResource(R.drawable.ic_task_open);
        break;
      case 2:
        taskViewHolder.statusIcon.setImageResource(R.drawable.ic_task_in_progress);
        break;
      case 3:
        taskViewHolder.statusIcon.setImageResource(R.drawable.ic_task_completed);
        break;
    }

    // Relative due time text, paired with how the current time compares to the due date
    DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
    // Both the due date and the current time are read in UTC, so the difference does not depend on
    // the device time zone.
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    Date dueDate;
    Date now;
    try {
      dueDate = format.parse(task.dueDate);
      now = format.parse(format.format(Calendar.getInstance().getTime()));
    } catch (Exception e) {
      e.printStackTrace();
      // Any parse failure leaves both dates null, which the branch below turns into an empty label
      // with comparison 0 and the normal color.
      dueDate = null;
      now = null;
    }

    Pair<Integer, String> timeStats;
    if (dueDate == null) {
      timeStats = new Pair<>(0, "");
    } else {
      long difference = now.getTime() - dueDate.getTime();
      Resources resources = context.getResources();
      String prefix = resources.getString(evvelin.features.ats.R.string.time_ago_prefix);
      String suffix = resources.getString(evvelin.features.ats.R.string.time_ago_suffix);
      // The millisecond gap is cut to whole seconds by integer division before becoming fractional
      // minutes; the same magnitude is used for past and future dates.
      double minutes = Math.abs(difference) / 1000L / 60.0;
      double hours = minutes / 60.0;
      double days = hours / 24.0;
      double years = days / 365.0;
      String timeAgo;
      // Example: a due date 90 minutes ago gives minutes 90 and hours 1.5, which falls in the
      // under-22-hours branch and rounds to 2 hours.
      if (minutes <= 1.0) {
        timeAgo = resources.getString(evvelin.features.ats.R.string.time_ago_seconds);
      } else if (minutes < 45.0) {
        timeAgo = resources.getQuantityString(evvelin.features.ats.R.plurals.time_ago_minutes,
            (int) Math.round(minutes), (int) Math.round(minutes));
      } else if (hours == 1.0) {
        timeAgo = resources.getQuantityString(evvelin.features.ats.R.plurals.time_ago_hours,
            (int) Math.round(hours), (int) Math.round(hours));
      } else if (hours < 22.0) {
        timeAgo = resources.getQuantityString(evvelin.features.ats.R.plurals.time_ago_hours,
            (int) Math.round(hours), (int) Math.round(hours));
      } else if (days == 1.0) {
        timeAgo = resources.getQuantityString(evvelin.features.ats.R.plurals.time_ago_days,
            (int) Math.round(days), (int) Math.round(days));
      } else if (days <= 25.0) {
        timeAgo = resources.getQuantityString(evvelin.features.ats.R.plurals.time_ago_days,
            (int) Math.round(days), (int) Math.round(days));
      } else if (days <= 45.0) {
        // Months are counted as 30 days, so 40 days rounds to 1 month.
        double months = days / 30.0;
        timeAgo = resources.getQuantityString(evvelin.features.ats.R.plurals.time_ago_months,
            (int) Math.round(months), (int) Math.round(months));
      } else if (days < 345.0) {
        double months = days / 30.0;
        timeAgo = resources.getQuantityString(evvelin.features.ats.R.plurals.time_ago_months,
            (int) Math.round(months), (int) Math.round(months));
      } else if (years == 1.0) {
        timeAgo = resources.getQuantityString(evvelin.features.ats.R.plurals.time_ago_years,
            (int) Math.round(years), (int) Math.round(years));
      } else {
        // Anything from 345 days on is shown in years of 365 days; for example 400 days rounds to
        // 1 year.
        timeAgo = resources.getQuantityString(evvelin.features.ats.R.plurals.time_ago_years,
            (int) Math.round(years), (int) Math.round(years));
      }
      StringBuilder builder = new StringBuilder();
      // signum makes the value exactly 1 when the due date is ahead, -1 when it has passed and 0
      // when they are equal.
      int comparison = Integer.signum(dueDate.compareTo(now));
      if (comparison == 1 && prefix.length() > 0) {
        builder.append(prefix);
        builder.append(" ");
      }
      builder.append(timeAgo);
      if (comparison == -1 && suffix.length() > 0) {
        // For a passed due date the suffix text goes in front of the amount, for a future one the
        // prefix does; an empty prefix or suffix is skipped.
        builder.insert(0, suffix + " ");
      }
      timeStats = new Pair<>(comparison, builder.toString().trim());
    }

    // Only a passed due date, comparison -1, uses the overdue color.
    taskViewHolder.overdueLabel.setTextColor(timeStats.getFirst() < 0 ? overdueColor : normalColor);
    taskViewHolder.overdueLabel.setText(timeStats.getSecond());
    // INVISIBLE rather than GONE keeps the label's space for completed tasks.
    taskViewHolder.overdueLabel.setVisibility(
        task.status == 3 ? View.INVISIBLE : View.VISIBLE);

    // SwipeStateListener reads this tag back as the open position.
    taskViewHolder.swipeLayout.setTag(position);

    // Each option offers one of the two statuses the task is not in, and its tag holds the status
    // code that the tap listeners send to onStatusSelected.
    switch (task.status) {
      case 1:
        taskViewHolder.option1.setTag(2);
        taskViewHolder.option2.setTag(3);
        taskViewHolder.holder1.icon.setImageResource(R.drawable.ic_task_in_progress_white);
        taskViewHolder.holder1.label.setText(R.string.task_in_progress);
        taskViewHolder.holder2.icon.setImageResource(R.drawable.ic_task_completed_white);
        taskViewHolder.holder2.label.setText(R.string.task_completed);
        break;
      case 2:
        taskViewHolder.option1.setTag(1);
        taskViewHolder.option2.setTag(3);
        taskViewHolder.holder1.icon.setImageResource(R.drawable.ic_task_open_white);
        taskViewHolder.holder1.label.setText(R.string.task_open);
        taskViewHolder.holder2.icon.setImageResource(R.drawable.ic_task_completed_white);
        taskViewHolder.holder2.label.setText(R.string.task_completed);
        break;
      case 3:
        taskViewHolder.option1.setTag(1);
        taskViewHolder.option2.setTag(2);
        taskViewHolder.holder1.icon.setImageResource(R.drawable.ic_task_open_white);
        taskViewHolder.holder1.label.setText(R.string.task_open);
        taskViewHolder.holder2.icon.setImageResource(R.drawable.ic_task_in_progress_white);
        taskViewHolder.holder2.label.setText(R.string.task_in_progress);
        break;
    }

    // Listeners are built on every bind so they capture the row's current position and task;
    // DispatchClickListener opens this row's swipe layout when the icon is tapped.
    taskViewHolder.statusIcon.setOnClickListener(new DispatchClickListener(this, position, 0));
    taskViewHolder.row.setOnClickListener(new ItemClickListener(this, position));
    taskViewHolder.option1.setOnClickListener(new TaskOptionClickListener(this, position, task));
    taskViewHolder.option2.setOnClickListener(new TaskOptionTapListener(this, position, task));
    taskViewHolder.swipeLayout.setSwipeListener(new SwipeStateListener(this));
  }

  public final class TaskViewHolder extends ItemHolder {

    public final FrameLayout row;
    public final SwipeRevealLayout swipeLayout;
    public final TextView subject;
    public final TextView overdueLabel;
    public final TextView userInfo;
    public final AppCompatImageView statusIcon;
    public final ViewGroup option1;
    public final ViewGroup option2;
    public final StatusOptionHolder holder1;
    public final StatusOptionHolder holder2;

    public TaskViewHolder(View itemView) {
      super(itemView);

      row = itemView.findViewById(R.id.row_view);
      swipeLayout = itemView.findViewById(R.id.swipe_layout);
      subject = itemView.findViewById(R.id.task_subject);
      overdueLabel = itemView.findViewById(R.id.overdue_time);
      userInfo = itemView.findViewById(R.id.user_info);

      statusIcon = itemView.findViewById(R.id.task_status_icon);

      option1 = itemView.findViewById(R.id.status_option_1);
      option2 = itemView.findViewById(R.id.status_option_2);

      holder1 = new StatusOptionHolder(option1);
      holder2 = new StatusOptionHolder(option2);
    }

    public final class StatusOptionHolder {

      public final AppCompatImageView icon;
      public final TextView label;

      public StatusOptionHolder(View rootView) {
        icon = rootView.findViewById(R.id.task_status_image);
        label = rootView.findViewById(R.id.task_status_text);
      }
    }

    @Override
    public void onClick(View view) {
      super.onClick(view);
    }
  }
}
