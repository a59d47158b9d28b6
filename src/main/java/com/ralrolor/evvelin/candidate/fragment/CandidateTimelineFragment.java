/*
 * Shows a candidate's activity timeline as a paged list on the candidate details screen and
 * handles actions on the interviews in it. onCreate creates the pager and adapter once per
 * fragment. onActivityCreated attaches them to each new view and starts observing the
 * activity-scoped CandidateDetailsViewModel, and every candidate data value it posts reloads page
 * 1 through APIRequestWorkerManager. Each fetched page is reversed before it is added, and the
 * list then scrolls toward its end. Interview actions open the interview screen through a result
 * launcher that reloads on return, while a feedback reminder goes through a separate
 * DashboardViewModel behind a progress dialog.
 */
package com.ralrolor.evvelin.candidate.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.Data;

import app.api.dispatch.ApiCallback;
import app.candidate.callbacks.CandidateTimelineHiltBase;
import app.candidate.callbacks.CandidateTimelineResultObserver;
import app.candidate.ui.InterviewTimelineAdapter;
import app.interview.InterviewActionListener;
import app.recruit.model.ActivityItem;
import app.recruit.model.CandidateActionData;
import app.recruit.model.LeadTimeLinesResponse;
import app.ui.recycler.RowSwipeCallback;
import app.ui2.DialogHelper;
import candidate.attachments.CandidateDetailsViewModel;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.index.viewmodel.DashboardViewModel;
import com.ralrolor.evvelin.worker.APIRequestWorkerManager;
import com.heapanalytics.android.internal.HeapInternal;

import evvelin.features.ats.ui.common.analytics.AtsAnalyticsEvents;
import evvelin.features.timeoff.ui.common.extensions.ActivityExtensionsKt;
import evvelin.libraries.actions.ats.contract.InterviewContract;
import evvelin.libraries.actions.ats.model.InterviewArgs;
import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.data.model.common.ErrorResponse;
import evvelin.libraries.common.business.data.model.common.SourceEnum;
import evvelin.libraries.common.business.data.model.recruit.Interview;
import evvelin.libraries.common.ui.helper.util.android.SystemUtil;

import androidx.core.content.ContextCompat;
import events.AnalyticsEvents;
import paging.PagedList;
import snackbar.SnackbarHelper;

import java.util.Collections;
import java.util.HashMap;

public class CandidateTimelineFragment extends CandidateTimelineHiltBase implements PagedList.PagedListListener, RowSwipeCallback, InterviewActionListener, Observer {
    public static final int INITIAL_PAGE = 0;

    public PagedList<ActivityItem> pager;
    public InterviewTimelineAdapter timelineAdapter;

    public CoordinatorLayout parentLayout;

    public Analytics analytics;
    public MaterialDialog progressDialog;

    /**
     * errorObserver is attached to the candidate error LiveData in onActivityCreated.
     * dashboardObserver and interviewObserver are attached in onRemindFeedback.
     */
    public final CandidateTimelineResultObserver errorObserver = new CandidateTimelineResultObserver(this, 0);
    public final CandidateTimelineResultObserver dashboardObserver = new CandidateTimelineResultObserver(this, 1);
    public final CandidateTimelineResultObserver interviewObserver = new CandidateTimelineResultObserver(this, 2);

    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * created, as the Activity Result API requires. The result itself is ignored: any return from
     * the interview screen reloads page 1 with the latest candidate data.
     */
    public ActivityResultLauncher<InterviewArgs> interviewLauncher =
            registerForActivityResult(
                    new InterviewContract(), (result) -> {
                        loadTimeline(true, getLatestResult());
                    }
            );

    @Override
    public int layoutId() {
        return R.layout.fragment_candidate_timeline;
    }

    @Override
    public RowSwipeCallback createQuery() {
        return this;
    }

