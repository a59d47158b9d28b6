/*
 * Shows a team time-off screen with two cards: pending leave requests that can be viewed, approved
 * or rejected, and upcoming team leave filtered by a row of group chips. Each view model LiveData
 * stream (approval flags, user and groups, pending requests, leave range, approve/reject) feeds
 * one handler that switches between shimmer, content, empty and error views. The user-and-groups
 * result stores the user, requests pending leave and builds the group filters, and selecting a
 * group asks the view model for that group's leave range. The displayed lists are fragment-owned
 * ArrayLists handed to the adapters and refreshed in place with notifyDataSetChanged.
 * Pull-to-refresh, a RESULT_OK from the details screen and error retries all re-run this chain.
 */
package evvelin.features.timeoff.ui.teamtimeoff.view.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.TeamTimeoffFragmentBinding
import evvelin.features.timeoff.ui.details.view.TimeOffDetailsActivity
import evvelin.features.timeoff.ui.teamtimeoff.adapter.GroupTimeOffAdapter
import evvelin.features.timeoff.ui.teamtimeoff.adapter.TeamTimeOffAdapter
import evvelin.features.timeoff.ui.teamtimeoff.adapter.TimeOffPendingAdapter
import evvelin.features.timeoff.ui.teamtimeoff.viewmodel.MyTeamTimeOffViewModel
import evvelin.features.timeoff.ui.teamtimeoff.viewmodel.MyTeamTimeOffViewModel.MyTeamTimeOffEvent
import evvelin.libraries.actions.timeoff.model.TimeOffDetailArgs
import evvelin.libraries.actions.timeoff.model.TimeoffDetailViewEnum
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.common.UserGroup
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.business.data.model.timeoff.TeamCalendarFilter
import evvelin.libraries.common.ui.helper.extension.evvelin.setError
import evvelin.libraries.common.ui.helper.extension.kotlin.isNetworkError
import evvelin.libraries.common.ui.helper.util.android.DisplayUtils
import evvelin.libraries.common.ui.helper.util.android.SnackBarStyle
import evvelin.libraries.common.ui.helper.util.android.SnackBarUtil

@AndroidEntryPoint
class TeamTimeOffFragment : Hilt_TeamTimeOffFragment(), View.OnClickListener {

    private lateinit var binding: TeamTimeoffFragmentBinding
    private val myTeamViewModel: MyTeamTimeOffViewModel by viewModels()
    /**
     * Name of the last group passed to selected(); it fills the placeholder of the "no time off
     * applied" message when a leave range comes back empty.
     */
    private var selectedGroup: String? = null
    /**
     * Layout manager of the pending-requests list, assigned in setUpPendingRequestAdapter and read
     * by the scroll listener to find the first completely visible row.
     */
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Set only when a UserAndGroups event arrives; while null, loadPendingRequestApi and
     * selected() do nothing.
     */
    private var user: User? = null

    /**
     * Rows the pending adapter shows: at most the first three when a "more" row is offered, or
     * every pending request once it is expanded.
     */
    private val leaveRequestList = arrayListOf<LeaveRequest>()
    /**
     * Complete pending list from the last PendingRequestData event, kept so onMoreClick can append
     * the rows that were held back.
     */
    private val allLeaveRequestList = arrayListOf<LeaveRequest>()
    /**
     * Backing list for TeamTimeOffAdapter, cleared on Empty and replaced by dataLeaveRange.
     */
    private val upcomingLeaveList = arrayListOf<LeaveRequest>()
    /**
     * Backing list for the group chips, rebuilt by loadGroupFilters.
     */
    private val groupList = arrayListOf<TeamCalendarFilter>()

