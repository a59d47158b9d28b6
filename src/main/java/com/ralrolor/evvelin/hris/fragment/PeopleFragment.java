/*
 * Shows departments in a grid, taking them from the local tooltip DAO while a DepartmentWorker
 * fetches fresh data. PeopleDataObserver instances receive the database list, the worker's
 * WorkInfo and a mapped stream that pairs each database change with the latest WorkInfo. Tapping a
 * department, the search hint or the filter row opens SearchPeopleActivity with request code 1000,
 * passing the department, the current filters and flags. Its result updates the stored filters and
 * the filter count badge. When the shared StatusViewModel reports online, the error fragment is
 * removed and the departments are reloaded.
 */
package com.ralrolor.evvelin.hris.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.db.PersistenceDatabase;
import com.ralrolor.evvelin.hris.activity.SearchPeopleActivity;
import com.ralrolor.evvelin.hris.worker.DepartmentWorker;
import com.ralrolor.evvelin.hris.worker.FilterWorker;
import com.ralrolor.evvelin.index.view.ProfilePictureLayout;
import com.ralrolor.evvelin.timeoff.view.GIFView;

import app.attachment.pdf.DepartmentGridAdapter;
import app.api.dispatch.ApiRequests;
import app.filter.BaseFragment;
import evvelin.hris.listeners.PeopleClickListener;
import evvelin.hris.listeners.PeopleDataObserver;
import app.data.entity.JobRoleItem;
import app.profile.picture.ProfilePictureObserver;
import app.query.QueryParam;
import state.StatusViewModel;

import java.util.HashMap;
import java.util.List;

public class PeopleFragment extends BaseFragment implements AdapterView.OnItemClickListener, Observer {

