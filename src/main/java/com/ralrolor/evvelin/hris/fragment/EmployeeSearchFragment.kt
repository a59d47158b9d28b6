/*
 * Runs an employee search screen in which typed text and filter values are combined into a
 * SearchQuery and pushed into a paged list view model, whose live data drives a people list. The
 * flow starts in onActivityCreated, which loads the session. onSessionLoaded then stores the user
 * and form ids, restores filters from the intent, wires the search box and runs the first search
 * or shows the recently visited card. Each later search goes through applyFilters or
 * onProfileSearched into updateSearchResults. On the first search, updateSearchResults builds the
 * adapter and the observers, and every later search reuses them. Child fragments for the
 * no-internet error and the recently visited card are added by tag, so each is added only once.
 */
package com.ralrolor.evvelin.hris.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.LiveData
import app.data.entity.SessionState
import app.employee.ui.SearchEditorActionListener
import evvelin.hris.listeners.EmployeeSearchTextWatcher
import state.LoadMoreState
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.adapter.UserListLinearLayoutManager
import com.ralrolor.evvelin.search.activity.SearchActivity
import app.data.entity.UserDetails as UserEntity
import app.query.QueryParam as QueryString
import evvelin.features.hris.ui.common.analytics.HRISAnalyticsEvents
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.data.model.common.ErrorResponse
import evvelin.libraries.common.business.data.model.common.User
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.launch
import evvelin.hris.listeners.AdapterScrollStateListener
import evvelin.hris.listeners.EmployeeSearchObserver
import evvelin.hris.listeners.EmployeeSearchScrollListener
import evvelin.hris.listeners.ScrollToTopRunnable
import app.candidate.listeners.ViewStateObserver as AdapterStateObserver
import app.candidate.listeners.ViewModelObserver
import app.candidate.listeners.ViewStateObserver
import app.attachment.pdf.PeopleListAdapter
import user.search.SearchQuery
import app.ui.binding.EmployeeSearchBinding
import app.data.converter.ViewUtils as ViewExtensions
import app.viewmodel.EmployeeSearchViewModel
import app.viewmodel.PagedListViewModel
import app.viewmodel.ViewModelFactory

/**
 * Serves as the click listener for the back button and as an Observer of user entity lists through
 * onChanged.
 */
