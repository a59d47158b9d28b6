/*
 * Builds the delete call for the task shown in TaskDetailActivity and handles its outcome.
 * buildRequest reads the activity's host extra and current task id, so a task must be loaded
 * before this is queued. Either way the progress dialog opened by DeleteDialogCallback is closed;
 * then success finishes the activity and failure shows the error in its layout.
 */
package app.taskdetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;

import app.api.dispatch.ApiCallback;
import app.rating.RatingPrompt;
import app.tasks.TaskResponse;

import com.ralrolor.evvelin.task.activity.TaskDetailActivity;

import evvelin.features.hris.ui.common.analytics.TASKSAnalyticsEvents;
import evvelin.libraries.actions.task.model.TaskDetailResult;
import evvelin.libraries.common.business.data.model.common.ErrorResponse;
import evvelin.libraries.common.business.data.model.common.SourceEnum;

import java.util.HashMap;
import java.util.Objects;
import androidx.work.Data;

public final class TaskDeleteRequest implements ApiCallback<TaskResponse, ErrorResponse> {
    public final TaskDetailActivity activity;

    public TaskDeleteRequest(TaskDetailActivity taskDetailActivity) {
        this.activity = taskDetailActivity;
    }

    @Override // app.api.dispatch.ApiCallback
    public final Data buildRequest() {
        HashMap params = new HashMap();
        params.put("host", this.activity.getExtra("domain_name"));
        // Throws if the activity's task is null; the delete button only opens the confirmation
        // dialog when a task is present.
        params.put("task_id", this.activity.task.id);
        params.put("api_code", 1049);
        return new Data(params);
    }

    @Override // app.api.dispatch.ApiCallback
    public final Class<ErrorResponse> getErrorClass() {
        return ErrorResponse.class;
    }

    @Override // app.api.dispatch.ApiCallback
    public final Class<TaskResponse> getResultClass() {
        return TaskResponse.class;
    }

    @Override // app.api.dispatch.ApiCallback
    public final void onResult(boolean success, TaskResponse taskResponse, ErrorResponse errorResponse) {
        Dialog dialog = this.activity.progressDialog;
        // Checked because the field may be null or the dialog already closed.
        if (dialog != null && dialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        if (success) {
            RatingPrompt.incrementRatingCount();
            TaskDetailActivity taskDetailActivity = this.activity;
            Objects.requireNonNull(taskDetailActivity);
            // The no-argument Handler binds to the calling thread's looper, so this must run on a
            // thread that has one; 1000 ms later the activity finishes with RESULT_OK and a
            // TaskDetailResult marked DELETED under KEY_ARGS.
            new Handler().postDelayed(() -> {
                Intent intent = new Intent();
                intent.putExtra("KEY_ARGS", new TaskDetailResult(taskDetailActivity.task.id, TaskDetailResult.Update.DELETED));
                taskDetailActivity.setResult(Activity.RESULT_OK, intent);
                taskDetailActivity.finish();
            }, 1000L);
            // Tracking runs at once, before the delayed finish, and only when the screen was
            // opened from the home task list.
            if (this.activity.args.getSource().equals(SourceEnum.HOME_TASKS)) {
                this.activity.analytics.track(TASKSAnalyticsEvents.INSTANCE.getTasksDeleteTask());
                return;
            }
            return;
        }
        TaskDetailActivity taskDetailActivity2 = this.activity;
        taskDetailActivity2.showError(taskDetailActivity2.parentLayout, errorResponse);
    }
}
