/*
 * Shows the paged applicants of one job stage, with a filter sheet and a sort sheet. onCreate
 * takes the job, the stage and the starting filter position from the intent, and takes cached
 * filters and a first page from RecruitCache. When no filters are cached it requests them.
 * initDropdownAndLoad then builds both adapters and either renders the cached page or fetches one.
 * fetchApplicants builds each page request from the filter, the stage and the current sort.
 * onApplicantsLoaded marks that selection as the last good one, while a failed fetch rolls the
 * filter and sort back to it. paginator.page and the last-good filter and sort fields are shared
 * by all these paths, and onBackClicked returns the final selection and refresh flags to the
 * caller.
 */
package com.ralrolor.evvelin.candidate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.api.dispatch.ApiCallback;
import app.api.dispatch.ApiRequests;
import events.AnalyticsEvents;
import app.candidate.listeners.HiltCandidatesListBase;
import com.ralrolor.evvelin.job.activity.JobInfoActivity;
import recruit.filter.JobInfoArgs;
import app.filter.BottomSheetListDialog;
import app.candidate.ui.CandidateListAdapter;
import app.filter.FilterBottomSheetDialogFragment;
import app.interview.RecruitCache;
import paging.PagedList;
import app.recruit.CandidateSortAdapter;
import recruit.NestedApplicantFilterDropdownAdapter;
import snackbar.SnackbarHelper;
import app.ui.recycler.RowSwipeCallback;
import androidx.core.content.ContextCompat;
import app.utils.ViewBindings;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.worker.APIRequestWorkerManager;
import com.heapanalytics.android.internal.HeapInternal;

import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.data.model.common.ErrorResponse;
import evvelin.libraries.common.business.data.model.recruit.Applicant;
import evvelin.libraries.common.business.data.model.recruit.ApplicantListResponse;
import evvelin.libraries.common.business.data.model.recruit.Job;
import evvelin.libraries.common.business.data.model.recruit.JobStage;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import recruit.filter.ApplicantFilters;
import recruit.filter.ApplicantSortOption;
import androidx.work.Data;
import kotlin.Unit;

