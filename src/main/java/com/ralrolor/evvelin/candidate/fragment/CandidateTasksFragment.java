/*
 * Shows a candidate's tasks as a paged, swipe-refreshable list on the candidate details screen.
 * onViewCreated builds the pager and adapter for each view. onActivityCreated attaches the adapter
 * and starts observing the activity-scoped CandidateDetailsViewModel, and the candidate data it
 * holds drives every load. Each load is queued on APIRequestWorkerManager, and a fetched page
 * either replaces or extends the pager's items, which the adapter reads. Tapping a task opens the
 * detail screen for a result: a returned status change reloads the list, while a deletion removes
 * the row locally.
 */
package com.ralrolor.evvelin.candidate.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.Data;

import app.api.dispatch.ApiCallback;
import app.api.dispatch.ApiRequests;
import app.candidate.callbacks.CandidateTasksHiltBase;
import app.recruit.model.CandidateActionData;
import app.tasks.TaskListResponse;
import app.ui.recycler.RowSwipeCallback;
import candidate.attachments.CandidateDetailsViewModel;
import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.task.activity.TaskDetailActivity;
import com.ralrolor.evvelin.worker.APIRequestWorkerManager;
import com.heapanalytics.android.internal.HeapInternal;

import evvelin.libraries.actions.task.model.TaskDetailArgs;
import evvelin.libraries.actions.task.model.TaskDetailResult;
import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.data.model.common.ErrorResponse;
import evvelin.libraries.common.business.data.model.common.SourceEnum;
import evvelin.libraries.common.business.data.model.task.Task;

import androidx.core.content.ContextCompat;
import events.AnalyticsEvents;
import items.TaskItem;
import paging.PagedList;
import snackbar.SnackbarHelper;
import taskui.lists.TaskListAdapter;

import java.util.HashMap;

public class CandidateTasksFragment extends CandidateTasksHiltBase implements RowSwipeCallback, PagedList.PagedListListener, TaskListAdapter.TaskActionCallback, Observer {
    public static final int INITIAL_PAGE = 0;

    public TaskListAdapter taskListAdapter;
    /**
     * Position of the last tapped row, or -1 before any tap; onActivityResult uses it only after
     * checking that it is in range and that the task id still matches.
     */
    public int selectedPosition = -1;
    public PagedList<Task> pager;

    public View indexToolbar;
    public View filterSortLayout;

