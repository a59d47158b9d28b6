/*
 * Handles the result of the restore request that JobInfoClickListener enqueues. On success it
 * clears the in-memory deleted flag. One second later, on a Handler, it runs JobInfoUpdateRunnable
 * with id 1, which shows the restored message and sets up the restore button from the cleared
 * flag. On failure it shows the error.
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

// RestoreJobCallback implements ApiCallback
public final class RestoreJobCallback implements ApiCallback {

    public final JobInfoActivity activity;

    public RestoreJobCallback(JobInfoActivity activity) {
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
    public final void onResult(boolean success, Object resultObj, Object errorObj) {
        JobResponse jobResponse = (JobResponse) resultObj;
        ErrorResponse errorResponse = (ErrorResponse) errorObj;

        // Runs for both outcomes, before the deleted flag changes.
        JobInfoActivity.scheduleUpdate(activity);

        if (success) {
            activity.job.setDeleted(false);

            JobInfoActivity act = activity;
            Objects.requireNonNull(act);

            Handler handler = new Handler();
            JobInfoUpdateRunnable runnable = new JobInfoUpdateRunnable(act, 1);
            handler.postDelayed(runnable, 1000L);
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

        // Same host and job_id pair as in DeleteJobCallback; only the api_code differs.
        params.put("api_code", 1043);
        return new Data(params);
    }
}
