/*
 * Applies a UI update to JobInfoActivity after a request finishes; the callbacks in this package
 * post ids 1, 2 and 3 with a one second delay. The id picks the update: 0 dismisses a showing
 * progress dialog, and 1 shows the restored message and adds the status dropdown arrow. 2 shows
 * the deleted message and removes the arrow. Any other value shows the status update message and
 * applies the job's current status. Every branch does nothing if the activity is finishing or
 * destroyed.
 */
package jobinfo;

import android.app.Dialog;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.job.activity.JobInfoActivity;

import snackbar.SnackbarHelper;

public final class JobInfoUpdateRunnable implements Runnable {
    public final JobInfoActivity activity;
    public final int id;

    public JobInfoUpdateRunnable(JobInfoActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0 -> {
                JobInfoActivity jobInfoActivity = this.activity;
                if (!jobInfoActivity.isFinishingOrDestroyed()) {
                    Dialog dialog = jobInfoActivity.progressDialog;
                    if ((dialog != null) && (dialog.isShowing() == true)) {
                        jobInfoActivity.progressDialog.dismiss();
                        return;
                    }
                }
                return;
            }
            case 1 -> {
                JobInfoActivity jobInfoActivity = this.activity;
                if (!jobInfoActivity.isFinishingOrDestroyed()) {
                    SnackbarHelper.show(jobInfoActivity, jobInfoActivity.getString(R.string.job_restored_message), jobInfoActivity.parentLayout);
                    // Taking 15 pixels off the right padding offsets the 15 added in case 2, where
                    // the arrow is removed. The two cases must stay paired, or the padding drifts
                    // with each delete and restore.
                    jobInfoActivity.statusView.setPadding(jobInfoActivity.statusView.getPaddingLeft(), jobInfoActivity.statusView.getPaddingTop(), jobInfoActivity.statusView.getPaddingRight() - 15, jobInfoActivity.statusView.getPaddingBottom());
                    jobInfoActivity.statusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_black, 0);
                    // setupRestoreButton reads the deleted flag that RestoreJobCallback cleared
                    // before posting this runnable.
                    jobInfoActivity.setupRestoreButton(jobInfoActivity.job.getDeleted());
                    return;
                }
                return;
            }
            case 2 -> {
                JobInfoActivity jobInfoActivity = this.activity;
                if (!jobInfoActivity.isFinishingOrDestroyed()) {
                    SnackbarHelper.show(jobInfoActivity, jobInfoActivity.getString(R.string.job_deleted_message), jobInfoActivity.parentLayout);
                    // The reverse of case 1: the drawable is cleared and the right padding grows
                    // by 15.
                    jobInfoActivity.statusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    jobInfoActivity.statusView.setPadding(jobInfoActivity.statusView.getPaddingLeft(), jobInfoActivity.statusView.getPaddingTop(), jobInfoActivity.statusView.getPaddingRight() + 15, jobInfoActivity.statusView.getPaddingBottom());
                    jobInfoActivity.setupRestoreButton(jobInfoActivity.job.getDeleted());
                    return;
                }
                return;
            }
            default -> {
                JobInfoActivity jobInfoActivity = this.activity;
                if (!jobInfoActivity.isFinishingOrDestroyed()) {
                    SnackbarHelper.show(jobInfoActivity, jobInfoActivity.getString(R.string.job_status_update_message, jobInfoActivity.job.getTitle()), jobInfoActivity.parentLayout);
                    // The adapter's selection is synced to the job's status, which
                    // JobStatusChangeCallback set before posting, so the dropdown matches the new
                    // status.
                    jobInfoActivity.statusAdapter.selectedStatus = jobInfoActivity.job.getStatus();
                    jobInfoActivity.updateStatus(jobInfoActivity.job.getStatus());
                    return;
                }
                return;
            }
        }
    }
}
