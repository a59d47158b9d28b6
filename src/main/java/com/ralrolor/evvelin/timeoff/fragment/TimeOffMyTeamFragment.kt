/*
 * Shows a team's leave requests in a swipe-to-refresh list with a filter label and detail, approve
 * and reject actions. In onViewCreated, LiveData from the activity-scoped TimeOffViewModel is
 * observed. refreshLeaveRequests then asks for the list matching the selected filter index.
 * Updates observed for statuses 1083 and 1084 reach updateLeaveRequests only when their filter
 * index is selected, and that method rebuilds the list from the view model and updates the label.
 * Clicks start activities with request code 1001, and onActivityResult shows a toast and reloads
 * when they return OK. binding is set in onCreateView, so it must run before any method that
 * touches the views.
 */
package com.ralrolor.evvelin.timeoff.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.timeoff.activity.ApproveAndRejectTimeOffActivity
import com.ralrolor.evvelin.timeoff.activity.MyTimeOffActivity
import com.ralrolor.evvelin.worker.APIRequestWorkerManager
import app.filter.BaseFragment
import app.core.common.calendar.model.CalendarItem
import app.core.common.data.model.LeaveUpdate
import app.core.common.databinding.FragmentMyTeamBinding
import app.core.common.timeoff.adapter.FilterAdapter
import app.core.common.timeoff.adapter.LeaveRequestAdapter
import app.core.common.timeoff.adapter.LeaveRequestAdapter.LeaveRequestActionListener
import app.core.common.timeoff.fragment.LeaveFragmentContract
import app.core.common.timeoff.model.LeaveRequest
import app.core.common.timeoff.viewmodel.TimeOffViewModel

class TimeOffMyTeamFragment : BaseFragment(), LeaveFragmentContract, LeaveRequestActionListener {
    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance and
     * its LiveData.
     */
    val viewModel: TimeOffViewModel by activityViewModels()
    private var filterAdapter: FilterAdapter? = null
    private lateinit var binding: FragmentMyTeamBinding
    override fun getLayoutId(): Int {
        return R.layout.fragment_my_team
    }

