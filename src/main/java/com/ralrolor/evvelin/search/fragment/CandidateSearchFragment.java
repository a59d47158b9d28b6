/*
 * Runs the candidate search tab, fetching lead pages through APIRequestWorkerManager. A new term
 * or sort, or a pull-to-refresh, clears the list and requests page 1, while the load-more swipe
 * requests the next page. Each request is built in buildRequest from the current term, sort,
 * direction and pagination page. Results are added to the PagedList, whose items list the adapter
 * was built with, and the total is published to SearchActivity. A failure asks the activity's sort
 * adapter to restore its previous choice and shows an error snackbar.
 */
package com.ralrolor.evvelin.search.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.Data;

import app.recruit.model.LeadListResponse;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.search.activity.SearchActivity;
import com.ralrolor.evvelin.worker.APIRequestWorkerManager;

import evvelin.libraries.common.business.data.model.common.ErrorResponse;
import evvelin.libraries.common.business.data.model.recruit.Lead;

import app.ui.recycler.RowSwipeCallback;

import paging.PagedList;

import app.api.dispatch.ApiCallback;

import search.CandidateSearchAdapter;

import app.sort.SortOption;

import snackbar.SnackbarHelper;

import androidx.core.content.ContextCompat;

import java.util.HashMap;


public class CandidateSearchFragment extends SearchFragment
        implements RowSwipeCallback,
        PagedList.PagedListListener,
        CandidateSearchAdapter.OnCandidateClickListener {

    /**
     * Used as the scroll position 0 after a refresh, not as a page number.
     */
    public static final int INITIAL_PAGE = 0;

    /**
     * Created in onCreate; its items list is handed to candidateAdapter, and its page field tracks
     * paging.
     */
    public PagedList<Lead> pagination;

    public CandidateSearchAdapter candidateAdapter;

    /**
     * Defaults for the first request; applySearch compares new values to these by apiValue.
     */
    public SortOption sortOption = SortOption.RELEVANCE;

    public SortOption sortDirection = SortOption.DESCENDING;

    public String searchTerm = "";

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_candidates_list;
    }

    @Override
    public final CoordinatorLayout createCoordinatorLayout() {
        // Null before the view exists or after it is destroyed.
        if (getView() == null) {
            return null;
        }
        return (CoordinatorLayout) getView().findViewById(R.id.candidate_parent_layout);
    }

    @Override
    public final RowSwipeCallback createPresenter() {
        // The fragment is its own swipe callback, so onSwipeStart and onSwipeEnd land here.
        return this;
    }

    @Override
    public final int getEmptyIconId() {
        return R.drawable.ic_candidate_no_data;
    }

    @Override
    public final int getEmptyMessageId() {
        return R.string.search_no_records;
    }

    @Override
    public final void notifyAdapterChanged() {
        candidateAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate, before the view exists, so candidateAdapter is ready when
        // onActivityCreated attaches it.
        pagination = new PagedList<>(this);
        candidateAdapter = new CandidateSearchAdapter(pagination.items, this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getContext() != null) {
            swipeRefresh.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        }
        // The layout is reused; its list toolbar, filter and sort row and job stage container are
        // hidden in this tab.
        if (getView() != null) {
            View toolbar = getView().findViewById(R.id.candidate_list_toolbar);
            View filterSortLayout = getView().findViewById(R.id.filter_sort_layout);
            View jobLayout = getView().findViewById(R.id.job_stage_container);
            toolbar.setVisibility(View.GONE);
            filterSortLayout.setVisibility(View.GONE);
            jobLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Enqueues one lead-list request; isRefresh starts again from page 1, otherwise the next page
     * is loaded.
     */
    public final void loadCandidates(boolean isRefresh) {
        APIRequestWorkerManager.enqueue(new ApiCallback() {
            @Override
            public final Data buildRequest() {
                String host = getIntentExtra("domain_name");
                String term = searchTerm;
                String sort = sortOption.apiValue;
                String direction = sortDirection.apiValue;
                int pageNumber;
                // A refresh always asks for page 1 and sets page to 2, so pagination.page - 1 in
                // onResult reports 1 for it; other loads take their number from nextPage.
                if (isRefresh) {
                    pagination.page = 2;
                    pageNumber = 1;
                } else {
                    pageNumber = pagination.nextPage();
                }
                String page = String.valueOf(pageNumber);

                // The page number goes in as a string; the values reach the worker as work Data.
                HashMap params = new HashMap();
                params.put("host", host);
                params.put("term", term);

                params.put("sort_by", sort);
                params.put("sort_direction", direction);

                params.put("page_number", page);
                params.put("api_code", 1037);
                return new Data(params);
            }

            @Override
            public final void onResult(boolean success, Object result, Object error) {
                LeadListResponse data = (LeadListResponse) result;
                ErrorResponse errorData = (ErrorResponse) error;
                if (success) {
                    // A null body or a detached fragment ends here, leaving the list unchanged.
                    if (data == null) {
                        return;
                    }
                    if (getActivity() == null) {
                        return;
                    }
                    int rowCount = data.leads.size();
                    // Receives this page's row count and number before addPage merges the rows,
                    // with isRefresh telling whether the list starts over.
                    handleLoadResult(pagination.page - 1, rowCount, isRefresh);
                    pagination.addPage(data.leads, isRefresh);
                    // After the merge, getItemCount gives the full list size, which the activity
                    // uses to enable the sort button.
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
            public final Class<LeadListResponse> getResultClass() {
                return LeadListResponse.class;
            }

            @Override
            public final Class<ErrorResponse> getErrorClass() {
                return ErrorResponse.class;
            }
        }, this, (byte) 0);
    }

    @Override
    public final void applySearch(String searchTerm, SortOption sortOption, SortOption sortDirection) {
        // Runs only while attached with a view and when the term, direction or field differs by
        // apiValue; the same term with the same sort does nothing.
        if (isAdded() && getView() != null &&
                (!searchTerm.equals(this.searchTerm) ||
                        !sortDirection.apiValue.equals(this.sortDirection.apiValue) ||
                        !sortOption.apiValue.equals(this.sortOption.apiValue))) {
            this.searchTerm = searchTerm;
            this.sortDirection = sortDirection;
            this.sortOption = sortOption;
            // Clears the list state, then requests page 1 with the new values.
            refresh();
            loadCandidates(true);
        }
    }

    @Override
    public final void onSwipeStart() {
        // Load-more asks for the next page; onSwipeEnd below starts over from page 1.
        loadCandidates(false);
    }

    @Override
    public final void onSwipeEnd() {
        refresh();
        loadCandidates(true);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        attachAdapter(candidateAdapter);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 5 with an OK result and the refresh flag shows the optional message, then
        // reloads from page 1.
        if (requestCode == 5) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (data.getBooleanExtra("shouldRefreshCandidateList", false)) {
                    String message = data.getStringExtra("messageToDisplay");
                    if (message != null) {
                        SnackbarHelper.showSnackbar(getActivity(), message, createCoordinatorLayout());
                    }
                    pagination.page = 2;
                    loadCandidates(true);
                }
            }
        }
    }
}
