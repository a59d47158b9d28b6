/*
 * Describes an API request for the recruit screen's job filters and handles its result. On failure
 * it shows an error snackbar; on success it stores the id of the filter named "Active candidates",
 * asks the dashboard view model for the saved filter, which JobFilterCallback then applies, and
 * builds the sort adapter from every JobSortOption before wiring the sort dropdown.
 */
package app.recruit.ui;

import android.content.Context;

import app.api.dispatch.ApiCallback;
import prefs.AppPreferences;
import app.recruit.JobSortAdapter;

import com.ralrolor.evvelin.index.fragment.RecruitFragment;
import com.ralrolor.evvelin.index.viewmodel.DashboardViewModel;

import evvelin.libraries.common.business.data.model.common.ErrorResponse;

import recruit.filter.JobFilters;
import recruit.filter.JobSortOption;

import support.CommonUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import androidx.work.Data;

public final class LoadCallback implements ApiCallback {
    public final RecruitFragment fragment;

    public LoadCallback(RecruitFragment recruiterFragment) {
        this.fragment = recruiterFragment;
    }

    @Override
    public Class<JobFilters> getResultClass() {
        return JobFilters.class;
    }

    @Override
    public Class<ErrorResponse> getErrorClass() {
        return ErrorResponse.class;
    }

    @Override
    public Data buildRequest() {
        // The host comes from the fragment's intent extras and is put in the map as returned, even
        // if null.
        String domainName = this.fragment.getIntentExtra("domain_name");
        HashMap map = new HashMap<>();
        map.put("host", domainName);
        map.put("api_code", 1038);
        return new Data(map);
    }

    @Override
    public void onResult(boolean bl, Object result, Object error) {
        JobFilters jobFilters = (JobFilters) result;
        ErrorResponse errorResponse = (ErrorResponse) error;
        if (!bl) {
            RecruitFragment recruiterFragment = this.fragment;
            // Passes the page before the current one, e.g. page 3 gives 2.
            recruiterFragment.showErrorSnackbar(errorResponse, true, -1 + recruiterFragment.pagedList.page);
            return;
        }
        RecruitFragment recruiterFragment = this.fragment;
        int sortNone = RecruitFragment.SORT_NONE;
        Objects.requireNonNull(recruiterFragment);
        // Exact, case-sensitive name match; the loop does not stop, so with several matches the
        // last id saved wins.
        for (JobFilters.JobFilter jobFilter : jobFilters.jobFilters) {
            if (!jobFilter.name.equals("Active candidates")) continue;
            AppPreferences.INSTANCE.save("active_candidates_filter_id", jobFilter.id);
        }
        DashboardViewModel dashboardViewModel = recruiterFragment.getDashboardViewModel();
        List<JobFilters.JobFilter> list = jobFilters.jobFilters;
        Context context = recruiterFragment.requireContext();
        JobFilterCallback jobFilterCallback = new JobFilterCallback(recruiterFragment, jobFilters);
        CommonUtils.requireNonNullParam(list, "jobFilterList");
        CommonUtils.requireNonNullParam(context, "context");
        // The saved filter (or the default one) comes back to jobFilterCallback.
        dashboardViewModel.getJobFilterFromDb(list, jobFilterCallback);
        List sortOptions = Arrays.asList(JobSortOption.values());
        // filterState holds this sort adapter, while sortState holds the filter adapter.
        recruiterFragment.filterState = new JobSortAdapter(recruiterFragment.getContext(), sortOptions);
        // Wired only after filterState is set, so the kind 0 click finds the adapter in place.
        recruiterFragment.sortDropdown.setOnClickListener(new SortFilterClickListener(recruiterFragment, 0));
    }
}
