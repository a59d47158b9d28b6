package jobinfo;

import android.app.Dialog;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.job.activity.JobInfoActivity;

import snackbar.SnackbarHelper;

/**
 * id selects the UI update: 0 dismisses the progress dialog, 1 shows a restore, 2 a deletion, and
 * any other value a status change. Each update runs delayed, so every branch skips its work once
 * the activity is finishing or destroyed.
 */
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
                int i = JobInfoActivity.DEFAULT_INDEX;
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
                JobInfoActivity jobInfoActivity2 = this.activity;
                int i2 = JobInfoActivity.DEFAULT_INDEX;
                if (!jobInfoActivity2.isFinishingOrDestroyed()) {
                    SnackbarHelper.show(jobInfoActivity2, jobInfoActivity2.getString(R.string.job_restored_message), jobInfoActivity2.parentLayout);
                    // Restore and delete shift the right padding by the same 15 in opposite
                    // directions, so they must stay paired. A right padding of 40 becomes 55 after
                    // delete and 40 again after restore.
                    jobInfoActivity2.statusView.setPadding(jobInfoActivity2.statusView.getPaddingLeft(), jobInfoActivity2.statusView.getPaddingTop(), jobInfoActivity2.statusView.getPaddingRight() - 15, jobInfoActivity2.statusView.getPaddingBottom());
                    jobInfoActivity2.statusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_black, 0);
                    // Reads the deleted flag, which the callback sets before posting this
                    // runnable.
                    jobInfoActivity2.setupRestoreButton(jobInfoActivity2.job.getDeleted());
                    return;
                }
                return;
            }
            case 2 -> {
                JobInfoActivity jobInfoActivity3 = this.activity;
                int i3 = JobInfoActivity.DEFAULT_INDEX;
                if (!jobInfoActivity3.isFinishingOrDestroyed()) {
                    SnackbarHelper.show(jobInfoActivity3, jobInfoActivity3.getString(R.string.job_deleted_message), jobInfoActivity3.parentLayout);
                    jobInfoActivity3.statusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    jobInfoActivity3.statusView.setPadding(jobInfoActivity3.statusView.getPaddingLeft(), jobInfoActivity3.statusView.getPaddingTop(), jobInfoActivity3.statusView.getPaddingRight() + 15, jobInfoActivity3.statusView.getPaddingBottom());
                    jobInfoActivity3.setupRestoreButton(jobInfoActivity3.job.getDeleted());
                    return;
                }
                return;
            }
            default -> {
                JobInfoActivity jobInfoActivity4 = this.activity;
                int i4 = JobInfoActivity.DEFAULT_INDEX;
                if (!jobInfoActivity4.isFinishingOrDestroyed()) {
                    SnackbarHelper.show(jobInfoActivity4, jobInfoActivity4.getString(R.string.job_status_update_message, jobInfoActivity4.job.getTitle()), jobInfoActivity4.parentLayout);
                    // Sets the adapter status before updateStatus so the adapter and the status
                    // view agree on the status already stored on the job.
                    jobInfoActivity4.statusAdapter.selectedStatus = jobInfoActivity4.job.getStatus();
                    jobInfoActivity4.updateStatus(jobInfoActivity4.job.getStatus());
                    return;
                }
                return;
            }
        }
    }
}
