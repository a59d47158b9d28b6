/*
 * Lists the interview stages of a job passed in the "job" extra, with each stage's candidate count
 * under the chosen applicant filter and a running total in the header. onCreate and each swipe
 * refresh queue a JobStagesLoadCallback; loadStageCandidates then queues one request per stage and
 * merges every response into the matching adapter row. currentFilterId, totalCount and the adapter
 * rows are shared by these callbacks, and responses for a filter other than the current one are
 * dropped. onActivityResult handles the return from JobInfoActivity, either passing a refresh
 * request back to the caller or applying the filter position chosen there.
 */
package com.ralrolor.evvelin.job.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;

import app.api.dispatch.ApiCallback;
import app.api.dispatch.ApiRequests;

import androidx.core.content.ContextCompat;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.worker.APIRequestWorkerManager;
import com.heapanalytics.android.internal.HeapInternal;

import db.JobViewModel;

import app.filter.FilterBottomSheetDialogFragment;

import evvelin.libraries.common.business.data.model.common.ErrorResponse;
import evvelin.libraries.common.business.data.model.recruit.ApplicantListResponse;
import evvelin.libraries.common.business.data.model.recruit.Job;
import evvelin.libraries.common.business.data.model.recruit.JobStage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jobinfo.JobStagesClickListener;
import jobinfo.JobStagesLoadCallback;

import recruit.filter.ApplicantFilters.ApplicantFilter;

import app.listscreen.ListScreenActivity;

import recruit.NestedApplicantFilterDropdownAdapter;
import app.recruit.JobStagesAdapter;

import app.ui.recycler.RowSwipeCallback;
import androidx.work.Data;

public class JobStagesListActivity extends ListScreenActivity implements RowSwipeCallback, JobStagesAdapter.StageSelectionListener {

    /**
     * Sum of candidate totals across stages for the current load; reset to 0 by
     * loadStageCandidates and added to under the activity lock.
     */
    public int totalCount;
    /**
     * Id of the filter whose candidates are wanted; set in applyFilter before requests go out, and
     * any stage response carrying another filter id is dropped.
     */
    public String currentFilterId;
    /**
     * Set from the JobInfoActivity result and passed back unchanged in onBackPressed.
     */
    public boolean shouldRefresh;
    public Job job;
    public transient boolean updateJobs;
    public transient boolean viewAllJobs;
    public transient boolean manageAts;
    public JobStagesAdapter stageAdapter;
    public FilterBottomSheetDialogFragment dialogFragment = null;
    /**
     * May be null; onActivityResult checks it before reading filters.
     */
    public NestedApplicantFilterDropdownAdapter filterManager;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        updateJobs = getIntent().getBooleanExtra("update_jobs", false);
        viewAllJobs = getIntent().getBooleanExtra("view_all_jobs", false);
        manageAts = getIntent().getBooleanExtra("manage_ats", false);
        // Shows the loading state before the stage load below is queued.
        showLoading();
        job = getIntent().getParcelableExtra("job");
        AppCompatImageView filterIcon = findViewById(R.id.sort_dropdown);

        // The adapter starts empty; stageAdapter keeps a reference so the candidate callbacks can
        // search its stages list.
        setAdapter(stageAdapter = new JobStagesAdapter(this, new ArrayList<>(), this));
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
        // divider and scrollListener come from ListScreenActivity; removing them drops the list
        // separators and the base scroll listener on this screen.
        recyclerView.removeItemDecoration(divider);
        filterIcon.setVisibility(View.GONE);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        View jobInfo = findViewById(R.id.job_info);

        // The job extra is required here, since its title is read right away.
        HeapInternal.suppress_android_widget_TextView_setText(toolbarTitle, job.getTitle());
        toolbar.setNavigationOnClickListener(new JobStagesClickListener(this, 1));
        jobInfo.setOnClickListener(new JobStagesClickListener(this, 2));
        recyclerView.removeOnScrollListener(this.scrollListener);
        APIRequestWorkerManager.enqueue(new JobStagesLoadCallback(this), this, (byte) 0);

