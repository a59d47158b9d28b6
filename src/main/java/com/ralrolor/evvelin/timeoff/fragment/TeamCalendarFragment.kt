/*
 * Shows a team leave calendar: it loads a user record, then loads filtered leave data for that
 * user and opens the pager page that matches the first non-empty request category. Control runs
 * from onViewCreated to loadCalendarData, then to applyFilter when a second data source emits,
 * then to onTabDataChanged for each filtered result. The fragment's private fields hold the
 * selected user, the current filtered data source and its single observer. Swipe-to-refresh, a
 * loading signal from an activity-scoped status model and tab selection all re-enter this path.
 */
package com.ralrolor.evvelin.timeoff.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.worker.APIRequestWorkerManager
import com.google.android.material.tabs.TabLayout
import evvelin.libraries.common.business.data.model.common.ErrorResponse
import evvelin.libraries.common.business.data.model.common.User
import app.filter.BaseFragment
import app.data.entity.SessionEvent
import main.app.core.data.calendar.filters.LeaveFilters
import main.app.core.databinding.FragmentTeamCalendarBinding
import main.app.core.feature.filter.FilterHolder
import main.app.core.feature.listener.TabSelectionObserver
import shared.core.app.feature.leave.TouchUtils
import state.StatusViewModel
import main.app.core.feature.viewmodel.TeamCalendarViewModel
import java.util.Date

class TeamCalendarFragment(private val layoutId: Int = 0) : BaseFragment() {
    companion object {
        private const val ZERO = 0
    }

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * LiveData.
     */
    val viewModel: TeamCalendarViewModel by activityViewModels()

    /**
     * When null, applyFilter does nothing and updateFilterLabel sets a null label.
     */
    private var filterHolder: FilterHolder? = null

    private var selectedItem: User? = null

    /**
     * Assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentTeamCalendarBinding
    override fun getLayoutId() = R.layout.fragment_team_calendar

    private val tabSelectedData = MutableLiveData<Boolean>()

    /**
     * Holds the data source being observed so applyFilter can detach filteredObserver from it
     * before switching to a new key.
     */
    private var filteredData: LiveData<SessionEvent?>? = null
    private var filteredObserver: Observer<SessionEvent?>? = null

    private var rangeSelected = false

    /**
     * A non-null response is shown as an error in the root view, and the refresh spinner is hidden
     * in every case.
     */
    private val onItemClicked: (ErrorResponse?) -> Unit = { item ->
        if (item != null) {
            showError(binding.root as ViewGroup, item)
        }
        hideRefreshing()
    }

    private val itemObserver = Observer<ErrorResponse?> { item ->
        onItemClicked(item)
    }

    // The tab at index 4 shows the selected custom date range.
    private val onDateRangeChanged: (Pair<Date, Date>) -> Unit = { pairOfDate ->
        val selectedTab = binding.tabs.getTabAt(4)
        selectedTab?.text = TouchUtils.formatRange(pairOfDate.first, pairOfDate.second, false)
        rangeSelected = true
        selectedTab?.select()
    }

    /**
     * Only a true value reloads: the container is set to 0, which is View.VISIBLE, and any child
     * fragment tagged NoInternetErrorFragment is removed before the reload.
     */
    private val noInternetObserver = Observer<Boolean> {
        if (it) {
            setContainerVisibility(ZERO)
            with(childFragmentManager) {
                this.findFragmentByTag("NoInternetErrorFragment")?.let {
                    beginTransaction().remove(it).commit()
                }
            }
            loadCalendarData()
        }
    }

    fun setContainerVisibility(visibility: Int) {
        binding.layoutContainer.visibility = visibility
    }

