/*
 * Shows a paged list of interviews for one of a candidate's job applications, in a
 * swipe-to-refresh list whose views and paging helpers come from the base class. The
 * activity-scoped CandidateDetailsViewModel supplies the data. Each CandidateActionData it
 * publishes reaches onChanged, which sets up the job label and then calls loadInterviews.
 * loadInterviews queues a request through APIRequestWorkerManager and, on success, appends the
 * rows to interviewPaginator, whose items list also backs interviewAdapter. Pull-to-refresh and an
 * updated interview returned from the interview screen both go through onSwipeEnd, which resets
 * the list with refresh() before reloading. Row actions either open the interview screen through
 * interviewLauncher or send a feedback reminder through a DashboardViewModel.
 */
package com.ralrolor.evvelin.candidate.fragment;

import app.candidate.callbacks.CandidateInterviewHiltBase;
import app.filter.BottomSheetListDialog;
import app.candidate.callbacks.InterviewFragmentObserver;
import app.candidate.ui.ApplicantAdapter;
import app.candidate.ui.InterviewListAdapter;
import events.AnalyticsEvents;
import app.api.dispatch.ApiCallback;
import app.interview.InterviewActionListener;
import responses.InterviewListResponse;
import app.recruit.model.CandidateActionData;
import snackbar.SnackbarHelper;
import app.ui.recycler.RowSwipeCallback;
import app.ui2.DialogHelper;
import androidx.core.content.ContextCompat;
import html.HtmlFormatter;
import paging.PagedList;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.Data;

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
import evvelin.libraries.common.business.data.model.recruit.Applicant;
import evvelin.libraries.common.business.data.model.recruit.Interview;
import evvelin.libraries.common.ui.helper.util.android.SystemUtil;

import java.util.ArrayList;
import java.util.HashMap;

import candidate.attachments.CandidateDetailsViewModel;

/**
 * Implements the raw Observer so that the attachments LiveData can deliver CandidateActionData
 * straight to onChanged, which casts it.
 */
