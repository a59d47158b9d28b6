/*
 * Builds a tabbed search screen once the stored session holds a user and an account. The session
 * LiveData fires setupFromSession, which wires the toolbar, pager, tabs, search view and sort
 * adapter, then stops observing. Query text reaches applySearchQuery, which passes it with the
 * current sort choices to the fragment on the visible page. Sort choices come from a bottom-sheet
 * dialog that edits the shared SortOrderAdapter. Fragments report result counts through
 * itemCountData, and onChanged enables the sort button only above one result.
 */
package com.ralrolor.evvelin.search.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.db.PersistenceDatabase;
import com.ralrolor.evvelin.hris.fragment.PeopleSearchFragment;
import com.ralrolor.evvelin.search.fragment.SearchFragment;
import com.google.android.material.tabs.TabLayout;

import evvelin.features.hris.ui.common.analytics.HRISAnalyticsEvents;
import evvelin.libraries.actions.common.model.SearchArgs;
import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.data.model.common.Account;
import evvelin.libraries.common.business.data.model.common.EmployeeForm;
import evvelin.libraries.common.business.data.model.common.SessionResponse;
import evvelin.libraries.common.business.data.model.common.User;


import java.lang.reflect.Field;
import java.util.Arrays;

import app.data.entity.SessionState;

import screen.PageChangeListener;
import screen.SearchQueryListener;

import androidx.core.content.ContextCompat;

import search.SearchPagerAdapter;
import search.SortOrderAdapter;

import app.filter.BottomSheetListDialog;
import app.sort.SortOption;
import user.search.SearchQuery;

/**
 * Observes its own itemCountData, so onChanged receives the result counts that fragments publish.
 */
public class SearchActivity extends Hilt_SearchActivity implements Observer<Long> {

    public static final int INITIAL_PAGE = 0;

    public Toolbar toolbar;

    public ViewPager viewPager;

    public TabLayout tabLayout;

    /**
     * Starts true and is cleared in onStop; focusSearch reads it to choose between the search box
     * and the parent layout.
     */
    public boolean isActive = true;

    public String query = "";

    /**
     * Set from the account's "tasks_list" feature and passed to the pager adapter.
     */
    public boolean hasTasksList;

    /**
     * Shared state: the sort dialog writes its selected and saved values, applySearchQuery reads
     * the selections, and fragments call restoreSelection on it after a failed load.
     */
    public SortOrderAdapter sortAdapter;

    public Analytics analytics;

    /**
     * Fragments post counts here through SearchFragment.publishResultCount; a failed load posts 0.
     */
    public final MutableLiveData<Long> itemCountData = new MutableLiveData<>();

    /**
     * Parsed from the launch intent; its source index picks the tab that opens first.
     */
    public SearchArgs searchArgs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must be set before any session emission, because setupFromSession reads
        // searchArgs.getSource().
        searchArgs = SearchArgs.Companion.fromIntent(getIntent());