        // Only below API 23 does the status bar get the darker color.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.statusBarColorDark));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Extract data provided by intent value
        if ((requestCode == 5) && (resultCode == RESULT_OK) && (data != null)) {
            shouldRefresh = data.getBooleanExtra("shouldRefreshJobList", false);

            // Job has changed, so go back and let the job list refresh
            if (shouldRefresh) {
                // onBackPressed passes the flag on, so the screen that opened this one sees the
                // same refresh request.
                onBackPressed();
                return;
            }

            // getSerializableExtra serves only as a presence test, since a stored Integer is
            // Serializable; getIntExtra then reads the position.
            if ((data.getSerializableExtra("selectedFilterPos") != null) && (filterManager != null)) {
                int position = data.getIntExtra("selectedFilterPos", DEFAULT_INDEX);
                ApplicantFilter selectedFilter = filterManager.filters.get(position);
                filterManager.select(selectedFilter);
                // Re-applies the filter only when its id differs from the current one, which
                // reloads the candidates. Otherwise the candidates are reloaded below.
                if (!currentFilterId.equals(selectedFilter.id)) {
                    applyFilter(selectedFilter, job);
                    return;
                }
            }

            // Same filter as before: keep it and reload every stage's candidates with the selected
            // filter's id.
            clearCandidates();
            if ((filterManager != null) && (filterManager.selectedFilter != null)) {
                loadStageCandidates(job.getId(), filterManager.selectedFilter.id);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("shouldRefreshJobList", shouldRefresh);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public final RowSwipeCallback createPresenter() {
        // This activity is its own swipe handler.
        return this;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_job_stages_list;
    }

    @Override
    public final void onSwipeStart() {}

    @Override
    public final void onSwipeEnd() {
        // A finished swipe refresh shows loading and reloads the stages, as onCreate does.
        showLoading();
        APIRequestWorkerManager.enqueue(new JobStagesLoadCallback(this), this, (byte) 0);
    }

    @Override
    public final CoordinatorLayout getCoordinatorLayout() {
        return findViewById(R.id.parent_layout);
    }

    public final JobViewModel getViewModel() {
        // ViewModelProvider hands back the instance already held for this activity on later calls,
        // so every call shares one JobViewModel.
        return new ViewModelProvider(this).get(JobViewModel.class);
    }

    public final void applyFilter(ApplicantFilter chosenFilter, Job item) {
        setDropdownTitle(chosenFilter);
        // currentFilterId changes before loading so responses for the previous filter are
        // discarded; the choice is also stored for this job.
        currentFilterId = chosenFilter.id;
        getViewModel().storeFilterIntoDb(chosenFilter,  item.getId(), getApplicationContext());
        clearCandidates();
        loadStageCandidates(item.getId(), chosenFilter.id);
    }

    public final void loadStageCandidates(String jobId, String filterId) {
        TextView countTextView = findViewById(R.id.count);
        // Resets the total and shows (0) before the per-stage requests go out.
        totalCount = 0;
        HeapInternal.suppress_android_widget_TextView_setText(countTextView, "(" + totalCount + ")");

        // One request per stage of the job's interview process, each for page 1 sorted by first
        // name ascending; responses can arrive in any order and are merged one at a time.
        for (JobStage stage : job.getInterviewProcess().getStages()) {
            APIRequestWorkerManager.enqueue(new ApiCallback() {
                @Override
                public final void onResult(boolean ok, Object result, Object error) {
                    ApplicantListResponse response = (ApplicantListResponse) result;
                    if (ok) {

                        // Callbacks for different stages change totalCount and adapter rows, so
                        // each merge holds the activity lock.
                        synchronized (JobStagesListActivity.this) {

                            // Find the exact stage
                            JobStagesAdapter adapter = stageAdapter;
                            String stageId = response.getStageId();
                            int position = 0;
                            // Linear search of the adapter's stages for the response's stage id;
                            // position ends as -1 when none matches.
                            while (true) {
                                if (position >= adapter.stages.size()) {
                                    position = -1;
                                    break;
                                }
                                if (stageId.equals(adapter.stages.get(position).getId())) {
                                    break;
                                }
                                position++;
                            }

                            // Continue only if the stage is valid and the filter id matches
                            if (!currentFilterId.equals(response.getFilterId()) || position == -1) {
                                return;
                            }

                            // Get the selected stage
                            JobStage selectedStage = (JobStage) stageAdapter.getItem(position);
                            if (selectedStage == null) {
                                return;
                            }

                            // Set number of candidates in this stage and notify adapter of changes
                            selectedStage.setCandidatesCount((int) response.getMeta().getTotal());
                            selectedStage.setCandidates(response);
                            selectedStage.setReady(true);
                            stageAdapter.notifyItemChanged(position);
                            totalCount += response.getMeta().getTotal();
                            HeapInternal.suppress_android_widget_TextView_setText((TextView) findViewById(R.id.count),
                                    String.format(Locale.getDefault(), "(%d)", totalCount));
                        }
                    } else {
                        // On a stage failure the filter goes back to its default, the dropdown
                        // title and stored filter follow it, and every row is marked ready with
                        // zero candidates.
                        filterManager.selectedIndex = filterManager.defaultIndex;
                        filterManager.reset();
                        ApplicantFilter applicantFilter = filterManager.selectedFilter;
                        if (applicantFilter != null) {
                            setDropdownTitle(applicantFilter);
                            getViewModel().storeFilterIntoDb(
                                    applicantFilter, job.getId(), getApplicationContext());
                        }
                        handleResult(0L, -1, true);
                        List<JobStage> stages = stageAdapter.stages;
                        if (stages != null) {
                            for (JobStage jobStage : stages) {
                                jobStage.setReady(true);
                                jobStage.setCandidatesCount(0);
                            }
                            stageAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public final Data buildRequest() {
                    // jobId, filterId and the stage are captured per request; domain_name is read
                    // from this activity's extras when the request is built.
                    return ApiRequests.buildJobFilterRequest(JobStagesListActivity.this.getExtra("domain_name"), jobId, filterId,
                            "1", stage.getId(), "leads.first_name", "asc");
                }

                @Override
                public final Class<ApplicantListResponse> getResultClass() {
                    return ApplicantListResponse.class;
                }

                @Override
                public final Class<ErrorResponse> getErrorClass() {
                    return ErrorResponse.class;
                }
            }, this, (byte) 0);
        }
    }

    public final void setDropdownTitle(ApplicantFilter chosenFilter) {
        TextView titleTextView = findViewById(R.id.dropdown_title);
        // Shows the filter's display title in the dropdown header.
        HeapInternal.suppress_android_widget_TextView_setText(titleTextView, chosenFilter.getDisplayTitle());
    }

    public final void clearCandidates() {
        // Every stage of the job loses its candidates and ready flag, then the adapter redraws
        // before new responses come in.
        for (JobStage stage : job.getInterviewProcess().getStages()) {
            stage.setCandidates(null);
            stage.setReady(false);
        }

        stageAdapter.notifyDataSetChanged();
    }
}
