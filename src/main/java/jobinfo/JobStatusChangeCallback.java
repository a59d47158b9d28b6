/*
 * Handles the result of a job status change request for the status given at construction;
 * ApplicantCheckCallback creates it with status 6 when a job has no applicants. On success it
 * stores the status on the in-memory job and bumps the rating prompt count. It also posts
 * JobInfoUpdateRunnable with id 3 after one second, to show the message and apply the status. On
 * failure it shows the error.
 */
package jobinfo;

import android.os.Handler;

import app.api.dispatch.ApiCallback;
import app.rating.RatingPrompt;
import com.ralrolor.evvelin.job.activity.JobInfoActivity;

import evvelin.libraries.common.business.data.model.common.ErrorResponse;

import java.util.HashMap;
import java.util.Objects;
import recruit.filter.JobResponse;
import androidx.work.Data;

public final class JobStatusChangeCallback implements ApiCallback {

    public final int status;
    public final JobInfoActivity activity;

    public JobStatusChangeCallback(JobInfoActivity activity, int status) {
        this.activity = activity;
        this.status = status;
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
    public final void onResult(boolean success, Object resultObj, Object errorObj) {
        JobResponse jobResponse = (JobResponse) resultObj;
        ErrorResponse errorResponse = (ErrorResponse) errorObj;

        // Runs for both outcomes, before the status is stored.
        JobInfoActivity.scheduleUpdate(activity);

        if (success) {
            // Must be set before the runnable fires, because id 3 reads job.getStatus to update
            // the adapter and the status view.
            activity.job.setStatus(status);

            JobInfoActivity act = activity;
            Objects.requireNonNull(act);

            Handler handler = new Handler();
            JobInfoUpdateRunnable runnable = new JobInfoUpdateRunnable(act, 3);
            handler.postDelayed(runnable, 1000L);

            RatingPrompt.incrementRatingCount();
        } else {
            activity.showError(activity.parentLayout, errorResponse);
        }
    }

    @Override
    public final Data buildRequest() {
        String domainName = activity.getExtra("domain_name");
        String jobId = activity.job.getId();
        String statusStr = String.valueOf(status);

        HashMap params = new HashMap();
        params.put("host", domainName);
        params.put("job_id", jobId);

        // The status is sent as its decimal string, so status 6 becomes "6".
        params.put("status_id", statusStr);
        params.put("api_code", 1041);
        return new Data(params);
    }
}