        LiveData<SessionState> sessionLiveData =
                PersistenceDatabase.getInstance(getApplicationContext()).sessionDao().observeSession();
        sessionLiveData.observe(this, sessionState -> {
            setupFromSession(this, sessionLiveData, sessionState);
        });
        // The activity is both lifecycle owner and observer, so counts only arrive while it is
        // started.
        itemCountData.observe(this, this);
    }

    /**
     * Returns before touching any view when the session, user or account is missing, which leaves
     * the observer attached so the next emission retries. After a full setup it removes the
     * session observers, so the pager and listeners are built once.
     */
    public static void setupFromSession(SearchActivity activity,
                                        LiveData<SessionState> sessionLiveData,
                                        SessionState sessionState) {
        SessionResponse sessionResponse = sessionState != null ? sessionState.sessionResponse : null;
        SessionResponse.Session session;
        if (sessionResponse == null || (session = sessionResponse.session) == null) {
            return;
        }
        User user = session.user;
        Account account = session.account;
        if (user == null || account == null) return;
        activity.toolbar = (Toolbar) activity.findViewById(R.id.search_toolbar);
        activity.tabLayout = (TabLayout) activity.findViewById(R.id.search_sliding_tab);
        activity.viewPager = (ViewPager) activity.findViewById(R.id.search_pager);
        activity.hasTasksList = account.features.contains("tasks_list");
        // Lists every SortOption constant, fields and directions alike; showSortOptions tells them
        // apart by isSelectable.
        activity.sortAdapter =
                new SortOrderAdapter(activity, Arrays.asList(SortOption.values()));
        activity.toolbar.setNavigationOnClickListener(view ->
                onNavigationClicked(activity, view));


        final PageChangeListener pageChangeListener = new PageChangeListener(activity);
        activity.viewPager.addOnPageChangeListener(pageChangeListener);

        // Restyles views inside the appcompat SearchView by their internal ids; any exception is
        // printed and skipped, so setup still goes on with the default look.
        try {
            final SearchView searchView = (SearchView) activity.findViewById(R.id.searchview);
            SearchView.SearchAutoComplete searchAutoComplete = searchView.findViewById(R.id.search_src_text);
            searchAutoComplete.setHint("Search");
            searchAutoComplete.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.black_29));
            searchAutoComplete.setHintTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.black_29_with_opacity));
            // setTextCursorDrawable exists from API 29; older versions set TextView's private
            // mCursorDrawableRes field by reflection, and a failure there keeps the default
            // cursor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                searchAutoComplete.setTextCursorDrawable(R.drawable.search_view_cursor);
            } else {
                try {
                    Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                    f.setAccessible(true);
                    f.set(searchAutoComplete, R.drawable.search_view_cursor);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

            LinearLayout searchEditFrame = searchView.findViewById(R.id.search_edit_frame);
            searchEditFrame.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) searchEditFrame.getLayoutParams();
            params.leftMargin = 0;
            searchEditFrame.setLayoutParams(params);
            View searchPlate = searchView.findViewById(R.id.search_plate);
            searchPlate.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent));
        } catch (Exception e) {
            e.printStackTrace();
        }

        int requestIndex = activity.searchArgs.getSource().getIndex();
        EmployeeForm employeeForm = account.employeeForm;
        // Null when the account has no employee form.
        String profileSource = employeeForm != null ? employeeForm.id : null;
        String userId = activity.getExtra("user_Id");

        // These abilities and features decide which tabs and actions the pager adapter builds.
        boolean hasAdvancedFilters = user.abilities.contains("advanced_filters");
        boolean canViewApplicants = user.abilities.contains("view_applicants");
        boolean canViewAllJobs = user.abilities.contains("view_all_jobs");
        boolean canEditJob = user.abilities.contains("update_jobs");
        boolean canViewAts = user.abilities.contains("manage_ats");
        boolean hasEmployeeManagement = account.features.contains("hris_management");

        // Pages up to two positions from the current one stay created while swiping.
        activity.viewPager.setOffscreenPageLimit(2);
        SearchPagerAdapter adapter = new SearchPagerAdapter(
                activity,
                activity.getSupportFragmentManager(),
                activity.hasTasksList,
                canViewApplicants,
                canViewAllJobs,
                canEditJob,
                canViewAts,
                hasEmployeeManagement,
                profileSource,
                userId,
                hasAdvancedFilters);
        // Kept on the activity because applySearchQuery looks up the visible fragment in its
        // instantiatedFragments.
        activity.pagerAdapter = adapter;
        activity.viewPager.setAdapter(adapter);
        // Without HRIS management the people tab is missing, so the later tab shifts left
        if (!hasEmployeeManagement && requestIndex == 3) {
            // Only index 3 is remapped; for example, a people-search source of 3 without the
            // feature opens page 2.
            requestIndex = 2;
        }
        // Follows setAdapter, since the pager can only select a page once it has an adapter.
        activity.viewPager.setCurrentItem(requestIndex);

        // Tabs are built from the adapter's pages, so this must come after setAdapter.
        activity.tabLayout.setupWithViewPager(activity.viewPager);

        final SearchView searchView = activity.findViewById(R.id.searchview);
        searchView.setOnQueryTextListener(new SearchQueryListener(activity));
        // At this point isActive is still true, so the search box takes focus and its text is
        // cleared.
        activity.focusSearch();

        View sortBtn = activity.findViewById(R.id.sort_options);
        if (sortBtn != null) {
            // Stays disabled until a fragment reports more than one result through itemCountData.
            sortBtn.setEnabled(false);
        }
        // Reached only after full setup; later session changes no longer rebuild the screen.
        sessionLiveData.removeObservers(activity);
    }

    public static void onNavigationClicked(SearchActivity activity, View view) {
        activity.onBackPressed();
    }

    /**
     * Null until setupFromSession has run; applySearchQuery dereferences it.
     */
    public SearchPagerAdapter pagerAdapter;

    @Override
    public final void onStop() {
        super.onStop();
        isActive = false;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        itemCountData.removeObserver(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        focusSearch();
    }

    /**
     * When active, focuses the search view and empties its query without submitting it; otherwise
     * moves focus to the parent layout.
     */
    public final void focusSearch() {
        if (!isActive) {
            final CoordinatorLayout parentLayout = findViewById(R.id.search_parent);
            if (parentLayout != null) {
                parentLayout.requestFocus();
            }
        } else {
            final SearchView searchView = findViewById(R.id.searchview);
            if (searchView != null) {
                searchView.requestFocus();
                searchView.setQuery("", false);
            }
        }
    }

    /**
     * Routes the query to the fragment on the current page. SearchFragment subclasses get the term
     * with the adapter's sort field and direction; the people fragment gets a SearchQuery object.
     * A page whose fragment is not in instantiatedFragments, or is of another type, gets nothing.
     */
    public final void applySearchQuery(String query, boolean isSuggestionSelected) {
        int position = viewPager.getCurrentItem();
        Object fragment = pagerAdapter.instantiatedFragments.get(position);
        if (fragment instanceof SearchFragment) {
            ((SearchFragment) fragment).applySearch(query, sortAdapter.selectedSort, sortAdapter.selectedDirection);
        } else if (fragment instanceof PeopleSearchFragment) {
            SearchQuery searchQuery = new SearchQuery("");
            searchQuery.term = query;
            searchQuery.sortField = sortAdapter.selectedSort;
            searchQuery.sortDirection = sortAdapter.selectedDirection;
            // Tracks only typed, non-empty queries; sort changes pass true and are not tracked.
            if (!isSuggestionSelected && (query != null && !query.isEmpty())) {
                analytics.track(HRISAnalyticsEvents.getEmployeeSearchProfileEvent());
            }
            PeopleSearchFragment peopleFragment = (PeopleSearchFragment) fragment;
            // Reschedules only when the fragment is attached with a view and the new query is not
            // equal to the one its searchRunnable holds, so repeated identical queries do not
            // start a new search.
            if (peopleFragment.isAdded() && peopleFragment.getView() != null
                    && !searchQuery.equals(peopleFragment.searchRunnable.query)) {
                PeopleSearchFragment.SearchRunnable searchState = peopleFragment.searchRunnable;
                searchState.query = searchQuery;
                searchState.query.term = searchQuery.term;
                searchState.query.sortDirection = searchQuery.sortDirection;
                searchState.query.sortField = searchQuery.sortField;
                peopleFragment.scheduleSearch(searchQuery, searchState);
            }
        }
    }

    /**
     * Shows the sort options in a bottom sheet; a pick updates the adapter's selection and reruns
     * the current query when it changed.
     */
    public void showSortOptions(View view) {
        SearchView searchView = findViewById(R.id.searchview);
        BottomSheetListDialog dialog = new BottomSheetListDialog();

        dialog.listener = (int position, View itemView) -> {
            dialog.dismiss();
            tabLayout.requestFocus();
            SortOption option = sortAdapter.options.get(position);
            boolean changed;
            // Selectable options set the direction and others set the sort field; the previous
            // value goes into savedDirection or savedSort first, so restoreSelection can undo a
            // pick whose reload fails.
            if (option.isSelectable) {
                changed = sortAdapter.selectedDirection != option;
                sortAdapter.savedDirection = sortAdapter.selectedDirection;
                sortAdapter.selectedDirection = option;
            } else {
                changed = sortAdapter.selectedSort != option;
                sortAdapter.savedSort = sortAdapter.selectedSort;
                sortAdapter.selectedSort = option;
            }
            // Picking the option already selected, such as DESCENDING while DESCENDING is set,
            // leaves changed false and starts no reload.
            if (changed && searchView != null) {
                applySearchQuery(searchView.getQuery().toString(), true);
            }
        };

        dialog.adapter = sortAdapter;
        dialog.title = getString(R.string.header_label_sort);
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    @Override
    public final void onChanged(Long aLong) {
        // For example, a count of 1 disables the sort button and 2 enables it; 0 from a failed
        // load disables it as well.
        boolean moreThanOne = aLong > 1;
        View sortBtn = findViewById(R.id.sort_options);
        if (sortBtn != null) {
            sortBtn.setEnabled(moreThanOne);
        }
    }
}