public class CandidateInterviewFragment extends CandidateInterviewHiltBase implements RowSwipeCallback, PagedList.PagedListListener,
        InterviewActionListener,Observer {

    /**
     * Not assigned in this class; setUserVisibleHint checks it for null before tracking.
     */
    public Analytics analytics;


    /**
     * Created only in onChanged when the lead has more than one application. Its selectedApplicant
     * records which application the list shows; while the adapter is null, onSwipeEnd falls back
     * to the view model's applicant.
     */
    public ApplicantAdapter applicantSpinnerAdapter;

    /**
     * Created in onCreate with this fragment as listener. Its items list is the same list handed
     * to interviewAdapter, so added pages appear once the adapter is notified.
     */
    public PagedList<Interview> interviewPaginator;

    public InterviewListAdapter interviewAdapter;

    /**
     * Replaced by a new progress dialog each time onRemindFeedback runs.
     */
    public MaterialDialog progressDialog;

    /**
     * Registered while the field is initialised, during construction, because
     * registerForActivityResult must be called before the fragment is created.
     */
    public ActivityResultLauncher<InterviewArgs> interviewLauncher =
            registerForActivityResult(new InterviewContract(), result -> {
                // An updated interview reloads the list, like a pull to refresh.
                if (result != null && result.isUpdated()) {
                    onSwipeEnd();
                }
            });

    /**
     * Hooks into the shared view model with the view's lifecycle, so both observers are dropped
     * when the view is destroyed and re-added for a new view.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if(activity != null) {
            CandidateDetailsViewModel
                    detailsViewModel = new ViewModelProvider(activity).get(CandidateDetailsViewModel.class);
            detailsViewModel.getAttachmentsLiveData().observe(getViewLifecycleOwner(), this);
            LiveData<ErrorResponse> errorLiveData = detailsViewModel.getErrorLiveData();
            // LiveData.observe throws if the same observer is already attached with another owner,
            // so any registration left from an earlier view is removed first.
            errorLiveData.removeObserver(errorObserver);
            errorLiveData.observe(getViewLifecycleOwner(), errorObserver);
        }

        // The list is reset and the adapter attached before any data arrives. Removing the base
        // class's scroll listener stops scrolling from reaching it; buildRequest always asks for
        // page 1.
        refresh();
        attachAdapter(interviewAdapter);
        recyclerView.removeOnScrollListener(scrollListener);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The paginator must exist before the adapter, because the adapter is built on its items
        // list.
        interviewPaginator = new PagedList<>(this);
        interviewAdapter = new InterviewListAdapter(getContext(), interviewPaginator.items, this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = getContext();
        if (context != null) {
            // Skipped when the fragment has no context, since the color cannot be resolved then.
            swipeRefresh.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary));
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        HeapInternal.capture_androidx_fragment_app_Fragment_setUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (analytics != null)
                analytics.track(AnalyticsEvents.INTERVIEW_TAB_VIEWED);
        }
    }

    @Override
    public final void onSwipeStart() {}

    @Override
    public final void onSwipeEnd() {
        refresh();
        loadInterviews(applicantSpinnerAdapter != null ? applicantSpinnerAdapter.selectedApplicant : getSelectedApplicant());
    }

    /**
     * Returns at once for a null applicant. Otherwise it queues one request whose callback runs
     * against this fragment. The callback only touches the UI on success with a non-null response
     * and a live view; a failure shows a snackbar instead.
     */
    public final void loadInterviews(final Applicant applicant) {
        if (applicant == null) {
            return;
        }
        APIRequestWorkerManager.enqueue(new ApiCallback<InterviewListResponse, ErrorResponse>() {
            @Override
            public void onResult(boolean isSuccess,
                                 InterviewListResponse response,
                                 ErrorResponse errorResponse) {
                if (isSuccess) {
                    if (response != null) {
                        if (getView() != null) {
                            TextView interwiewForLabel = getView().findViewById(R.id.interview_for_job_label);
                            // Gets page - 1 and this response's row count, and runs before the
                            // page is handed to the paginator.
                            handleLoadResult(interviewPaginator.page - 1, response.interviews.size(), true);
                            interviewPaginator.addPage(response.interviews, true);
                            swipeRefresh.setRefreshing(false);
                            if (applicantSpinnerAdapter != null) {
                                // Stores the applicant that was actually loaded, so the picker's
                                // equality check and later refreshes use it.
                                applicantSpinnerAdapter.selectedApplicant = applicant;
                                Applicant selectedApplicant = getSelectedApplicant();
                                // The label is rewritten only if the loaded applicant's id matches
                                // one of the applications on the view model applicant's lead.
                                if (selectedApplicant != null && selectedApplicant.getLead().applicants != null) {
                                    for (Applicant lead_applicant : selectedApplicant.getLead().applicants) {
                                        if (lead_applicant.getId().equals(applicant.getId())) {
                                            {{HeapInternal.suppress_android_widget_TextView_setText(interwiewForLabel, HtmlFormatter.format(getString(R.string.interview_for_job_label,
                                                    applicant.getJob().getTitle())));}}
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    showErrorSnackbar(errorResponse, true, interviewPaginator.page - 1);
                }
            }

            @Override
            public Data buildRequest() {
                // host comes from the activity's domain_name extra. page is fixed at "1", so every
                // load fetches only the first page for this application and job.
                String domain = getIntentExtra("domain_name");
                HashMap<String, Object> dataMap = new HashMap<>();
                dataMap.put("host", domain);
                dataMap.put("application_id", applicant.getId());
                dataMap.put("job_id", applicant.getJobId());
                dataMap.put("page", "1");
                dataMap.put("api_code", 1022);
                return new Data(dataMap);
            }

            @Override
            public Class<InterviewListResponse> getResultClass() {
                return InterviewListResponse.class;
            }

            @Override
            public Class<ErrorResponse> getErrorClass() {
                return ErrorResponse.class;
            }
        }, this, (byte) 0);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_candidate_interviews;
    }

    @Override
    public final int getEmptyIconId() {
        return R.drawable.ic_interview_no_records;
    }

    @Override
    public final int getEmptyMessageId() {
        boolean manageATS = false;
        if(getArguments() != null && getArguments().getBoolean("manage_ats")) {
            manageATS = true;
        }
        return manageATS ? R.string.interview_no_records_recruiter : R.string.interview_no_records_employee;
    }

    @Override
    public final void notifyAdapterChanged() {
        interviewAdapter.notifyDataSetChanged();
    }

    @Override
    public final RowSwipeCallback createPresenter() {
        return this;
    }

    @Override
    public final void onChanged(Object o) {
        CandidateActionData candidateActionData = (CandidateActionData) o;
        Applicant applicant = candidateActionData.applicant;
        if(getView() != null){
            TextView interwiewForLabel = getView().findViewById(R.id.interview_for_job_label);
            // More than one application turns the label into a picker. A copy of the list backs
            // the adapter, a drop-down arrow is drawn at the end, and a tap opens a bottom sheet of
            // the applications; picking another one reloads the interviews for it.
            if (applicant.getLead().applicants != null && applicant.getLead().applicants.size() > 1) {
                applicantSpinnerAdapter = new ApplicantAdapter(getContext(), new ArrayList<Applicant>(applicant.getLead().applicants));
                interwiewForLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_triangle_selector, 0);
                interwiewForLabel.setOnClickListener(v -> {
                    BottomSheetListDialog dialog = new BottomSheetListDialog();
                    dialog.listener = (position, view) -> {
                        dialog.dismiss();
                        // position indexes lead.applicants directly. This matches the adapter rows
                        // because the adapter holds a copy of that list in the same order.
                        Applicant picked = applicant.getLead().applicants.get(position);
                        // Picking the application already shown does nothing; any other pick
                        // clears the list and then reloads.
                        if (!applicantSpinnerAdapter.selectedApplicant.getId().equals(picked.getId())) {
                            refresh();
                            loadInterviews(picked);
                        }
                    };
                    dialog.adapter = applicantSpinnerAdapter;
                    dialog.title = getString(R.string.label_associated_jobs);
                    dialog.show(getChildFragmentManager(), dialog.getTag());
                });
                // Starts the picker on the applicant that was just published, so the first tap
                // compares against it.
                applicantSpinnerAdapter.selectedApplicant = applicant;
            } else {
                {{HeapInternal.suppress_android_widget_TextView_setText(interwiewForLabel, HtmlFormatter.format(getString(R.string.interview_for_job_label,
                        applicant.getJob().getTitle())));}}
            }
        }
        loadInterviews(candidateActionData.applicant);
    }

    @Override
    public final void onSubmitFeedback(Interview interview) {
        analytics.track(AtsAnalyticsEvents.INSTANCE.getInterview360InterviewSubmitFeedbackCtaEvent());
        openInterviewForm(interview);
    }

    @Override
    public final void onRemindFeedback(Interview interview) {
        progressDialog =
                (MaterialDialog)DialogHelper.getInstance().showProgressDialog(getContext(), R.string.dialog_progress);
        DashboardViewModel dashViewModel =
                ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()).create(DashboardViewModel.class);
        dashViewModel.getSuccessLiveData().observe(getViewLifecycleOwner(), progressObserver);
        dashViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), interviewErrorObserver);
        dashViewModel.enqueueRequest(interview.getId(), getViewLifecycleOwner(), getIntentExtra("domain_name"));
    }

    @Override
    public final void onFeedbackClicked(Interview interview) {
        analytics.track(AtsAnalyticsEvents.INSTANCE.getInterviewViewFeedbackEvent());
        openInterviewForm(interview);
    }

    @Override
    public final void onJoinMeeting(String meetingUrl) {
        if (ActivityExtensionsKt.isNetworkAvailable(requireContext())) {
            SystemUtil.INSTANCE.openLink(meetingUrl, requireContext());
        } else {
            SnackbarHelper.show(requireActivity(), getString(R.string.no_network_message),
                    createCoordinatorLayout());
        }
    }

    @Override
    public final void onViewInterview(Interview interview) {
        analytics.track(AtsAnalyticsEvents.INSTANCE.getC360InterviewViewInterviewClickEvent());
        openInterviewForm(interview);
    }

    @Override
    public final CoordinatorLayout createCoordinatorLayout() {
        if(getActivity() == null) {
            return null;
        }
        return (CoordinatorLayout)getActivity().findViewById(R.id.candidate_info_parent);
    }

    public final void openInterviewForm(Interview interview) {
        // Passes the applicant id, the interview id and the CANDIDATE_360 source. The screen's
        // result comes back to interviewLauncher, which reloads the list if the interview was
        // updated.
        InterviewArgs interviewArgs = new InterviewArgs(
                interview.getApplicant().getId(),
                interview.getId(),
                SourceEnum.CANDIDATE_360
        );
        interviewLauncher.launch(interviewArgs);
    }

    public final Applicant getSelectedApplicant() {
        // Reads the current value of the activity-scoped view model. Returns null when the
        // fragment is detached or nothing has been published yet.
        FragmentActivity activity = getActivity();
        if(activity == null) {
            return null;
        }
        CandidateActionData candidateActionData = new ViewModelProvider(getActivity()).get(CandidateDetailsViewModel.class)
                .getAttachmentsLiveData().getValue();
        return candidateActionData != null ? candidateActionData.applicant : null;
    }

    /**
     * Attached in onRemindFeedback, to the success LiveData and the error LiveData respectively.
     */
    public final InterviewFragmentObserver progressObserver = new InterviewFragmentObserver(this, 0);
    public final InterviewFragmentObserver interviewErrorObserver = new InterviewFragmentObserver(this, 1);

    /**
     * Shows errors from the candidate details view model as a snackbar, using the same page - 1
     * argument as a failed load.
     */
    public final Observer errorObserver = (Observer<ErrorResponse>) errorResponse ->
            showErrorSnackbar(errorResponse, true, interviewPaginator.page - 1);
}
