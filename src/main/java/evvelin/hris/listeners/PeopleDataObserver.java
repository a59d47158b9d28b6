/*
 * Updates the people screen from three kinds of LiveData, chosen by the kind set at construction.
 * Kind 0 reacts to a finished background work result: on failure it decodes the error, may show a
 * no internet fragment and hands the error to the fragment; on success it hides that error. Kind 1
 * only checks whether the departments grid already has items. The default kind filters the
 * department list, prepends an all entry, fills or refreshes the grid adapter, scrolls to the
 * departments section after layout and ends the refresh state. Kind 1 and the default do nothing
 * without a fragment view; kind 0 still runs its error handling, passing a null container.
 */
package evvelin.hris.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.ScrollView;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.hris.fragment.PeopleFragment;
import com.ralrolor.evvelin.hris.view.ExpandableHeightGridView;
import com.ralrolor.evvelin.timeoff.fragment.NoInternetErrorFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.work.Data;

import app.attachment.pdf.DepartmentGridAdapter;
import app.data.entity.JobRoleItem;
import app.errors2.JsonUtils;
import androidx.work.WorkInfo;
import evvelin.libraries.common.business.data.model.common.ErrorResponse;
import evvelin.libraries.common.business.data.model.common.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Observer for the people screen. Kinds 0 and 1 take a WorkInfo, any other kind a list of
 * JobRoleItem.
 */
public final class PeopleDataObserver implements Observer {
    // Selects which observed value this instance handles.
    public final int kind;
    public final PeopleFragment fragment;

