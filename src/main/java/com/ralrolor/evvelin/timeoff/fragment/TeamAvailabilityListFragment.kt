/*
 * Shows a team's leave requests for one date range, chosen by dateRangeType (0 today, 1 tomorrow,
 * 2 this week, 3 next week, 4 selected range). After onViewCreated subscribes to the view model's
 * filterData, each filter change maps the filter type to an index and calls observeAvailability.
 * That method moves one reused observer onto the LiveData for that range. Each availability update
 * fetches the member's leave requests, filters them, and then shows either the list or an
 * empty-state message. The view model is scoped to the activity, so every fragment here shares its
 * filter and selected-date state.
 */
package com.ralrolor.evvelin.timeoff.fragment

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.client.core.common.model.CalendarItem
import app.filter.BaseFragment
import app.client.core.databinding.FragmentTeamAvailablityListBinding
import app.client.core.team.model.TeamAvailability
import app.client.core.timeoff.adapter.TeamAvailabilityListAdapter
import app.client.core.timeoff.data.LeaveRequest
import app.client.core.timeoff.viewmodel.TeamAvailabilityViewModel
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.timeoff.model.TeamCalendarFilter

open class TeamAvailabilityListFragment(
    private val dateRangeType: Int,
    private val currentUser: CalendarItem
) : BaseFragment() {

    constructor() : this(0, CalendarItem())

    lateinit var binding: FragmentTeamAvailablityListBinding
    /**
     * The owner producer and the factory both come from the activity, so sibling fragments get the
     * same TeamAvailabilityViewModel instance.
     */
    val viewModel by viewModels<TeamAvailabilityViewModel>({ this.requireActivity() }, { this.requireActivity().defaultViewModelProviderFactory })
    private var availabilityData: LiveData<TeamAvailability>? = null
    private var availabilityObserver: Observer<TeamAvailability>? = null

    override fun getLayoutId() = R.layout.fragment_team_availablity_list

    private val filterChangeListener: (TeamCalendarFilter) -> Unit = {
        observeAvailability(viewModel.getFilterIndex(it.type))
    }

    private val filterObserver = Observer<TeamCalendarFilter>(filterChangeListener)

    /**
     * Detaches the observer from the previous LiveData before it attaches to the new one, so only
     * the latest range updates the list. The observer object is created once and reused, which
     * lets removeObserver find it on the next call. This must run while a view exists, because
     * viewLifecycleOwner is read here.
     */
    protected open fun observeAvailability(dateRange: Int) {
        availabilityObserver?.let {
            availabilityData?.removeObserver(it)
        }

        availabilityData = viewModel.observeAvailabilityFor(dateRange)

        if (availabilityObserver == null) {
            availabilityObserver = Observer<TeamAvailability>(availabilityListener)
        }
        availabilityObserver?.let {
            availabilityData?.observe(viewLifecycleOwner, it)
        }
    }

    // Shows the leave requests of the member, limited to this fragment's date range
    private val availabilityListener: (TeamAvailability?) -> Unit = { availabilityItem ->
        availabilityItem?.userId?.let {
            // When the update or its userId is null, nothing runs and the list keeps its previous
            // contents.
            val leaveRequests = viewModel.getLeaveRequests(it)

            // The filter uses this fragment's own dateRangeType and the current user's policy id,
            // which may be null. It does not use the index passed to observeAvailability.
            val filteredRequests = viewModel.filterRequests(leaveRequests, currentUser.leavePolicy?.policyId, dateRangeType)
            showAvailabilityList(filteredRequests, requireContext())
        }
    }

    private fun showEmptyState(show: Boolean) {
        // The list and the message are exclusive: when one is VISIBLE, the other is GONE.
        binding.teamAvailabilityRecyclerView.visibility = if (show) View.GONE else View.VISIBLE
        binding.noTimeOffs.visibility = if (show) View.VISIBLE else View.GONE

        // For example, dateRangeType 2 puts the this_week text into no_time_off. An unknown type
        // inserts an empty string. The text is set even while the message is hidden.
        val dateRange = when (dateRangeType) {
            0 -> getString(R.string.today)
            1 -> getString(R.string.tomorrow)
            2 -> getString(R.string.this_week)
            3 -> getString(R.string.next_week)
            4 -> getString(R.string.selected_date_range)
            else -> ""
        }

        binding.noTimeOffs.text = getString(R.string.no_time_off, dateRange)

    }

    /**
     * Empty input only switches to the empty state and leaves the adapter untouched.
     */
    private fun showAvailabilityList(items: List<LeaveRequest>, context: Context) {
        val dataNonEmpty = items.isNotEmpty()
        showEmptyState(!dataNonEmpty)
        if (!dataNonEmpty) return
        // The adapter and the divider decoration are created only on the first non-empty update.
        // Later updates reuse the adapter, so the decoration is never added twice.
        if (binding.teamAvailabilityRecyclerView.adapter == null) {
            // Reads the theme's listDivider drawable. The typed array is recycled once the
            // drawable has been taken.
            val attrs = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
            val divider = attrs.getDrawable(0)
            val inset = resources.getDimensionPixelSize(R.dimen.ten_dp)
            // Indents the divider by ten_dp on the left and right, with no inset on the top or
            // bottom.
            val insetDivider = InsetDrawable(divider, inset, 0, inset, 0)
            attrs.recycle()
            val divider1 = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            divider1.setDrawable(insetDivider)
            binding.teamAvailabilityRecyclerView.addItemDecoration(divider1)
            binding.teamAvailabilityRecyclerView.adapter = TeamAvailabilityListAdapter(context, items, currentUser)
        } else {
            (binding.teamAvailabilityRecyclerView.adapter as TeamAvailabilityListAdapter).apply {
                this.items = items
                this.user = currentUser
                // Rebinds every row, because the whole list is replaced.
                notifyDataSetChanged()
            }
        }
        // Applies pending binding changes right away rather than on the next frame.
        binding.executePendingBindings()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTeamAvailablityListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.teamAvailabilityRecyclerView.layoutManager = LinearLayoutManager(context)
        // Removing the reused filterObserver first matters when the view is recreated. LiveData
        // rejects adding the same observer again with a different lifecycle owner.
        viewModel.filterData.removeObserver(filterObserver)
        viewModel.filterData.observe(viewLifecycleOwner, filterObserver)
    }
}