    /**
     * Source for the Transformations.map in loadDepartments, so it must be set before that runs;
     * onViewCreated assigns it first.
     */
    public LiveData<List<JobRoleItem>> departmentsLiveData = null;
    public HashMap<String, QueryParam> filterValues = null;
    /**
     * Sent to SearchPeopleActivity and updated from its "show_all_filters" result.
     */
    public boolean showAllFilters;
    /**
     * Kept as one instance so the same observer can be removed from departmentsLiveData in
     * onViewCreated and onDestroy.
     */
    public final PeopleDataObserver departmentObserver = new PeopleDataObserver(this, 2);
    /**
     * The previous call's LiveData objects, so the next loadDepartments can detach their observers
     * before adding new ones.
     */
    private LiveData lastDepartmentWorkInfo = null;
    private LiveData lastLiveDepartments = null;
    public PeopleFragment() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_people;
    }

    public final void hideLoadingGif() {
        View loadGif;
        View v = getView();
        if (v == null) return;
        loadGif = v.findViewById(R.id.leave_load_gif);
        ((GIFView)loadGif).setVisibility(View.GONE);
    }

    /**
     * Does nothing once the fragment is detached or has no view; stopping the refresh also hides
     * the loading GIF.
     */
    public final void setRefreshing(boolean refreshing, View rootView) {
        if (rootView == null || !isAdded()) {
            return;
        }
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.pull_down_refresh_view);
        swipeRefreshLayout.setRefreshing(refreshing);
        if (!refreshing) {
            hideLoadingGif();
        }
    }

    /**
     * Pull-to-refresh and coming back online both start the spinner and enqueue a new fetch.
     */
    public final void reloadDepartments() {
        setRefreshing(true, getView());
        loadDepartments(getContext(), getActivityExtra("domain_name"));
    }


    /**
     * Each call enqueues a new DepartmentWorker tagged "DepartmentWorker" and replaces the two
     * observers bound to the view lifecycle.
     */
    public final void loadDepartments(Context context, final String domainName) {
        // The worker reads the host and api_code from its input Data.
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("host", domainName);
        requestParams.put("api_code", 1075);
        Data inputData = new Data(requestParams);
        WorkRequest departmentRequest = new OneTimeWorkRequest.Builder(DepartmentWorker.class)
                .setInputData(inputData).addTag("DepartmentWorker").build();
        WorkManagerImpl.getInstance(context).enqueue(departmentRequest);
        if (lastDepartmentWorkInfo != null) {
            lastDepartmentWorkInfo.removeObservers(getViewLifecycleOwner());
        }
        if (lastLiveDepartments != null) {
            lastLiveDepartments.removeObservers(getViewLifecycleOwner());
        }
        // Keyed by this request's id, so it reports only the newly enqueued worker.
        LiveData departmentWorkInfo = WorkManagerImpl.getInstance(context)
                .getWorkInfoByIdLiveData(departmentRequest.getId());
        departmentWorkInfo.observe(getViewLifecycleOwner(), new PeopleDataObserver
                (this, 0));
        // Each new departments emission from the database is mapped to the current WorkInfo value,
        // so mode 1 sees the work state every time local data changes.
        LiveData liveDepartments = Transformations.map(departmentsLiveData,
                departments -> departmentWorkInfo.getValue());
        liveDepartments.observe(getViewLifecycleOwner(),
                new PeopleDataObserver(this, 1)
        );
        lastDepartmentWorkInfo = departmentWorkInfo;
        lastLiveDepartments = liveDepartments;
    }

    public final void setDepartmentsVisibility(int visibility) {
        if (getView() == null) {
            return;
        }
        View departmentsView = getView().findViewById(R.id.departments),
                departmentsGridLayout = getView().findViewById(R.id.departments_grid_layout);
        departmentsView.setVisibility(visibility);
        departmentsGridLayout.setVisibility(visibility);
    }

    /**
     * Gives other code the localized "all" label.
     */
    public final String getAllLabel() {
        return getString(R.string.all);
    }

    public final void openSearchPeople(String departmentId, String departmentName, boolean launchFilterScreen) {
        Context context = getContext();
        if (context == null) return;
        // A department choice drops the stored filters so the search starts unfiltered; search and
        // filter taps pass null and keep them.
        if (departmentId != null) {
            //A selected department clears the current filter values.
            filterValues = null;
        }
        Intent executeIntent = new Intent(context, SearchPeopleActivity.class);
        executeIntent.putExtra
                ("launch_filter_screen", launchFilterScreen);
        executeIntent.putExtra("department_name", departmentName);
        executeIntent.putExtra("advanced_filters",
                getArguments() != null && getArguments().getBoolean("advanced_filters"));
        executeIntent.putExtra("department_Id", departmentId);
        executeIntent.putExtra("user_Id", getActivityExtra("user_Id"));
        executeIntent.putExtra("employee_form_id",
                getArguments() == null ? null : getArguments().getString("employee_form_id"));
        executeIntent.putExtra("show_all_filters", this.showAllFilters);
        executeIntent.putExtra("filter_values", this.filterValues);
        // Request code 1000 is the only one onActivityResult handles.
        startActivityForResult(executeIntent, 1000);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView searchPeopleHint =
                view.findViewById(R.id.search_people_hint);
        searchPeopleHint.setOnClickListener(new PeopleClickListener(this, 0));
        ProfilePictureLayout profilePictureLayout =
                (ProfilePictureLayout) view.findViewById(R.id.profile_pic_id);

        FragmentActivity activity = getActivity();
        Context layoutContext = profilePictureLayout.getContext();
        // The view lifecycle is the owner here, so this observer is removed when the view is
        // destroyed.
        PersistenceDatabase.getInstance(layoutContext.getApplicationContext()).userDao().getCurrentUser()
                .observe(getViewLifecycleOwner(), new ProfilePictureObserver(profilePictureLayout, layoutContext));
        SwipeRefreshLayout pullDownRefreshView = (SwipeRefreshLayout)
                view.findViewById(R.id.pull_down_refresh_view);
        pullDownRefreshView.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // Each pull enqueues a new DepartmentWorker through reloadDepartments.
        pullDownRefreshView.setOnRefreshListener(this::reloadDepartments);

        //load from local first and then refresh
        Context context = getContext();
        String domainName = getActivityExtra("domain_name");
        // The spinner starts before the local list and the network fetch begin, and stops later
        // through setRefreshing(false).
        setRefreshing(true, getView());

        if (getActivity() != null) {
            StatusViewModel statusViewModel = new ViewModelProvider(getActivity()).get(StatusViewModel.class);
            statusViewModel.isOnline.observe(getViewLifecycleOwner(),
                    this);
        }

        PersistenceDatabase persistenceDatabase = PersistenceDatabase.getInstance(context);
        // Detaches the shared observer from any earlier departments LiveData before the field is
        // replaced.
        if (departmentsLiveData != null) {
            departmentsLiveData.removeObserver(departmentObserver);
        }
        departmentsLiveData = persistenceDatabase.tooltipDao().getDepartments();

        departmentsLiveData.observe(getViewLifecycleOwner(),
                departmentObserver);
        // Runs after departmentsLiveData is assigned, because loadDepartments maps over it.
        loadDepartments(context, domainName);
        View filterTextView = view.findViewById(R.id.filter_container);
        filterTextView.setOnClickListener(
                new PeopleClickListener(this, 1));
        // Starts the employee-form fetch with "employee_form_id" from the fragment arguments; the
        // returned request is not observed here.
        FilterWorker.enqueue(
                ApiRequests.buildEmployeeFormRequest(getActivityExtra("domain_name"),
                        getArguments() == null ? null :
                                getArguments().getString("employee_form_id"), ""), getContext());
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AdapterView<?> gridView = parent;
        if (gridView == null) return;
        Adapter adapter = gridView.getAdapter();
        // Only taps on a DepartmentGridAdapter grid with a non-null item open the search, and
        // always with launchFilterScreen false.
        if (!(adapter instanceof DepartmentGridAdapter)) return;
        DepartmentGridAdapter gridAdapter = (DepartmentGridAdapter) adapter;
        JobRoleItem department = (JobRoleItem) gridAdapter.getItem(position);
        if (department == null) return;
        openSearchPeople(department.id, department.name, false);
    }

    public final void hideNoInternetError() {
        setDepartmentsVisibility(View.VISIBLE);
        FragmentManager manager = getChildFragmentManager();
        Fragment notFoundFragment = manager.findFragmentByTag("NoInternetErrorFragment");
        if (notFoundFragment != null) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(notFoundFragment);
            transaction.commit();
        }
    }

    @Override
    public final void onChanged(final Object isOnline) {
        // The value is cast to boolean; only true hides the error and reloads.
        if ((boolean)isOnline) {
            hideNoInternetError();
            reloadDepartments();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                if (data == null) return;
                // Both values are stored before the view check, so they are kept even when the
                // badge can't be updated.
                this.showAllFilters = data.getBooleanExtra("show_all_filters", false);
                this.filterValues =
                        (HashMap<String, QueryParam>) data.getSerializableExtra("filter_values");
                if (getView() == null || !isAdded()) {
                    return;
                }
                TextView filterCountView = (TextView) getView().findViewById(R.id.filter_count);
                // The badge shows the entry count, such as "3" for three filters; a null or empty
                // map hides it.
                boolean filtersApplied = filterValues != null && filterValues.size() != 0;
                filterCountView.setVisibility(filtersApplied ? View.VISIBLE : View.GONE);
                if (filtersApplied) {
                    filterCountView.setText(String.valueOf(filterValues.size()));
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the online observer and the shared departments observer from their LiveData.
        StatusViewModel statusViewModel = new ViewModelProvider(getActivity()).get(StatusViewModel.class);
        statusViewModel.isOnline.removeObserver(this);
        if (departmentsLiveData != null) {
            departmentsLiveData.removeObserver(departmentObserver);
        }
    }

}