    @Override
    public final void onChanged(Object p) {
        switch (this.kind) {
            case 0: {
                PeopleFragment fragment = this.fragment;
                WorkInfo workInfo = (WorkInfo) p;
                // The view is read once here and reused for the failure refresh call, while the
                // later data count check reads it again.
                View v = fragment.getView();
                if (workInfo != null) {
                    WorkInfo.State state = workInfo.getState();
                    // States that are not finished, such as running or enqueued, are ignored, as
                    // is a null WorkInfo.
                    if (state.isFinished()) {
                        Data data = workInfo.getOutputData();
                        if (state != WorkInfo.State.SUCCEEDED) {
                            ErrorResponse errorResponse;
                            // The failure output may carry an "error" JSON string; without one a
                            // blank ErrorResponse with an empty ErrorCode is used, so the code
                            // check below does not match.
                            String errorStr = data.getString("error");
                            if (errorStr != null) {
                                errorResponse = (ErrorResponse) JsonUtils.fromJsonWithAuth(errorStr, ErrorResponse.class, fragment.getContext());
                            } else {
                                errorResponse = new ErrorResponse();
                                errorResponse.ErrorCode = "";
                            }
                            if (errorResponse != null) {
                                String errorCode = errorResponse.ErrorCode;
                                // Error code 10001 shows the no internet screen.
                                if (errorCode != null && errorCode.equals("10001") && fragment.getView() != null && fragment.isAdded()) {
                                    fragment.setDepartmentsVisibility(8);
                                    FragmentManager fragmentManager = fragment.getChildFragmentManager();
                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                    // The tag lookup keeps repeated failures from stacking more
                                    // than one NoInternetErrorFragment in the child manager.
                                    if (fragmentManager.findFragmentByTag("NoInternetErrorFragment") == null) {
                                        fragmentTransaction.add(R.id.people_fragment_parent, new NoInternetErrorFragment(), "NoInternetErrorFragment");
                                        fragmentTransaction.commit();
                                    }
                                }
                            }
                            // The container is null when the view is gone, and handleErrorResponse
                            // still runs for every failure.
                            ViewGroup container = fragment.getView() == null ? null : (ViewGroup) fragment.getView().findViewById(R.id.root_view);
                            fragment.handleErrorResponse(container, errorResponse);
                            fragment.setRefreshing2(false, v);
                        } else {
                            fragment.hideNoInternetError();
                        }

                        // Runs for both success and failure; a missing data_count reads as 0 and
                        // so also ends the refresh.
                        if (workInfo.getOutputData().getInt("data_count", 0) <= 0) {
                            fragment.setRefreshing2(false, fragment.getView());
                        }
                    }
                }

                return;
            }
            case 1: {
                PeopleFragment fragment = this.fragment;
                WorkInfo workInfo = (WorkInfo) p;

                if (fragment.getView() != null) {
                    View gridView = fragment.getView().findViewById(R.id.departments_grid_layout);
                    ListAdapter adapter = ((ExpandableHeightGridView) gridView).getAdapter();
                    boolean departmentVisibility;
                    // A missing adapter or an empty one keeps the no internet error in place.
                    if (adapter != null && adapter.getCount() > 0) {
                        departmentVisibility = true;
                    } else {
                        departmentVisibility = false;
                    }
                    if (departmentVisibility) {
                        fragment.hideNoInternetError();
                    }
                }

                return;
            }
            default: {
                PeopleFragment fragment = this.fragment;
                List<? extends JobRoleItem> departmentList = (List) p;

                if (fragment.getView() != null) {
                    final View v = fragment.getView();
                    ExpandableHeightGridView gridView = (ExpandableHeightGridView) v.findViewById(R.id.departments_grid_layout);
                    // The fragment itself receives item clicks on the grid.
                    gridView.setOnItemClickListener(fragment);
                    JobRoleItem allItem;
                    if (departmentList != null && !departmentList.isEmpty()) {
                        // Capacity is one more than the input to leave room for the all entry
                        // added at index 0.
                        List filteredDepartments = new ArrayList(departmentList.size() + 1);
                        Iterator jobRoleIterator = departmentList.iterator();

                        // Keep only departments that have users.
                        while (jobRoleIterator.hasNext()) {
                            JobRoleItem item = (JobRoleItem) jobRoleIterator.next();
                            if (item != null) {
                                List<User> presentEmployees = item.users;
                                if (presentEmployees != null && !presentEmployees.isEmpty()) {
                                    filteredDepartments.add(item);
                                }
                            }
                        }

                        // For example an input of A with two users, B with no users and a null
                        // item becomes [all, A], where all has id -1 and the fragment's all label.
                        allItem = new JobRoleItem();
                        allItem.id = "-1";
                        allItem.name = fragment.getAllLabel();
                        filteredDepartments.add(0, allItem);
                        departmentList = (List<? extends JobRoleItem>) filteredDepartments;
                    }

                    ListAdapter adapter = gridView.getAdapter();
                    // The first update creates the adapter; later updates swap its data and notify
                    // it instead of replacing it.
                    if (adapter == null) {
                        gridView.setAdapter(new DepartmentGridAdapter(departmentList, fragment.getContext()));
                    } else {
                        DepartmentGridAdapter departmentAdapter = (DepartmentGridAdapter) adapter;
                        departmentAdapter.data = departmentList;
                        departmentAdapter.notifyDataSetChanged();
                    }

                    gridView.setExpanded(true);
                    View departmentView = v.findViewById(R.id.departments);
                    final ScrollView scrollView = (ScrollView) v.findViewById(R.id.people_scrollview);
                    // A new one-shot listener is added on each update, scrolling to the
                    // departments section after the next layout.
                    ScrollToViewOnLayoutListener listener = new ScrollToViewOnLayoutListener(scrollView, departmentView);
                    ViewTreeObserver viewTreeObserver = scrollView.getViewTreeObserver();
                    viewTreeObserver.addOnGlobalLayoutListener(listener);
                    // After filtering, a non-empty input always holds at least the all entry, so
                    // the loading gif is hidden only for a null or empty input.
                    if (departmentList != null && !departmentList.isEmpty()) {
                        fragment.setRefreshing2(false, v);
                    } else {
                        fragment.setRefreshing2(false, fragment.getView());
                        fragment.hideLoadingGif();
                    }

                    fragment.hideNoInternetError();
                }

                return;
            }
        }
    }

    public PeopleDataObserver(PeopleFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
