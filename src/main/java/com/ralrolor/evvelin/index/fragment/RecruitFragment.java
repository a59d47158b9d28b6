/*
 * Lists jobs in a paged list that is refilled from page 1 or extended page by page through
 * ApiCallback requests queued with APIRequestWorkerManager. onCreate reads permission flags from
 * the navigation graph and builds the list and its adapter. onViewCreated binds views and shows
 * the signed-in user's avatar from the session table. onActivityCreated starts the first load
 * through LoadCallback. After that, loadJobs runs with the adapters LoadCallback installed,
 * whether for swipes, reloads or results from the job screens.
 */
package com.ralrolor.evvelin.index.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgument;
import androidx.navigation.fragment.NavHostFragment;
import androidx.work.Data;

import app.api.dispatch.ApiCallback;
import evvelin.libraries.common.business.data.model.common.SessionResponse;
import evvelin.libraries.common.business.data.model.common.User;
import kotlin.Unit;
import app.recruit.FilterAdapter;
import app.recruit.JobListAdapter;
import app.recruit.JobSortAdapter;
import app.recruit.ui.HiltFragmentBase;
import app.recruit.ui.LoadCallback;
import app.ui.recycler.RowSwipeCallback;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.db.PersistenceDatabase;
import com.ralrolor.evvelin.index.viewmodel.DashboardViewModel;
import com.ralrolor.evvelin.worker.APIRequestWorkerManager;

import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.data.model.common.ErrorResponse;
import evvelin.libraries.common.business.data.model.recruit.Job;
import evvelin.libraries.common.ui.view.components.view.useravatar.UserAvatarLayout;

import java.util.HashMap;

import javax.inject.Inject;

import paging.PagedList;
import recruit.filter.JobFilters;
import recruit.filter.JobListResponse;
import recruit.filter.JobSortOption;

/**
 * The recruit tab: jobs of the chosen filter, sorted, paged. LoadCallback fetches the filters and
 * installs both dropdowns; SelectionListener reloads when a pick changes. filterState holds the
 * sort adapter and sortState the filter adapter (the names the callers use).
 */
