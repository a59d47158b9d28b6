/*
 * Builds the call that loads one task by id for TaskDetailActivity and applies the result. The
 * task id is given at construction rather than read from the activity, so the request works before
 * the activity holds a task. Success stores the returned task on the activity and binds it to the
 * screen, while failure goes to the activity's error handling.
 */
package app.taskdetail;

import android.app.Dialog;

import app.api.dispatch.ApiCallback;
import app.tasks.TaskResponse;

import com.ralrolor.evvelin.task.activity.TaskDetailActivity;

import evvelin.libraries.common.business.data.model.common.ErrorResponse;

import java.util.HashMap;
import androidx.work.Data;

public final class TaskFetchRequest implements ApiCallback<TaskResponse, ErrorResponse> {
    public final TaskDetailActivity activity;
    public final String taskId;

    public TaskFetchRequest(TaskDetailActivity taskDetailActivity, String taskId) {
        this.activity = taskDetailActivity;
        this.taskId = taskId;
    }

    @Override // app.api.dispatch.ApiCallback
    public final Data buildRequest() {
        HashMap params = new HashMap();
        params.put("host", this.activity.getExtra("domain_name"));
        params.put("task_id", this.taskId);
        params.put("api_code", 1048);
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
    public final void onResult(boolean success, TaskResponse result, ErrorResponse error) {
        // Any progress dialog the activity shows is closed first, whether the call succeeded or
        // not.
        Dialog dialog = this.activity.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        if (success) {
            this.activity.task = result.getTask();
            this.activity.bindTask();
            return;
        }
        // Unlike the status and delete requests, a failure goes to handleError instead of
        // showError with the parent layout.
        this.activity.handleError(error);
    }
}
