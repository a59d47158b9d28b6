/*
 * Shows the employee filter screen and hands the chosen filters back to the hosting activity as
 * its result. Filter options from the settings DAO are observed into an expandable list through
 * PeopleFilterObserver. Pull-to-refresh enqueues a FilterWorker request and watches its WorkInfo,
 * either restoring the content or showing an error state. Apply gathers one entry per list group
 * and returns it with RESULT_OK, back returns the incoming values with RESULT_CANCELED, and reset
 * clears them and reloads the options. Results from child screens write tags or members into the
 * group at selectedGroup and redraw the list.
 */
package com.ralrolor.evvelin.hris.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.db.PersistenceDatabase;
import com.ralrolor.evvelin.hris.worker.FilterWorker;

import app.attachment.pdf.FilterExpandableAdapter;
import app.api.dispatch.ApiRequests;
import app.filter.BaseFragment;
import evvelin.hris.listeners.PeopleFilterObserver;
import app.data.entity.Section;
import androidx.work.WorkInfo;
import android.view.ViewGroup;
import app.errors2.JsonUtils;
import com.ralrolor.evvelin.timeoff.fragment.NoInternetErrorFragment;
import evvelin.libraries.common.business.data.model.common.ErrorResponse;
import app.query.QueryParam;
import state.StatusViewModel;
import app.hris.customfields.FilterQueryHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class PeopleFilterFragment extends BaseFragment implements View.OnClickListener, Observer {

    /**
     * Starts null and is filled in onViewCreated from the activity intent's "filter_values" extra;
     * back returns it as is, and reset clears it in place.
     */
    public HashMap<String, QueryParam> filterValues = null;
    /**
     * Index into the adapter's groups; getSelectedGroup uses it to pick the group that
     * onActivityResult updates.
     */
    public int selectedGroup = 0;
    /**
     * Copied from the "advanced_filters" argument in onViewCreated and passed to every
     * loadFilterOptions call; being transient, it is left out of Java serialization.
     */
    public transient boolean advancedFilters = false;

    public PeopleFilterFragment() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_people_filter;
    }

    /**
     * Needs the fragment's view, since getViewLifecycleOwner throws without one; each call
     * registers a new PeopleFilterObserver, and this method removes no earlier ones.
     */
    public final void loadFilterOptions(final Context context, final View view, boolean advancedFilters) {
        PersistenceDatabase persistenceDatabase = PersistenceDatabase.getInstance(context);
        persistenceDatabase.settingsDao().getFilterOptions()
                .observe(getViewLifecycleOwner(), new PeopleFilterObserver(this, view, advancedFilters));
    }

    public final void refreshEmployees(final View view) {

        // Needs an activity, a context and the root view, because the request reads intent extras
        // and the spinner lives in the view.
        if (getActivity() == null || view == null || getContext() == null) return;
        View rootView = getView();
        if (rootView != null) {

            ((SwipeRefreshLayout) rootView.findViewById(R.id.employee_filter_swipe))
                    .setRefreshing(true);
        }
        // Builds the employee-form request from the "domain_name" extra and the intent's
        // "employee_form_id"; the returned request's id is what the WorkInfo LiveData below is
        // keyed by.
        WorkRequest filterRequest = FilterWorker.enqueue(
                ApiRequests.buildEmployeeFormRequest(getActivityExtra("domain_name"),
                        getActivity() == null ? null :
                                getActivity().getIntent().getStringExtra("employee_form_id"), ""), getContext());
        WorkManagerImpl.getInstance(getContext())
                .getWorkInfoByIdLiveData(filterRequest.getId())
                .observe(getViewLifecycleOwner(), workInfo -> {
                    // Enqueued and running states are ignored.
                    if (workInfo == null || !workInfo.getState().isFinished()) return;
                    if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                        hideNoInternetError();
                    } else {
                        // A failed worker may put an "error" JSON string in its output, which is
                        // mapped to ErrorResponse; without one, a blank ErrorCode is used so
                        // showError still gets a non-null response.
                        String err = workInfo.getOutputData().getString("error");
                        ErrorResponse errorResponse;
                        if (err != null) {
                            errorResponse = (ErrorResponse) JsonUtils.mapJsonToModel(err, ErrorResponse.class, getContext());
                        } else {
                            errorResponse = new ErrorResponse();
                            errorResponse.ErrorCode = "";
                        }
                        // Only "10001" while the view is attached hides the content and shows one NoInternetErrorFragment.
                        if (errorResponse != null && "10001".equals(errorResponse.ErrorCode) && getView() != null && isAdded()) {
                            setContentVisibility(View.GONE);
                            FragmentManager childFragmentManager = getChildFragmentManager();
                            if (childFragmentManager.findFragmentByTag("NoInternetErrorFragment") == null) {
                                childFragmentManager.beginTransaction().add(R.id.root_view, new NoInternetErrorFragment(), "NoInternetErrorFragment").commitAllowingStateLoss();
                            }
                        }
                        // Runs for every finished work that did not succeed, including the "10001"
                        // case that has just hidden the content.
                        showError((ViewGroup) view.findViewById(R.id.root_view), errorResponse);
                    }
                    // The refresh spinner stops after any finished work.
                    ((SwipeRefreshLayout) view.findViewById(R.id.employee_filter_swipe)).setRefreshing(false);
                });
    }

    /**
     * Returns null for a null view and an empty map when the list has no adapter; otherwise
     * FilterQueryHelper adds to one shared map for each group, so three groups mean three
     * putFilterEntry calls.
     */
    public final HashMap<String, QueryParam> collectFilterValues(final View view) {
        if (view == null) {
            return null;
        }
        ExpandableListView expandableListView =
                (ExpandableListView) view.findViewById(R.id.filter_expandable_list_view);
        FilterExpandableAdapter adapter = (FilterExpandableAdapter) expandableListView.getExpandableListAdapter();
        HashMap<String, QueryParam> filterValues = new HashMap<>();
        if (adapter != null) {
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                FilterQueryHelper.putFilterEntry(filterValues, adapter.getGroup(i));
            }
        }
        return filterValues;
    }

    /**
     * Returns null when the view, the list or its adapter is missing; otherwise it is the group at
     * selectedGroup.
     */
    public final Section getSelectedGroup() {
        if (getView() == null) {
            return null;
        }
        ExpandableListView groupListView =
                (ExpandableListView) getView()
                        .findViewById(R.id.filter_expandable_list_view);
        if (groupListView == null) {
            return null;
        }
        FilterExpandableAdapter expandableAdapter = (FilterExpandableAdapter) groupListView.getExpandableListAdapter();
        if (expandableAdapter == null) {
            return null;
        }
        return expandableAdapter.getGroup(this.selectedGroup);
    }

    /**
     * Redraws the list after a group's header tags or members were replaced in place, as
     * onActivityResult does.
     */
    public final void refreshFilterList() {
        if (getView() == null) {
            return;
        }
        ExpandableListView groupListView =
                (ExpandableListView) getView()
                        .findViewById(R.id.filter_expandable_list_view);
        FilterExpandableAdapter expandableAdapter = (FilterExpandableAdapter) groupListView.getExpandableListAdapter();
        if (expandableAdapter != null) {
            expandableAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Undoes the error state set in refreshEmployees: the content comes back and the tagged error
     * fragment is removed if it exists.
     */
    public final void hideNoInternetError() {
        setContentVisibility(View.VISIBLE);
        FragmentManager manager = getChildFragmentManager();
        Fragment notFoundFragment = manager.findFragmentByTag("NoInternetErrorFragment");
        if (notFoundFragment != null) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(notFoundFragment);
            transaction.commit();
        }
    }

    /**
     * Without an activity nothing is returned; otherwise the map, which may be null, and the flag
     * go into the result intent and the activity finishes, so its caller receives them.
     */
    public final void returnResult(HashMap<String, QueryParam> filterValues, int resultCode,
                              boolean showAllFilters) {
        if (getActivity() == null) {
            return;
        }
        Intent resultIntent = new Intent();
        resultIntent.putExtra("filter_values", filterValues);
        resultIntent.putExtra("show_all_filters", showAllFilters);
        getActivity().setResult(resultCode, resultIntent);
        getActivity().finish();
    }

    /**
     * Reports the adapter's collapsed field; a null view or a different adapter type gives false.
     */
    public final boolean isShowAllFilters(final View view) {
        if (view == null) {
            return false;
        }
        ExpandableListView expandableListView =
                (ExpandableListView) view.findViewById(R.id.filter_expandable_list_view);
        ExpandableListAdapter listAdapter = expandableListView.getExpandableListAdapter();
        if (listAdapter instanceof FilterExpandableAdapter) {
            return ((FilterExpandableAdapter) listAdapter).collapsed;
        }
        return false;
    }

    /**
     * The header, the list and the apply button always change visibility together, which leaves
     * room for the error fragment placed in root_view.
     */
    public final void setContentVisibility(int visibility) {
        if (getView() == null) {
            return;
        }
        View filterHeader = getView().findViewById(R.id.filter_header),
                expandableListView = getView().findViewById(R.id.filter_expandable_list_view),
                applyButton = getView().findViewById(R.id.filter_apply);
        filterHeader.setVisibility(visibility);
        expandableListView.setVisibility(visibility);
        applyButton.setVisibility(visibility);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 10000, the "selected_tags" list replaces the selected group's header tags; a
        // null intent returns before the list is redrawn.
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Section selectedGroup = getSelectedGroup();
                if (selectedGroup != null && selectedGroup.header != null) {
                    selectedGroup.header.tags = data.getStringArrayListExtra("selected_tags");
                }
            } else {
                return;
            }
            refreshFilterList();
        } else if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            if (data != null) {

                Section selectedGroup = getSelectedGroup();
                if (selectedGroup != null && selectedGroup.header != null) {
                    ArrayList notifyMembers =
                            data.getParcelableArrayListExtra("notify_users");
                    if (notifyMembers != null) {
                        selectedGroup.header.members = notifyMembers;
                        refreshFilterList();
                    }
                }
            }
        }
    }

    @Override
    public final void onChanged(final Object isOnline) {
        if ((boolean) isOnline) {
            hideNoInternetError();
            refreshEmployees(getView());
        }
    }

    @Override
    public final void onClick(View view) {
        // Apply uses this flag, and back computes it again itself, so both results report the
        // adapter's current collapsed state.
        boolean showAllFilters = isShowAllFilters(getView());
        int viewId = view.getId();
        if (viewId == R.id.back_button) {
            returnResult(filterValues, Activity.RESULT_CANCELED, isShowAllFilters(getView()));
        } else if (viewId == R.id.filter_apply) {
            HashMap<String, QueryParam> presentFilterValues = collectFilterValues(getView());
            returnResult(presentFilterValues, Activity.RESULT_OK, showAllFilters);
        } else if (viewId == R.id.filter_reset) {
            // Reset empties the map kept for back, then rebuilds the options from the database
            // with the same advancedFilters flag.
            if (filterValues != null) {
                filterValues.clear();
            }
            loadFilterOptions(getContext(), getView(), this.advancedFilters);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read before loadFilterOptions, because that call needs the advancedFilters
        // flag.
        if (getArguments() != null) {
            this.advancedFilters =
                    getArguments().getBoolean("advanced_filters");
        }
        view.findViewById(R.id.back_button).setOnClickListener(this);
        view.findViewById(R.id.filter_reset).setOnClickListener(this);
        view.findViewById(R.id.filter_apply).setOnClickListener(this);
        SwipeRefreshLayout pullDownRefreshView =
                (SwipeRefreshLayout) view.findViewById(R.id.employee_filter_swipe);
        pullDownRefreshView.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        pullDownRefreshView.setOnRefreshListener(
                () -> refreshEmployees(view));
        // Taken before the options load, so back can return the incoming values even if the user
        // never applies.
        this.filterValues = getActivity() == null ? null :
                (HashMap) getActivity().getIntent().getSerializableExtra("filter_values");
        loadFilterOptions(getContext(), view, this.advancedFilters);
        if (getActivity() != null) {
            // The ViewModel is scoped to the activity, so it is shared with other fragments there;
            // this fragment observes its isLoading stream with the view lifecycle.
            StatusViewModel statusViewModel = new ViewModelProvider(getActivity()).get(StatusViewModel.class);
            statusViewModel.isLoading.observe(getViewLifecycleOwner(),
                    this);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes this fragment as an observer of the shared isLoading LiveData.
        StatusViewModel statusViewModel = new ViewModelProvider(getActivity()).get(StatusViewModel.class);
        statusViewModel.isLoading.removeObserver(this);
    }
}
