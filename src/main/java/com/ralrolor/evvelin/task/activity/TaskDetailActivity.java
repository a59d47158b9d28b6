/*
 * Shows one task's details and lets the user change its status. onCreate reads TaskDetailArgs from
 * the intent and either binds the task it carries or shows a progress dialog and queues a
 * TaskFetchRequest by id. bindTask fills the text views, maps the numeric status onto TaskStatus2
 * for the status picker, and formats the due date and the reminder's distance from it.
 * showTaskStatusOptions opens a bottom-sheet picker whose choice is sent as an API update, and on
 * success it changes task.status and the status views. On back press, the status saved during
 * binding is compared with the current one to decide whether to return a STATUS_UPDATED result to
 * the caller.
 */
package com.ralrolor.evvelin.task.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.Data;

import app.api.dispatch.ApiCallback;
import app.api.dispatch.ApiRequests;
import app.filter.BottomSheetListDialog;
import app.interview.DateFormatUtils;
import app.taskdetail.InjectableActivity;
import app.taskdetail.TaskDetailClickListener;
import app.taskdetail.TaskFetchRequest;
import app.tasks.TaskStatus2;
import app.ui2.DialogHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.worker.APIRequestWorkerManager;

import evvelin.libraries.actions.task.model.TaskDetailArgs;
import evvelin.libraries.actions.task.model.TaskDetailResult;
import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.data.model.common.ErrorResponse;
import evvelin.libraries.common.business.data.model.task.Task;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import snackbar.SnackbarHelper;

import taskui.lists.TaskStatusAdapter;

import toast.ToastHelper;

public class TaskDetailActivity extends InjectableActivity {

    public Task task;
    public TextView statusText,titleText,relatedUserText,dueDateText, reminderText, assigneeText , createdByText, descriptionText;
    public Toolbar toolbar;
    public AppCompatImageView deleteButton;
    public AppCompatImageView statusIcon;
    public TaskStatusAdapter statusAdapter;
    public MaterialDialog progressDialog;
    public CoordinatorLayout parentLayout;
    @Inject
    public Analytics analytics;
    /**
     * Status at bind time. onBackPressed compares against it to detect a change.
     */
    public int originalStatus;
    public TaskDetailArgs args;
    /**
     * Read from the intent extras in bindTask and compared with the ids of the creator, related
     * user and assignee.
     */
    public String userId;

    /** The request code the task list opens this screen with. */
    public static final int REQUEST_CODE = 5;