class EmployeeSearchFragment : Hilt_EmployeeSearchFragment(), View.OnClickListener,
    Observer<List<UserEntity>> {
    /**
     * Created in onViewCreated and used in onActivityCreated to load the session; the lifecycle
     * runs those two in that order. It is a different model from the paged list model that
     * updateSearchResults reads under the same local name.
     */
    lateinit var viewModel: EmployeeSearchViewModel
    /**
     * Set in onCreateView and cleared in onDestroy. Every binding!! use throws if it runs outside
     * that span.
     */
    var binding: EmployeeSearchBinding? = null

    @Inject
    lateinit var analytics: Analytics
    override fun getLayoutId(): Int {
        return R.layout.fragment_people_search
    }

    /**
     * This field and the next three stay null until the first search. Each is then created once,
     * so repeated searches never attach a second observer to the same live data.
     */
    var emptyStateObserver: Observer<Any?>? = null
    var userListObserver: ViewModelObserver? = null
    var loadingStateObserver: AdapterStateObserver? = null
    var searchStateObserver: EmployeeSearchObserver? = null
    /**
     * searchRunnable keeps the key to search. When it runs, it searches only while the fragment is
     * still attached and has a view.
     */
    val handler = Handler()
    val searchRunnable = SearchRunnable()
    /**
     * Default query, used by onSessionLoaded for the first search when no recently visited card is
     * shown.
     */
    var currentSearchKey = SearchQuery()
    /**
     * Consumed by scrollToTopIfPending, which clears it after posting a scroll.
     */
    var pendingScroll = false
    /**
     * Its values form the filter list for every search. It is read from the launching intent,
     * replaced by filter results, and returned when the back button is pressed.
     */
    var filterValues: HashMap<String, QueryString>? = null
    /**
     * Both ids must have been set by onSessionLoaded before the first search, because that search
     * builds the adapter from them.
     */
    lateinit var currentUserId: String
    lateinit var employeeFormId: String
    @JvmField var isFirstLoad = false
    // Set by the clear control before it searches again.
    var searchCleared = false
    val employeeSearchObserver = EmployeeSearchObserver(this, 0)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the binding keeps the views for later
        // lookups.
        val view = inflater.inflate(R.layout.employee_search_fragment, container, false)
        binding = EmployeeSearchBinding.bind(view)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel =
            ViewModelProvider(this).get(EmployeeSearchViewModel::class.java)
        val isFirstCreated = arguments?.getBoolean("EXTRA_KEY_FIRST_CREATED") ?: false
        val hasFlag = requireActivity().intent.getBooleanExtra(
            "show_recently_visited_card",
            false
        )
        if (hasFlag && isFirstCreated) {
            binding!!.searchPeopleHint.requestFocus()
        }
        arguments?.putBoolean("EXTRA_KEY_FIRST_CREATED", false)
    }

    fun showNoInternetError(errorResponse: ErrorResponse?) {
        // Reacts only to the one error code it checks, and only while the fragment is attached
        // with a view. Any other error, or a null one, leaves the screen unchanged.
        if (errorResponse?.ErrorCode != null && errorResponse.ErrorCode == "10001" && view != null && isAdded) {
            val fm = childFragmentManager
            val fragmentTransaction =
                fm.beginTransaction()
            val fragmentByTag = fm.findFragmentByTag("EmployeeNoInternetErrorFragment")
            ViewExtensions.setGone(binding!!.resultsLabel, true)
            binding!!.noInternetContainer.visibility = View.VISIBLE
            // The tag lookup keeps a second error fragment from being added. The label and
            // container are still updated on every call.
            if (fragmentByTag == null) {
                fragmentTransaction
                    .add(
                        R.id.noInternetContainer,
                        EmployeeNoInternetErrorFragment(),
                        "EmployeeNoInternetErrorFragment"
                    )
                // commitAllowingStateLoss lets this run from a live data callback even after state
                // has been saved, without throwing.
                fragmentTransaction.commitAllowingStateLoss()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (activity == null) {
            return
        }
        // The view is captured here and passed into onSessionLoaded when the session arrives.
        val view = requireView()
        viewModel.run {
            // The session is fetched in the view model's scope and delivered through userSession.
            // Observing with the view lifecycle owner stops delivery once the view is destroyed.
            viewModelScope.launch {
                getUserSession()
            }
            userSession.observe(
                getViewLifecycleOwner(),
                Observer<SessionState?> { session -> onSessionLoaded(session, view) }
            )
        }
    }

    /**
     * For a RESULT_OK from the employee filter screen, applies the returned filter values
     * (filter_values) and refreshes the filter fragment; for any other result code, applies
     * the filter values passed back, if any.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (activity == null) {
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // A RESULT_OK with any other request code does nothing.
                EMPLOYEE_FILTER_FRAG_REQUEST_CODE -> {
                    if (data == null) {
                        return
                    }
                    filterValues = data.getSerializableExtra("filter_values") as HashMap<String, QueryString>
                    applyFilters(filterValues)
                    analytics.track(HRISAnalyticsEvents.employeeApplyFiltersEvent)
                    val filterFragment =
                        childFragmentManager.findFragmentByTag(
                            "EmployeeFilterFragment"
                        ) as? EmployeeFilterFragment
                    if (filterFragment != null) {
                        filterFragment.filterValues = filterValues
                        val filterListView =
                            filterFragment.requireView().findViewById<RecyclerView>(R.id.filter_list_view)!!
                        // The filter list is scrolled to the top after its next layout, and the
                        // items are reloaded to show the new values.
                        filterListView.post(ScrollToTopRunnable(filterListView, 0))
                        filterFragment.loadFilterItems()
                    }
                }
            }
        } else if (data != null) {
            // The safe cast yields null when the extra is missing, which clears all filters for
            // the search that follows.
            filterValues =
                data.getSerializableExtra("filter_values") as? HashMap<String, QueryString>
            applyFilters(filterValues)
        }
    }

    /**
     * The filters come from the filterValues field through selectedUsers, so callers must set the
     * field before calling.
     */
    fun applyFilters(filterValues: HashMap<String, QueryString>?) {
        filterValues.toString()
        val users = selectedUsers
        var currentTextSearch: String? = null
        // Without a view, the text stays null and the query carries a null term.
        if (view != null) {
            currentTextSearch =
                requireView().findViewById<EditText>(R.id.search_people_hint)!!.text.toString()
                    .trim { it <= ' ' }
        }
        QueryString.addSearchFilter(currentTextSearch, users)
        val key = buildSearchKey(currentTextSearch)
        updateSearchResults(users, key)
    }

    /**
     * A new list is built on each read, and it is empty when there are no filters. Callers may add
     * to it without changing filterValues.
     */
    val selectedUsers: ArrayList<QueryString>
        get() {
            val users = ArrayList<QueryString>()
            if (null != filterValues) {
                users.addAll(filterValues!!.values)
            }
            return users
        }

    fun buildSearchKey(searchText: String?): SearchQuery {
        val searchKey = SearchQuery()
        searchKey.searchTerm = searchText
        return searchKey
    }

    /**
     * ViewModelProvider returns the instance already held in this fragment's store on later calls,
     * so the factory, with its searchKey, only takes effect the first time. Later keys reach the
     * model through resultLiveData.
     */
    fun getUserListViewModel(searchKey: SearchQuery): PagedListViewModel {
        return ViewModelProvider(
            this,
            ViewModelFactory(
                requireContext().applicationContext,
                searchKey, this,
                getActivityExtra("domain_name"), 1
            )
        ).get<PagedListViewModel>(PagedListViewModel::class.java)
    }

    override fun onChanged(serverUserEntityList: List<UserEntity>) {
        if (serverUserEntityList.isNotEmpty()) {
            val users = ArrayList<User>(serverUserEntityList.size)
            for (userEntity in serverUserEntityList) {
                users.add(userEntity.user)
            }
        }
    }

    /** Searches at once for the search box's text with the current filters. */
    fun performSearch() = applyFilters(filterValues)

    /**
     * The event is tracked even for a null key. The key's own term is used as given, rather than
     * being read again from the search box.
     */
    fun onProfileSearched(searchKey: SearchQuery?) {
        analytics.track(HRISAnalyticsEvents.employeeSearchProfileEvent)
        if (searchKey != null) {
            val users = selectedUsers
            QueryString.addSearchFilter(searchKey.searchTerm, users)
            updateSearchResults(users, searchKey)
        }
    }

    fun hideKeyboard(_editText: EditText) {
        val inputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(_editText.windowToken, 0)
    }

    /**
     * Fills in the key's queryHash from the filters, builds the list machinery on the first call,
     * then publishes the key to resultLiveData to start loading.
     */
    fun updateSearchResults(selectedFilterValues: ArrayList<QueryString>, searchKey: SearchQuery) {
        val term = searchKey.searchTerm
        // The shimmer is shown only for a non-blank term. For example, "  " or null leaves it as
        // it was.
        if (term != null && term.trim().isNotEmpty()) {
            setShimmerVisible(true)
        }
        // The key is changed here even when the early return below follows.
        searchKey.queryHash = QueryString.toQueryString(selectedFilterValues)
        val searchText: String = searchKey.searchTerm ?: ""
        if (view == null || context == null) {
            return
        }
        val viewModel = getUserListViewModel(searchKey)
        val intent = requireActivity().intent
        val showRecentlyVisitedCard =
            intent.getBooleanExtra("show_recently_visited_card", false)
        // With the card flag set, a blank box and no filters hide the label, show the card, clear
        // the error screen, and return without publishing a key. This check reads the box, not
        // searchKey.
        if (showRecentlyVisitedCard) {
            if (binding!!.searchPeopleHint.text.trim().isEmpty() && selectedUsers.size == 0) {
                setResultsLabelVisibility(View.GONE)
                updateRecentlyVisitedCard()
                showNoInternetContainer(false)
                return
            } else if (binding!!.searchShimmerLayout.root.visibility != View.VISIBLE) {
                setResultsLabelVisibility(View.VISIBLE)
                updateRecentlyVisitedCard()
            }
        }
        val usersRecyclerView =
            requireView().findViewById<RecyclerView>(R.id.userList_recylceview)!!
        // The scroll listeners are added only with the new adapter, so they are never attached
        // twice.
        var adapter = usersRecyclerView.adapter as PeopleListAdapter?
        if (null == adapter) {
            usersRecyclerView.addOnScrollListener(EmployeeSearchScrollListener(this))
            usersRecyclerView.addOnScrollListener(AdapterScrollStateListener(usersRecyclerView))
            val activity = activity
            val finalEmployeeFormId = employeeFormId
            val finalCurrentUserId = currentUserId
            val isOpenedFromOrgChart =
                null != getActivity() && null != getActivity()!!.intent && getActivity()!!.intent.getBooleanExtra(
                    "is_opened_from_org_chart",
                    false
                )
            adapter = PeopleListAdapter(
                activity, finalEmployeeFormId,
                finalCurrentUserId, isOpenedFromOrgChart, analytics
            )
            usersRecyclerView.adapter = adapter
        }
        // Every search passes its text to the adapter and hides the footer.
        adapter.searchState.query = searchText
        adapter.setFooterShown(false)
        // pagedList goes to userListObserver, loadingLiveData to onLoadStateChanged, emptyLiveData
        // to loadingStateObserver, and networkStateLiveData to searchStateObserver.
        if (null != getActivity() && null == userListObserver) {
            userListObserver = ViewModelObserver(
                this,
                adapter,
                viewModel,
                2
            )
            viewModel.pagedList.observe(
                viewLifecycleOwner, userListObserver!!
            )
        }
        if (null == emptyStateObserver) {
            emptyStateObserver = Observer { state -> onLoadStateChanged(adapter, state as LoadMoreState) }
            viewModel.loadingLiveData.observe(
                viewLifecycleOwner, emptyStateObserver!!
            )
        }
        if (null == loadingStateObserver) {
            loadingStateObserver = AdapterStateObserver(
                adapter,
                7
            )
            viewModel.emptyLiveData.observe(
                viewLifecycleOwner, loadingStateObserver!!
            )
        }
        if (null == searchStateObserver) {
            searchStateObserver = EmployeeSearchObserver(
                this,
                1
            )
            viewModel.networkStateLiveData.observe(viewLifecycleOwner, searchStateObserver!!)
            // A SearchActivity host also observes the network state, typed here as Long values.
            if (requireActivity() is SearchActivity) {
                (viewModel.networkStateLiveData as LiveData<Long>).observe(viewLifecycleOwner, requireActivity() as SearchActivity)
            }
        }
        if (usersRecyclerView.layoutManager == null) {
            val activity = requireContext()
            usersRecyclerView.layoutManager =
                UserListLinearLayoutManager(activity)
        }
        // Removing the item animator turns off change animations on list updates.
        usersRecyclerView.itemAnimator = null
        // The previous key is read before the new one is set. If the two are equal by
        // SearchQuery's equality, the shimmer shown above is turned off here.
        val previousSearchKey = viewModel.resultLiveData.getValue()
        viewModel.resultLiveData.setValue(searchKey)
        if (previousSearchKey != null && previousSearchKey == searchKey) {
            setShimmerVisible(false)
        }
    }

    /**
     * An inner class, so that run can reach the fragment's state and onProfileSearched.
     */
    inner class SearchRunnable : Runnable {
        var searchKey: SearchQuery? = null
        override fun run() {
            if (!isAdded || view == null) {
                return
            }
            onProfileSearched(searchKey)
        }
    }

    /**
     * Back returns the current filters with RESULT_OK and finishes the host. Any other id is
     * ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_button -> {
                val activity = activity
                if (null != activity) {
                    val resultIntent = Intent()
                    resultIntent.putExtra("filter_values", filterValues)
                    activity.setResult(Activity.RESULT_OK, resultIntent)
                    activity.finish()
                }
            }
        }
    }

    /**
     * The no-result view and the results label are always set to opposite states.
     */
    fun showNoResults(show: Boolean) {
        if (show) {
            binding!!.noResultFound.root.visibility = View.VISIBLE
            setResultsLabelVisibility(View.GONE)
        } else {
            ViewExtensions.setGone(binding!!.noResultFound.root, true)
            setResultsLabelVisibility(View.VISIBLE)
        }
    }

    /**
     * The error container is always hidden and any error fragment is removed. Plain commit throws
     * if state has already been saved, so this must run while state can still change.
     */
    fun showNoInternetContainer(makeVisible: Boolean) {
        val fm = childFragmentManager
        val fragmentByTag = fm.findFragmentByTag("EmployeeNoInternetErrorFragment")
        ViewExtensions.setGone(binding!!.resultsLabel, !makeVisible)
        ViewExtensions.setGone(binding!!.noInternetContainer, true)
        if (fragmentByTag != null) {
            val fragmentTransaction =
                fm.beginTransaction()
            fragmentTransaction.remove(fragmentByTag)
            fragmentTransaction.commit()
        }
    }

    /**
     * Posting delays the scroll until after the current layout. Clearing the flag means one
     * request gives one scroll.
     */
    fun scrollToTopIfPending() {
        if (!pendingScroll) {
            return
        }
        val userListView =
            requireView().findViewById<RecyclerView>(R.id.userList_recylceview)!!
        userListView.post(ScrollToTopRunnable(userListView, 1))
        pendingScroll = false
    }

    fun setResultTitle(
        rootView: View?,
        searchText: String?,
        searchResultCount: Long
    ) {
        if (rootView == null) {
            return
        }
        val titleTextView: TextView =
            rootView.findViewById<TextView>(R.id.search_result_txt)!!
        // For example, "ann" with 12 results shows the formatted title. A count of 0 or less hides
        // the view and only stores the text.
        if (searchResultCount > 0) {
            titleTextView.visibility = View.VISIBLE
            val title = getString(
                R.string.search_result_title_text,
                searchText,
                searchResultCount
                              )
            titleTextView.setText(title)
        } else {
            titleTextView.text = searchText
            titleTextView.visibility = View.GONE
        }
    }

    fun setResultsLabelVisibility(visibility: Int) {
        // Throws if the fragment has no view.
        requireView().findViewById<View>(R.id.results_label)!!.visibility = visibility
    }

    fun setShimmerVisible(visible: Boolean) {
        // Does nothing when detached, and a null binding or view is skipped. The shimmer and the
        // results label always get opposite states.
        if (!isAdded) return
        binding?.searchShimmerLayout?.root?.let { ViewExtensions.setGone(it, !visible) }
        binding?.resultsLabel?.let { ViewExtensions.setGone(it, visible) }
    }

    // Shows the recently visited card while there is no search text and no filter, hides it otherwise.
    fun updateRecentlyVisitedCard() {
        val intent = requireActivity().intent
        if (intent.getBooleanExtra(
                "show_recently_visited_card",
                false
            )
        ) {
            val isAllEmptyFields = (
                binding!!.searchPeopleHint.text.trim().isEmpty() && selectedUsers.size == 0
            )
            val fragmentManager = childFragmentManager
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            var fragment: Fragment? =
                fragmentManager.findFragmentByTag("RecentlyVisitedFragment")
            var isOpenedFromOrgChart = false
            activity?.let { hostActivity ->
                isOpenedFromOrgChart =
                    hostActivity.intent?.getBooleanExtra(
                        "is_opened_from_org_chart",
                        false
                    ) ?: false
            }
            // On the first call, the card is added and shown whatever the fields hold. Only later
            // calls show or hide it from isAllEmptyFields.
            if (fragment == null) {
                fragment = RecentlyVisitedFragment()
                // A new fragment has no arguments yet, so a fresh Bundle carries the org chart
                // flag.
                val arguments: Bundle = fragment.arguments ?: Bundle()
                arguments.apply {
                    putBoolean(
                        "is_opened_from_org_chart",
                        isOpenedFromOrgChart
                    )
                }
                fragment.arguments = arguments
                transaction.add(
                    R.id.recently_visited_container,
                    fragment,
                    "RecentlyVisitedFragment"
                )
                transaction.commitAllowingStateLoss()
            } else {
                // Showing the card also clears the error, the no-result view and the label, so
                // only the card is visible.
                if (isAllEmptyFields) {
                    showNoInternetContainer(false)
                    transaction.show(fragment)
                    showNoResults(false)
                    setResultsLabelVisibility(View.GONE)
                } else {
                    transaction.hide(fragment)
                }
                transaction.commitAllowingStateLoss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the views. Any later binding!! call throws.
        binding = null
    }

    // Once the session is read: keeps the user and form ids, restores the filters passed in, wires
    // the search field, then shows the recently visited card or runs the first search.
    fun onSessionLoaded(sessionState: SessionState?, view: View) {
        // Without a session nothing is wired, and no search runs.
        val session = sessionState?.sessionResponse?.session ?: return
        // Each id is assigned only when present, so a missing one stays uninitialised.
        session.user?.id?.let { currentUserId = it }
        session.account?.employeeForm?.id?.let { employeeFormId = it }
        // The safe cast gives null filters when the extra is missing or is not a map.
        filterValues = requireActivity().intent.getSerializableExtra("filter_values") as? HashMap<String, QueryString>
        view.findViewById<View>(R.id.results_label)?.visibility = View.GONE
        view.findViewById<View>(R.id.back_button)?.setOnClickListener(this)
        val searchBox = view.findViewById<EditText>(R.id.search_people_hint) ?: return
        searchBox.setOnEditorActionListener(SearchEditorActionListener(searchBox, this))
        searchBox.addTextChangedListener(EmployeeSearchTextWatcher(this))
        // Clearing the text triggers the watcher; performSearch then searches with an empty box
        // and the current filters.
        view.findViewById<View>(R.id.searchClear)?.setOnClickListener { searchBox.text.clear(); searchCleared = true; performSearch() }
        if (requireActivity().intent.getBooleanExtra("show_recently_visited_card", false)) {
            updateRecentlyVisitedCard()
        } else if (context != null && this.view != null) {
            updateSearchResults(selectedUsers, currentSearchKey)
        }
    }

    // The adapter gets each load state; a failed load with the no-internet code shows that screen.
    fun onLoadStateChanged(adapter: PeopleListAdapter, state: LoadMoreState) {
        adapter.setLoadMoreState(state)
        if (state.status == LoadMoreState.FAILED) {
            showNoInternetError(state.error)
        }
    }

    companion object {
        /**
         * The request code checked in onActivityResult before filter results are applied.
         */
        const val EMPLOYEE_FILTER_FRAG_REQUEST_CODE = 10002

        /**
         * Creates the fragment with no arguments, so the first-creation flag reads as false.
         */
        fun newInstance() = EmployeeSearchFragment()
    }
}
