/*
 * Shows a paged, filterable and sortable list of tasks, opens a task's detail screen and changes a
 * task's status. The first load is enqueued as a TaskListCallback in onActivityCreated. Later
 * loads go through loadTasks, which enqueues an ApiCallback: its buildRequest picks the page
 * number, and its onResult feeds the page into taskAdapter and updates the title and count views.
 * taskAdapter, a PagedList, holds the items and the paging counter, and listAdapter renders them;
 * both are built in onCreate, before onActivityCreated uses listAdapter. Results from the detail
 * screen come back through onActivityResult, which removes a deleted row or reloads after a status
 * change, using the position saved in onItemClick.
 */
package com.ralrolor.evvelin.task.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.api.dispatch.ApiCallback;
import app.api.dispatch.ApiRequests;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.db.PersistenceDatabase;
import com.ralrolor.evvelin.task.activity.TaskDetailActivity;
import com.ralrolor.evvelin.worker.APIRequestWorkerManager;

import androidx.core.content.ContextCompat;

import evvelin.features.hris.ui.common.analytics.TASKSAnalyticsEvents;
import evvelin.libraries.actions.task.model.TaskDetailArgs;
import evvelin.libraries.actions.task.model.TaskDetailResult;
import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.data.model.common.ErrorResponse;
import evvelin.libraries.common.business.data.model.common.SourceEnum;
import evvelin.libraries.common.business.data.model.task.Task;
import evvelin.libraries.common.ui.helper.extension.android.ViewExtensionsKt;
import evvelin.libraries.common.ui.view.components.view.useravatar.UserAvatarLayout;

import java.util.HashMap;

import javax.inject.Inject;

import app.ui.recycler.RowSwipeCallback;

import evvelin.libraries.common.business.data.model.common.SessionResponse;
import evvelin.libraries.common.business.data.model.common.User;
import kotlin.Unit;

import paging.PagedList;


import snackbar.SnackbarHelper;

import app.tasklist.fragment.BaseHiltFragment;
import app.tasklist.fragment.TaskListCallback;

import app.tasks.SortOption;
import app.tasks.TaskFilterSet;
import app.tasks.TaskListResponse;

import taskui.lists.SimpleTextAdapter;
import taskui.lists.SortOrderAdapter;
import taskui.lists.TaskListAdapter;
import androidx.work.Data;

/**
 * The fragment is its own row-swipe presenter (createPresenter returns this), its own paging
 * listener and its own row-action callback, so swipe, paging and status events all land in methods
 * of this class.
 */
