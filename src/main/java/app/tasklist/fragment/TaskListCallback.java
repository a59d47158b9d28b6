package app.tasklist.fragment;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.api.dispatch.ApiCallback;
import app.candidate.callbacks.ClickDispatcher;
import app.candidate.listeners.ClickHandler;
import app.tasks.SortOption;
import app.tasks.TaskFilterSet;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.task.fragment.TaskListFragment;
import com.heapanalytics.android.internal.HeapInternal;

import evvelin.libraries.common.business.data.model.common.ErrorResponse;

import java.util.Arrays;
import java.util.HashMap;

import taskui.lists.SimpleTextAdapter;
import taskui.lists.SortOrderAdapter;
import androidx.work.Data;

/**
 * Loads the filter set for the domain, then wires the filter and sort dropdowns and starts the
 * first task load.
 */
public final class TaskListCallback implements ApiCallback<TaskFilterSet, ErrorResponse> {

  public final TaskListFragment fragment;

  @Override
  public final Data buildRequest() {
    // The host parameter comes from the fragment's domain_name extra.
    String domainName = fragment.getIntentExtra("domain_name");
    // Request parameters: the host and the API code.
    HashMap map = new HashMap<>();
    map.put("host", domainName);
    map.put("api_code", 1045);
    return new Data(map);
  }

  @Override
  public final Class<TaskFilterSet> getResultClass() {
    return TaskFilterSet.class;
  }

  @Override
  public final Class<ErrorResponse> getErrorClass() {
    return ErrorResponse.class;
  }

  public TaskListCallback(TaskListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onResult(final boolean success, TaskFilterSet tasksFiltersApi, ErrorResponse errorResponse) {
    if (success) {
      // A successful response without a body leaves the screen untouched.
      if (tasksFiltersApi != null) {
        TextView dropdownTitle = (TextView) fragment.findCachedViewById(R.id.dropdown_title);
        // The first filter acts as the default. Its name titles the dropdown, and it drives the
        // initial load below.
        HeapInternal.suppress_android_widget_TextView_setText(dropdownTitle, tasksFiltersApi.filters.get(0).name);
        fragment.filterAdapter = new SimpleTextAdapter(fragment.getContext(), tasksFiltersApi.filters);
        dropdownTitle.setOnClickListener(new ClickDispatcher(fragment, tasksFiltersApi, 17));
        AppCompatImageView sortDropdown = (AppCompatImageView) fragment.findCachedViewById(R.id.sort_dropdown);
        fragment.sortAdapter = new SortOrderAdapter(fragment.getContext(), Arrays.asList(SortOption.values()));
        sortDropdown.setOnClickListener(new ClickHandler(fragment, 18));
        // The initial load is sorted by created date, descending.
        fragment.loadTasks(true, true, tasksFiltersApi.filters.get(0), SortOption.TASK_CREATED_DATE, SortOption.DESCENDING);
      }
    } else {
      fragment.showErrorSnackbar(errorResponse, true, fragment.taskAdapter.currentPage - 1);
    }
  }
}