    public void loadTimeline(boolean isRefresh, CandidateActionData response) {
        // Skipped entirely when the candidate data or its applicant is null, as happens before the
        // view model holds a value.
        if (response != null && response.applicant != null) {
            APIRequestWorkerManager.enqueue(new ApiCallback<LeadTimeLinesResponse, ErrorResponse>() {
                @Override
                public void onResult(boolean success, LeadTimeLinesResponse result, ErrorResponse errorResponse) {
                    if (success) {
                        if (result != null) {
                            // Reverses the fetched page in place before it is counted and added,
                            // so a page received as [c, b, a] is stored as [a, b, c]. Pages
                            // already in the pager are not reordered.
                            Collections.reverse(result.leadTimeLines);
                            handleLoadResult(pager.page - 1,result.leadTimeLines.size(), isRefresh);
                            pager.addPage(result.leadTimeLines, isRefresh);
                            // The pull-to-refresh spinner stops after every successful load.
                            swipeRefresh.setRefreshing(false);
                            // Posted to the view's message queue, so the scroll runs after this
                            // callback has finished adding the page.
                            recyclerView.post(() -> {
                                recyclerView.smoothScrollToPosition(adapter.getItemCount());
                            });
                        }
                    } else {
                        // The error goes to handleError as a refresh failure, whichever kind of
                        // load was made, and the pager's items stay as they were.
                        handleError(errorResponse, true, pager.page - 1);
                    }
                }

                @Override
                public Data buildRequest() {
                    Activity activity = getActivity();
                    String domain = null;
                    // The host stays null when the fragment is detached at the time the request is
                    // built.
                    if(activity != null)
                        domain = activity.getIntent().getStringExtra("domain_name");

                    String leadId = response.applicant.getLead().id;
                    int page;
                    // A refresh loads page 1 and leaves page 2 as the next one to fetch
                    if(isRefresh){
                        pager.page = 2;
                        page = 1;
                    }
                    else {
                        page = pager.nextPage();
                    }
                    String count = String.valueOf(page);
                    String jobId = response.applicant.getJob().getId();

                    HashMap<String, Object> map = new HashMap<>();
                    map.put("host", domain);
                    map.put("lead_id", leadId);
                    map.put("page_number", count);
                    map.put("job_id", jobId);
                    map.put("api_code", 1025);
                    return new Data(map);
                }

                @Override
                public Class<LeadTimeLinesResponse> getResultClass() {
                    return LeadTimeLinesResponse.class;
                }

                @Override
                public Class<ErrorResponse> getErrorClass() {
                    return ErrorResponse.class;
                }
            }, this, (byte) 0);
        }
    }

    /**
     * Reads the candidate data the activity-scoped view model holds right now, without observing
     * it. Returns null when the fragment is detached or before any value is posted, and
     * loadTimeline then does nothing.
     */
    public CandidateActionData getLatestResult() {
        if (getActivity() == null)
            return null;

        CandidateDetailsViewModel model = new ViewModelProvider(getActivity()).get(CandidateDetailsViewModel.class);
        return model.getAttachmentsLiveData().getValue();
    }

    @Override
    public void onSubmitFeedback(Interview interview) {
        // Each interview action tracks its own event and then opens the same interview screen
        // through launchInterview.
        analytics.track(AtsAnalyticsEvents.INSTANCE.getInterview360TimelineSubmitFeedbackCtaEvent());
        launchInterview(interview);
    }

    @Override
    public void onRemindFeedback(Interview interview) {
        // The dialog is kept in a field so it stays reachable after this method returns, while the
        // reminder request is still running.
        progressDialog = (MaterialDialog) DialogHelper.getInstance().showProgressDialog(getContext(), R.string.dialog_progress);

        // Calling the factory's create directly builds a new DashboardViewModel for each reminder
        // instead of reusing one from a ViewModelStore. Each call therefore observes fresh
        // LiveData with the same two shared observers.
        DashboardViewModel model = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()).create(DashboardViewModel.class);
        LiveData successLiveData = model.getSuccessLiveData();
        successLiveData.observe(getViewLifecycleOwner(), dashboardObserver);

        LiveData errorLiveData = model.getErrorLiveData();
        errorLiveData.observe(getViewLifecycleOwner(), interviewObserver);

