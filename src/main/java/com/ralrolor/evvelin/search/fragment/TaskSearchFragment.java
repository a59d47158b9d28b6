/*
 * Lists task search results inside the search screen: it holds a paged list of tasks, shows them
 * through a task adapter, and refills that list with queued API requests. It reloads when the term
 * or sort changes, when a pull-to-refresh ends, or when the detail screen reports a change.
 * loadTasks reads the shared fields searchTerm, sortBy and sortDirection and the page counter of
 * pagedList, and its result handler appends a page or replaces the list. Tapping a row stores
 * selectedPosition and opens the detail screen for a result, and onActivityResult uses that
 * position to drop a deleted row. The adapter is built in onCreate, views are looked up in
 * onViewCreated, and the adapter is attached in onActivityCreated, so these steps depend on that
 * order.
 */
package com.ralrolor.evvelin.search.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.Data;

import app.api.dispatch.ApiCallback;
import app.api.dispatch.ApiRequests;
import app.rating.RatingPrompt;
import app.sort.SortOption;
import app.tasks.TaskListResponse;
import app.ui.recycler.RowSwipeCallback;

import androidx.core.content.ContextCompat;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.search.activity.SearchActivity;
import com.ralrolor.evvelin.task.activity.TaskDetailActivity;
import com.ralrolor.evvelin.worker.APIRequestWorkerManager;

import evvelin.libraries.actions.task.model.TaskDetailArgs;
import evvelin.libraries.actions.task.model.TaskDetailResult;
import evvelin.libraries.common.business.data.model.common.ErrorResponse;
import evvelin.libraries.common.business.data.model.common.SourceEnum;
import evvelin.libraries.common.business.data.model.task.Task;

import java.util.HashMap;

import items.TaskItem;

import paging.PagedList;

import snackbar.SnackbarHelper;

import taskui.lists.TaskListAdapter;

public class TaskSearchFragment extends SearchFragment implements RowSwipeCallback, PagedList.PagedListListener, TaskListAdapter.TaskActionCallback {

    public TaskListAdapter taskListAdapter;
    public PagedList<Task> pagedList;
    public CoordinatorLayout listParent;
    public View toolbarView, filterSortLayout;
    /**
     * -1 means no row has been opened yet. onItemClick sets it, and onActivityResult checks it
     * before removing a row.
     */
    public int selectedPosition = -1;
    /**
     * These defaults are what applySearch compares against, so a first call with an empty term,
     * RELEVANCE and DESCENDING starts no load.
     */
    public SortOption sortBy = SortOption.RELEVANCE;
    public SortOption sortDirection = SortOption.DESCENDING;
    public String searchTerm = "";

    @Override
    public CoordinatorLayout createCoordinatorLayout() {
        // Returns the view found in onViewCreated, and it stays null until that method has run.
        return listParent;
    }

    @Override
    public RowSwipeCallback createPresenter() {
        // The fragment handles its own swipe start and end events.
        return this;
    }

    @Override
    public void notifyAdapterChanged() {
        taskListAdapter.notifyDataSetChanged();
    }