    public Analytics analytics;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_task_list;
    }

    @Override
    public RowSwipeCallback createPresenter() {
        return this;
    }

    /**
     * Does nothing when response or its applicant is null, so a call made before the view model
     * has candidate data is dropped, not queued. isRefresh decides whether the fetched page
     * replaces the list or extends it.
     */
    public void loadTasks(boolean isRefresh, CandidateActionData response) {
        if (response != null && response.applicant != null) {
            APIRequestWorkerManager.enqueue(new ApiCallback<TaskListResponse, ErrorResponse>() {
                @Override
                public void onResult(boolean success, TaskListResponse result, ErrorResponse errorResponse) {
                    if (success) {
                        if (result != null) {
                            // handleLoadResult sees the count before addPage changes the items.
                            // For a refresh, buildRequest set pager.page to 2, so the page passed
                            // here is 1, the page just fetched.
                            handleLoadResult(pager.page - 1, result.tasks.size(), isRefresh);
                            pager.addPage(result.tasks, isRefresh);
                        }
                    } else {
                        showErrorSnackbar(errorResponse, isRefresh, pager.page - 1);
                    }
                }

                @Override
                public Data buildRequest() {
                    int page;
                    // A refresh loads page 1 and leaves page 2 as the next one to fetch
                    if (isRefresh) {
                        pager.page = 2;
                        page = 1;
                    } else {
                        page = pager.nextPage();
                    }

                    String count = String.valueOf(page);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("host", getIntentExtra("domain_name"));
                    map.put("lead_id", response.applicant.getLead().id);
                    map.put("job_id", response.applicant.getJob().getId());
                    map.put("page_number", count);
                    map.put("api_code", 1026);
                    return new Data(map);
                }

                @Override
                public Class<TaskListResponse> getResultClass() {
                    return TaskListResponse.class;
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
     * it. Returns null when the fragment is detached or no value has been posted yet, and
     * loadTasks then does nothing.
     */
    public CandidateActionData getLatestResult() {
        if (getActivity() == null)
            return null;

        CandidateDetailsViewModel model = new ViewModelProvider(getActivity()).get(CandidateDetailsViewModel.class);
        return model.getAttachmentsLiveData().getValue();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Rows whose item is null are ignored. The position is kept so the detail screen's result
        // can be matched back to this row.
        if (taskListAdapter != null && taskListAdapter.getItem(position) != null) {
            selectedPosition = position;
            Task item = (Task) taskListAdapter.getItem(position);
            TaskDetailArgs args = new TaskDetailArgs(item.id, item, SourceEnum.CANDIDATE_360);
            startActivityForResult(TaskDetailActivity.createIntent(getContext(), args), TaskDetailActivity.REQUEST_CODE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // taskListAdapter is built in onViewCreated, which runs before onActivityCreated, so it is
        // non-null here.
        taskListAdapter.closeOptions();
        // The base list state is reset before the adapter is attached and before any load starts.
        refresh();

        attachAdapter(taskListAdapter);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            CandidateDetailsViewModel model = new ViewModelProvider(activity).get(CandidateDetailsViewModel.class);
            // Observing with the view's lifecycle owner gives each new view its own subscription.
            // LiveData also delivers any value it already holds once the view is started, which
            // triggers a first refresh through onChanged.
            model.getAttachmentsLiveData().observe(getViewLifecycleOwner(), this);
            LiveData<ErrorResponse> errorLiveData = model.getErrorLiveData();
            // errorObserver is a single field reused across views, and LiveData refuses the same
            // observer under a second owner, so the old registration is dropped before the new one
            // is added.
            errorLiveData.removeObserver(errorObserver);
            errorLiveData.observe(getViewLifecycleOwner(), errorObserver);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        indexToolbar = view.findViewById(R.id.index_toolbar);
        filterSortLayout = view.findViewById(R.id.filter_sort_layout);
        pager = new PagedList<>(this);
        // The adapter shares pager.items, so pager updates show once notifyAdapterChanged runs.
        taskListAdapter = new TaskListAdapter(view.getContext(), pager.items, this, getIntentExtra("user_Id"));
        taskListAdapter.showAssignee = true;

        Context context = getContext();
        if (context != null) {
            swipeRefresh.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary));
        }

        // The list's toolbar and its filter and sort bar are hidden in this tab.
        indexToolbar.setVisibility(View.GONE);
        filterSortLayout.setVisibility(View.GONE);
    }

    @Override
    public void onStatusSelected(final String status, final int taskId) {
        // Sends the chosen status for one task. On success the whole list reloads from page 1 with
        // the latest candidate data so the change shows; on failure only an error message appears.
        APIRequestWorkerManager.enqueue(new ApiCallback<String, ErrorResponse>() {
            @Override
            public void onResult(boolean success, String result, ErrorResponse error) {
                if (success) {
                    SnackbarHelper.showSnackbar(getActivity(), getString(R.string.task_update_success), createCoordinatorLayout());
                    loadTasks(true, getLatestResult());
                } else {
                    showErrorMessage(createCoordinatorLayout(), error);
                }
            }

            @Override
            public Data buildRequest() {
                return ApiRequests.buildTaskStatusRequest(getIntentExtra("domain_name"), status, String.valueOf(taskId));
            }

            @Override
            public Class<String> getResultClass() {
                return String.class;
            }

            @Override
            public Class<ErrorResponse> getErrorClass() {
                return ErrorResponse.class;
            }
        }, this, (byte) 0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The Heap capture runs before the framework call. The tasks-accessed event is tracked
        // only when the tab becomes visible and analytics has been set.
        HeapInternal.capture_androidx_fragment_app_Fragment_setUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (analytics != null) {
                analytics.track(AnalyticsEvents.candidate360TasksAccessedEvent);
            }
        }
    }

    @Override
    public void onSwipeStart() {
        // Fetches the next page and appends it, using the candidate data held at the moment of the
        // call.
        loadTasks(false, getLatestResult());
    }

    @Override
    public void onSwipeEnd() {
        // Closes any open row options and resets the list state before page 1 is reloaded.
        taskListAdapter.closeOptions();
        refresh();
        loadTasks(true, getLatestResult());
    }

    @Override
    public CoordinatorLayout createCoordinatorLayout() {
        // Returns null once the fragment is detached, and the snackbar calls receive that null as
        // is.
        Activity activity = getActivity();
        if (activity == null)
            return null;
        return activity.findViewById(R.id.candidate_info_parent);
    }

    @Override
    public int getEmptyIconId() {
        return R.drawable.ic_tasks_no_data;
    }

    @Override
    public int getEmptyMessageId() {
        return R.string.candidate_tasks_no_record;
    }

    @Override
    public void notifyAdapterChanged() {
        taskListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChanged(final Object o) {
        // Each candidate data value reloads from page 1. A null value is passed through, and
        // loadTasks then returns without sending a request.
        loadTasks(true, (CandidateActionData) o);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Created together with the fragment, so it already exists when onActivityCreated registers
     * it. Any error the view model posts is shown as a refresh failure, whatever load was running.
     */
    public final Observer errorObserver = new Observer() {
        @Override
        public void onChanged(Object o) {
            ErrorResponse response = (ErrorResponse) o;
            showErrorSnackbar(response, true, pager.page - 1);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results with data from the task detail screen are handled, and every call still
        // reaches super afterwards.
        if (requestCode == TaskDetailActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            TaskDetailResult result = TaskDetailResult.Companion.fromIntent(data);
            switch (result.getUpdate()) {
                case STATUS_UPDATED:
                    SnackbarHelper.showSnackbar(getActivity(), getString(R.string.task_update_success), createCoordinatorLayout());
                    loadTasks(true, getLatestResult());
                    break;
                case DELETED:
                    // Guards against a stale position: it must be set, it must be inside the
                    // pager, and the task there must carry the id the detail screen reported. For
                    // example, selectedPosition 3 with pager.size() 3 fails the range check, and
                    // nothing is removed.
                    if (selectedPosition != -1 && selectedPosition < pager.size() && ((Task) taskListAdapter.getItem(selectedPosition)).id.equals(result.getTaskID())) {
                        pager.remove((Task) taskListAdapter.getItem(selectedPosition));
                        SnackbarHelper.showSnackbar(getActivity(), getString(R.string.task_deleted), createCoordinatorLayout());

                        if (pager.size() == 0) {
                            // When the last task is deleted, handleLoadResult is told that page 1
                            // now holds zero items, so the list state matches the emptied pager.
                            handleLoadResult(1, 0, false);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