    /**
     * Picks the first non-empty category in the order pending, approved, eligible, restricted,
     * falling back to page 0. For example, no pending and two approved requests give page 1.
     * Nothing changes if the event has no name or the selected user has no leave policy.
     */
    private val onTabDataChanged: (SessionEvent?) -> Unit = { item ->
        val key = item?.name
        if (key != null) {
            val items = viewModel.requestsFor(key)
            val policyDetails = selectedItem?.leavePolicy
            if (policyDetails != null) {
                val pendingRequests = items.filter { LeaveFilters.isPending(it) }
                val approvedRequests = items.filter { LeaveFilters.isApproved(it) }
                val eligibleRequests = items.filter { LeaveFilters.isEligible(it, policyDetails) }
                val restrictedRequests = items.filter { LeaveFilters.isRestricted(it, policyDetails) }

                val tab = when {
                    pendingRequests.isNotEmpty() -> 0
                    approvedRequests.isNotEmpty() -> 1
                    eligibleRequests.isNotEmpty() -> 2
                    restrictedRequests.isNotEmpty() -> 3
                    else -> 0
                }

                binding.viewPager.setCurrentItem(tab, true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTeamCalendarBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun loadCalendarData() {
        showRefreshing()

        // The request key combines 1057 with the user_Id extra passed to the activity.
        val id = APIRequestWorkerManager.buildApiRequestKey(1057, getActivityExtra("user_Id"))
        val userData = viewModel.loadUserData(id)

        // The first event with a non-null name removes every observer from userData, so the steps
        // below run at most once per load.
        val previewObserver = object : Observer<SessionEvent?> {
            override fun onChanged(t: SessionEvent?) {
                t?.name?.let {
                    userData.removeObservers(viewLifecycleOwner)
                    viewModel.findItem(it).let { item ->
                        selectedItem = item

                        // Each emission of this source calls applyFilter again with the same user.
                        viewModel.dataFor(1088).observe(
                            viewLifecycleOwner,
                            Observer {
                                applyFilter(item)
                            }
                        )

                        viewModel.fetchDomainData(getActivityExtra("domain_name"))
                    }
                }
            }
        }

        userData.observe(viewLifecycleOwner, previewObserver)
    }

    /**
     * Does nothing without a current filter, or while tab 4 (the custom date range) is selected.
     * Otherwise it points filteredObserver at the data for the filter's key and then asks the view
     * model to load that key.
     */
    fun applyFilter(calendarItem: User) {
        filterHolder?.let { holder ->
            holder.currentFilter()?.let { item ->
                val key = viewModel.resolveDataKey(item.type)
                viewModel.filterState.value = item
                if (binding.tabs.selectedTabPosition != 4) {
                    // Detaching from the old source keeps onTabDataChanged fed by only one key at
                    // a time.
                    filteredObserver?.let {
                        filteredData?.removeObserver(it)
                    }

                    val data = viewModel.dataFor(key)
                    filteredData = data
                    // The observer is created once and reused for each later source.
                    if (filteredObserver != null) {
                        data.observe(viewLifecycleOwner, filteredObserver!!)
                    } else {
                        filteredObserver = object : Observer<SessionEvent?> {
                            override fun onChanged(t: SessionEvent?) {
                                t?.let {
                                    onTabDataChanged(it)
                                }
                            }
                        }

                        filteredData?.observe(viewLifecycleOwner, filteredObserver!!)
                    }

                    // Uses the user passed in, not selectedItem, though loadCalendarData sets both
                    // to the same user.
                    val policyDetails = calendarItem.leavePolicy

                    viewModel.loadFilteredData(
                        getActivityExtra("domain_name"),
                        item.id,
                        key,
                        policyDetails
                    )
                }
            }
        }
    }

    fun showRefreshing() {
        binding.swipeRefresh.isRefreshing = true
    }

    fun hideRefreshing() {
        binding.swipeRefresh.isRefreshing = false
    }

    fun updateFilterLabel() {
        binding.filterLabel.text = filterHolder?.currentFilter()?.name
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            backButton.setOnClickListener { activity?.finish() }
            with(tabs) {
                // Clearing first stops listeners from piling up when the view is created again for
                // the same fragment instance.
                clearOnTabSelectedListeners()
                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    // Reselecting a tab, which includes select() on the tab already selected, has
                    // no effect.
                    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

                    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit // no-op

                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        updateTabSelection(tab)
                    }
                })
            }

            viewModel.dateRange.observe(viewLifecycleOwner, onDateRangeChanged)
            swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(
                    view.context,
                    R.color.colorPrimary
                )
            )
            // A pull to refresh repeats the whole load, starting again from the user record.
            swipeRefresh.setOnRefreshListener { loadCalendarData() }
        }
        viewModel.items.observe(viewLifecycleOwner, itemObserver)
        viewModel.tabSelection.observe(viewLifecycleOwner, TabSelectionObserver(this))

        val noInternetViewModel = ViewModelProvider(requireActivity())[StatusViewModel::class.java]
        noInternetViewModel.isLoading.observe(viewLifecycleOwner, noInternetObserver)

        // Runs after all observers are registered.
        loadCalendarData()
    }

    private fun updateTabSelection(tab: TabLayout.Tab?) {
        with(tabSelectedData) {
            // Set to true only when the custom-range tab at position 4 is selected. A null tab
            // gives false.
            value = tab != null && tab.position == 4
        }
    }
}