    public TaskSearchFragment() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_task_list;
    }

    @Override
    public void onSwipeStart() {
        // Asks for the next page without clearing the rows already loaded.
        loadTasks(false);
    }

    @Override
    public void onSwipeEnd() {
        // Closes any open row options and resets through refresh before page 1 is requested again.
        taskListAdapter.closeOptions();
        refresh();
        loadTasks(true);
    }

    @Override
    public int getEmptyIconId() {
        return R.drawable.ic_tasks_no_data;
    }

    @Override
    public int getEmptyMessageId() {
        return R.string.search_no_records;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // pagedList has to exist before the adapter, because the adapter is built over
        // pagedList.items.
        pagedList = new PagedList<>(this);
        taskListAdapter = new TaskListAdapter(requireContext(), this.pagedList.items, this, getIntentExtra("user_Id"));
        taskListAdapter.showAssignee = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listParent = view.findViewById(R.id.task_list_parent);
        toolbarView = view.findViewById(R.id.index_toolbar);
        filterSortLayout = view.findViewById(R.id.filter_sort_layout);
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        // The toolbar and the filter/sort bar from the shared layout stay hidden in search
        // results.
        toolbarView.setVisibility(View.GONE);
        filterSortLayout.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        attachAdapter(taskListAdapter);
    }

    @Override
    public void applySearch(String term, @NonNull SortOption on, @NonNull SortOption direction) {
        // A reload runs only if at least one of the three values differs. Sort options are
        // compared by apiValue, so two options with the same apiValue count as unchanged.
        if (!term.equals(searchTerm) || !direction.apiValue.equals(this.sortDirection.apiValue) || !on.apiValue.equals(this.sortBy.apiValue)) {
            searchTerm = term;
            sortDirection = direction;
            sortBy = on;
            taskListAdapter.closeOptions();
            refresh();
            loadTasks(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case TaskDetailActivity.REQUEST_CODE: {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        TaskDetailResult result = TaskDetailResult.Companion.fromIntent(data);
                        switch (result.getUpdate()) {
                            case DELETED:
                                // Removes the row only if the stored position is still in range
                                // and that row still holds the task id the detail screen returned,
                                // since the list may have reloaded while the detail screen was
                                // open.
                                if (selectedPosition != -1 && selectedPosition < pagedList.size() && ((Task)taskListAdapter.getItem(selectedPosition)).id.equals(result.getTaskID())) {
                                    pagedList.remove((Task)taskListAdapter.getItem(selectedPosition));
                                    SnackbarHelper.show(getActivity(), getString(R.string.task_deleted), this.listParent);
                                    if (pagedList.size() == 0) {
                                        // Once the last row is gone, this reports page 1 with zero
                                        // items to the base handler, the same values loadTasks
                                        // passes after an empty first reload.
                                        handleLoadResult(1L, 0, false);
                                    }
                                }
                                break;
                            case STATUS_UPDATED:
                                SnackbarHelper.show(getActivity(), getString(R.string.task_update_success), this.listParent);
                                // A status change reloads from page 1.
                                loadTasks(true);
                                break;
                            default:
                                break;
                        }
                    }
                }
                break;
            }
        }
        // The superclass gets every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (taskListAdapter != null && taskListAdapter.getItem(position) != null) {
            selectedPosition = position;
            Task task = (Task) taskListAdapter.getItem(position);
            // Passes the task object along with its id, so the detail screen can bind it at once
            // without a fetch.
            startActivityForResult(TaskDetailActivity.createIntent(getContext(), new TaskDetailArgs(task.id, task,SourceEnum.CANDIDATE_360)), TaskDetailActivity.REQUEST_CODE);
        }
        // The rating count goes up on every click, even when no item was found at that position.
        RatingPrompt.incrementRatingCount();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * With reset true the request asks for page 1; otherwise it asks pagedList.nextPage(). The
     * request is built when the worker calls buildRequest, so the search fields are read at that
     * moment, not at enqueue time.
     */
    public void loadTasks(final boolean reset) {
        APIRequestWorkerManager.enqueue(new ApiCallback<TaskListResponse, ErrorResponse>() {
            @Override
            public Data buildRequest() {
                int page;
                if (reset) {
                    // Page 1 is sent and the counter moves to 2. That way, pagedList.page - 1 in
                    // onResult names the page that was just loaded (2 - 1 = 1).
                    page = pagedList.page = 1;
                    pagedList.page = 2;
                } else {
                    page = pagedList.nextPage();
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("host", getIntentExtra("domain_name"));
                map.put("term", searchTerm);
                map.put("sort_by", sortBy.apiValue);
                map.put("sort_direction", sortDirection.apiValue);
                map.put("page_number", String.valueOf(page));
                map.put("api_code", 1050);
                return new Data.Builder().putAll(map).build();
            }

            @Override
            public void onResult(boolean success, TaskListResponse data, ErrorResponse error) {
                if (success) {
                    int count = data.tasks.size();
                    // handleLoadResult runs before addPage, so it sees the list as it was before
                    // this page was added.
                    handleLoadResult(pagedList.page - 1, count, reset);
                    pagedList.addPage(data.tasks, reset);
                    publishResultCount(getItemCount());
                    if (reset) {
                        // Posting to the recycler stops the refresh spinner on a later pass of the
                        // UI thread, after the new rows have been submitted.
                        recyclerView.post(() -> TaskSearchFragment.this.swipeRefresh.setRefreshing(false));
                    }
                } else {
                    // The cast assumes the host is a SearchActivity, and on failure its sort
                    // selection is reverted.
                    SearchActivity activity = (SearchActivity) getActivity();
                    if (activity != null) {
                        activity.sortAdapter.restoreSelection();
                    }
                    // The failed page number comes from the same counter arithmetic as in the
                    // success path.
                    showErrorSnackbar(error, reset, pagedList.page - 1);
                }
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

    @Override
    public void onStatusSelected(final String taskStatus, final int position) {
        APIRequestWorkerManager.enqueue(new ApiCallback<String, ErrorResponse>() {

            @Override
            public Data buildRequest() {
                // The domain comes from the intent extras, and the other two values come straight
                // from the adapter callback.
                return ApiRequests.buildTaskStatusRequest(getIntentExtra("domain_name"), taskStatus, String.valueOf(position));
            }

            @Override
            public void onResult(boolean success, String data, ErrorResponse error) {
                if (success) {
                    SnackbarHelper.show(getActivity(),getString(R.string.task_update_success), listParent);
                    // After a successful update the list reloads from page 1 so the row shows its
                    // new status.
                    loadTasks(true);
                } else {
                    showErrorMessage(listParent, error);
                }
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
}