    /**
     * The args go under KEY_ARGS, the same key onBackPressed uses for the result it returns.
     */
    public static Intent createIntent(Context context, TaskDetailArgs args) {
        Intent intent = new Intent(context, TaskDetailActivity.class);
        intent.putExtra("KEY_ARGS", args);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        args = TaskDetailArgs.Companion.fromIntent(getIntent());
        // The task is null when the caller passed only an id, and then it has to be fetched.
        task = args.getTask();
        parentLayout = findViewById(R.id.task_detail_parent);
        statusIcon = findViewById(R.id.task_status_icon);
        statusText = findViewById(R.id.task_status);
        titleText = findViewById(R.id.task_title);
        relatedUserText = findViewById(R.id.related_user_name);
        dueDateText = findViewById(R.id.due_by);
        reminderText = findViewById(R.id.remind_before);
        assigneeText = findViewById(R.id.assigned_to);
        createdByText = findViewById(R.id.created_by);
        descriptionText = findViewById(R.id.task_description);
        toolbar = findViewById(R.id.task_detail_toolbar);
        deleteButton = findViewById(R.id.task_delete);
        if (task != null){
            bindTask();
        } else {
            // The dialog is kept in a field so onDestroy can dismiss it if the fetch has not
            // finished.
            progressDialog = (MaterialDialog) DialogHelper.getInstance().showProgressDialog(this, R.string.dialog_progress);
            String taskID = args.getTaskID();
            APIRequestWorkerManager.enqueue(new TaskFetchRequest(this,taskID), this, (byte) 0);
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses a progress dialog that is still showing before the activity goes away.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    public void bindTask() {
        userId = getExtra("user_Id");
        statusAdapter = new TaskStatusAdapter(this,Arrays.asList(TaskStatus2.values()));
        // Saved before any status edits, so later changes can be detected on back press.
        originalStatus = task.status;
        TaskStatus2 status = TaskStatus2.TASK_OPEN;
                // Statuses 1, 2 and 3 map to open, in progress and completed. Any other value
                // leaves the preselected item as TASK_OPEN.
                switch (task.status) {
                    case 1:
                        status = TaskStatus2.TASK_OPEN;
                        break;
                    case 2:
                        status = TaskStatus2.TASK_IN_PROGRESS;
                        break;
                    case 3:
                        status = TaskStatus2.TASK_COMPLETED;
                        break;
                }
        statusAdapter.selectedItem = status;
        // The delete button appears only for the user who created the task.
        if (task.user != null && userId.equals(task.user.id))
            deleteButton.setVisibility(View.VISIBLE);
        // The second argument tells the shared listener whether the click was toolbar navigation
        // (0) or delete (1).
        toolbar.setNavigationOnClickListener(new TaskDetailClickListener(this, 0));
        deleteButton.setOnClickListener(new TaskDetailClickListener(this, 1));
        if (task != null){
            titleText.setText(task.title);
            updateStatusViews();
            descriptionText.setText(task.description);
            if (task.user != null) {
                if (userId.equals(task.user.id)) {
                    createdByText.setText(getString(R.string.task_created_by) + getString(R.string.user_me));
                } else {
                    createdByText.setText(getString(R.string.task_created_by) + task.user.name);
                }
                // The related user's name is shown only when the task has a creator and the
                // related user is someone other than the current user.
                if (task.relatedUser != null && !userId.equals(task.relatedUser.id)) {
                    relatedUserText.setText(task.relatedUser.name);
                }
            }

            if (task.dueDate != null && !task.dueDate.isEmpty()) {
                String formattedTimeAgo = "--";
                // The due date is parsed as UTC with a literal Z and then shown in the device's
                // zone. For example, 23:30 UTC in a zone five hours ahead shows as the next day at
                // 04:30.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                try {
                    Date date = sdf.parse(task.dueDate);
                    Calendar calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault());
                    calendar.setTime(date);
                    // Calendar.MONTH is zero-based and indexes the month names directly. The
                    // result is "day month year", a newline, then the time.
                    formattedTimeAgo = calendar.get(Calendar.DAY_OF_MONTH) + " "
                            + DateFormatUtils.MONTH_NAMES[calendar.get(Calendar.MONTH)] + " "
                            + calendar.get(Calendar.YEAR) + "\n"+DateFormatUtils.formatTime(calendar);
                } catch (Exception e) {
                    // If parsing fails, the text stays "--".
                    e.printStackTrace();
                }
                dueDateText.setText(formattedTimeAgo);
            }

            if (task.reminders != null && task.reminders.size() > 0 && task.reminders.get(0) != null) {
                String reminderOffset = "--";
                final SimpleDateFormat dueDateFormat = new SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
                SimpleDateFormat reminderFormat = new SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
                // Only the gap between the reminder and the due date is used, and both strings are
                // parsed in the same zone.
                dueDateFormat.setTimeZone(TimeZone.getDefault());
                reminderFormat.setTimeZone(TimeZone.getDefault());
                try {
                    Date reminderDate = reminderFormat.parse(task.reminders.get(0).dateTime);
                    Date dueDate = dueDateFormat.parse(task.dueDate);
                    long difference = dueDate.getTime() - reminderDate.getTime();
                    // The absolute value is used, so a reminder after the due time reads the same
                    // as one before it.
                    long distance = Math.abs(difference);
                    long sec = distance / 1000;
                    double min = sec / 60.0;
                    double hour = min / 60.0;
                    double day = hour / 24.0;
                    double month = day / 30.0;
                    double year = day / 365.0;
                    final Resources resources = getResources();
                    // Reminder offsets of up to one minute show the seconds text. Larger ones are
                    // rounded into minutes, hours, days, months of 30 days or years of 365 days.
                    // For example, 90 minutes gives hour 1.5, which falls below 22 and rounds to 2
                    // hours. A 30-day gap passes 25 days and gives month 1.0, which shows 1 month.
                    if (min <= 1) {
                        reminderOffset = resources.getString(R.string.time_ago_seconds);
                    } else if (min < 45) {
                        reminderOffset = resources.getQuantityString(R.plurals.time_ago_minutes, (int) Math.round(min), (int) Math.round(min));
                    } else if (hour == 1) {
                        reminderOffset = resources.getQuantityString(R.plurals.time_ago_hours, (int) Math.round(hour), (int) Math.round(hour));
                    } else if (hour < 22) {
                        reminderOffset = resources.getQuantityString(R.plurals.time_ago_hours, (int) Math.round(hour), (int) Math.round(hour));
                    } else if (day == 1) {
                        reminderOffset = resources.getQuantityString(R.plurals.time_ago_days, (int) Math.round(day), (int) Math.round(day));
                    } else if (day <= 25) {
                        reminderOffset = resources.getQuantityString(R.plurals.time_ago_days, (int) Math.round(day), (int) Math.round(day));
                    } else if (day <= 45) {
                        reminderOffset = resources.getQuantityString(R.plurals.time_ago_months, (int) Math.round(month), (int) Math.round(month));
                    } else if (day < 345) {
                        reminderOffset = resources.getQuantityString(R.plurals.time_ago_months, (int) Math.round(month), (int) Math.round(month));
                    } else if (year == 1) {
                        reminderOffset = resources.getQuantityString(R.plurals.time_ago_years, (int) Math.round(year), (int) Math.round(year));
                    } else {
                        reminderOffset = resources.getQuantityString(R.plurals.time_ago_years, (int) Math.round(year), (int) Math.round(year));
                    }

                } catch (final Exception ex) {
                    // On failure the text stays "--".
                    ex.printStackTrace();
                }
                reminderText.setText(reminderOffset);
            }

            if (task.assignee != null) {
                if (userId.equals(task.assignee.id)) {
                    // The assignee shows as "me" when it is the current user.
                    assigneeText.setText(R.string.user_me);
                } else {
                    assigneeText.setText(task.assignee.name);
                }
            }
        }
    }