    private var pendingRequest: CalendarItem? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1001 is the request code used when opening the leave detail screens
        if (1001 == requestCode && resultCode == Activity.RESULT_OK) {
            // A state string in the result data takes priority: it is shown as the toast text and
            // the list for the current filter is refetched. The cancel flag is only checked when
            // this string is absent.
            data?.getStringExtra("team_leave_state")?.let {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                refreshLeaveRequests()
            } ?: run {
                if (data?.getBooleanExtra("leave_cancel", false) == true) {
                    Toast.makeText(requireContext(), getString(R.string.time_off_cancelled_msg), Toast.LENGTH_SHORT).show()

                    // After a cancel, the spinner is shown before reloading and is hidden again
                    // when teamLeaveUpdates or leaveActionResult emits.
                    showRefreshIndicator()
                    loadTeamMembers()
                }
            }
        }
    }

    override fun onLeaveRequestClick(request: LeaveRequest) {
        // The boolean passed here is true for requests opened from the team list.
        val intent = MyTimeOffActivity.IntentFactory.createIntent(request, true, requireContext()).apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addUserInfo(this, "user_Id", "domain_name")
        }
        startActivityForResult(intent, 1001, null)
    }

    fun loadTeamMembers() {
        // Observation is tied to viewLifecycleOwner, so this must only run after the view exists,
        // as it does from onViewCreated and onActivityResult.
        pendingRequest = null
        viewModel.getTeamMembers(
            APIRequestWorkerManager.createWorkTag(
                1057,
                getUserInfo("user_Id")
            )
        ).observe(viewLifecycleOwner, Observer {
            // Each status update only redraws the list when its status matches the filter. A null
            // filter adapter counts as index 0, so 1083 updates are shown and 1084 updates are
            // not.
            observeLeaveRequests(1083) { leave ->
                leave?.userId?.let {
                    if ((filterAdapter?.selectedIndex ?: DEFAULT_FILTER_INDEX) == DEFAULT_FILTER_INDEX) {
                        updateLeaveRequests(it)
                    }
                }
            }
            observeLeaveRequests(1084) { leave ->
                leave?.userId?.let {
                    if (filterAdapter?.selectedIndex == 1) {
                        updateLeaveRequests(it)
                    }
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding.handler = this lets the layout call onTeamCalendarClick and the other handler
        // methods directly.
        binding = FragmentMyTeamBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.handler = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every emission stops the refresh spinner, even a null one. Only a non-null value redraws
        // the list.
        viewModel.teamLeaveUpdates.observe(viewLifecycleOwner, Observer { leave ->
            hideRefreshIndicator()
            leave?.let {
                updateLeaveRequests(it)
            }
        })

        viewModel.leaveActionResult.observe(viewLifecycleOwner, Observer {
            hideRefreshIndicator()
        })

        loadTeamMembers()

        // Any update for status 1091 triggers a refetch for the current filter instead of a direct
        // redraw.
        observeLeaveRequests(1091) {
            refreshLeaveRequests()
        }

        observeLeaveRequests(1083, pendingObserver)

        observeLeaveRequests(1084, approvedObserver)

        view.context.also {
            binding.swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(
                    it,
                    R.color.colorPrimary
                )
            )
        }
        binding.swipeRefresh.setOnRefreshListener {
            refreshLeaveRequests()
        }
        // The spinner stays on until one of the observers above calls hideRefreshIndicator.
        showRefreshIndicator()
    }

    fun refreshLeaveRequests() {
        // Filter index 0 fetches status 1083 and index 1 fetches 1084; no filter adapter (null)
        // counts as the default index, and any other index fetches nothing.
        when (filterAdapter?.selectedIndex ?: DEFAULT_FILTER_INDEX) {
            0 -> {
                viewModel.fetchLeaveRequests(getUserInfo("domain_name"), 1083)
            }
            1 -> {
                viewModel.fetchLeaveRequests(
                    getUserInfo("domain_name"),
                    1084
                )
            }
        }
    }

    /**
     * The lambda is wrapped in an Observer bound to viewLifecycleOwner, so it stops receiving
     * updates when the view is destroyed.
     */
    fun observeLeaveRequests(leaveStatus: Int, observer : (LeaveUpdate?) -> Unit){
        viewModel.getLeaveUpdates(leaveStatus).observe(
            viewLifecycleOwner, Observer(observer)
        )
    }

    /**
     * Mirrors the status 1083 check in loadTeamMembers. The trailing Unit gives the lambda the
     * (LeaveUpdate?) -> Unit type that observeLeaveRequests expects.
     */
    private val pendingObserver = { leave: LeaveUpdate? ->
        leave?.userId?.let {
            if ((filterAdapter?.selectedIndex ?: DEFAULT_FILTER_INDEX) == DEFAULT_FILTER_INDEX) {
                updateLeaveRequests(it)
            }
        }
        Unit
    }
    private val approvedObserver = { leave: LeaveUpdate? ->
        leave?.userId?.let {
            if (filterAdapter?.selectedIndex == 1) {
                updateLeaveRequests(it)
            }
        }
        Unit
    }

    /**
     * The list is read from the view model for the user id in the update, not from the update
     * itself. An empty list hides the RecyclerView and shows the no-requests view instead.
     */
    private fun updateLeaveRequests(user: String) {
        val leaveList = viewModel.getLeaveRequests(user)
        val isEmpty = leaveList.isEmpty()
        binding.noRequestsFound.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.leaveRequestList.visibility = if (isEmpty) View.GONE else View.VISIBLE
        // The adapter is created once. Later calls replace its items and redraw the whole list, so
        // scroll position and the adapter instance are kept.
        if (binding.leaveRequestList.adapter == null) {
            binding.leaveRequestList.adapter = LeaveRequestAdapter(
                requireContext(),
                leaveList,
                this
            )
        } else {
            (binding.leaveRequestList.adapter as LeaveRequestAdapter?)?.also {
                it.items = leaveList
                it.notifyDataSetChanged()
            }
        }
        // Applies pending data-binding changes now, so the label below is computed after the views
        // have been updated.
        binding.executePendingBindings()
        updateFilterLabel()
    }

    fun updateFilterLabel() {
        // For example, 3 items gives " (3) " and 0 items gives an empty string. With no adapter,
        // String() also gives an empty string.
        val count = binding.leaveRequestList.adapter?.itemCount?.run {
            if (this > 0) {
                return@run String.format(" (%d) ", this)
            } else {
                ""
            }
        } ?: String()
        // Null when there is no filter adapter, so the label is formatted with a null filter name.
        val filter = filterAdapter?.run {
            getItem(selectedIndex)
        }
        binding.filterLabelText.text = getString(
            R.string.my_team_filter_label,
            *arrayOf(filter, count)
        )
    }

    private fun hideRefreshIndicator() {
        binding.swipeRefresh.isRefreshing = false
    }

    fun showRefreshIndicator() {
        binding.swipeRefresh.isRefreshing = true
    }

    override fun onRejectClick(request: LeaveRequest) {
        openApproveRejectScreen(request, getString(R.string.rejected_time_off))
    }

    override fun onApproveClick(request: LeaveRequest) {
        openApproveRejectScreen(request, getString(R.string.approved_time_off))
    }

    /**
     * Both approve and reject use this method. The heading passed in is sent as team_leave_state,
     * and onActivityResult reads an extra with that same key back from the result.
     */
    fun openApproveRejectScreen(request: LeaveRequest, heading: String) {
        val intent = Intent(w(), ApproveAndRejectTimeOffActivity::class.java).apply {
            putExtra("team_leave_state", heading)
            putExtra("leave_request", request)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addUserInfo(this, "user_Id", "domain_name")
        }
        startActivityForResult(intent, 1001, null)
    }

    override fun onTeamCalendarClick() {
        findNavController().navigate(R.id.navigate_to_teamCalendarFragment)
    }
    companion object {
        /**
         * Index 0 is the filter assumed whenever filterAdapter is null.
         */
        const val DEFAULT_FILTER_INDEX = 0
    }
}
