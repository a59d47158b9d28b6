/*
 * Loads the task filter list for a TaskListFragment and wires its filter and sort controls.
 * buildRequest packs the host and API code into a Data; onResult, on success with a non-null
 * result, sets the dropdown title, stores new adapters in the fragment's filterState and
 * paginationState, attaches bottom-sheet pickers that reload tasks on a changed pick, and starts
 * the first load. A failure shows an error snackbar instead.
 */
package app.tasklist.fragment;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.api.dispatch.ApiCallback;
import app.filter.BottomSheetListDialog;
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

public final class TaskListCallback implements ApiCallback<TaskFilterSet, ErrorResponse> {

  public final TaskListFragment fragment;

  @Override
  public final Data buildRequest() {
    // The host is read from the fragment's domain_name intent extra.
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
      if (tasksFiltersApi != null) {
        TextView dropdownTitle = (TextView) fragment.findViewSafe(R.id.dropdown_title);
        // The title shows the first filter's name, so the list must hold at least one filter or
        // get(0) throws.
        HeapInternal.suppress_android_widget_TextView_setText(dropdownTitle, tasksFiltersApi.filters.get(0).name);
        fragment.filterState = new SimpleTextAdapter(fragment.getContext(), tasksFiltersApi.filters);
        dropdownTitle.setOnClickListener(v -> {
          BottomSheetListDialog dialog = new BottomSheetListDialog();
          // A different filter shows progress and reloads the tasks with the current sort and
          // order; the previous pick is kept as the default.
          dialog.listener = (position, view) -> {
            dialog.dismiss();
            // Example: with position 0 selected and 2 picked, defaultPosition becomes 0,
            // selectedPosition 2, and tasks reload with filters.get(2); picking 0 again only
            // copies 0 into defaultPosition.
            int previous = fragment.filterState.selectedPosition;
            fragment.filterState.defaultPosition = previous;
            fragment.filterState.selectedPosition = position;
            if (previous != position) {
              fragment.showProgress();
              fragment.loadTasks(true, true, tasksFiltersApi.filters.get(position),
                fragment.paginationState.selectedSort, fragment.paginationState.selectedOrder);
            }
          };
          dialog.adapter = fragment.filterState;
          dialog.title = fragment.getString(R.string.label_filter);
          dialog.show(fragment.getChildFragmentManager(), dialog.getTag());
        });
        AppCompatImageView sortDropdown = (AppCompatImageView) fragment.findViewSafe(R.id.sort_dropdown);
        fragment.paginationState = new SortOrderAdapter(fragment.requireActivity(), Arrays.asList(SortOption.values()));
        sortDropdown.setOnClickListener(v -> {
          BottomSheetListDialog dialog = new BottomSheetListDialog();
          // Selectable entries set the order, the others the sort field; the previous pick is kept
          // as the default, and only a changed pick shows progress and reloads.
          dialog.listener = (position, view) -> {
            dialog.dismiss();
            SortOrderAdapter sortAdapter = fragment.paginationState;
            SortOption option = sortAdapter.items.get(position);
            boolean changed;
            // Example: a non-selectable pick that differs from selectedSort sets changed, moves
            // the old sort into defaultSort and reloads with the new sort and the unchanged order;
            // re-picking the current one reloads nothing.
            if (option.selectable) {
              changed = sortAdapter.selectedOrder != option;
              sortAdapter.defaultOrder = sortAdapter.selectedOrder;
              sortAdapter.selectedOrder = option;
            } else {
              changed = sortAdapter.selectedSort != option;
              sortAdapter.defaultSort = sortAdapter.selectedSort;
              sortAdapter.selectedSort = option;
            }
            if (changed) {
              fragment.showProgress();
              // The filter comes from filterState rather than the captured list, so the reload
              // follows the latest filter pick.
              fragment.loadTasks(true, true, fragment.filterState.getSelectedItem(),
                sortAdapter.selectedSort, sortAdapter.selectedOrder);
            }
          };
          dialog.adapter = fragment.paginationState;
          dialog.title = fragment.getString(R.string.header_label_sort);
          dialog.show(fragment.getChildFragmentManager(), dialog.getTag());
        });
        // The first load always uses the first filter with TASK_CREATED_DATE and DESCENDING, while
        // later reloads from the pickers read sort and order from paginationState.
        fragment.loadTasks(true, true, tasksFiltersApi.filters.get(0), SortOption.TASK_CREATED_DATE, SortOption.DESCENDING);
      }
    } else {
      // The snackbar gets the error and one less than the adapter's current page, so page 3 passes
      // 2.
      fragment.showErrorSnackbar(errorResponse, true, fragment.taskAdapter.page - 1);
    }
  }
}
