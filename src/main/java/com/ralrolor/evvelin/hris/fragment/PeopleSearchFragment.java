/*
 * Shows a paged, filterable list of employees, configured by fragment arguments and by extras on
 * the host activity's intent. onViewCreated reads the filter map from the intent and builds the
 * active filters, which are either the map's values or a single department filter. For search type
 * 1 it then calls loadResults, which binds a PagedListViewModel to the RecyclerView and pushes a
 * SearchQuery into the view model's result LiveData. Typing goes through SearchTextWatcher to
 * scheduleSearch, which waits on a shared Handler and SearchRunnable before calling loadResults
 * again. The filter screen is opened for result with request code 10002, and onActivityResult
 * stores the returned map in filterValues, which the filter list, the badge, the header and
 * finishWithResult all read.
 */
package com.ralrolor.evvelin.hris.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.hris.activity.PeopleFilterActivity;
import com.ralrolor.evvelin.hris.adapter.UserListGridLayoutManager;
import com.ralrolor.evvelin.hris.adapter.UserListLinearLayoutManager;
import com.ralrolor.evvelin.search.activity.SearchActivity;
import com.heapanalytics.android.internal.HeapInternal;

import evvelin.features.hris.ui.common.analytics.HRISAnalyticsEvents;
import evvelin.libraries.analytics.core.Analytics;

import app.viewmodel.PagedListViewModel;
import app.viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.data.entity.UserDetails;

import app.attachment.pdf.EmployeeListAdapter;

import android.view.ViewGroup;
import state.LoadMoreState;
import app.candidate.listeners.ViewModelObserver;
import app.candidate.listeners.ViewStateObserver;

import evvelin.hris.listeners.HiltInjectableFragment;
import evvelin.hris.listeners.PeopleSearchObserver;
import evvelin.hris.listeners.PeopleSearchScrollListener;
import evvelin.hris.listeners.PeopleSearchSpanSizeLookup;

import app.employee.ui.SearchEditorActionListener;
import app.query.QueryParam;
import user.search.SearchQuery;
import app.ui2.DividerItemDecoration;
import state.StatusViewModel;
import androidx.core.content.ContextCompat;

/**
 * The raw Observer is why onChanged takes an Object and casts it to a List itself.
 */
