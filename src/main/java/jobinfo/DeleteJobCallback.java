/*
 * Handles the result of the job delete request that ApplicantCheckCallback enqueues once a job has
 * no applicants. On success it marks the in-memory job as deleted. One second later, on a Handler,
 * it runs JobInfoUpdateRunnable with id 2, which shows the deleted message and refreshes the
 * status view and restore button. On failure it shows the error on the activity's parent layout.
 */
package jobinfo;

import android.os.Handler;

import app.api.dispatch.ApiCallback;
import com.ralrolor.evvelin.job.activity.JobInfoActivity;

import evvelin.libraries.common.business.data.model.common.ErrorResponse;

import java.util.HashMap;
import java.util.Objects;
import recruit.filter.JobResponse;
import androidx.work.Data;

public final class DeleteJobCallback implements ApiCallback {

    public final JobInfoActivity activity;

    public DeleteJobCallback(JobInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Class<JobResponse> getResultClass() {
        return JobResponse.class;
    }

    @Override
    public final Class<ErrorResponse> getErrorClass() {
        return ErrorResponse.class;
    }

    @Override
    public final void onResult(boolean success, Object result, Object error) {
        JobResponse jobResponse = (JobResponse) result;
        ErrorResponse errorResponse = (ErrorResponse) error;

        // Runs for both outcomes, before the job flag is changed.
        JobInfoActivity.scheduleUpdate(activity);

        if (success) {
            // Set before the delayed runnable runs, because that runnable reads getDeleted to set
            // up the restore button.
            activity.job.setDeleted(true);

            JobInfoActivity act = activity;
            Objects.requireNonNull(act);

            Handler handler = new Handler();
            JobInfoUpdateRunnable runnable = new JobInfoUpdateRunnable(act, 2);
            long delayMillis = 1000L;
            handler.postDelayed(runnable, delayMillis);
        } else {
            activity.showError(activity.parentLayout, errorResponse);
        }
    }

    @Override
    public final Data buildRequest() {
        String domainName = activity.getExtra("domain_name");
        String jobId = activity.job.getId();

        HashMap params = new HashMap();
        params.put("host", domainName);
        params.put("job_id", jobId);

        // Only host, job_id and api_code go into the Data; no status is sent, unlike in
        // JobStatusChangeCallback.
        params.put("api_code", 1042);
        return new Data(params);
    }
}
