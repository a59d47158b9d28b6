/*
 * Dialog callback for a delete confirmation. The negative button only dismisses. The positive
 * button dismisses, shows the progress dialog and enqueues an ApplicantCheckCallback in delete
 * mode, so the applicant check runs before any delete.
 */
package jobinfo;

import android.app.Dialog;

import com.ralrolor.evvelin.job.activity.JobInfoActivity;
import com.ralrolor.evvelin.worker.APIRequestWorkerManager;

import app.ui2.DialogHelper;

import java.util.Objects;

public final class JobDeleteDialogListener implements DialogHelper.DialogCallback {

    public final JobInfoActivity activity;

    public JobDeleteDialogListener(JobInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(Dialog dialog) {
        // empty override (no-op)
    }

    @Override
    public final void onNegative2(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public final void onPositive2(Dialog dialog) {
        dialog.dismiss();

        // Shown here and left up while the applicant check and any delete run;
        // ApplicantCheckCallback dismisses it when it stops at a warning.
        activity.showProgressDialog();

        JobInfoActivity act = activity;
        Objects.requireNonNull(act);

        ApplicantCheckCallback callback = new ApplicantCheckCallback(act, true);
        APIRequestWorkerManager.enqueue(callback, act, (byte) 0);
    }
}
