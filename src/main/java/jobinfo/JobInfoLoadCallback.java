/*
 * Applies the result of the job load request to JobInfoActivity. A showing progress dialog is
 * dismissed first, whatever the outcome. On success it replaces the activity's job and recomputes
 * canViewAll when it is false. It then sets up the content if jobMissing is set and fills the
 * more-info list in the second tab's fragment. On failure the error goes to handleError when
 * jobMissing is set, or to showError otherwise.
 */
package jobinfo;

import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.api.dispatch.ApiCallback;
import app.job.JobHelpersKt;
import app.recruit.JobMoreInfoAdapter;
import com.ralrolor.evvelin.job.activity.JobInfoActivity;
import com.ralrolor.evvelin.job.fragment.JobMoreInfoFragment;

import evvelin.libraries.common.business.data.model.common.ErrorResponse;
import evvelin.libraries.common.business.data.model.recruit.JobMoreInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import recruit.filter.JobResponse;
import androidx.work.Data;

// JobInfoLoadCallback implements ApiCallback for loading job info
public final class JobInfoLoadCallback implements ApiCallback {

    public final JobInfoActivity activity;

    public JobInfoLoadCallback(JobInfoActivity activity) {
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

        // Dismiss progress dialog if showing
        Dialog progressDialog = activity.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }

        if (success) {
            if (jobResponse == null) {
                return;
            }

            JobInfoActivity act = activity;
            act.job = jobResponse.job;

            // An existing true value is kept; only a false one is recomputed from the new job and
            // the user_Id extra.
            if (!act.canViewAll) {
                act.canViewAll = JobHelpersKt.isCurrentUserInvolved(act.job, act.getExtra("user_Id"));
            }

            // setupContent runs after act.job is assigned, so it sees the newly loaded job.
            if (activity.jobMissing) {
                activity.setupContent();
            }

            Objects.requireNonNull(act);

            JobInfoActivity innerActivity = activity;
            // Index 1 of the pager's tab fragments is cast to JobMoreInfoFragment. The list is
            // refreshed only if that fragment already has a view; otherwise nothing is applied
            // here.
            Fragment fragment = (JobMoreInfoFragment) innerActivity.pagerAdapter.tabFragments.get(1);

            List<JobMoreInfo> moreInfoList = innerActivity.job.getMoreInfoList();

            if (fragment.getView() != null) {
                RecyclerView recyclerView = (RecyclerView) fragment.getView().findViewById(android.R.id.list);
                JobMoreInfoAdapter adapter = new JobMoreInfoAdapter(moreInfoList);
                recyclerView.setAdapter(adapter);
            }
        } else {
            JobInfoActivity errAct = activity;
            if (errAct.jobMissing) {
                errAct.handleError(errorResponse);
            } else {
                errAct.showError(errAct.parentLayout, errorResponse);
            }
        }
    }

    @Override
    public final Data buildRequest() {
        HashMap params = new HashMap();
        params.put("host", activity.getExtra("domain_name"));
        // The job id comes from the activity's args rather than from act.job, which this callback
        // replaces on success.
        params.put("job_id", activity.args.jobId);

        // 1040 = API code
        params.put("api_code", 1040);
        return new Data(params);
    }
}
