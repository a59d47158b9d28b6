/*
 * Runs the job search tab, fetching job pages through APIRequestWorkerManager in the same way as
 * the candidate tab. A new term or sort, or a pull-to-refresh, resets paging and requests page 1;
 * the load-more swipe requests the next page. Each request reads the current term, sort, direction
 * and page in buildRequest. Results go into the PagedList whose items list the adapter was built
 * with, and the count goes to SearchActivity through publishResultCount. Failures restore the
 * activity's previous sort choice and show an error snackbar. Permission flags come from the
 * fragment arguments.
 */
package com.ralrolor.evvelin.search.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.Data;

import recruit.filter.JobListResponse;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.search.activity.SearchActivity;
import com.ralrolor.evvelin.worker.APIRequestWorkerManager;

import evvelin.libraries.common.business.data.model.common.ErrorResponse;
import evvelin.libraries.common.business.data.model.recruit.Job;

import app.ui.recycler.RowSwipeCallback;

import paging.PagedList;

import app.api.dispatch.ApiCallback;

import search.JobSearchAdapter;

import app.sort.SortOption;

import androidx.core.content.ContextCompat;

import java.util.HashMap;


public class JobSearchFragment extends SearchFragment
        implements RowSwipeCallback,
        PagedList.PagedListListener,
        JobSearchAdapter.OnJobClickListener {

    /**
     * Used as the scroll position 0 after a refresh, not as a page number.
     */
    public static final int INITIAL_PAGE = 0;

    /**
     * Its items list is handed to jobAdapter in onCreate, and its page field drives the page
     * number sent.
     */
    public PagedList<Job> pagination;

    public JobSearchAdapter jobAdapter;

    public View indexToolbar;

    public View filterSortLayout;

    /**
     * Set in onViewCreated and returned by createCoordinatorLayout, so it is null before the view
     * exists.
     */
    public CoordinatorLayout parentLayout;

    /**
     * Read from the fragment arguments in onCreate; each stays false when there are no arguments.
     * Java serialization skips these transient fields.
     */
    public transient boolean canViewApplicants;

    public transient boolean canViewAllJobs;

    public transient boolean canUpdateJobs;

    public transient boolean canManageAts;

    /**
     * Defaults for the first request; applySearch compares new values to these by apiValue.
     */
    public SortOption sortOption = SortOption.RELEVANCE;

    public SortOption sortDirection = SortOption.DESCENDING;

    public String searchTerm = "";

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_jobs_list;
    }

    @Override
    public final CoordinatorLayout createCoordinatorLayout() {
        return parentLayout;
    }

    @Override
    public final RowSwipeCallback createPresenter() {
        // The fragment is its own swipe callback, so onSwipeStart and onSwipeEnd land here.
        return this;
    }

    @Override
    public final int getEmptyIconId() {
        return R.drawable.ic_recruit_no_data;
    }

    @Override
    public final int getEmptyMessageId() {
        return R.string.search_no_records;
    }

    @Override
    public final void notifyAdapterChanged() {
        jobAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate so jobAdapter exists before onActivityCreated attaches it.
        pagination = new PagedList<>(this);
        // getContext is read here, at creation, and passed to the adapter.
        jobAdapter = new JobSearchAdapter(getContext(), pagination.items, this);
        if (getArguments() != null) {
            canViewApplicants = getArguments().getBoolean("view_applicants");
            canViewAllJobs = getArguments().getBoolean("view_all_jobs");
            canUpdateJobs = getArguments().getBoolean("update_jobs");
            canManageAts = getArguments().getBoolean("manage_ats");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parentLayout = (CoordinatorLayout) view.findViewById(R.id.parent_layout);
        indexToolbar = view.findViewById(R.id.index_toolbar);
        filterSortLayout = view.findViewById(R.id.filter_sort_layout);
        Context context = view.getContext();
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary));
        // Removes the item decoration the base fragment set on the list.
        recyclerView.removeItemDecoration(itemDecoration);
        // The layout's own toolbar and filter and sort row are hidden in this tab.
        indexToolbar.setVisibility(View.GONE);
        filterSortLayout.setVisibility(View.GONE);
    }

    public final void loadJobs(boolean isRefresh) {
        // No request is made while pagination or either sort value is null.
        if (pagination != null && sortOption != null && sortDirection != null) {
            APIRequestWorkerManager.enqueue(new ApiCallback() {
                @Override
                public final Data buildRequest() {
                    final String host = getIntentExtra("domain_name");
                    final String term = searchTerm;
                    final String sort = sortOption.apiValue;
                    final String direction = sortDirection.apiValue;
                    int pageNumber;
                    // A refresh always asks for page 1 and sets page to 2, so pagination.page - 1
                    // in onResult reports 1 for it; other loads take their number from nextPage.
                    if (isRefresh) {
                        pagination.page = 2;
                        pageNumber = 1;
                    } else {
                        pageNumber = pagination.nextPage();
                    }
                    final String page = String.valueOf(pageNumber);

                    // The page number goes in as a string; the values reach the worker as work
                    // Data.
                    HashMap params = new HashMap();
                    params.put("host", host);
                    params.put("term", term);

                    params.put("sort_by", sort);
                    params.put("sort_direction", direction);

                    params.put("page_number", page);
                    params.put("api_code", 1044);
                    return new Data(params);
                }

                @Override
                public final void onResult(boolean success, Object result, Object error) {
                    JobListResponse data = (JobListResponse) result;
                    ErrorResponse errorData = (ErrorResponse) error;
                    if (success) {
                        // A null body or a detached fragment ends here, leaving the list
                        // unchanged.
                        if (data == null) {
                            return;
                        }
                        if (getActivity() == null) {
                            return;
                        }
                        int rowCount = data.jobs.size();
                        // Receives this page's row count and number before addPage merges the
                        // rows.
                        handleLoadResult(pagination.page - 1, rowCount, isRefresh);
                        pagination.addPage(data.jobs, isRefresh);
                        // After the merge, getItemCount gives the full list size, which decides
                        // whether sorting is enabled.
                        publishResultCount(getItemCount());
                        if (isRefresh) {
                            // Posted so the scroll runs after the refreshed list has been applied.
                            recyclerView.post(() -> {
                                recyclerView.smoothScrollToPosition(INITIAL_PAGE);
                            });
                        }
                    } else {
                        final SearchActivity parent = (SearchActivity) getActivity();
                        if (parent != null) {
                            // The activity's sort adapter holds savedSort and savedDirection from
                            // before the last pick; restoreSelection is asked to bring those back.
                            parent.sortAdapter.restoreSelection();
                        }
                        // SearchFragment's override publishes a count of 0 before showing the
                        // snackbar.
                        showErrorSnackbar(errorData, isRefresh, pagination.page - 1);
                    }
                }

                @Override
                public final Class<JobListResponse> getResultClass() {
                    return JobListResponse.class;
                }

                @Override
                public final Class<ErrorResponse> getErrorClass() {
                    return ErrorResponse.class;
                }
            }, this, (byte) 0);
        }
    }

    @Override
    public final void applySearch(String searchTerm, SortOption sortOption, SortOption sortDirection) {
        // Unlike the candidate tab, no attached or view check comes first; any change of term,
        // direction or field by apiValue clears the list and reloads page 1.
        if (!searchTerm.equals(this.searchTerm) ||
                !sortDirection.apiValue.equals(this.sortDirection.apiValue) ||
                !sortOption.apiValue.equals(this.sortOption.apiValue)) {
            this.searchTerm = searchTerm;
            this.sortDirection = sortDirection;
            this.sortOption = sortOption;
            refresh();
            loadJobs(true);
        }
    }

    @Override
    public final void onSwipeStart() {
        // Load-more asks for the next page; onSwipeEnd below starts over from page 1.
        loadJobs(false);
    }

    @Override
    public final void onSwipeEnd() {
        refresh();
        loadJobs(true);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        attachAdapter(jobAdapter);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 5 with an OK result and the refresh flag reloads from page 1 without
        // showing a message.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                boolean refreshRequired = data.getBooleanExtra("shouldRefreshJobList", false);
                if (refreshRequired) {
                    loadJobs(true);
                }
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