public class CandidatesListActivity extends HiltCandidatesListBase
    implements
    RowSwipeCallback,
    PagedList.PagedListListener,
    CandidateListAdapter.CandidateClickListener {

  /**
   * Index into the dropdown items, used when the intent carries no selectedFilterPos.
   */
  private static final int DEFAULT_FILTER_POS = 0;

  @Inject
  public Analytics analytics;

  /**
   * Taken from RecruitCache. When that is null, the job's filters are fetched in onCreate.
   */
  public ArrayList<ApplicantFilters.ApplicantFilter> dropdownItems;
  /**
   * fetchApplicants sets page to 2 whenever it asks for page 1, so after a reset, page minus one
   * is the page just requested.
   */
  public PagedList<Applicant> paginator;
  public CandidateListAdapter candidateAdapter;
  /**
   * A cached first page. When present, it is shown without a request.
   */
  public ApplicantListResponse cachedResponse;
  /**
   * Created on the first tap of the dropdown title and reused after that.
   */
  public FilterBottomSheetDialogFragment pendingUpdate = null;

  public NestedApplicantFilterDropdownAdapter jobDropdown;
  public CandidateSortAdapter sortState;

  public int selectedFilterPos;
  public Job job;
  public JobStage jobStage;
  /**
   * Both refresh flags are returned to the caller in onBackClicked. They are set from child screen
   * results in onActivityResult.
   */
  public boolean shouldRefreshJobList;
  public boolean shouldRefreshStagesList;

  @Override
  public final int getLayoutResId() {
    return R.layout.activity_candidates_list;
  }

  @Override
  public final CoordinatorLayout getCoordinatorLayout() {
    return findViewById(R.id.candidate_parent_layout);
  }

  /**
   * The activity acts as its own swipe callback, so onSwipeStart and onSwipeEnd below drive the
   * paging.
   */
  @Override
  public final RowSwipeCallback createPresenter() {
    return this;
  }

  @Override
  public final int getIconResId() {
    return R.drawable.ic_candidate_no_data;
  }

  @Override
  public final int getContentView() {
    return R.string.candidates_no_record;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Either value can be null. Each case is handled further down.
    dropdownItems = RecruitCache.getInstance().applicantFilters;
    cachedResponse = RecruitCache.getInstance().applicantList;

    // The caller must supply the stage and job extras, because both are dereferenced below without
    // a null check.
    jobStage = getIntent().getParcelableExtra("stage");
    selectedFilterPos = getIntent().getIntExtra("selectedFilterPos", DEFAULT_FILTER_POS);
    job = getIntent().getParcelableExtra("job");
    boolean isCandidateAddable = getIntent().getBooleanExtra("manage_ats", false);

    paginator = new PagedList<>(this);
    candidateAdapter = new CandidateListAdapter(
        this, paginator.items, this, getExtra("user_Id"), isCandidateAddable);

    TextView jobStageNameView = findViewById(R.id.job_stage_name);
    TextView candidateCountView = findViewById(R.id.candidate_count);
    LinearLayout headerLayout = findViewById(R.id.header_layout);
    View categoryColorIndicator = findViewById(R.id.stage_color_indicator);
    // Converts 20dp to pixels. For example, at a density of 3 this adds 60px to the count's right
    // padding.
    int extraPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());

    categoryColorIndicator.setBackgroundColor(ViewBindings.parseColor(jobStage.getCategoryColor()));
    headerLayout.setVisibility(View.GONE);
    jobStageNameView.setText(jobStage.getName());
    candidateCountView.setPadding(
        candidateCountView.getPaddingLeft(),
        candidateCountView.getPaddingTop(),
        candidateCountView.getPaddingRight() + extraPadding,
        candidateCountView.getPaddingBottom()
    );
    // Shows the cached total, or empty text when nothing is cached, until a page arrives.
    candidateCountView.setText(String.valueOf(cachedResponse != null ? cachedResponse.getMeta().getTotal() : ""));

    refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
    setAdapter(candidateAdapter);

    boolean shouldUpdateJobStageSection =
        getIntent().getBooleanExtra("update_jobs", false);
    boolean isViewAllJobsView = getIntent().getBooleanExtra("view_all_jobs", false);
    TextView jobTitleView = findViewById(R.id.toolbar_title);
    Toolbar toolbar = findViewById(R.id.candidate_list_toolbar);
    View jobInfo = findViewById(R.id.job_info);

    jobTitleView.setText(job.getTitle());
    toolbar.setNavigationOnClickListener(v -> onBackClicked(v));
    jobInfo.setOnClickListener(v -> JobInfoActivity.launch(this, new JobInfoArgs(job.getId(), job, shouldUpdateJobStageSection, isViewAllJobsView)));

    showLoading();

    // Without cached filters, building the dropdown and loading the first page both wait for this
    // request.
    if (dropdownItems == null) {
      APIRequestWorkerManager.enqueue(new ApiCallback<ApplicantFilters, ErrorResponse>() {
        @Override
        public Data buildRequest() {
          return ApiRequests.buildJobRequest(getExtra("domain_name"), job.getId());
        }

        @Override
        public Class<ApplicantFilters> getResultClass() {
          return ApplicantFilters.class;
        }

        @Override
        public Class<ErrorResponse> getErrorClass() {
          return ErrorResponse.class;
        }

        @Override
        public void onResult(boolean success, ApplicantFilters result, ErrorResponse errorResponse) {
          // The job's applicant filters build the dropdown, which then loads the first page. A
          // network error (10001) is reported as -1 and any other error as -2.
          if (success) {
            if (result != null) {
              dropdownItems = result.filters;
              initDropdownAndLoad();
            }
          } else if (errorResponse != null) {
            // handleResult gets an item count when a page loads, so the negative values here stay
            // distinct from any real count. A success with a null body calls nothing further.
            handleResult(1L, "10001".equals(errorResponse.ErrorCode) ? -1 : -2, true);
          }
        }
      }, this, (byte) 0);
    } else {
      initDropdownAndLoad();
    }
    analytics.track(AnalyticsEvents.CANDIDATES_ATTR);
  }

  public final void initDropdownAndLoad() {
    final TextView dropdownTitle = findViewById(R.id.dropdown_title);

    jobDropdown = new NestedApplicantFilterDropdownAdapter(this, dropdownItems);
    // selectedFilterPos comes from the intent and is used as an index into the adapter's items
    // with no bounds check.
    ApplicantFilters.ApplicantFilter selectedItem = jobDropdown.items
        .get(selectedFilterPos);
    jobDropdown.select(selectedItem);

    dropdownTitle.setText(
        selectedItem.getDisplayTitle()
    );

    dropdownTitle.setOnClickListener(v -> {
      // The filter sheet is created once and reused on later clicks. A pick clears the list and
      // reloads it from the first page with that filter.
      if (pendingUpdate == null) {
        pendingUpdate = new FilterBottomSheetDialogFragment(filter -> {
          pendingUpdate.dismiss();
          jobDropdown.select(filter);
          paginator.addPage(null, true);
          fetchApplicants(true, true, filter);
          return Unit.INSTANCE;
        });
      }
      pendingUpdate.dropdownAdapter = jobDropdown;
      pendingUpdate.headerTitle = getString(R.string.label_filter);
      pendingUpdate.show(getSupportFragmentManager(), pendingUpdate.getTag());
    });

    final AppCompatImageView sortDropDown = findViewById(R.id.sort_dropdown);

    sortState = new CandidateSortAdapter(this, Arrays.asList(ApplicantSortOption.values()));
    // Records the starting filter and sort as the last good state, so a failed first fetch can
    // roll back to it.
    jobDropdown.lastSelection = jobDropdown.currentSelection;
    sortState.previousOption = sortState.selectedOption;
    sortState.previousDirection = sortState.selectedDirection;

    sortDropDown.setOnClickListener(v -> {
      // The sort sheet; a pick keeps the previous sort so a failed load can restore it, then
      // reloads from the first page.
      BottomSheetListDialog dialog = new BottomSheetListDialog();
      dialog.adapter = sortState;
      dialog.title = getString(R.string.header_label_sort);
      dialog.listener = (position, view) -> {
        dialog.dismiss();
        ApplicantSortOption picked = sortState.getItem(position);
        // Null items and divider rows only close the sheet and leave the sort unchanged.
        if (picked == null || picked.isDivider || jobDropdown == null) {
          return;
        }
        sortState.previousOption = sortState.selectedOption;
        sortState.previousDirection = sortState.selectedDirection;
        // ASCENDING and DESCENDING change only the direction, and any other option changes only
        // the field. For example, picking DESCENDING keeps the current field and reverses the
        // order.
        if (picked == ApplicantSortOption.ASCENDING || picked == ApplicantSortOption.DESCENDING) {
          sortState.selectedDirection = picked;
        } else {
          sortState.selectedOption = picked;
        }
        sortState.notifyDataSetChanged();
        // Reuses the current filter, so changing the sort keeps the filtered view.
        fetchApplicants(true, true, jobDropdown.selectedFilter);
      };
      dialog.show(getSupportFragmentManager(), dialog.getTag());
    });
    // The cached page is treated as page 1 just fetched, with page set to 2, so the next
    // onSwipeStart asks for the page after it.
    if (jobDropdown != null && jobDropdown.selectedFilter != null) {
      if (cachedResponse != null) {
        paginator.page = 2;
        onApplicantsLoaded(true, true, cachedResponse, jobDropdown.selectedFilter);
      } else {
        fetchApplicants(true, true, this.jobDropdown.selectedFilter);
      }
    }
  }

  // Loads the next page of applicants.
  @Override
  public final void onSwipeStart() {
    // Swipes before the dropdown exists, for example while filters are still loading, are ignored.
    if (jobDropdown == null) {
      return;
    }
    fetchApplicants(false, false, jobDropdown.selectedFilter);
  }

  // Reloads applicants from the first page.
  @Override
  public final void onSwipeEnd() {
    if (jobDropdown == null) {
      return;
    }
    fetchApplicants(true, true, jobDropdown.selectedFilter);
  }

  /**
   * The request is built when the worker calls buildRequest, so the filter id, page and sort are
   * read at that moment, not when this method is called.
   */
  public final void fetchApplicants(
      final boolean reset,
      final boolean scrollToTop,
      final ApplicantFilters.ApplicantFilter filter) {
    APIRequestWorkerManager.enqueue(new ApiCallback<ApplicantListResponse, ErrorResponse>() {
                                      @Override
                                      public Data buildRequest() {
                                        String domainName = getExtra("domain_name");
                                        String jobId = job.getId();
                                        String filterId = filter.id;

                                        final int page;

                                        if (reset) {
                                          // For example, a reset after loading page 4 requests
                                          // page 1 and leaves page at 2.
                                          paginator.page = 2;
                                          page = 1;
                                        } else {
                                          page = paginator.nextPage();
                                        }

                                        String stageId = jobStage.getId();
                                        // Reads the sort the sheet has just updated. On failure it
                                        // is rolled back from previousOption and
                                        // previousDirection.
                                        String sortBy = sortState.selectedOption.sortValue;
                                        String orderBy = sortState.selectedDirection.sortValue;
                                        return ApiRequests.buildJobFilterRequest(
                                            domainName, jobId, filterId, String.valueOf(page),
                                            stageId, sortBy, orderBy);
                                      }

                                      @Override
                                      public Class<ApplicantListResponse> getResultClass() {
                                        return ApplicantListResponse.class;
                                      }

                                      @Override
                                      public Class<ErrorResponse> getErrorClass() {
                                        return ErrorResponse.class;
                                      }

                                      @Override
                                      public void onResult(
                                          boolean pullRequestSuccess,
                                          ApplicantListResponse result,
                                          ErrorResponse errorResponse) {
                                        if (pullRequestSuccess) {
                                          if (result != null) {
                                            // A success with a null body changes nothing: no
                                            // rollback and no handleResult call.
                                            onApplicantsLoaded(reset, scrollToTop, result, filter);
                                          }
                                        } else {
                                          // Restore the previous filter and sort selection
                                          jobDropdown.currentSelection = jobDropdown.lastSelection;
                                          jobDropdown.refresh();
                                          sortState.selectedOption = sortState.previousOption;
                                          sortState.selectedDirection = sortState.previousDirection;

                                          // With a null errorResponse the selection is still
                                          // rolled back, but handleResult is not called.
                                          if (errorResponse != null) {
                                            if ("10001".equals(errorResponse.ErrorCode)) {
                                              retryLoad(CandidatesListActivity.this, -1, reset);
                                            } else {
                                              retryLoad(CandidatesListActivity.this, -2, reset);
                                            }
                                          }
                                        }
                                      }
                                  }, this, (byte) 0
    );
  }

  /**
   * Marks the filter and sort that produced this page as the last good selection, and updates the
   * header from the response's total.
   */
  public final void onApplicantsLoaded(
      boolean reset, boolean scrollToTop,
      ApplicantListResponse result, ApplicantFilters.ApplicantFilter applicantFilter) {
    final TextView dropdownTitle = findViewById(R.id.dropdown_title);

    final TextView jobStageNameView = findViewById(R.id.job_stage_name);
    final TextView candidateCountView = findViewById(R.id.candidate_count);

    jobStageNameView.setText(jobStage.getName());
    candidateCountView.setText(String.valueOf(result.getMeta().getTotal()));

    dropdownTitle.setText(applicantFilter.getDisplayTitle());
    jobDropdown.lastSelection = jobDropdown.currentSelection;
    sortState.previousOption = sortState.selectedOption;
    sortState.previousDirection = sortState.selectedDirection;

    // Runs before addPage. For example, after a reset, page is 2, so handleResult gets 1 and this
    // page's size.
    handleResult(paginator.page - 1, result.getApplicants().size(), reset);
    paginator.addPage(result.getApplicants(), reset);

    if (scrollToTop) {
      // Posted so the scroll runs after the current work on the UI thread, once the new items are
      // in the adapter.
      recyclerView.post(() -> recyclerView.smoothScrollToPosition(0));
    }
  }

  // Reports a failed page load with the given error code.
  public static void retryLoad(final CandidatesListActivity thisRef, int errorCode, boolean reset) {
    // Passes a negative code where onApplicantsLoaded passes a page size, using the same
    // page-minus-one value.
    thisRef.handleResult(thisRef.paginator.page - 1, errorCode, reset);
  }

  public void onBackClicked(View view) {
    HeapInternal.capture_android_view_View_xml_onClick(this, view, "onBackClicked");
    Intent data = new Intent();
    // If the filters never loaded, the dropdown and sort are still null, and the result carries no
    // extras.
    if (jobDropdown != null && sortState != null) {
      // indexOf yields -1 when the selected filter is not among the items, and the caller receives
      // that value.
      data.putExtra("selectedFilterPos", jobDropdown.items.indexOf(jobDropdown.selectedFilter));
      data.putExtra("selectedSortBy", sortState.selectedOption);
      data.putExtra("selectedSortOrder", sortState.selectedDirection);
      data.putExtra("shouldRefreshJobList", shouldRefreshJobList);
      data.putExtra("shouldRefreshStagesList", shouldRefreshStagesList);
    }
    setResult(RESULT_OK, data);
    super.onBackPressed();
    // Passing 0 for both turns off the exit animation.
    overridePendingTransition(0, 0);
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only results for request code 5 that come back OK with data are handled.
    if (requestCode != 5 || resultCode != RESULT_OK || data == null) {
      return;
    }

    boolean shouldRefreshCandidateList = data.getBooleanExtra("shouldRefreshCandidateList", false);
    if (shouldRefreshCandidateList) {
      String messageToDisplay = data.getStringExtra("messageToDisplay");
      if (null != messageToDisplay) {
        SnackbarHelper.show(this, messageToDisplay, getCoordinatorLayout());
      }
      // Resets paging, as fetchApplicants also does for a reset.
      paginator.page = 2;
      if (jobDropdown != null) {
        fetchApplicants(true, true, jobDropdown.selectedFilter);
        // The stage list is flagged for refresh only when a reload actually starts.
        shouldRefreshStagesList = true;
      }
    }

    // Overwritten on every handled result. A true value closes this screen at once and passes the
    // flag back.
    shouldRefreshJobList = data.getBooleanExtra("shouldRefreshJobList", false);
    if (shouldRefreshJobList) {
      onBackClicked(null);
    }
  }

  @Override
  public final void onBackPressed() {
    // System back goes through onBackClicked, so the caller always gets a result.
    onBackClicked(null);
  }

  @Override
  public final void notifyAdapterChanged() {
    // Redraws every row after the paginator changes its items.
    candidateAdapter.notifyDataSetChanged();
  }
}
