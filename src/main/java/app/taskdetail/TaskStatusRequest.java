/*
 * Sends a new status for the activity's current task and, when the server accepts it, mirrors the
 * change locally. Success writes the status into the task, moves the status list's selection to
 * match, refreshes the status views and then calls the activity's back handling; failure shows the
 * error in the activity's layout. The result body is read as a plain string and not otherwise
 * used.
 */
package app.taskdetail;

import app.api.dispatch.ApiCallback;
import app.api.dispatch.ApiRequests;
import app.tasks.TaskStatus2;
import taskui.lists.TaskStatusAdapter;

import com.ralrolor.evvelin.task.activity.TaskDetailActivity;

import evvelin.features.hris.ui.common.analytics.TASKSAnalyticsEvents;
import evvelin.libraries.common.business.data.model.common.ErrorResponse;
import evvelin.libraries.common.business.data.model.common.SourceEnum;
import evvelin.libraries.common.business.data.model.task.Task;
import androidx.work.Data;

public final class TaskStatusRequest implements ApiCallback<String, ErrorResponse> {
    public final TaskDetailActivity activity;
    public final int status;

    public TaskStatusRequest(TaskDetailActivity taskDetailActivity, int status) {
        this.activity = taskDetailActivity;
        this.status = status;
    }

    @Override // app.api.dispatch.ApiCallback
    public final Data buildRequest() {
        // The status code travels as its decimal text, so status 3 is sent as "3".
        return ApiRequests.buildTaskStatusRequest(this.activity.getExtra("domain_name"), this.activity.task.id, String.valueOf(this.status));
    }

    @Override // app.api.dispatch.ApiCallback
    public final Class<ErrorResponse> getErrorClass() {
        return ErrorResponse.class;
    }

    @Override // app.api.dispatch.ApiCallback
    public final Class<String> getResultClass() {
        return String.class;
    }

    @Override // app.api.dispatch.ApiCallback
    public final void onResult(boolean success, String result, ErrorResponse error) {
        if (success) {
            Task task = this.activity.task;
            int newStatus = this.status;
            // The local task is changed only after the server reports success.
            task.status = newStatus;
            TaskStatusAdapter taskStatusAdapter = this.activity.statusAdapter;
            // Status codes: 1 open, 2 in progress, 3 completed
            TaskStatus2 taskStatus2 = TaskStatus2.TASK_OPEN;
            // Any code outside 1 to 3 keeps the default, so status 5 would select TASK_OPEN.
            if (newStatus != 1) {
                if (newStatus == 2) {
                    taskStatus2 = TaskStatus2.TASK_IN_PROGRESS;
                } else if (newStatus == 3) {
                    taskStatus2 = TaskStatus2.TASK_COMPLETED;
                }
            }
            taskStatusAdapter.selectedItem = taskStatus2;
            this.activity.updateStatusViews();
            this.activity.onBackPressed();
            // Analytics are tracked only for screens opened from the home task list.
            if (this.activity.args.getSource().equals(SourceEnum.HOME_TASKS)) {
                this.activity.analytics.track(TASKSAnalyticsEvents.INSTANCE.getTasksUpdateStatus());
                return;
            }
            return;
        }
        TaskDetailActivity taskDetailActivity = this.activity;
        taskDetailActivity.showError(taskDetailActivity.parentLayout, error);
    }
}