public class PeopleSearchFragment extends HiltInjectableFragment
    implements View.OnClickListener,
        Observer,
        SwipeRefreshLayout.OnRefreshListener {

  /**
   * Not assigned in this class, yet onViewCreated and every non-empty keystroke call track on it,
   * so it must be set before the view is created.
   */
  public Analytics analytics;

  /**
   * Built with no Looper, so it posts to the thread that created the fragment; scheduleSearch
   * clears every callback and message on it, so it must carry nothing but the pending search.
   */
  public final Handler handler = new Handler();

  /**
   * One runnable is reused for every keystroke; scheduleSearch overwrites its query before each
   * post.
   */
  public final SearchRunnable searchRunnable = new SearchRunnable();
  /**
   * Read from the intent, handed to the filter screen, updated from that screen's result and
   * returned through finishWithResult.
   */
  public boolean showAllFilters;
  /**
   * Null means not registered yet; loadResults registers each observer once, and onViewCreated
   * resets all four so a new view lifecycle registers them again.
   */
  public Observer<Object> loadingObserver = null;
  public ViewModelObserver listObserver = null;
  public ViewStateObserver errorObserver = null;
  public PeopleSearchObserver activityObserver = null;
  public Toast toast = null;
  /**
   * Used for the first load in onViewCreated and replaced by refreshSearch.
   */
  public SearchQuery searchQuery = new SearchQuery();

  @Override
  public final int getLayoutId() {
    return R.layout.fragment_people_search;
  }

  /**
   * The keys written here are the ones getArgument and getSearchType read back; for example,
   * searchType 2 hides the search bar and results label, and a departmentId of "-1" adds no
   * department filter.
   */
  public static PeopleSearchFragment newInstance(
          String departmentId,
          String departmentName,
          String employeeFormId,
          String userId,
          boolean showFilter,
          int searchType
  ) {
    PeopleSearchFragment fragment = new PeopleSearchFragment();
    Bundle bundle = new Bundle();
    bundle.putString("department_Id", departmentId);
    bundle.putString("department_name", departmentName);
    bundle.putString("employee_form_id", employeeFormId);
    bundle.putString("user_Id", userId);
    bundle.putInt("search_type", searchType);
    bundle.putBoolean("advanced_filters", showFilter);
    fragment.setArguments(bundle);
    return fragment;
  }

  public boolean initialized = false;
  /**
   * Filter key to QueryParam map from the filter screen; null or empty means only the department
   * argument filters the list.
   */
  public HashMap<String, QueryParam> filterValues = null;

  /**
   * Registered in onViewCreated on the activity-scoped StatusViewModel's isLoading.
   */
  public final PeopleSearchObserver filterObserver =
      new PeopleSearchObserver(
          this, 1);

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    // Observers from an earlier view were tied to that view's lifecycle owner, so clearing them
    // makes loadResults register fresh ones.
    listObserver = null;
    loadingObserver = null;
    errorObserver = null;
    activityObserver = null;
    if (getActivity() != null) {
      Intent intent = getActivity().getIntent();
      showAllFilters = intent.getBooleanExtra("show_all_filters", false);
      // Unchecked cast; when the extra is absent, filterValues stays null.
      filterValues =
          (HashMap<String, QueryParam>)
              intent.getSerializableExtra("filter_values");
    }

    // Search type 1 is the searchable grid; other types hide the search bar.
    boolean isGridLayout = getSearchType() == 1;
    view.findViewById(R.id.search_bar_layout)
        .setVisibility(isGridLayout ? View.VISIBLE : View.GONE);
    view.findViewById(R.id.results_label)
        .setVisibility(isGridLayout ? View.VISIBLE : View.GONE);
    View rootView = view.findViewById(R.id.root_view);
    // List types other than 1 drop the background and use plain white.
    if (!isGridLayout) {
      rootView.setBackground(null);
      rootView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.palette_white));
    }

    if (getContext() != null && getView() != null) {
      ArrayList<QueryParam> activeFilters;
      activeFilters = new ArrayList<>();
      // A filter map's values replace the department filter; with no map, only the department
      // argument applies.
      if (this.filterValues != null) {
        activeFilters = getActiveFilters();
      } else {
        addDepartmentFilter(activeFilters);
      }
      // Other search types load nothing here.
      if (getSearchType() == 1) {
        if (searchQuery.term != null && !searchQuery.term.isEmpty()) {
          analytics.track(HRISAnalyticsEvents.getEmployeeSearchProfileEvent());
        }
        // Unlike applyFilters and SearchRunnable, this first load does not add a search filter for
        // the term.
        loadResults(activeFilters, searchQuery);
      }
    }

    final String departmentName = getArgument("department_name");
    // The header shows the generic filter-results string once any filter is set, and otherwise
    // shows the department name.
    final String filterName =
        filterValues != null && filterValues.size() > 0
            ? getString(R.string.filter_results)
            : departmentName;
    TextView departmentTxt = view.findViewById(R.id.department_name);
    HeapInternal.suppress_android_widget_TextView_setText(departmentTxt, filterName);

    SwipeRefreshLayout refreshLayout = view.findViewById(R.id.employee_search_swipe);
    refreshLayout.setOnRefreshListener(this);
    final View backButton = view.findViewById(R.id.back_button);
    backButton.setOnClickListener(this);

    View filterLayout = view.findViewById(R.id.filter_container);
    filterLayout.setOnClickListener(this);

    final EditText searchText = view.findViewById(R.id.search_people_hint);
    ImageView clearBtn = view.findViewById(R.id.clear_btn);
    clearBtn.setOnClickListener(v -> searchText.getText().clear());
    // Each text change goes through SearchTextWatcher, which feeds scheduleSearch.
    searchText.setOnEditorActionListener(new SearchEditorActionListener(this, searchText, 2));
    HeapInternal.instrument_android_widget_TextView_addTextChangedListener(
        searchText, new SearchTextWatcher(this));
    // The badge shows the number of entries in filterValues.
    updateFilterBadge(filterValues);
    if (getActivity() != null) {
      StatusViewModel statusViewModel =
          new ViewModelProvider(getActivity()).get(StatusViewModel.class);
      // Activity scope shares the loading state with the host activity, and the view lifecycle
      // owner drops this observer when the view is destroyed.
      statusViewModel.isLoading.observe(this.getViewLifecycleOwner(), filterObserver);
    }
  }

  @Override
  public final void onClick(View v) {
    HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
    // Back returns the current filters to the caller; the filter container opens the filter
    // screen, with advanced filters off when there are no arguments.
    switch (v.getId()) {
      case R.id.back_button:
        finishWithResult();
        break;
      case R.id.filter_container:
        openFilterScreen(
            getContext(),
            getArgument("employee_form_id"),
            getArgument("user_Id"),
            getArguments() != null
                && getArguments().getBoolean("advanced_filters"));
        break;
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (getActivity() == null) {
      return;
    }

    if (data != null) {
      // Taken from any result that carries data, before the result code is checked.
      showAllFilters = data.getBooleanExtra("show_all_filters", false);
    }

    // The request code is checked only on RESULT_OK. Any other result, from any request, replaces
    // filterValues with the returned map, or with null when there is no data.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 10002) {
        if (data == null) {
          return;
        }
        filterValues =
            (HashMap<String, QueryParam>) data.getSerializableExtra("filter_values");
        applyFilters(filterValues);
      }
    } else {
      // True when onActivityCreated opened the filter screen at once, so a cancelled result goes
      // straight back to the caller.
      final boolean isFilterScreen =
          getActivity().getIntent().getBooleanExtra("launch_filter_screen", false);
      filterValues =
          data == null
              ? null
              : (HashMap<String, QueryParam>)
                  data.getSerializableExtra("filter_values");
      updateFilterBadge(filterValues);
      if (isFilterScreen) {
        finishWithResult();
      } else {
        applyFilters(filterValues);
      }
    }
  }

  /**
   * getActiveFilters reads the field, not this parameter, and both callers pass the field. For
   * example, a map of two filters plus the text "ann" gives two params plus the search filter for
   * "ann".
   */
  public final void applyFilters(final HashMap<String, QueryParam> filterValues) {
    Objects.toString(filterValues);
    ArrayList<QueryParam> filterList = getActiveFilters();
    // Null when there is no view; otherwise the trimmed text of the search field.
    final String searchTerm =
        getView() == null
            ? null
            : ((EditText) getView().findViewById(R.id.search_people_hint))
                .getText()
                .toString()
                .trim();
    QueryParam.addSearchFilter(searchTerm, filterList);
    loadResults(filterList, buildSearchQuery(searchTerm));
    updateFilterBadge(filterValues);
    String filterText =
        filterValues == null || filterValues.size() == 0
            ? getArgument("department_name")
            : getString(R.string.filter_results);

    View parent = getView();
    if (parent != null) {
      TextView departmentName = parent.findViewById(R.id.department_name);
      HeapInternal.suppress_android_widget_TextView_setText(departmentName, filterText);
    }
  }

  /**
   * Null when there are no arguments or the key is missing.
   */
  public final String getArgument(String key) {
    return getArguments() != null ? getArguments().getString(key) : null;
  }

  public final ArrayList<QueryParam> getActiveFilters() {
    // A new list on each call, so callers can append a search filter without touching
    // filterValues.
    ArrayList<QueryParam> activeFilters = new ArrayList<>();

    if (filterValues != null && !filterValues.values().isEmpty()) {
      activeFilters.addAll(filterValues.values());
    } else {
      addDepartmentFilter(activeFilters);
    }

    return activeFilters;
  }

  /**
   * For example, department_Id "42" adds QueryParam("job_role_id", "is_in", "42"), while null or
   * "-1" adds nothing.
   */
  public final void addDepartmentFilter(ArrayList<QueryParam> activeFilters) {
    String deptID = getArgument("department_Id");
    if (deptID != null && !deptID.equals("-1")) {
      activeFilters.add(
          new QueryParam(
              "job_role_id",
              "is_in",
              deptID));
    }
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (getActivity() == null) {
      return;
    }
    Intent intent = getActivity().getIntent();
    boolean launchFilter =
        intent.getBooleanExtra("launch_filter_screen", false);
    if (launchFilter) {
      openFilterScreen(
          getContext(),
          getArgument("employee_form_id"),
          getArgument("user_Id"),
          getArguments() != null
              && getArguments().getBoolean("advanced_filters"));
    }
  }

  /**
   * Only the term is set; every other field keeps its SearchQuery default.
   */
  public final SearchQuery buildSearchQuery(String term) {
    SearchQuery query = new SearchQuery();
    query.term = term;
    return query;
  }

  /**
   * Missing arguments or a missing key default to type 1, the searchable grid.
   */
  public final int getSearchType() {
    Bundle bundle = getArguments();
    if (bundle == null) {
      return 1;
    }
    return bundle.getInt("search_type", 1);
  }

  /**
   * The spinner starts at once, and this method turns it off only when the new query equals the
   * previous one.
   */
  public final void loadResults(ArrayList<QueryParam> activeFilters, SearchQuery query) {
    setRefreshing(true);
    String queryHash = QueryParam.toQueryString(activeFilters);
    // Only type 1 takes the filter query string as its hash; other types keep the hash the query
    // already has, such as the department id set by refreshSearch.
    if (getSearchType() == 1) {
      query.queryHash = queryHash;
    }

    String searchTerm = query.term;

    View view = getView();
    if (view == null || getContext() == null) {
      return;
    }

    // ViewModelProvider returns the existing fragment-scoped instance after the first call, so the
    // factory's query matters only then; later queries reach the view model through its result
    // LiveData.
    final PagedListViewModel viewModel = getViewModel(query, getContext());
    RecyclerView userListRecyclerView = view.findViewById(R.id.userList_recylceview);
    EmployeeListAdapter adapter;
    // The adapter is created once per RecyclerView and reused on later loads.
    if (userListRecyclerView.getAdapter() == null) {
      adapter =
          new EmployeeListAdapter(
              getActivity() ,
              getArgument("employee_form_id"),
              getArgument("user_Id"),
              getSearchType(),
              analytics);
      userListRecyclerView.setAdapter(adapter);
    } else {
      adapter = (EmployeeListAdapter) userListRecyclerView.getAdapter();
    }
    adapter.searchQuery = searchTerm;
    // Each observer is registered only the first time for each view. Later calls reuse it and
    // change only the query.
    if (getActivity() != null && listObserver == null) {
      listObserver =
          new ViewModelObserver(this, adapter, viewModel, 3);
      viewModel.pagedList.observe(this.getViewLifecycleOwner(), listObserver);
    }
    if (loadingObserver == null) {
      final EmployeeListAdapter listAdapter = adapter;
      loadingObserver = value -> {
        LoadMoreState state = (LoadMoreState) value;
        // The adapter gets the state after networkState is set to the error's message.
        state.networkState = getErrorMessage(state.error);
        listAdapter.setLoadMoreState(state);
        if (state.status == LoadMoreState.FAILED) {
          showNoResultsText((String) state.networkState);
          showErrorFiltered((ViewGroup) getView(), state.error, true);
        }
      };
      viewModel.loadingLiveData.observe(this.getViewLifecycleOwner(), loadingObserver);
    }

    if (errorObserver == null) {
      errorObserver = new ViewStateObserver(adapter, 8);
      viewModel.emptyLiveData.observe(this.getViewLifecycleOwner(), errorObserver);
    }

    if (activityObserver == null) {
      activityObserver =
          new PeopleSearchObserver(
              this, 0);
      viewModel.networkStateLiveData.observe(this.getViewLifecycleOwner(), activityObserver);
      // A SearchActivity host also observes network state, cast to LiveData of Long.
      if (requireActivity() instanceof SearchActivity) {
        SearchActivity activity = (SearchActivity) requireActivity();
        ((androidx.lifecycle.LiveData<Long>) viewModel.networkStateLiveData).observe(this.getViewLifecycleOwner(), activity);
      }
    }

    // Only set up while there is no layout manager, so repeated loads add no extra dividers or
    // scroll listeners.
    if (null == userListRecyclerView.getLayoutManager()) {
      // Type 1 gets a grid with a custom span lookup; other types get a linear list with dividers.
      if (getSearchType() == 1) {
        UserListGridLayoutManager gridLayoutManager =
            new UserListGridLayoutManager(getContext());
        userListRecyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(
            new PeopleSearchSpanSizeLookup(this, userListRecyclerView));
      } else {
        userListRecyclerView.setLayoutManager(
            new UserListLinearLayoutManager(requireContext()));
        userListRecyclerView.addItemDecoration(
            new DividerItemDecoration(
                requireContext()
                    .getDrawable(R.drawable.divider)));
      }
      userListRecyclerView.addOnScrollListener(
          new PeopleSearchScrollListener(this, userListRecyclerView));
    }

    SearchQuery oldQuery = viewModel.getResultLiveData().getValue();
    viewModel.getResultLiveData().setValue(query);
    // For an equal query the spinner is turned off here; for a new one it is left running.
    if (oldQuery != null && oldQuery.equals(query)) {
      setRefreshing(false);
    }
  }

  // Debounces typing: the search runs one second after the last change.
  public final void scheduleSearch(SearchQuery query, SearchRunnable runnable) {
    // Clearing pending callbacks keeps only the latest edit: typing "a" and then "an" 300 ms later
    // runs only "an", about 1300 ms after the first key.
    this.handler.removeCallbacksAndMessages(null);
    runnable.query = query;

    // The post happens before the view check; SearchRunnable checks isAdded and the view again
    // when it runs.
    this.handler.postDelayed(runnable, 1000L);

    if (getView() == null) {
      return;
    }
    ImageView clearBtn = getView().findViewById(R.id.clear_btn);
    // query.term must be non-null here; the clear button shows only for a non-empty term.
    if (query.term.length() > 0) {
      clearBtn.setVisibility(View.VISIBLE);
    } else {
      clearBtn.setVisibility(View.GONE);
    }
  }

  public final class SearchRunnable implements Runnable {

    public SearchQuery query = null;

    @Override
    public final void run() {
      // Skips the search if the fragment was detached or its view destroyed during the delay.
      if (PeopleSearchFragment.this.isAdded() && PeopleSearchFragment.this.getView() != null) {
        ArrayList<QueryParam> activeFilters = PeopleSearchFragment.this.getActiveFilters();
        // The term is added to a fresh filter list, so filterValues is left unchanged.
        QueryParam.addSearchFilter(this.query.term, activeFilters);
        PeopleSearchFragment.this.loadResults(activeFilters, this.query);
      }
    }
  }

  /**
   * Passes the current filters and showAllFilters so the filter screen starts from the current
   * state; 10002 is the code onActivityResult expects.
   */
  public final void openFilterScreen(
      Context context, String empFormId, String userId, boolean advancedFilters) {
    Intent intent = new Intent(context, PeopleFilterActivity.class);
    intent.putExtra("employee_form_id", empFormId);
    intent.putExtra("user_Id", userId);
    intent.putExtra("advanced_filters", advancedFilters);
    intent.putExtra("show_all_filters", showAllFilters);
    intent.putExtra("filter_values", filterValues);
    startActivityForResult(intent, 10002);
  }

  public final PagedListViewModel getViewModel(SearchQuery query, Context context) {
    int searchType = getSearchType();
    return new ViewModelProvider(
            this,
            new ViewModelFactory(
                context.getApplicationContext(),
                query,
                this,
                getActivityExtra("domain_name"),
                    searchType))
        .get(PagedListViewModel.class);
  }

  /**
   * Always reports RESULT_OK with the current filters, even after the filter screen was cancelled.
   */
  public final void finishWithResult() {
    final Activity activity = getActivity();
    if (activity == null) {
      return;
    }
    final Intent intent = new Intent();
    intent.putExtra("show_all_filters", showAllFilters);
    intent.putExtra("filter_values", filterValues);

    activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }

  /**
   * Once the view model exists, the provider returns it and ignores this new query; invalidating
   * the data source reloads whatever query it already holds.
   */
  public final void refreshSearch() {
    if (getContext() == null) {
      return;
    }
    searchQuery = new SearchQuery(getArgument("department_Id"));
    searchQuery.queryHash = getArgument("department_Id");
    PagedListViewModel viewModel = getViewModel(searchQuery, getContext());
    viewModel.invalidateDataSource();
  }

  @Override
  public final void onRefresh() {
    // With no arguments a pull-to-refresh does nothing.
    if (getArguments() == null) {
      return;
    }
    refreshSearch();
  }

  public final void showNoResultsText(final String noResultsTextString) {
    if (getView() != null) {
      TextView noResultsTxt = getView().findViewById(R.id.no_result_found_txt);
      noResultsTxt.setVisibility(View.VISIBLE);
      HeapInternal.suppress_android_widget_TextView_setText(noResultsTxt, noResultsTextString);
    }
  }

  /**
   * Removes any child fragment tagged NoInternetErrorFragment and shows the list again; only type
   * 2 keeps the results label hidden.
   */
  public final void showNoResults() {
    FragmentManager fm = getChildFragmentManager();

    Fragment f = fm.findFragmentByTag("NoInternetErrorFragment");
    if (f != null) {
      FragmentTransaction transaction = fm.beginTransaction();
      transaction.remove(f);
      transaction.commit();
    }
    setViewVisibility(requireView(), R.id.no_result_found_txt, View.GONE);
    setViewVisibility(requireView(), R.id.employee_search_swipe, View.VISIBLE);
    if (getSearchType() == 2) {
      setViewVisibility(requireView(), R.id.results_label, View.GONE);
    } else {
      setViewVisibility(requireView(), R.id.results_label, View.VISIBLE);
    }
  }

  /**
   * id must exist under view, or setVisibility is called on null.
   */
  public final void setViewVisibility(View view, int id, int visibility) {
    view.findViewById(id).setVisibility(visibility);
  }

  public final void setRefreshing(boolean refreshing) {
    if (getView() == null) {
      return;
    }
    SwipeRefreshLayout refreshLayout = getView().findViewById(R.id.employee_search_swipe);
    refreshLayout.setRefreshing(refreshing);
    // Turning the spinner on also hides any earlier no-results text.
    if (refreshing) {
      setViewVisibility(requireView(), R.id.no_result_found_txt, View.GONE);
    }
  }

  /**
   * For example, a map with 3 entries shows "3", and a null or empty map hides the badge.
   */
  public final void updateFilterBadge(HashMap<String, QueryParam> filterValues) {
    if (getView() == null || !isAdded()) {
      return;
    }
    final TextView filterCount = getView().findViewById(R.id.filter_count);
    final boolean isVisible = filterValues != null && filterValues.size() != 0;
    filterCount.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    if (isVisible) {
      HeapInternal.suppress_android_widget_TextView_setText(
          filterCount, String.valueOf(filterValues.size()));
    }
  }

  @Override
  public final void onChanged(Object o) {
    if (o == null || Objects.requireNonNull((List) o).isEmpty()) {
      return;
    }

    ArrayList<Object> listResult = new ArrayList<>(Objects.requireNonNull((List) o).size());
    for (Object anO : (List<?>) o) {
      if (anO == null) {
        continue;
      }
      UserDetails userDetails;
      userDetails = (UserDetails) anO;
      listResult.add(userDetails.user);
    }
    if (getView() == null) {
      return;
    }
  }

  public static final int INITIAL_PAGE = 0;
}