public class TaskListFragment extends BaseHiltFragment implements RowSwipeCallback, PagedList.PagedListListener,
  TaskListAdapter.TaskActionCallback {

  public TaskListAdapter listAdapter;
  /**
   * Holds the loaded tasks and the page counter; loadTasks sets page directly on a cleared reload
   * and reads page - 1 as the page just received.
   */
  public PagedList<Task> taskAdapter;
  /**
   * Position of the row last opened by onItemClick, or -1 when none; onActivityResult uses it to
   * find a deleted task.
   */
  public int selectedPosition = -1;
  public static final int DEFAULT_INDEX = 0;
  /**
   * Current sort field and order, reset to their defaults when a load fails; null until assigned,
   * which onActivityResult and onSwipeEnd check for.
   */
  public SortOrderAdapter paginationState;
  /**
   * Current filter selection; its selected item is passed to each loadTasks call in this class.
   */
  public SimpleTextAdapter filterState;

  @Inject
  public Analytics analytics;

  @Override
  public final int getLayoutResId() {
    return R.layout.fragment_task_list;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    analytics.track(TASKSAnalyticsEvents.INSTANCE.getTasksViewList());
    // The PagedList is given this fragment as its listener.
    taskAdapter = new PagedList<>(this);
    Context context = this.getContext();
    // listAdapter is only built when a context is present. showProgress and notifyAdapterChanged assume it
    // exists.
    if (context != null) {
      listAdapter = new TaskListAdapter(
        context,
        taskAdapter.items,
        this,
        getIntentExtra("user_Id")
      );
    }
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Without a context, the toolbar and avatar setup is skipped.
    if (getContext() == null) {
      return;
    }
    ViewExtensionsKt.applySystemBarPaddingInsets(view.findViewById(R.id.task_list_parent));

    TextView title = (TextView) findViewSafe(R.id.toolbar_title);
    swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this.getContext(), R.color.colorPrimary));
    title.setText(getString(R.string.home_tab_task));
    UserAvatarLayout avatar = view.findViewById(R.id.profile_pic_id);
    // Observing with the view lifecycle owner stops updates once the fragment's view is destroyed.
    PersistenceDatabase.getInstance(getContext()).sessionDao().getCurrentUser().observe(getViewLifecycleOwner(),
      state -> {
        // A missing state, session response or session leaves user null, and the avatar is then
        // left as it is.
        SessionResponse.Session session = state == null || state.sessionResponse == null ? null : state.sessionResponse.session;
        User user = session == null ? null : session.user;
        if (user != null) {
          // The avatar id and medium URL are used only when both the avatar and its URLs exist.
          boolean hasUrls = user.avatar != null && user.avatar.expiringUrls != null;
          avatar.loadUserAvatarImage(hasUrls ? user.avatar.expiringUrls.medium : null, hasUrls ? user.avatar.id : null, user.name,
            requireContext().getResources().getDimensionPixelSize(R.dimen.thirty_five_dp), null, () -> Unit.INSTANCE, () -> Unit.INSTANCE, true);
        }
      });
  }

  @Override
  public final void onActivityCreated(Bundle args) {
    super.onActivityCreated(args);
    // The progress indicator is shown before the adapter is attached and the first page request is
    // enqueued.
    showProgress();
    attachAdapter(listAdapter);
    // The first load uses TaskListCallback with no filter or sort arguments; later loads use
    // loadTasks with the current selections.
    APIRequestWorkerManager.enqueue(new TaskListCallback(this), this, (byte) 0);
  }

  /**
   * Closes any open row options, then calls refresh.
   */
  public final void showProgress() {
    listAdapter.closeOptions();
    refresh();
  }

  @Override
  public final CoordinatorLayout createCoordinatorLayout() {
    return (CoordinatorLayout) findViewSafe(R.id.task_list_parent);
  }

  @Override
  public final RowSwipeCallback createPresenter() {
    return this;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent intentExtra) {
    // Only OK results that carry data are handled.
    if (requestCode == TaskDetailActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK && intentExtra != null) {
      TaskDetailResult result = TaskDetailResult.Companion.fromIntent(intentExtra);
      switch (result.getUpdate()) {
        case DELETED:
          // Only the row last opened is checked: if the id at selectedPosition no longer matches,
          // nothing is removed and no message is shown.
          int checkPosition = getCheckedPosition(result.getTaskID());
          if (checkPosition != -1) {
            Task checkTask = listAdapter.getItem(checkPosition);
            taskAdapter.remove(checkTask);
            TextView itemsCount = (TextView) findViewSafe(R.id.count);
            // The count shows the local size after removal; for example, 8 rows become "(7)".
            itemsCount.setText(formatCount(taskAdapter.size()));
            SnackbarHelper.showSnackbar(getActivity(), getString(R.string.task_deleted), createCoordinatorLayout());
            if (taskAdapter.size() == 0) {
              // An emptied list is reported to handleLoadResult as page 1 with 0 items, as if the
              // first page had come back empty.
              handleLoadResult(DEFAULT_INDEX + 1, DEFAULT_INDEX, false);
            }
          }
          break;
        case STATUS_UPDATED:
          // Without filter and sort selections there is nothing to reload with, so the method
          // returns early and super.onActivityResult is not reached for this case.
          if (filterState == null || paginationState == null) {
            return;
          } else {
            SnackbarHelper.showSnackbar(getActivity(), getString(R.string.task_updated), createCoordinatorLayout());
            // Reloads from page 1 with the current filter and sort so that the changed status
            // appears, without scrolling.
            loadTasks(true, false, filterState.getSelectedItem(),
              paginationState.selectedSort, paginationState.selectedOrder);
          }
          break;
      }
    }
    super.onActivityResult(requestCode, resultCode, intentExtra);
  }

  /**
   * Returns selectedPosition only when it lies inside the list and the task there has the given
   * id; for example, selectedPosition 3 with size 10 and a matching id gives 3, while size 3 or a
   * different id gives -1.
   */
  private int getCheckedPosition(String id) {
    if ((selectedPosition != -1 && selectedPosition < taskAdapter.size())) {
      Task task = listAdapter.getItem(selectedPosition);
      if (task != null && task.id != null && task.id.equals(id)) {
        return selectedPosition;
      }
    }
    return -1;
  }

  /**
   * Returns null before the fragment's view exists or after it is destroyed.
   */
  public final View findViewSafe(int id) {
    if (getView() == null) {
      return null;
    }
    return getView().findViewById(id);
  }

  @Override
  public final void onStatusSelected(String taskId, int statusId) {
    // Sends the new status for the task as a background request; statusId travels as a string.
    APIRequestWorkerManager.enqueue(new ApiCallback() {
      @Override
      public Data buildRequest() {
        return ApiRequests.buildTaskStatusRequest(getIntentExtra("domain_name"), taskId, String.valueOf(statusId));
      }

      @Override
      public void onResult(boolean isSuccess, Object result, Object error) {
        ErrorResponse errorResponse = (ErrorResponse) error;
        if (isSuccess) {
          // On success the list is reloaded from page 1 with the current filter and sort.
          analytics.track(TASKSAnalyticsEvents.INSTANCE.getTasksUpdateStatus());
          SnackbarHelper.showSnackbar(getActivity(), getString(R.string.task_update_success), createCoordinatorLayout());
          loadTasks(true, false, filterState.getSelectedItem(),
            paginationState.selectedSort, paginationState.selectedOrder);
        } else {
          showErrorMessage(createCoordinatorLayout(), errorResponse);
        }
      }

      @Override
      public Class<String> getResultClass() {
        // The success body is read as a plain string, which this callback does not use.
        return String.class;
      }

      @Override
      public Class<ErrorResponse> getErrorClass() {
        return ErrorResponse.class;
      }
    }, this, (byte) 0);
  }

  @Override
  public final void onItemClick(View view, int position) {
    if (listAdapter != null && listAdapter.getItem(position) != null) {
      // The position is saved so that onActivityResult can find this row if the detail screen
      // reports a deletion.
      selectedPosition = position;
      Task task = listAdapter.getItem(position);
      TaskDetailArgs detailArgs = new TaskDetailArgs(task.id, task,
        SourceEnum.HOME_TASKS);
      Intent intent = TaskDetailActivity.createIntent(this.getContext(), detailArgs);
      // The detail screen returns its outcome through onActivityResult with this request code.
      startActivityForResult(intent, TaskDetailActivity.REQUEST_CODE);
    }
  }

  @Override
  public final int getEmptyIconId() {
    return R.drawable.ic_tasks_no_data;
  }

  @Override
  public final int getEmptyMessageId() {
    return R.string.tasks_no_record;
  }

  /**
   * Wraps the count in parentheses; for example, 12 becomes "(12)".
   */
  public final String formatCount(long count) {
    StringBuilder builder = new StringBuilder();
    builder.append("(");
    builder.append(count);
    builder.append(")");
    return builder.toString();
  }

  /**
   * Enqueues one page request for the given filter and sort. clearList restarts from page 1 and is
   * passed on to handleLoadResult and addPage; otherwise nextPage picks the page. scrollToTop
   * scrolls to the first row after a successful load.
   */
  public final void loadTasks(
    boolean clearList,
    boolean scrollToTop,
    TaskFilterSet.TaskFilter filter,
    SortOption sort,
    SortOption order) {
    APIRequestWorkerManager.enqueue(new ApiCallback() {
      @Override
      public Data buildRequest() {
        String filterId = filter.id;
        int pageNo;
        // a cleared list starts again from the first page
        if (clearList) {
          pageNo = DEFAULT_INDEX + 1;
          // page is set one past the requested page, so the page - 1 in onResult gives back 1 for
          // a cleared load.
          taskAdapter.page = pageNo + 1;
        } else {
          // Otherwise nextPage supplies the number for this request.
          pageNo = taskAdapter.nextPage();
        }
        String page = String.valueOf(pageNo);
        String sortType = sort.value;
        String sortOrder = order.value;
        // All request parameters are packed into WorkManager Data for the background worker.
        HashMap map = new HashMap();
        map.put("host", getIntentExtra("domain_name"));
        map.put("filter_id", filterId);
        map.put("page", page);
        map.put("sort", sortType);
        map.put("sort_type", sortOrder);
        map.put("api_code", 1046);
        return new Data(map);
      }

      @Override
      public void onResult(boolean isSuccess, Object data, Object error) {
        TaskListResponse result = (TaskListResponse) data;
        ErrorResponse errorResponse = (ErrorResponse) error;
        if (isSuccess) {
          if (result != null) {
            TextView dropdownTitle = (TextView) findViewSafe(R.id.dropdown_title);
            TextView itemsCount = (TextView) findViewSafe(R.id.count);
            // Recovers the page just loaded from the counter that was set when the request was
            // built.
            int pageNo = taskAdapter.page - 1;
            // handleLoadResult receives the page number and item count before addPage adds the
            // items.
            handleLoadResult(pageNo, result.tasks.size(), clearList);
            taskAdapter.addPage(result.tasks, clearList);
            dropdownTitle.setText(filter.name);
            // The count shows the server's total, not the number of rows loaded so far.
            itemsCount.setText(formatCount(result.meta.getTotal()));
            if (scrollToTop) {
              // Posting the scroll lets it run after the list has taken the new items.
              recyclerView.post(() -> recyclerView.smoothScrollToPosition(DEFAULT_INDEX));
            }
          }
        } else {
          // the selections fall back to their defaults when loading fails
          filterState.selectedPosition = filterState.defaultPosition;
          paginationState.selectedSort = paginationState.defaultSort;
          paginationState.selectedOrder = paginationState.defaultOrder;
          // The error snackbar receives whether this was a cleared load and the page that failed.
          showErrorSnackbar(errorResponse, clearList, taskAdapter.page - 1);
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
  public final void notifyAdapterChanged() {
    // Redraws all rows after the paged data changes.
    listAdapter.notifyDataSetChanged();
  }

  @Override
  public final void onSwipeEnd() {
    // A refresh restarts from page 1: without selections it repeats the first TaskListCallback
    // load; otherwise it reloads with the current filter and sort and scrolls to the top.
    showProgress();
    if (filterState == null || paginationState == null) {
      APIRequestWorkerManager.enqueue(new TaskListCallback(this), this, (byte) 0);
    } else {
      loadTasks(true, true, filterState.getSelectedItem(),
        paginationState.selectedSort, paginationState.selectedOrder);
    }
  }

  @Override
  public final void onSwipeStart() {
    // Requests the next page with the current selections, without clearing the list.
    loadTasks(false, false, filterState.getSelectedItem(),
      paginationState.selectedSort, paginationState.selectedOrder);
  }
}