    @LayoutRes
    @Override
    public int getLayoutId() {
        return R.layout.activity_task_detail;
    }

    /**
     * Also used as the retry action after a failed update, with the snackbar's view passed in.
     */
    public void showTaskStatusOptions(View view) {
        BottomSheetListDialog sortDialog = new BottomSheetListDialog();
        sortDialog.listener = new BottomSheetListDialog.ItemClickListener() {

            @Override
            public void onItemSelected(int pos, View itemView) {
                int actualStatus = TaskStatus2.TASK_OPEN.sequence;
                // Picker position 1 is in progress, 2 is completed, and any other position is
                // open. The sequence value is what the API receives.
                switch (pos){
                    case 1:
                        actualStatus = TaskStatus2.TASK_IN_PROGRESS.sequence;
                        break;
                    case 2:
                        actualStatus = TaskStatus2.TASK_COMPLETED.sequence;
                        break;
                    default:
                        actualStatus = TaskStatus2.TASK_OPEN.sequence;
                }
                // A final copy lets the anonymous callback use the status value.
                final String finalActualStatus = String.valueOf(actualStatus);
                APIRequestWorkerManager.enqueue(new ApiCallback<String, ErrorResponse>() {

                    @Override
                    public Data buildRequest() {
                        return ApiRequests.buildTaskStatusRequest(getExtra("domain_name"), task.id, finalActualStatus);
                    }

                    @Override
                    public void onResult(boolean success, String data, ErrorResponse error) {
                        if(success) {
                            SnackbarHelper.show(TaskDetailActivity.this,getString(R.string.task_update_success), parentLayout);
                            // Only task.status changes here, while originalStatus keeps its
                            // bind-time value. For example, originalStatus 1 and a pick at
                            // position 2 set status 3, and going back then returns STATUS_UPDATED.
                            task.status = Integer.parseInt(finalActualStatus);
                            updateStatusViews();
                        } else {
                            // The retry button reopens the status picker.
                            SnackbarHelper.showRetry(TaskDetailActivity.this, getString(R.string.error_task_status_update_fail), parentLayout, v -> showTaskStatusOptions(v));
                        }
                    }

                    @Override
                    public Class<String> getResultClass() {
                        return String.class;
                    }

                    @Override
                    public Class<ErrorResponse> getErrorClass() {
                        return ErrorResponse.class;
                    }

                }, TaskDetailActivity.this, (byte) 0);
            }
        };
        sortDialog.adapter = statusAdapter;
        sortDialog.title = getString(R.string.label_change_status);
        sortDialog.show(getSupportFragmentManager(), sortDialog.getTag());
    }

    public void updateStatusViews() {
        // Status 3 shows completed, 2 shows in progress, and any other value shows open.
        statusText.setText(task.status == 3 ? R.string.task_completed : task.status == 2 ? R.string.task_in_progress : R.string.task_open);
        statusIcon.setImageResource(task.status == 3 ? R.drawable.ic_task_completed_blue : task.status == 2 ? R.drawable.ic_task_in_progress_blue : R.drawable.ic_task_open_blue);
    }

    @Override
    public void onBackPressed() {
        // A result is returned only when the status differs from the bound value, so changing it
        // and then changing it back returns nothing. On STATUS_UPDATED the search list reloads
        // from page 1.
        if (task != null && originalStatus != task.status) {
            TaskDetailResult result = new TaskDetailResult(task.id, TaskDetailResult.Update.STATUS_UPDATED);
            Intent intent = new Intent();
            intent.putExtra("KEY_ARGS", result);
            setResult(RESULT_OK,intent);
            ToastHelper.getInstance().show(getString(R.string.task_update_success));
        }
        super.onBackPressed();
    }
}
