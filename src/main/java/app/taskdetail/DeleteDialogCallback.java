/*
 * Handles the buttons of the delete-confirmation dialog for a task. Confirming closes the dialog,
 * shows a progress dialog on the activity and queues a TaskDeleteRequest, whose result handler
 * later dismisses that progress dialog; the negative button only closes the dialog and cancel does
 * nothing.
 */
package app.taskdetail;

import android.app.Dialog;

import app.ui2.DialogHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.task.activity.TaskDetailActivity;
import com.ralrolor.evvelin.worker.APIRequestWorkerManager;

import java.util.Objects;

public final class DeleteDialogCallback implements DialogHelper.DialogCallback {
    public final TaskDetailActivity activity;

    public DeleteDialogCallback(TaskDetailActivity taskDetailActivity) {
        this.activity = taskDetailActivity;
    }

    @Override // app.ui2.DialogHelper.DialogCallback
    public final void onCancel(Dialog dialog) {
    }

    @Override // app.ui2.DialogHelper.DialogCallback
    public final void onNegative2(Dialog dialog) {
        dialog.dismiss();
    }

    @Override // app.ui2.DialogHelper.DialogCallback
    public final void onPositive2(Dialog dialog) {
        dialog.dismiss();
        TaskDetailActivity taskDetailActivity = this.activity;
        int requestCode = TaskDetailActivity.REQUEST_CODE;
        Objects.requireNonNull(taskDetailActivity);
        // Stored on the activity so TaskDeleteRequest.onResult can find and dismiss it when the
        // request finishes.
        taskDetailActivity.progressDialog = (MaterialDialog) DialogHelper.getInstance().showProgressDialog(taskDetailActivity, R.string.dialog_progress);
        TaskDetailActivity taskDetailActivity2 = this.activity;
        Objects.requireNonNull(taskDetailActivity2);
        // The activity is passed both to the request, which reads the task from it, and to the
        // manager.
        APIRequestWorkerManager.enqueue(new TaskDeleteRequest(taskDetailActivity2), taskDetailActivity2, (byte) 0);
    }
}
