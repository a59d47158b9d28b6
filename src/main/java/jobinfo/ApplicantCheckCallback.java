/*
 * Checks whether a job still has applicants before it is deleted or closed, as the callback for an
 * applicant filter request. When the response reports no applicants, it hands off to
 * DeleteJobCallback or JobStatusChangeCallback through the same worker queue and leaves the
 * activity's progress dialog up for that next request. Otherwise it dismisses the progress dialog
 * and shows a warning dialog with the applicant count. That dialog's buttons only dismiss it,
 * through CloseJobDialogListener. A failed request schedules an activity update and shows the
 * error.
 */
package jobinfo;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.job.activity.JobInfoActivity;
import com.ralrolor.evvelin.worker.APIRequestWorkerManager;

import app.api.dispatch.ApiCallback;
import app.api.dispatch.ApiRequests;
import app.ui2.DenyDialogListener;
import app.ui2.DialogHelper;
import app.ui2.OkDialogListener;
import evvelin.libraries.common.business.data.model.common.ErrorResponse;
import evvelin.libraries.common.business.data.model.common.Meta;
import evvelin.libraries.common.business.data.model.recruit.ApplicantListResponse;
import prefs.AppPreferences;

import java.util.Objects;
import androidx.work.Data;

public final class ApplicantCheckCallback implements ApiCallback {

    public final JobInfoActivity activity;
    /**
     * True sends this check down the delete path and picks the delete warning text; false sends it
     * to a status change to 6 and picks the close warning text.
     */
    public final boolean deleteOrClose;

    public ApplicantCheckCallback(JobInfoActivity activity, boolean deleteOrClose) {
        this.activity = activity;
        this.deleteOrClose = deleteOrClose;
    }

    @Override
    public final Class<ApplicantListResponse> getResultClass() {
        return ApplicantListResponse.class;
    }

    @Override
    public final Class<ErrorResponse> getErrorClass() {
        return ErrorResponse.class;
    }

    @Override
    public final void onResult(boolean success, Object resultObj, Object errorObj) {
        ApplicantListResponse applicantListResponse = (ApplicantListResponse) resultObj;
        ErrorResponse errorResponse = (ErrorResponse) errorObj;

        if (success) {
            // Example: a total of 0 enqueues the follow-up request and returns at once, while a
            // total of 3 falls through to the warning dialog. A null body also falls through,
            // since the null check guards the getMeta call.
            if (applicantListResponse != null && applicantListResponse.getMeta().getTotal() < 1) {
                if (deleteOrClose) {
                    JobInfoActivity act = activity;
                    Objects.requireNonNull(act);
                    APIRequestWorkerManager.enqueue(new DeleteJobCallback(act), act, (byte) 0);
                } else {
                    JobInfoActivity act = activity;
                    Objects.requireNonNull(act);
                    APIRequestWorkerManager.enqueue(new JobStatusChangeCallback(act, 6), act, (byte) 0);
                }
                return;
            }

            JobInfoActivity act = activity;

            // Dismissed here because the flow stops at the warning dialog, or at a missing body.
            MaterialDialog progressDialog = act.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            if (applicantListResponse == null) {
                return;
            }

            boolean del = deleteOrClose;
            Meta meta = applicantListResponse.getMeta();

            DialogHelper helper = DialogHelper.getInstance();
            // The applicant total is passed as the format argument, so with 3 applicants the
            // chosen warning string is filled in with 3.
            String title = act.getString(
                    del ? R.string.warning_job_delete : R.string.warning_job_close,
                    meta.getTotal()
            );
            CloseJobDialogListener listener = new CloseJobDialogListener();
            Objects.requireNonNull(helper);

            MaterialDialog.Builder builder = new MaterialDialog.Builder(act)
                    .title(title)
                    .content(R.string.solution_job_delete_or_close)
                    .positiveText(evvelin.features.ats.R.string.dialog_ok)
                    .negativeText(0);

            MaterialDialog dialog = builder.show();

            // Both buttons route to the same CloseJobDialogListener, wrapped by OkDialogListener
            // and DenyDialogListener.
            dialog.getBuilder().onPositive(new OkDialogListener(listener));
            dialog.getBuilder().onNegative(new DenyDialogListener(listener));
        } else {
            // A failed check only reports the error; no delete or close request is queued.
            JobInfoActivity.scheduleUpdate(activity);
            activity.showError(activity.parentLayout, errorResponse);
        }
    }

    @Override
    public final Data buildRequest() {
        String host = activity.getExtra("domain_name");
        String jobId = activity.job.getId();
        String filterId = AppPreferences.INSTANCE.getString("active_candidates_filter_id", "");

        return ApiRequests.buildJobFilterRequest(host, jobId, filterId, null, null, null, null);
    }
}
