/*
 * Handles a tap in a sheet opened by SortFilterClickListener. Either way the sheet is dismissed
 * first, the tapped entry is written into the fragment's adapter with the old selection kept as
 * the previous one, and jobs are refreshed and reloaded only when the choice changed. Kind 0 edits
 * the JobSortAdapter in filterState; other kinds edit the FilterAdapter in sortState and also save
 * the filter through the dashboard view model.
 */
package app.recruit.ui;

import android.view.View;

import app.filter.BottomSheetListDialog;
import app.recruit.FilterAdapter;
import app.recruit.JobSortAdapter;

import com.ralrolor.evvelin.index.fragment.RecruitFragment;
import com.ralrolor.evvelin.index.viewmodel.DashboardViewModel;

import recruit.filter.JobFilters;
import recruit.filter.JobSortOption;

import support.CommonUtils;

import java.util.Objects;

/**
 * Applies the choice made in the sort (kind 0) or filter bottom sheet and
 * reloads the jobs when the selection changed.
 */
public final class SelectionListener implements BottomSheetListDialog.ItemClickListener {
    public final RecruitFragment fragment;
    public final BottomSheetListDialog sheet;
    public final int kind;

    public SelectionListener(RecruitFragment fragment, BottomSheetListDialog sheet, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.sheet = sheet;
    }

    @Override
    public void onItemSelected(int position, View view) {
        boolean unchanged;
        int sortNone;
        switch (this.kind) {
            case 0: {
                RecruitFragment recruiterFragment = this.fragment;
                BottomSheetListDialog dialog = this.sheet;
                sortNone = RecruitFragment.SORT_NONE;
                Objects.requireNonNull(recruiterFragment);
                dialog.dismiss();
                JobSortAdapter jobSortAdapter = recruiterFragment.filterState;
                JobSortOption jobSortOption = jobSortAdapter.items.get(position);
                // A sortable entry sets the direction, any other sets the sort field;
                // JobSortOption is an enum, so == compares the constants.
                if (jobSortOption.sortable) {
                    unchanged = jobSortAdapter.selectedDirection == jobSortOption;
                    // The old selection is kept even when unchanged, so tapping the current entry
                    // makes default and selected equal.
                    jobSortAdapter.defaultDirection = jobSortAdapter.selectedDirection;
                    jobSortAdapter.selectedDirection = jobSortOption;
                } else {
                    unchanged = jobSortAdapter.selectedOption == jobSortOption;
                    jobSortAdapter.defaultOption = jobSortAdapter.selectedOption;
                    jobSortAdapter.selectedOption = jobSortOption;
                }
                // Retapping the current entry only dismisses the sheet.
                if (!unchanged) {
                    recruiterFragment.refresh();
                    // Reload combines the filter selected in sortState with both the chosen field
                    // and direction.
                    JobFilters.JobFilter jobFilter = recruiterFragment.sortState.getSelectedItem();
                    jobSortAdapter = recruiterFragment.filterState;
                    recruiterFragment.loadJobs(true, true, jobFilter, jobSortAdapter.selectedOption, jobSortAdapter.selectedDirection);
                    return;
                }
                return;
            }
            default: {
                RecruitFragment recruiterFragment = this.fragment;
                BottomSheetListDialog dialog = this.sheet;
                sortNone = RecruitFragment.SORT_NONE;
                Objects.requireNonNull(recruiterFragment);
                dialog.dismiss();
                FilterAdapter filterAdapter = recruiterFragment.sortState;
                // Example: with 2 selected, tapping 4 sets previous 2, selected 4 and reloads;
                // tapping 2 sets previous 2 and reloads nothing.
                unchanged = filterAdapter.selectedPosition == position;
                filterAdapter.previousPosition = filterAdapter.selectedPosition;
                filterAdapter.selectedPosition = position;
                if (!unchanged) {
                    recruiterFragment.refresh();
                    // Read back from the adapter rather than from the tapped position, so the
                    // selection just set is the one saved and loaded.
                    JobFilters.JobFilter jobFilter = recruiterFragment.sortState.getSelectedItem();
                    DashboardViewModel dashboardViewModel = recruiterFragment.getDashboardViewModel();
                    CommonUtils.requireNonNullParam(jobFilter, "currentFilter");
                    // Saves the chosen filter. Jobs are then reloaded with the current sort.
                    dashboardViewModel.updateJobFilter(jobFilter);
                    JobSortAdapter jobSortAdapter = recruiterFragment.filterState;
                    recruiterFragment.loadJobs(true, true, jobFilter, jobSortAdapter.selectedOption, jobSortAdapter.selectedDirection);
                    return;
                }
                // Unchanged filter: nothing is saved or reloaded.
                break;
            }
        }
    }
}
