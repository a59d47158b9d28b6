/*
 * Click handler for the task detail screen's buttons, chosen by the action code from construction:
 * 0 goes back, and any other value asks the user to confirm deleting the task. Confirming hands
 * over to DeleteDialogCallback, which queues the delete.
 */
package app.taskdetail;

import android.view.View;

import app.ui2.DialogHelper;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.task.activity.TaskDetailActivity;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.Objects;

public final class TaskDetailClickListener implements View.OnClickListener {
    public final TaskDetailActivity activity;
    /**
     * 0 for back, other values for delete.
     */
    public final int action;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TaskDetailActivity taskDetailActivity = this.activity;
                int backRequestCode = TaskDetailActivity.REQUEST_CODE;
                Objects.requireNonNull(taskDetailActivity);
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                taskDetailActivity.onBackPressed();
                return;
            default:
                TaskDetailActivity taskDetailActivity2 = this.activity;
                int deleteRequestCode = TaskDetailActivity.REQUEST_CODE;
                Objects.requireNonNull(taskDetailActivity2);
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                // Until a task has been loaded the delete button does nothing; this guard also
                // keeps TaskDeleteRequest from reading a null task.
                if (taskDetailActivity2.task != null) {
                    // Title, message, and the delete and cancel button labels are passed as
                    // resource ids.
                    DialogHelper.getInstance().showTitledTwoButtonDialog(taskDetailActivity2, R.string.task_delete_confirmation, R.string.task_delete_warning_msg, R.string.dialog_delete, R.string.dialog_cancel, new DeleteDialogCallback(taskDetailActivity2));
                    return;
                }
                return;
        }
    }

    public TaskDetailClickListener(TaskDetailActivity taskDetailActivity, int action) {
        this.action = action;
        this.activity = taskDetailActivity;
    }
}
