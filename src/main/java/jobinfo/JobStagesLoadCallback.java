/*
 * Loads the applicant filters for a job and uses them to set up JobStagesListActivity. On success
 * it builds the filter dropdown manager and wires the dropdown title to open the filter sheet. It
 * then launches a coroutine in the view model's scope that gets the candidate filter through
 * getCandidateFilter, with StagesLoadedHandler as the handler that builds the stage list. On
 * failure with an error body, it reports a code through handleResult.
 */
package jobinfo;

import android.content.Context;
import android.widget.TextView;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.job.activity.JobStagesListActivity;

import evvelin.libraries.common.business.data.model.common.ErrorResponse;

import java.util.ArrayList;
import java.util.Objects;

import app.api.dispatch.ApiCallback;
import app.api.dispatch.ApiRequests;
import app.interview.DateFormatUtils;
import recruit.NestedApplicantFilterDropdownAdapter;
import db.CandidateFilterContinuationKt;
import db.JobViewModel;
import recruit.filter.ApplicantFilters;
import support.CommonUtils;
import androidx.work.Data;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// JobStagesLoadCallback implements ApiCallback for loading job stages
public final class JobStagesLoadCallback implements ApiCallback {

    public final JobStagesListActivity activity;

    public JobStagesLoadCallback(JobStagesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Class<ApplicantFilters> getResultClass() {
        return ApplicantFilters.class;
    }

    @Override
    public final Class<ErrorResponse> getErrorClass() {
        return ErrorResponse.class;
    }

    @Override
    public final Data buildRequest() {
        String domainName = activity.getExtra("domain_name");
        String jobId = activity.job.getId();
        // Uses ApiRequests.buildJobRequest with the domain and the current job id; the response is
        // read as ApplicantFilters.
        return ApiRequests.buildJobRequest(domainName, jobId);
    }

    @Override
    public final void onResult(boolean success, Object resultObj, Object errorObj) {
        ApplicantFilters applicantFilters = (ApplicantFilters) resultObj;
        ErrorResponse errorResponse = (ErrorResponse) errorObj;

        if (success) {
            if (applicantFilters == null) {
                return;
            }

            JobStagesListActivity act = activity;
            TextView filterDropdown = act.findViewById(R.id.dropdown_title);

            // The manager is stored on the activity before the click listener is set, because
            // JobStagesClickListener case 0 hands act.filterManager to the sheet.
            NestedApplicantFilterDropdownAdapter manager = new NestedApplicantFilterDropdownAdapter(act, applicantFilters.filters);
            act.filterManager = manager;

            filterDropdown.setOnClickListener(new JobStagesClickListener(act, 0));

            JobViewModel viewModel = act.getViewModel();
            Context appContext = act.getApplicationContext();
            String jobId = act.job.getId();
            ArrayList<ApplicantFilters.ApplicantFilter> filters = applicantFilters.filters;

            StagesLoadedHandler handler = new StagesLoadedHandler(act);

            // These checks run before the launch, so a missing context, job id or filter list
            // fails here rather than inside the coroutine.
            Objects.requireNonNull(viewModel);
            CommonUtils.requireNonNullParam(appContext, "context");
            CommonUtils.requireNonNullParam(jobId, "jobId");
            CommonUtils.requireNonNullParam(filters, "applicantFilters");

            // getCandidateFilter is given the view model, the context, the job id, the filter list
            // and the handler. StagesLoadedHandler takes a single ApplicantFilter as its argument.
            BuildersKt.launch(
                    DateFormatUtils.scopeOf(viewModel),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    (scope, continuation) -> CandidateFilterContinuationKt.getCandidateFilter(viewModel, appContext, jobId, filters, handler, continuation)
            );
        } else if (errorResponse != null) {
            // Handle error
            if ("10001".equals(errorResponse.ErrorCode)) {
                // Error code 10001 passes -1 as the second argument and any other code passes -2.
                // A failure with a null error body does nothing.
                activity.handleResult(1L, -1, true);
            } else {
                activity.handleResult(1L, -2, true);
            }
        }
    }
}