        // The interview id and the view lifecycle owner go with the request, and the domain comes
        // from the activity's launch intent.
        model.enqueueRequest(interview.getId(), getViewLifecycleOwner(), getActivity() != null ? getActivity().getIntent().getStringExtra("domain_name") : null);
    }

    @Override
    public void onFeedbackClicked(Interview interview) {
        analytics.track(AtsAnalyticsEvents.INSTANCE.getInterviewViewFeedbackEvent());
        launchInterview(interview);
    }

    @Override
    public void onJoinMeeting(String url) {
        // Opens the meeting link only when a network is available; otherwise a no-network message
        // appears in parentLayout.
        if (ActivityExtensionsKt.isNetworkAvailable(requireContext())) {
            SystemUtil.INSTANCE.openLink(url, requireContext());
        } else {
            SnackbarHelper.showSnackbarMessage(requireActivity(), getString(R.string.no_network_message), parentLayout);
        }
    }

    @Override
    public void onViewInterview(Interview interview) {
        analytics.track(AtsAnalyticsEvents.INSTANCE.getC360TimelineViewInterviewClickEvent());
        launchInterview(interview);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // showLoading runs before the adapter is attached and before the first load arrives
        // through the candidate data observer.
        showLoading();
        // The base field adapter must point at timelineAdapter, because loadTimeline reads its item count
        // to scroll.
        recyclerView.setAdapter(adapter = timelineAdapter);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            CandidateDetailsViewModel model = new ViewModelProvider(activity).get(CandidateDetailsViewModel.class);
            // LiveData delivers the value it already holds to a new observer once the view is
            // started. A view created after the candidate data has loaded therefore gets a page-1
            // load straight away.
            model.getAttachmentsLiveData().observe(getViewLifecycleOwner(), this);
            LiveData<ErrorResponse> errorLiveData = model.getErrorLiveData();
            // LiveData rejects one observer under two owners. errorObserver outlives each view,
            // so it is detached first.
            errorLiveData.removeObserver(errorObserver);
            errorLiveData.observe(getViewLifecycleOwner(), errorObserver);
        }
    }

    @Override
    public void onChanged(Object o) {
        // Every candidate data value reloads from page 1. A null value reaches loadTimeline and is
        // ignored there.
        loadTimeline(true, (CandidateActionData) o);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate rather than per view, so the loaded items and the adapter survive when
        // the view is destroyed and recreated. onActivityCreated then reattaches the same adapter
        // to the new RecyclerView.
        pager = new PagedList<>(this);
        timelineAdapter = new InterviewTimelineAdapter(getContext(), pager.items, this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parentLayout = view.findViewById(R.id.timeline_parent);
        // The base's item decoration and scroll listener are removed from this list, so the
        // timeline keeps neither.
        recyclerView.removeItemDecoration(itemDecoration);
        recyclerView.removeOnScrollListener(scrollListener);

        Context context = getContext();
        if (context != null) {
            swipeRefresh.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        HeapInternal.capture_androidx_fragment_app_Fragment_setUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (analytics != null) {
                analytics.track(AnalyticsEvents.candidate360TimelineAccessedEvent);
            }
        }
    }

    public void launchInterview(Interview interview) {
        // The interview screen is opened with the interview's applicant id, the interview id and
        // the candidate-360 source, and its result comes back to interviewLauncher.
        InterviewArgs args = new InterviewArgs(interview.getApplicant().getId(),interview.getId(), SourceEnum.CANDIDATE_360);
        interviewLauncher.launch(args);
    }

    @Override
    public void onSwipeStart() {
        // Fetches the next page and appends it, using the candidate data held at the moment of the
        // call.
        loadTimeline(false, getLatestResult());
    }

    @Override
    public void onSwipeEnd() {
        // Shows the loading state, then reloads page 1 with the latest candidate data.
        showLoading();
        loadTimeline(true, getLatestResult());
    }

    @Override
    public CoordinatorLayout getSnackbarContainer() {
        // Null until onViewCreated has found the timeline's CoordinatorLayout.
        return parentLayout;
    }

    @Override
    public void notifyAdapterChanged() {
        timelineAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
