/*
 * Applies the job filter handed back for the recruit screen: when the fragment is still added, it
 * builds a fresh FilterAdapter over the full filter list with that filter selected, stores it as
 * sortState, points the dropdown title at the filter sheet, shows the filter's title and reloads
 * jobs.
 */
package app.recruit.ui;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import app.recruit.FilterAdapter;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.index.fragment.RecruitFragment;

import recruit.filter.JobFilters;
import recruit.filter.JobSortOption;

import java.util.List;
import java.util.Objects;

public final class JobFilterCallback implements Function1 {
    public final JobFilters filterState;
    public final RecruitFragment fragment;

    public JobFilterCallback(RecruitFragment recruiterFragment, JobFilters jobFilters) {
        this.fragment = recruiterFragment;
        this.filterState = jobFilters;
    }

    @Override
    public Object invoke(Object object) {
        RecruitFragment recruiterFragment = this.fragment;
        JobFilters jobFilters = this.filterState;
        JobFilters.JobFilter jobFilter = (JobFilters.JobFilter) object;
        int sortNone = RecruitFragment.SORT_NONE;
        Objects.requireNonNull(recruiterFragment);
        if (jobFilter != null && recruiterFragment.isAdded()) {
            // Found by equals in the same list; a filter not in the list gives -1 as the
            // selection.
            int n = jobFilters.jobFilters.indexOf(jobFilter);
            List<JobFilters.JobFilter> list = jobFilters.jobFilters;
            FilterAdapter filterAdapter = new FilterAdapter(recruiterFragment.getContext(), list);
            recruiterFragment.sortState = filterAdapter;
            filterAdapter.previousPosition = filterAdapter.selectedPosition;
            filterAdapter.selectedPosition = n;
            ((TextView) recruiterFragment.requireView().findViewById(R.id.dropdown_title))
                    .setOnClickListener(new SortFilterClickListener(recruiterFragment, 1));
            recruiterFragment.showDropdownTitle(jobFilter);
            // Reloads with creation date, descending, not the sort adapter's current choice.
            recruiterFragment.loadJobs(true, true, jobFilter, JobSortOption.JOB_CREATED_DATE, JobSortOption.DESCENDING);
        }
        return null;
    }
}
