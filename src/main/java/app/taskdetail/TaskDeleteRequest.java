package app.taskdetail;

import android.app.Dialog;
import android.os.Handler;

import app.api.dispatch.ApiCallback;
import app.rating.RatingPrompt;
import app.tasks.TaskResponse;

import com.ralrolor.evvelin.task.activity.TaskDetailActivity;

import evvelin.features.hris.ui.common.analytics.TASKSAnalyticsEvents;
import evvelin.libraries.common.business.data.model.common.ErrorResponse;
import evvelin.libraries.common.business.data.model.common.SourceEnum;

import java.util.HashMap;
import java.util.Objects;

/**
 * Deletes the activity's current task. The id is read from activity.task when the request is
 * built, so task must be non-null at that point.
 */
public final class TaskDeleteRequest implements ApiCallback<TaskResponse, ErrorResponse> {
    public final TaskDetailActivity activity;

    public TaskDeleteRequest(TaskDetailActivity taskDetailActivity) {
        this.activity = taskDetailActivity;
    }

    @Override // app.api.dispatch.ApiCallback
    public final androidx.work.b_2 buildRequest() {
        // A null task here throws NullPointerException while the request is being built.
        HashMap params = android.support.v4.media.d_2.e("host", this.activity.getExtra("domain_name"), "task_id", this.activity.task.id);
        return android.support.v4.media.d_2.b(1049, params, "api_code", params);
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
        if (dialog != null && dialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        if (success) {
            // Only a successful delete counts toward the rating prompt.
            RatingPrompt.incrementRatingCount();
            TaskDetailActivity taskDetailActivity = this.activity;
            Objects.requireNonNull(taskDetailActivity);
            // Calls back into the activity after 1000 ms, on a Handler bound to the calling
            // thread's looper.
            new Handler().postDelayed(new androidx.activity.c_2(taskDetailActivity, 21), 1000L);
            // The delete event is tracked only when the screen was opened from the home tasks
            // list.
            if (this.activity.args.getSource().equals(SourceEnum.HOME_TASKS)) {
                this.activity.analytics.track(TASKSAnalyticsEvents.INSTANCE.getTasksDeleteTask());
                return;
            }
            return;
        }
        TaskDetailActivity taskDetailActivity2 = this.activity;
        // On failure the error is shown on the parent layout and the screen stays open.
        taskDetailActivity2.showError(taskDetailActivity2.parentLayout, errorResponse);
    }
}