    private lateinit var pendingRequestAdapter: TimeOffPendingAdapter
    private lateinit var teamTimeOffAdapter: TeamTimeOffAdapter
    private lateinit var groupTimeOffAdapter: GroupTimeOffAdapter

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created,
     * which the Activity Result API requires; the details screen is started through it.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback {
            // Any non-OK result, including a null one, leaves the screen unchanged.
            handleActivityResult(it)
        }
    )


    companion object {
        // These three codes are the action types the pending adapter callback sends back in
        // setUpPendingRequestAdapter: 1 opens details, 2 approves and 3 rejects.
        const val REQ_TIMEOFF_DETAILS = 1
        const val RES_TIMEOFF_APPROVE = 2
        const val RES_TIMEOFF_REJECT = 3

        // In dp; addStickyViews converts it to pixels for the current density before it is
        // applied.
        const val STICKY_SCROLL_LEFT_OFFSET = 6f

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating through this wrapper applies Theme_EvveLin to the layout whatever the host
        // activity's theme is.
        val teamTimeoffFragmentContext = ContextThemeWrapper(activity, R.style.Theme_EvveLin)
        val themedInflater = inflater.cloneInContext(teamTimeoffFragmentContext)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = TeamTimeoffFragmentBinding.inflate(
            themedInflater,
            container,
            false
        )
        return binding.root

    }

    /**
     * Views and click handlers are set up before the observers. LiveData replays its latest value
     * to a new observer, so on a recreated view a cached UserAndGroups result is delivered again
     * and reloads pending requests and group filters without another fetch.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
    }

    private fun initObservers() {
        observeUSerAndGroups()
        observeLeaveRange()
        observeApproveReject()
    }

    /**
     * The approval-flags observer is the only path that creates the pending and team adapters, so
     * the event handlers check isInitialized before notifying them.
     */
    private fun initViews() {
        myTeamViewModel.timeOffApprovalEnabledLiveData.observe(
            viewLifecycleOwner,
            Observer {
                handleInitViewsEvent(it)
            })
        addStickyViews()
        addRecyclerScrollListener()
        setUpTimeOffGroupAdapter()
        loadUserAndGroup()
        setUpPullDownRefresh(requireContext())
        binding.content.teamTimeOffTitleTxt.text = myTeamViewModel.teamTimeOffTitleTxt
        binding.content.upArrowImg.setOnClickListener(this)
    }

    /**
     * Registers the pending-requests header and the team title row with the sticky scroll view,
     * using a 6 dp left offset turned into pixels.
     */
    private fun addStickyViews() {
        val stickyScrollView = binding.content.nestedStickyScroll
        stickyScrollView.setLeftOffset(
            DisplayUtils.convertDpToPixel(
                requireContext(),
                STICKY_SCROLL_LEFT_OFFSET
            ).toInt()
        )
        val leftContainer = binding.content.pendingReqTextLayout
        val rightContainer = binding.content.teamTimeOffTitleRelative
        stickyScrollView.addStickyView(leftContainer)
        stickyScrollView.addStickyView(rightContainer)
    }

    /**
     * Each flag hides its card when it is set. Otherwise the pending card starts its shimmer,
     * subscribes to pending data and builds its adapter, and the team card gets its adapter. An
     * Error here shows the error view whose retry re-runs the approval check.
     */
    private fun handleInitViewsEvent(event: MyTeamTimeOffEvent) {
        when (event) {
            is MyTeamTimeOffEvent.TimeOffApprovalData -> {
                if (event.isLeaveApprovalDisabled) {
                    binding.content.pendingCardView.isVisible = false
                } else {
                    showShimmerAnimationPendingRequest()
                    loadPendingRequestData()
                    setUpPendingRequestAdapter()
                }
                if (event.isTeamCalendarDisabled) {
                    binding.content.userLeavesCard.isVisible = false
                } else {
                    setUpTeamTimeOffAdapter()
                }
            }
            is MyTeamTimeOffEvent.Error -> renderErrorEvent(event.exception)
            else -> {
            } // Ignore rest of the events
        }
    }

    /**
     * Builds the chips from the view model and decides which group drives the calendar. With fewer
     * than two groups the chip row is hidden; a single group is selected straight away, and with
     * none the calendar shows the "no time off group" empty state.
     */
    private fun loadGroupFilters(
        loggedInUser: User,
        hrReporteesCount: Int,
        userGroups: List<UserGroup>
    ) {

        val groups = myTeamViewModel.buildTeamCalendarFilters(
            loggedInUser,
            userGroups,
            hrReporteesCount
        )
        if (groups.isNotEmpty()) {

            // Restores the adapter's last selected index when it still fits. For example, with
            // index 2 and three groups, groups[2] is marked; with index 2 and only two groups,
            // groups[0] is marked instead.
            if (groups.size > groupTimeOffAdapter.lastSelectionPosition) {
                groups[groupTimeOffAdapter.lastSelectionPosition].isSelected = true
            } else {
                groups[0].isSelected = true

            }
            groupList.clear()
            groupList.addAll(
                groups.filterNotNull()
                    .toList()
            )

            if (groupList.size < 2) {
                binding.content.teamTimeOffGroupRecycle.isVisible = false
                if (groupList.size == 1) {
                    selected(groups[0])
                }
            } else {
                binding.content.teamTimeOffGroupRecycle.isVisible = true
                // With two or more chips, the first one flagged as selected triggers its
                // leave-range load.
                groupList.firstOrNull { it.isSelected }?.let { selected(it) }
            }

            binding.content.teamTimeOffTitleRelative.isVisible = true

        } else {

            // Stopping the shimmer also hides the empty layout, so it is shown again just below.
            stopShimmerAnimationUpcomingRequest()

            binding.content.noUpcomingReqLayout.errorLayoutConstraint.isVisible = true

            binding.content.teamTimeOffRecycle.isVisible = false
            binding.content.noUpcomingReqLayout.errorImg.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_no_upcoming_leave_request
                )
            )

            binding.content.noUpcomingReqLayout.errorTxt.text =
                getString(R.string.no_time_off_group)

            binding.content.teamTimeOffTitleRelative.isVisible = false
            groupList.clear()
            binding.content.teamTimeOffGroupRecycle.isVisible = false
        }
        groupTimeOffAdapter.notifyDataSetChanged()
    }

    /**
     * Copies the field into a local so the null check smart-casts. Pending requests are fetched
     * only for users with reportees; for anyone else the whole pending section and its shimmer are
     * hidden. A null user does nothing.
     */
    private fun loadPendingRequestApi() {
        val user = user
        if (user != null) {
            if (user.reporteesCount > 0) {

                showShimmerAnimationPendingRequest()
                myTeamViewModel.loadPendingTimeOffRequest()

            } else {

                binding.content.shimmerPendingLeaveRequestShimmer.isVisible = false
                binding.content.pendingRequestLinear.isVisible = false
                binding.content.pendingCardView.isVisible = false
            }
        }
    }

    private fun loadPendingRequestData() {
        myTeamViewModel.pendingRequestLiveData.observe(
            viewLifecycleOwner,
            Observer {
                handlePendingRequestEvent(it)
            }
        )
    }

    /**
     * Loading shows the shimmer, Error swaps in the full error view, and PendingRequestData fills
     * the list. Empty clears both pending lists and refreshes the adapter if one exists.
     */
    private fun handlePendingRequestEvent(event: MyTeamTimeOffEvent) {
        when (event) {
            is MyTeamTimeOffEvent.Loading -> {
                showShimmerAnimationPendingRequest()
            }
            is MyTeamTimeOffEvent.Error -> {
                stopShimmerAnimationPendingRequest()
                showErrorView(event.exception)
            }
            is MyTeamTimeOffEvent.Empty -> {
                stopShimmerAnimationPendingRequest()
                renderContent()
                hidePullDownRefresh()
                allLeaveRequestList.clear()
                leaveRequestList.clear()
                if (::pendingRequestAdapter.isInitialized) {
                    pendingRequestAdapter.notifyDataSetChanged()
                }

                user?.let {
                    // When the calendar card is showing and the user has no reportees, the pending
                    // card is hidden; in every other case the card stays visible with the "no
                    // pending" message in place of the list and the "more" row.
                    if (binding.content.userLeavesCard.isVisible
                        && it.reporteesCount <= 0
                    ) {
                        binding.content.pendingReqRecycle.isVisible = true
                        binding.content.moreLinear.isVisible = true
                        binding.content.pendingCardView.isVisible = false
                    } else {
                        binding.content.pendingReqRecycle.isVisible = false
                        binding.content.moreLinear.isVisible = false
                        binding.content.noPendingRequestLayout.root.isVisible = true
                        binding.content.noPendingRequestLayout.errorTxt.setText(R.string.no_pending_msg)
                    }
                }

            }
            is MyTeamTimeOffEvent.PendingRequestData -> {
                stopShimmerAnimationPendingRequest()
                dataPendingRequest(event.data)
            }
            else -> {
            } // Ignore rest of the events
        }
    }

    /**
     * Fewer than four requests are all shown; four or more show the first three plus a "more" row.
     * For example, 3 requests show 3 rows and no "more", while 7 requests show 3 rows and a "more"
     * row. An empty list hides the pending card.
     */
    private fun dataPendingRequest(list: List<LeaveRequest>) {
        hidePullDownRefresh()
        allLeaveRequestList.clear()
        leaveRequestList.clear()
        with(binding.content) {
            if (list.isNotEmpty()) {
                allLeaveRequestList.addAll(list)
                pendingCardView.isVisible = true
                noPendingRequestLayout.root.isVisible = false
                pendingReqRecycle.isVisible = true

                if (list.size < PENDING_MIN_LIST) {
                    leaveRequestList.addAll(list)
                    moreLinear.isVisible = false
                } else {
                    leaveRequestList.addAll(list.take(PENDING_LIST_ADD_BALANCE))
                    moreLinear.isVisible = true
                }
            } else {
                pendingCardView.isVisible = false
            }
        }
        // Height is recalculated after the visible list changes and before the adapter is
        // notified.
        setUpPendingRecycleViewHeight()
        if (::pendingRequestAdapter.isInitialized) {
            pendingRequestAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Between 1 and 5 visible rows the list wraps its content. With 0 or more than 5 rows its
     * height is fixed at 5 × 275 = 1375 pixels, so a long expanded list scrolls inside that
     * height.
     */
    private fun setUpPendingRecycleViewHeight() {
        if (leaveRequestList.size in LEAVE_REQUEST_LIST_SIZE_START_RANGE..LEAVE_REQUEST_LIST_SIZE_END_RANGE) {
            val layoutParams = binding.content.pendingReqRecycle.layoutParams
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            binding.content.pendingReqRecycle.layoutParams = layoutParams
        } else {
            val layoutParams = binding.content.pendingReqRecycle.layoutParams
            layoutParams.height = PENDING_MAXIMUM_HEIGHT * PENDING_ROW_HEIGHT
            binding.content.pendingReqRecycle.layoutParams = layoutParams
        }
    }

    /**
     * Fetches only when the view model holds no user-and-groups value yet, so a recreated view
     * reuses the cached result that its observer replays.
     */
    private fun loadUserAndGroup() {
        if (myTeamViewModel.userAndGroupLiveData.value == null) {
            showShimmerAnimationUpcomingRequest()
            myTeamViewModel.fetchUsersAndGroups()
        }
    }

    private fun observeApproveReject() {
        myTeamViewModel.approveRejectLiveData.observe(viewLifecycleOwner, Observer {
            handleApproveRejectEvent(it)
        })
    }

    /**
     * Loading turns on the swipe-refresh spinner. Success shows the returned message as a
     * snackbar, then reloads pending requests and rebuilds the group filters, which reselects a
     * group and reloads its leave range.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun handleApproveRejectEvent(event: MyTeamTimeOffEvent) {
        when (event) {
            is MyTeamTimeOffEvent.Loading -> {
                showPullDownRefresh()
            }
            is MyTeamTimeOffEvent.Error -> {
                showErrorView(event.exception)
                hidePullDownRefresh()
            }
            is MyTeamTimeOffEvent.ApproveRejectData -> {
                (SnackBarUtil
                    .showSnackBar(
                        binding.root,
                        event.data,
                        SnackBarStyle.SUCCESS
                    ))
                loadPendingRequestApi()
                val value = myTeamViewModel.userAndGroupLiveData.value
                if (value != null) {
                    when (value) {
                        is MyTeamTimeOffEvent.UserAndGroups -> {
                            loadGroupFilters(value.user,value.user.hrReporteesCount,value.userGroups)
                        }
                        else -> {
                        }
                    }

                }
            }
            else -> {
            } // Ignore rest of the events
        }
    }

    private fun observeLeaveRange() {
        myTeamViewModel.leaveRangeLiveData.observe(viewLifecycleOwner, Observer {
            handleLeaveRangeEvent(it)
        })
    }

    /**
     * Loading and Error mirror the pending handler. Empty clears the upcoming list and shows the
     * empty layout with the selected group's name.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun handleLeaveRangeEvent(event: MyTeamTimeOffEvent) {
        when (event) {
            is MyTeamTimeOffEvent.Loading -> {
                showShimmerAnimationUpcomingRequest()
            }
            is MyTeamTimeOffEvent.Error -> {
                stopShimmerAnimationUpcomingRequest()
                showErrorView(event.exception)
            }
            is MyTeamTimeOffEvent.Empty -> {
                stopShimmerAnimationUpcomingRequest()
                renderContent()
                hidePullDownRefresh()
                upcomingLeaveList.clear()
                if (::teamTimeOffAdapter.isInitialized) {
                    teamTimeOffAdapter.notifyDataSetChanged()
                }

                binding.content.noUpcomingReqLayout.errorLayoutConstraint.isVisible = true
                binding.content.noUpcomingReqLayout.errorImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_no_upcoming_leave_request
                    )
                )
                binding.content.noUpcomingReqLayout.errorTxt.text =
                    getString(R.string.no_time_off_applied, (selectedGroup))
            }
            is MyTeamTimeOffEvent.LeaveRangeData -> {
                {
                    renderContent()
                    stopShimmerAnimationUpcomingRequest()
                    hidePullDownRefresh()
                    with(binding.content) {
                        // When isGone is set the calendar card is hidden. If the pending card is
                        // also hidden, it is shown with the "no pending" message so one card stays
                        // on screen.
                        if (event.isGone) {
                            userLeavesCard.isVisible = false
                            if (pendingCardView.isVisible.not()) {
                                pendingCardView.isVisible = true
                                pendingReqRecycle.isVisible = false
                                moreLinear.isVisible = false
                                noPendingRequestLayout.root.isVisible = true
                                noPendingRequestLayout.errorTxt.setText(R.string.no_pending_msg)
                            }
                        } else {
                            userLeavesCard.isVisible = true
                            dataLeaveRange(event.data)
                        }
                    }
                }()
            }
            else -> {
            } // Ignore rest of the events
        }
    }

    /**
     * A non-empty list replaces the upcoming rows and hides the empty layout. An empty list leaves
     * the current rows as they are and only shows a snackbar.
     */
    private fun dataLeaveRange(list: List<LeaveRequest>) {
        if (list.isNotEmpty()) {
            binding.content.noUpcomingReqLayout.errorLayoutConstraint.isVisible = false
            upcomingLeaveList.apply {
                clear()
                addAll(list)
                if (::teamTimeOffAdapter.isInitialized) {
                    teamTimeOffAdapter.notifyDataSetChanged()
                }
            }

        } else {
            SnackBarUtil.showSnackBar(binding.root, "No data", SnackBarStyle.SUCCESS)
        }
    }

    /**
     * Called on every approval-data event that enables approvals, so each one creates a new layout
     * manager and adapter over the same leaveRequestList. The "more" row is wired here as well.
     */
    private fun setUpPendingRequestAdapter() {
        layoutManager = LinearLayoutManager(context)
        binding.content.pendingReqRecycle.layoutManager = layoutManager
        pendingRequestAdapter =
            TimeOffPendingAdapter(
                leaveRequestList
            ) { calendarFilter, type ->
                when (type) {
                    REQ_TIMEOFF_DETAILS -> showTimeOffDetails(calendarFilter) // View
                    RES_TIMEOFF_APPROVE -> approve(calendarFilter)// Approve
                    RES_TIMEOFF_REJECT -> reject(calendarFilter)// reject
                }
            }
        binding.content.pendingReqRecycle.adapter = pendingRequestAdapter
        binding.content.moreLinear.setOnClickListener(::onMoreClick)
    }

    private fun onMoreClick(view: View) {
        binding.content.moreLinear.isVisible = false
        // Appends every request after the first three. For example, with 7 requests the list
        // already holds items 1 to 3 and takeLast(4) adds items 4 to 7. This relies on the "more"
        // row being shown only when at least four requests exist.
        leaveRequestList.addAll(allLeaveRequestList.takeLast(allLeaveRequestList.size - PENDING_LIST_ADD_BALANCE))
        if (::pendingRequestAdapter.isInitialized) {
            pendingRequestAdapter.notifyDataSetChanged()
        }
        setUpPendingRecycleViewHeight()
        // Reports the expansion to the view model's tracker after the list and its height have
        // been updated.
        myTeamViewModel.morePendingRequestEventTracker()
    }


    private fun setUpTeamTimeOffAdapter() {
        teamTimeOffAdapter = TeamTimeOffAdapter(upcomingLeaveList)
        binding.content.teamTimeOffRecycle.layoutManager = LinearLayoutManager(context)
        binding.content.teamTimeOffRecycle.adapter = teamTimeOffAdapter

    }

    /**
     * Tints the refresh spinner with colorPrimary; a pull runs the same refresh used after a
     * successful details result and after an error retry.
     */
    private fun setUpPullDownRefresh(context: Context) {
        binding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(
                context,
                R.color.colorPrimary
            )
        )
        binding.swipeRefresh.setOnRefreshListener(::handlePullDownRefreshEvent)
    }

    private fun handlePullDownRefreshEvent() {
        doPullDownRefresh()
    }

    /**
     * Reached from a pull-to-refresh, a RESULT_OK from the details screen and the retry on the
     * general error view.
     */
    private fun doPullDownRefresh() {
        val value = myTeamViewModel.userAndGroupLiveData.value
        // Refresh with the loaded user and groups, otherwise fetch them again
        if (value is MyTeamTimeOffEvent.UserAndGroups) {

            loadPendingRequestApi()
            loadGroupFilters(value.user, value.user.hrReporteesCount, value.userGroups)

        } else {
            myTeamViewModel.fetchUsersAndGroups()
        }
    }


    /**
     * The shimmer and the real pending content are mutually exclusive; each show/stop pair flips
     * both views together.
     */
    private fun showShimmerAnimationPendingRequest() {
        binding.content.shimmerPendingLeaveRequestShimmer.isVisible = true
        binding.content.pendingRequestLinear.isVisible = false
    }

    private fun stopShimmerAnimationPendingRequest() {
        binding.content.shimmerPendingLeaveRequestShimmer.isVisible = false
        binding.content.pendingRequestLinear.isVisible = true
    }

    /**
     * Both upcoming variants hide the empty layout, so callers that need it set it visible after
     * stopping the shimmer.
     */
    private fun showShimmerAnimationUpcomingRequest() {
        binding.content.shimmerUpcomingLeaveRequestShimmer.isVisible = true
        binding.content.teamTimeOffRecycle.isVisible = false
        binding.content.noUpcomingReqLayout.errorLayoutConstraint.isVisible = false
    }

    private fun stopShimmerAnimationUpcomingRequest() {
        binding.content.shimmerUpcomingLeaveRequestShimmer.isVisible = false
        binding.content.teamTimeOffRecycle.isVisible = true
        binding.content.noUpcomingReqLayout.errorLayoutConstraint.isVisible = false
    }

    /**
     * Horizontal chip list over groupList; tapping a chip calls selected() with that filter.
     */
    private fun setUpTimeOffGroupAdapter() {
        binding.content.teamTimeOffGroupRecycle.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        groupTimeOffAdapter = GroupTimeOffAdapter(
            requireContext(),
            groupList
        ) { calendarFilter ->
            selected(calendarFilter)
        }
        binding.content.teamTimeOffGroupRecycle.adapter = groupTimeOffAdapter
    }

    /**
     * Records the group's name for empty messages and asks the view model for that group's leave
     * requests by type and id. The result arrives through leaveRangeLiveData; nothing happens
     * until the user has been loaded.
     */
    fun selected(calendarFilter: TeamCalendarFilter) {
        calendarFilter.let { teamCalendarFilter ->
            user?.let {
                showShimmerAnimationUpcomingRequest()

                selectedGroup = teamCalendarFilter.name.toString()
                myTeamViewModel.getAPICodeForLeaveRequest(
                    teamCalendarFilter.type,
                    teamCalendarFilter.id.toString(),
                    it
                )
            }
        }
    }

    /**
     * Passes the request both inside the detail args and as a separate "LEAVE_REQUEST" extra, and
     * launches through resultLauncher so a RESULT_OK refreshes this screen. A null request opens
     * nothing.
     */
    private fun showTimeOffDetails(calendarFilter: LeaveRequest?) {
        calendarFilter?.let { leaveRequest ->
            val args = TimeOffDetailArgs(
                leaveRequest.id,
                leaveRequest,
                TimeoffDetailViewEnum.TEAM_TIME_OFF
            )
            val intent =
                TimeOffDetailsActivity.getIntent(requireContext(), args)
            intent.putExtra("LEAVE_REQUEST", calendarFilter)
            resultLauncher.launch(intent)
        }
    }

    private fun handleActivityResult(result: ActivityResult?) {
        if (result?.resultCode == Activity.RESULT_OK) {
            doPullDownRefresh()
        }
    }

    /**
     * Sends the request id to the view model; handleApproveRejectEvent reacts to whatever
     * approveRejectLiveData then emits.
     */
    fun approve(calendarFilter: LeaveRequest) {
        myTeamViewModel.approveLeaveRequest(calendarFilter.id, "")

    }

    fun reject(calendarFilter: LeaveRequest) {
        myTeamViewModel.rejectLeaveRequest(calendarFilter.id, "")

    }

    /**
     * The first check reacts to reaching either end of the list, but the second check always runs
     * after it, so in the end the up arrow is hidden only while row 0 is completely visible.
     */
    private fun addRecyclerScrollListener() {
        binding.content.pendingReqRecycle.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1) && dy > 0) {
                    binding.content.upArrowImg.isVisible = true
                } else if (!recyclerView.canScrollVertically(-1) && dy < 0) {
                    binding.content.upArrowImg.isVisible = false
                }
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == RECYCLER_START) {
                    binding.content.upArrowImg.isVisible = false
                } else {
                    binding.content.upArrowImg.isVisible = true
                }
            }
        })
    }

    /**
     * The fragment is registered as the click listener only for the up arrow, which smoothly
     * scrolls the pending list back to its first row.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.up_arrow_img) {
            binding.content.pendingReqRecycle.smoothScrollToPosition(RECYCLER_START)
        }
    }

    private fun observeUSerAndGroups() {
        myTeamViewModel.userAndGroupLiveData.observe(viewLifecycleOwner, Observer {
            handleUserAndGroupsEvent(it)
        })
    }

    /**
     * Storing the user comes first because loadPendingRequestApi and selected() both return early
     * without it.
     */
    private fun handleUserAndGroupsEvent(event: MyTeamTimeOffEvent) {
        when (event) {
            is MyTeamTimeOffEvent.UserAndGroups -> {
                user = event.user
                loadPendingRequestApi()
                loadGroupFilters(event.user, event.user.hrReporteesCount, event.userGroups)
            }
            is MyTeamTimeOffEvent.Error -> {
                renderError(event.isNetworkError)
            }
            else -> {
            } // Ignore rest of the events
        }

    }

    /**
     * The content and error roots are kept mutually exclusive by this method and by the two error
     * renderers.
     */
    private fun renderContent() {
        binding.content.root.isVisible = true
        binding.error.root.isVisible = false
    }

    /**
     * Retry restores the content and runs the pull-to-refresh logic, which refetches users and
     * groups if none are cached.
     */
    private fun renderError(isNetworkError: Boolean) {
        binding.content.root.isVisible = false
        binding.error.root.isVisible = true
        binding.error.setError(
            isNetworkError,
            {
                renderContent()
                doPullDownRefresh()
            },
            requireContext()
        )

    }

    /**
     * Used only for errors from the approval-flags stream: it stops the pending shimmer and the
     * refresh spinner, and its retry re-runs the approval check instead of a pull refresh.
     */
    private fun renderErrorEvent(e: Exception) {
        stopShimmerAnimationPendingRequest()
        binding.content.root.isVisible = false
        binding.error.root.isVisible = true
        hidePullDownRefresh()
        binding.error.setError(
            e.isNetworkError(),
            {
                renderContent()
                myTeamViewModel.checkTimeOffApproval()
            },
            requireContext()
        )
    }

    /**
     * Classifies the exception as network or other and shows the error view whose retry runs a
     * pull refresh.
     */
    private fun showErrorView(e: Exception) {
        renderError(e.isNetworkError())
    }

    private fun showPullDownRefresh() {
        binding.swipeRefresh.isRefreshing = true
    }

    private fun hidePullDownRefresh() {
        binding.swipeRefresh.isRefreshing = false
    }

}

/**
 * Together with PENDING_ROW_HEIGHT it sets the fixed pending-list height: 5 rows × 275 = 1375
 * pixels.
 */
private const val PENDING_MAXIMUM_HEIGHT = 5
private const val PENDING_ROW_HEIGHT = 275
/**
 * Number of pending rows shown before the list is expanded, and the number of rows onMoreClick
 * skips when it appends the rest.
 */
private const val PENDING_LIST_ADD_BALANCE = 3
/**
 * Pending lists of this size or larger are cut to three rows and get a "more" row.
 */
private const val PENDING_MIN_LIST = 4
/**
 * Inclusive bounds of the row counts for which the pending list wraps its content instead of using
 * the fixed height.
 */
private const val LEAVE_REQUEST_LIST_SIZE_START_RANGE = 1
private const val LEAVE_REQUEST_LIST_SIZE_END_RANGE = 5
private const val RECYCLER_START = 0
private const val RECYCLER_TOP = 1
private const val RECYCLER_BOTTOM = -1