public class RecruitFragment extends HiltFragmentBase implements RowSwipeCallback, PagedList.PagedListListener,
        JobListAdapter.JobClickListener {

    public static final int SORT_NONE = 0;
    /** Request code of the job screens; a RESULT_OK reloads the list. */
    public static final int REQUEST_JOB = 5;

    /**
     * Filled by field injection.
     */
    @Inject
    public Analytics analytics;

    public PagedList<Job> pagedList;
    public JobListAdapter jobsAdapter;
    public JobSortAdapter filterState;
    public FilterAdapter sortState;
    public AppCompatImageView sortDropdown;
    public CoordinatorLayout parentLayout;
    public DashboardViewModel dashboardViewModel;

    /**
     * These flags stay false when the graph argument or its Bundle is absent, and also for any key
     * the Bundle lacks, because Bundle.getBoolean defaults to false.
     */
    public boolean viewApplicants;
    public boolean viewAllJobs;
    public boolean updateJobs;
    /** The manage_ats permission. */
    public boolean showStatusActions;

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_jobs_list;
    }

    @Override
    public final CoordinatorLayout createCoordinatorLayout() {
        // Null until onViewCreated has found the parent layout.
        return parentLayout;
    }

    @Override
    public final RowSwipeCallback createPresenter() {
        // The fragment itself is the swipe callback, so onSwipeStart and onSwipeEnd below receive
        // the gestures.
        return this;
    }

    @Override
    public final int getEmptyIconId() {
        return R.drawable.ic_recruit_no_data;
    }

    @Override
    public final int getEmptyMessageId() {
        return R.string.no_records_found_empty_state;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The permission flags come as the default value of the graph argument RecruitFragment_KEY.
        NavArgument argument = NavHostFragment.findNavController(this).getGraph().getArguments().get("RecruitFragment_KEY");
        Bundle permissions = argument != null && argument.getDefaultValue() instanceof Bundle ? (Bundle) argument.getDefaultValue() : null;
        if (permissions != null) {
            viewApplicants = permissions.getBoolean("view_applicants");
            viewAllJobs = permissions.getBoolean("view_all_jobs");
            updateJobs = permissions.getBoolean("update_jobs");
            showStatusActions = permissions.getBoolean("manage_ats");
        }
        // The fragment is passed in as the PagedListListener.
        pagedList = new PagedList<>(this);
        jobsAdapter = new JobListAdapter(getContext(), pagedList.items, this);
        // Row actions follow view_applicants only.
        jobsAdapter.showActions = viewApplicants;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parentLayout = view.findViewById(R.id.parent_layout);
        sortDropdown = view.findViewById(R.id.sort_dropdown);
        ((TextView) view.findViewById(R.id.toolbar_title)).setText(getString(R.string.home_tab_recuit));
        UserAvatarLayout avatar = view.findViewById(R.id.profile_pic_id);
        // Observed with the view lifecycle, so avatar updates stop once the view is destroyed.
        PersistenceDatabase.getInstance(requireContext()).sessionDao().getCurrentUser()
                .observe(getViewLifecycleOwner(), state -> {
                  // Each step can be missing: no stored state, no session response or no session
                  // leaves the avatar as it was.
                  SessionResponse.Session session = state == null || state.sessionResponse == null ? null : state.sessionResponse.session;
                  User user = session == null ? null : session.user;
                  if (user != null) {
                    // The avatar id and medium URL are used only when both the avatar and its URLs exist.
                    boolean hasUrls = user.avatar != null && user.avatar.expiringUrls != null;
                    // The size is 35dp converted to pixels. Both callbacks do nothing and return
                    // Unit.INSTANCE because the Kotlin function type expects a Unit result.
                    avatar.loadUserAvatarImage(hasUrls ? user.avatar.expiringUrls.medium : null, hasUrls ? user.avatar.id : null, user.name,
                      requireContext().getResources().getDimensionPixelSize(R.dimen.thirty_five_dp), null, () -> Unit.INSTANCE, () -> Unit.INSTANCE, true);
                  }
                });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refresh();
        attachAdapter(jobsAdapter);
        // The first load goes through LoadCallback because loadJobs needs a non-null sort option,
        // and the sort and filter choices are only known once the dropdowns are installed.
        APIRequestWorkerManager.enqueue(new LoadCallback(this), this, (byte) 0);
    }

    public final DashboardViewModel getDashboardViewModel() {
        // Created lazily and scoped to this fragment, so every call returns the same view model.
        if (dashboardViewModel == null) {
            dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        }
        return dashboardViewModel;
    }

    public final void showDropdownTitle(JobFilters.JobFilter jobFilter) {
        // Does nothing once the fragment has no view.
        View view = getView();
        if (view != null) {
            ((TextView) view.findViewById(R.id.dropdown_title)).setText(jobFilter.name);
        }
    }

    /**
     * clearList asks for page 1 and replaces the rows, otherwise the next page is appended.
     * scrollToTop scrolls to the first row once the result is shown.
     */
    public final void loadJobs(boolean clearList, boolean scrollToTop, JobFilters.JobFilter filter,
                               JobSortOption sort, JobSortOption direction) {
        APIRequestWorkerManager.enqueue(new ApiCallback() {
            @Override
            public Data buildRequest() {
                int pageNo;
                if (clearList) {
                    pageNo = 1;
                    // page holds the next page to ask for, so after a fresh load it becomes 2. The
                    // next non-clearing load then continues at page 2, and page - 1 in onResult
                    // yields 1.
                    pagedList.page = pageNo + 1;
                } else {
                    pageNo = pagedList.nextPage();
                }
                HashMap<String, Object> map = new HashMap<>();
                // The host comes from the domain_name extra of the hosting screen.
                map.put("host", getIntentExtra("domain_name"));
                // A null filter sends a null filter_id. sort and direction are dereferenced
                // directly, so they must not be null.
                map.put("filter_id", filter != null ? filter.id : null);
                map.put("page", String.valueOf(pageNo));
                map.put("sort", sort.sortValue);
                map.put("sort_type", direction.sortValue);
                map.put("api_code", 1039);
                return new Data(map);
            }

            @Override
            public void onResult(boolean isSuccess, Object data, Object error) {
                // Cast before the success check. A null payload passes the cast and is caught just
                // below.
                JobListResponse result = (JobListResponse) data;
                if (isSuccess) {
                    // A result that arrives after the view is gone is dropped.
                    if (result == null || getView() == null) {
                        return;
                    }
                    // Runs before addPage, with the number of the page just loaded and its row
                    // count. A fresh load reports page 2 - 1 = 1.
                    handleLoadResult(pagedList.page - 1, result.jobs.size(), clearList);
                    pagedList.addPage(result.jobs, clearList);
                    if (filter != null) {
                        showDropdownTitle(filter);
                    }
                    TextView count = getView().findViewById(R.id.count);
                    if (count != null && result.meta != null) {
                        // Shows the server's total in parentheses, for example "(42)", and only
                        // when both the count view and meta exist.
                        count.setText("(" + result.meta.getTotal() + ")");
                    }
                    if (scrollToTop) {
                        // Posted so the scroll runs after the current pass has handled the new
                        // rows.
                        recyclerView.post(() -> recyclerView.smoothScrollToPosition(0));
                    }
                } else {
                    // A failed load puts the dropdowns back on the choices that were shown.
                    if (sortState != null) {
                        // Puts the filter dropdown back on its previous position and the sort
                        // choice back on its defaults, so the dropdowns show what the list still
                        // shows.
                        sortState.selectedPosition = sortState.previousPosition;
                    }
                    if (filterState != null) {
                        filterState.selectedOption = filterState.defaultOption;
                        filterState.selectedDirection = filterState.defaultDirection;
                    }
                    // The snackbar gets whether this was a fresh load and the number of the page
                    // that failed.
                    showErrorSnackbar((ErrorResponse) error, clearList, pagedList.page - 1);
                }
            }

            @Override
            public Class<JobListResponse> getResultClass() {
                return JobListResponse.class;
            }

            @Override
            public Class<ErrorResponse> getErrorClass() {
                return ErrorResponse.class;
            }
        }, this, (byte) 0);
    }

    /** Reloads page 1 with the current filter and sort, or starts over when none is set yet. */
    private void reload(boolean scrollToTop) {
        refresh();
        if (sortState == null || filterState == null) {
            // Until LoadCallback has installed both adapters there is no filter or sort to reload
            // with, so the initial load is repeated instead.
            APIRequestWorkerManager.enqueue(new LoadCallback(this), this, (byte) 0);
        } else {
            // The filter comes from the FilterAdapter in sortState, and the sort field and
            // direction come from the JobSortAdapter in filterState.
            loadJobs(true, scrollToTop, sortState.getSelectedItem(), filterState.selectedOption, filterState.selectedDirection);
        }
    }

    @Override
    public final void notifyAdapterChanged() {
        jobsAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onSwipeStart() {
        // Appends the next page with the current choices. The gesture is ignored while either
        // adapter is missing.
        if (sortState != null && filterState != null) {
            loadJobs(false, false, sortState.getSelectedItem(), filterState.selectedOption, filterState.selectedDirection);
        }
    }

    @Override
    public final void onSwipeEnd() {
        // Starts over at page 1 and scrolls to the top once the rows are shown.
        reload(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A job changed, was deleted or restored in the job screens.
        if (requestCode == REQUEST_JOB && resultCode == Activity.RESULT_OK) {
            // Reloads page 1 without scrolling, so the user stays where they were.
            reload(false);
        }
    }
}
