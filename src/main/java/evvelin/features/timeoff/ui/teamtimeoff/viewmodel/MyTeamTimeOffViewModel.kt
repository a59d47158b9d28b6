/*
 * Drives the team time-off screen: it loads pending leave requests, approves or rejects them,
 * reads which team features the session's account allows, builds the calendar filter list, and
 * fetches approved leaves for a chosen filter over a short upcoming window. Each kind of result
 * has its own LiveData, and three of them receive Loading before their data, Empty or Error event.
 * Creating the view model tracks a view event and starts the feature check at once.
 * buildTeamCalendarFilters takes a user and groups like those fetchUsersAndGroups posts, and a
 * filter's type and id then steer getAPICodeForLeaveRequest to one of three use cases.
 */
package evvelin.features.timeoff.ui.teamtimeoff.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import evvelin.features.timeoff.R
import evvelin.features.timeoff.data.helper.CalendarHelper
import evvelin.features.timeoff.data.helper.DateTimeHelper
import evvelin.features.timeoff.domain.usecase.GetTimeOffPendingRequestUseCase
import evvelin.features.timeoff.domain.usecase.GetUsersOfGroupTakingLeavesUseCase
import evvelin.features.timeoff.domain.usecase.GetUsersOfHRTakingLeavesUseCase
import evvelin.features.timeoff.domain.usecase.GetUsersTakingLeavesUseCase
import evvelin.features.timeoff.ui.common.analytics.TimeOffAnalyticsEvents
import evvelin.features.timeoff.ui.common.model.GetTimeOffLeaveRange
import evvelin.features.timeoff.ui.common.utils.TimeOffUtils
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import evvelin.libraries.common.business.data.model.common.AccountFeature
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.common.UserGroup
import evvelin.libraries.common.business.data.model.common.hasFeature
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.business.data.model.timeoff.TeamCalendarFilter
import evvelin.libraries.common.business.data.model.timeoff.TeamCalendarFilterType
import evvelin.libraries.common.business.domain.core.Result
import evvelin.libraries.common.business.domain.usecase.timeoff.ApproveLeaveRequestUseCase
import evvelin.libraries.common.business.domain.usecase.timeoff.RejectLeaveRequestUseCase
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserGroupsUseCase
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserUseCase
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserUseCaseParam
import evvelin.libraries.common.business.domain.usecase.user.GetSessionUseCase
import evvelin.libraries.common.core.ui.base.viewmodel.EvveLinBaseViewModel
import evvelin.libraries.common.core.ui.lifecycle.SingleLiveEvent
import evvelin.libraries.common.ui.helper.extension.kotlin.addDaysSkippingWeekends
import evvelin.libraries.common.ui.helper.extension.kotlin.isNetworkError
import java.time.LocalDate
import java.util.Calendar
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Working-day count shared by the end of the leave query window and the end of the title range, so
 * changing it moves both.
 */
private const val NO_OF_DAYS = 6

/**
 * The Application is used only for string resources; every load runs in a coroutine launched in
 * viewModelScope, and those coroutines are cancelled when the view model is cleared.
 */
class MyTeamTimeOffViewModel(
    private val context: Application,
    private val getSessionUseCase: GetSessionUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getCurrentUserGroupsUseCase: GetCurrentUserGroupsUseCase,
    private val getTimeOffPendingRequestUseCase: GetTimeOffPendingRequestUseCase,
    private val approveLeaveRequestUseCase: ApproveLeaveRequestUseCase,
    private val rejectLeaveRequestUseCase: RejectLeaveRequestUseCase,
    private val getUsersTakingLeavesUseCase: GetUsersTakingLeavesUseCase,
    private val getUsersOfGroupTakingLeavesUseCase: GetUsersOfGroupTakingLeavesUseCase,
    private val getUsersOfHRTakingLeavesUseCase: GetUsersOfHRTakingLeavesUseCase,
    private val analytics: Analytics
) : EvveLinBaseViewModel() {

    /**
     * Pending-request stream: Loading, then PendingRequestData for a non-empty list, Empty, or
     * Error.
     */
    private val _pendingRequestLiveData: MutableLiveData<MyTeamTimeOffEvent> = MutableLiveData()
    /**
     * Approve and reject share this stream, so a result event does not say which action it
     * answers; only the success text differs.
     */
    private val _approveRejectLiveData: SingleLiveEvent<MyTeamTimeOffEvent> = SingleLiveEvent()
    /**
     * Leave-range stream fed by getAPICodeForLeaveRequest and the three parseType functions;
     * LeaveRangeData with isGone true means the account may not see the team calendar, while Empty
     * means the query worked but found no approved leave.
     */
    private val _leaveRangeLiveData: MutableLiveData<MyTeamTimeOffEvent> = MutableLiveData()
    /**
     * Feature-flag stream filled by checkTimeOffApproval; it never receives Loading.
     */
    private val _timeOffApprovalLiveData: MutableLiveData<MyTeamTimeOffEvent> = MutableLiveData()
    /**
     * Receives UserAndGroups only when both the user and the group fetches succeed; otherwise it
     * receives a single Error.
     */
    private val _getUserAndGroupLiveData: MutableLiveData<MyTeamTimeOffEvent> = MutableLiveData()

    /**
     * Lower bound for pending requests: the first day of the month six months before now,
     * formatted yyyy-MM-dd. A call on any day of month 9 gives day 1 of month 3 of the same year,
     * and a call in month 2 rolls back to month 8 of the previous year.
     */
    private fun getStartSixMonthDate(): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, -6)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        return FTDateUtils.getDateString(calendar.time, "yyyy-MM-dd")
    }

    /**
     * Loads leaves for a user group by id; success passes through the approved-only filter and
     * tracks the custom-group event, and failure posts Error to the leave-range stream.
     */
    private suspend fun parseTypeGroup(startDate: String, endDate: String, groupId: String) {
        val getUsersOfCusGroupLeaveRange =
            GetTimeOffLeaveRange(startDate, endDate, groupId)
        when (val response =
            getUsersOfGroupTakingLeavesUseCase(getUsersOfCusGroupLeaveRange)) {
            is Result.Success -> {
                upcomingLeaveRequestSuccess(response.data)
                analytics.track(TimeOffAnalyticsEvents.teamTimeoffViewedLeavesCustomGroupEvent)
            }
            is Result.Error -> _leaveRangeLiveData.postValue(
                MyTeamTimeOffEvent.Error(response.exception)
            )
        }
    }

    /**
     * Ignores the caller's groupId and uses the passed user's hrInchargeId as the range key.
     */
    private suspend fun parseTypeInCharge(startDate: String, endDate: String, user: User) {
        val getUsersOfCusGroupLeaveRange =
            GetTimeOffLeaveRange(startDate, endDate, user.hrInchargeId)
        when (val response = getUsersOfHRTakingLeavesUseCase(getUsersOfCusGroupLeaveRange)) {
            is Result.Success -> {
                upcomingLeaveRequestSuccess(response.data)
            }
            is Result.Error -> _leaveRangeLiveData.postValue(
                MyTeamTimeOffEvent.Error(response.exception)
            )
        }
    }

    /**
     * Both the direct-reports and the manager's-reports filters carry TYPE_REPORTS, so both arrive
     * here, with groupId as the caller passes it.
     */
    private suspend fun parseTypeReports(startDate: String, endDate: String, groupId: String) {
        val getTeamLeaveRange =
            GetTimeOffLeaveRange(startDate, endDate, groupId)
        when (val response = getUsersTakingLeavesUseCase(getTeamLeaveRange)) {
            is Result.Success -> {
                upcomingLeaveRequestSuccess(response.data)
                analytics.track(TimeOffAnalyticsEvents.teamTimeoffViewedLeavesCustomGroupEvent)
            }
            is Result.Error -> {
                _leaveRangeLiveData.postValue(
                    MyTeamTimeOffEvent.Error(response.exception)
                )
            }
        }
    }

    /**
     * Keeps only requests whose status equals STATUS_APPROVED and sorts them by startDate,
     * ascending. If none are approved, even when the response held other requests, it posts Empty
     * rather than an empty LeaveRangeData.
     */
    private fun upcomingLeaveRequestSuccess(leaveRequests: List<LeaveRequest>) {
        val approveLeaveRequest =
            leaveRequests.filter { it.status == LeaveRequest.STATUS_APPROVED }
        when {
            approveLeaveRequest.isNotEmpty() -> _leaveRangeLiveData.postValue(
                MyTeamTimeOffEvent.LeaveRangeData(
                    approveLeaveRequest.sortedBy { it.startDate }
                )
            )
            else -> _leaveRangeLiveData.postValue(MyTeamTimeOffEvent.Empty)
        }
    }

    /**
     * Builds filters in a fixed order: direct reports if the user has active reports, HR reports
     * if hrReportCount is above zero, the manager's reports if the user has a manager, then one
     * entry per user group in the given order. Example: a user with reports, zero HR reports, a
     * manager and two groups gets four filters.
     */
    fun buildTeamCalendarFilters(
        currentUser: User,
        userGroups: List<UserGroup>,
        hrReportCount: Int
    ): List<TeamCalendarFilter> {
        val filters = mutableListOf<TeamCalendarFilter>()
        if (TimeOffUtils.hasActiveReports(currentUser)) {
            filters.add(
                TeamCalendarFilter(
                    currentUser.id,
                    context.resources.getString(R.string.direct_reports),
                    false,
                    type = TeamCalendarFilterType.TYPE_REPORTS
                )
            )
        }
        if (hrReportCount > 0) {
            filters.add(
                TeamCalendarFilter(
                    currentUser.id,
                    context.resources.getString(R.string.my_hr_reports),
                    false,
                    type = TeamCalendarFilterType.TYPE_HR_IN_CHARGE
                )
            )
        }
        // Keyed by the manager's id, not the user's, and typed TYPE_REPORTS, so
        // getAPICodeForLeaveRequest sends it to parseTypeReports like the direct-reports entry.
        if (TimeOffUtils.hasManager(currentUser)) {
            filters.add(
                TeamCalendarFilter(
                    currentUser.reportingTo?.id,
                    context.resources.getString(R.string.managers_report, currentUser.reportingTo?.firstName),
                    false,
                    type = TeamCalendarFilterType.TYPE_REPORTS
                )
            )
        }

        userGroups.forEach {
            filters.add(
                TeamCalendarFilter(
                    it.id,
                    it.name,
                    false,
                    type = TeamCalendarFilterType.TYPE_USER_GROUP
                )
            )
        }

        return filters
    }

    /**
     * Computes the query window once, before launching. It then checks the session's account: the
     * LEAVE_TEAM_CALENDAR feature and hasViewTeamAvailability must both hold, or an empty
     * LeaveRangeData with isGone true is emitted. With access, the filter type picks the use case;
     * groupId feeds the reports and group queries, and user is used only by the HR query.
     */
    fun getAPICodeForLeaveRequest(
        filterType: TeamCalendarFilterType,
        groupId: String,
        user: User
    ) {
        // DefaultStartDate will start as today - 1 day
        val startDate =
            FTDateUtils.formatLocalDate(
                LocalDate.now().minusDays(1),
                FTDateTimeFormatters.SHORT_DATE_FORMATTER
            )
        // DefaultEndDate is six working days from today, plus one day
        val endDate =
            FTDateUtils.formatLocalDate(
                LocalDate.now().addDaysSkippingWeekends(NO_OF_DAYS).plusDays(1),
                FTDateTimeFormatters.SHORT_DATE_FORMATTER
            )
        viewModelScope.launch {
            // Set with value, not postValue, so Loading is applied at once on the main thread that
            // viewModelScope runs on, ahead of any result posted later.
            _leaveRangeLiveData.value = MyTeamTimeOffEvent.Loading
            when (val response = getSessionUseCase(Unit)) {
                is Result.Success -> {
                    val account = response.data.account
                    if (account.hasFeature(AccountFeature.LEAVE_TEAM_CALENDAR) &&
                        account.hasViewTeamAvailability
                    ) {
                        when {
                            filterType == TeamCalendarFilterType.TYPE_REPORTS -> {
                                parseTypeReports(startDate, endDate, groupId)
                            }
                            filterType == TeamCalendarFilterType.TYPE_USER_GROUP -> {
                                parseTypeGroup(startDate, endDate, groupId)
                            }
                            filterType == TeamCalendarFilterType.TYPE_HR_IN_CHARGE -> {
                                parseTypeInCharge(startDate, endDate, user)
                            }
                        }
                    } else {
                        // Still on the main thread here, so value can be used; isGone true lets
                        // the observer hide the team calendar instead of showing an empty list.
                        _leaveRangeLiveData.value =
                            MyTeamTimeOffEvent.LeaveRangeData(
                                emptyList(),
                                true
                            )
                    }
                }
                is Result.Error -> _leaveRangeLiveData.postValue(
                    MyTeamTimeOffEvent.Error(response.exception)
                )
            }
        }
    }

    /**
     * Recomputed on every read: today and the date NO_OF_DAYS working days later, both formatted
     * as MMM dd, are appended in parentheses after the upcoming label, giving the label followed
     * by " (<today> - <end>)".
     */
    val teamTimeOffTitleTxt: String get() {
        val sdf = "MMM dd"
        val todayDate = DateTimeHelper.getDateByFormat(CalendarHelper.todayDate, sdf)
        val afterDays = DateTimeHelper.getDateByFormat(
            CalendarHelper.addDaysSkippingWeekends(CalendarHelper.todayDate, NO_OF_DAYS), sdf
        )
        return context.getString(R.string.time_off_upcoming) + " ($todayDate - $afterDays)"
    }

    /**
     * Emits Loading, then on success a localized approve message followed by an analytics event;
     * on failure it posts Error with the use case's exception.
     */
    fun approveLeaveRequest(
        leaveRequestId: String,
        comment: String
    ) {
        viewModelScope.launch {
            _approveRejectLiveData.value = MyTeamTimeOffEvent.Loading
            when (val response =
                approveLeaveRequestUseCase(ApproveLeaveRequestUseCase.Param(leaveRequestId, comment))) {
                is Result.Success -> {
                    _approveRejectLiveData.postValue(
                        MyTeamTimeOffEvent.ApproveRejectData(
                            context.getString(R.string.approve_success)
                        )
                    )
                    analytics.track(TimeOffAnalyticsEvents.teamTimeoffQuickLeaveApprovedEvent)
                }
                is Result.Error -> _approveRejectLiveData.postValue(
                    MyTeamTimeOffEvent.Error(response.exception)
                )
            }
        }
    }

    /**
     * Mirrors approveLeaveRequest with the reject use case, the reject message and the rejected
     * event, on the same shared stream.
     */
    fun rejectLeaveRequest(
        leaveRequestId: String,
        comment: String
    ) {
        viewModelScope.launch {
            _approveRejectLiveData.value = MyTeamTimeOffEvent.Loading
            when (val response =
                rejectLeaveRequestUseCase(RejectLeaveRequestUseCase.Param(leaveRequestId, comment))) {
                is Result.Success -> {
                    _approveRejectLiveData.postValue(
                        MyTeamTimeOffEvent.ApproveRejectData(
                            context.getString(R.string.reject_success)
                        )
                    )
                    analytics.track(TimeOffAnalyticsEvents.teamTimeoffQuickLeaveRejectedEvent)
                }
                is Result.Error -> _approveRejectLiveData.postValue(
                    MyTeamTimeOffEvent.Error(response.exception)
                )
            }
        }
    }

    /**
     * Derives two "disabled" flags from the session account: a feature counts as disabled when the
     * account lacks the feature or its matching account flag is false. Example: LEAVE_APPROVAL
     * present but hasTimeoffApproval false gives isLeaveApprovalDisabled true.
     */
    fun checkTimeOffApproval() {
        viewModelScope.launch {
            when (val response = getSessionUseCase(Unit)) {
                is Result.Success -> {
                    val account = response.data.account
                    val isLeaveApprovalDisabled =
                        !account.hasFeature(AccountFeature.LEAVE_APPROVAL) ||
                                !account.hasTimeoffApproval
                    val isTeamCalendarDisabled =
                        !account.hasFeature(AccountFeature.LEAVE_TEAM_CALENDAR) ||
                                !account.hasViewTeamAvailability
                    _timeOffApprovalLiveData.postValue(
                        MyTeamTimeOffEvent.TimeOffApprovalData(
                            isLeaveApprovalDisabled,
                            isTeamCalendarDisabled
                        )
                    )
                }
                is Result.Error -> {
                    _timeOffApprovalLiveData.postValue(
                        MyTeamTimeOffEvent.Error(response.exception)
                    )
                }
            }
        }
    }

    /**
     * Starts the user fetch, forced from remote, and the groups fetch at the same time, then waits
     * for both before deciding. Either failure replaces the real exceptions with one generic
     * Error.
     */
    fun fetchUsersAndGroups() {
        viewModelScope.launch {
            val userAsync =
                async { getCurrentUserUseCase(GetCurrentUserUseCaseParam(isFetchFromRemote = true)) }
            val userGroupsAsync = async { getCurrentUserGroupsUseCase(Unit) }

            val userResponse = userAsync.await()
            val userGroupsResponse = userGroupsAsync.await()

            if (userResponse is Result.Success && userGroupsResponse is Result.Success) {
                _getUserAndGroupLiveData.postValue(
                    MyTeamTimeOffEvent.UserAndGroups(
                        userResponse.data,
                        userGroupsResponse.data
                    )
                )
            } else {
                var hasError = false
                // any stops at the first network error, so hasError ends true exactly when one of
                // the errors is a network error. Example: a user failure that is not network and a
                // groups failure that is gives true; with no network error the last check leaves
                // it false.
                listOf(userResponse, userGroupsResponse).filterIsInstance<Result.Error>()
                    .any { exception ->
                        hasError = exception.exception.isNetworkError()
                        (hasError)
                    }
                _getUserAndGroupLiveData.postValue(
                    MyTeamTimeOffEvent.Error(
                        Exception("fetching fetchUsersAndGroups failed"),
                        hasError
                    )
                )
            }
        }
    }

    /**
     * These getters have no backing fields; each returns the same instance as its private
     * counterpart.
     */
    val userAndGroupLiveData: MutableLiveData<MyTeamTimeOffEvent> get() =
        _getUserAndGroupLiveData

    val timeOffApprovalEnabledLiveData: MutableLiveData<MyTeamTimeOffEvent> get() =
        _timeOffApprovalLiveData

    val leaveRangeLiveData: MutableLiveData<MyTeamTimeOffEvent> get() = _leaveRangeLiveData

    val approveRejectLiveData: SingleLiveEvent<MyTeamTimeOffEvent> get() = _approveRejectLiveData

    val pendingRequestLiveData: MutableLiveData<MyTeamTimeOffEvent> get() = _pendingRequestLiveData

    /**
     * Requests pending leave from the first day of the month six months back; an empty list posts
     * Empty, so observers never receive an empty PendingRequestData.
     */
    fun loadPendingTimeOffRequest() {
        viewModelScope.launch {
            _pendingRequestLiveData.value = MyTeamTimeOffEvent.Loading
            when (val pendingTimeOfResult = getTimeOffPendingRequestUseCase(getStartSixMonthDate())) {
                is Result.Success -> {
                    val pendingTimeOfList =
                        pendingTimeOfResult.data
                    if (pendingTimeOfList.isNotEmpty()) {
                        _pendingRequestLiveData.postValue(
                            MyTeamTimeOffEvent.PendingRequestData(
                                pendingTimeOfList
                            )
                        )
                    } else {
                        _pendingRequestLiveData.postValue(MyTeamTimeOffEvent.Empty)
                    }
                }
                is Result.Error -> _pendingRequestLiveData.postValue(
                    MyTeamTimeOffEvent.Error(
                        pendingTimeOfResult.exception
                    )
                )
            }
        }
    }

    /**
     * Runs after the property initializers above it, so the LiveData fields exist when
     * checkTimeOffApproval posts; the approval flags are therefore requested once per view model
     * without any call from the UI.
     */
    init {
        analytics.track(TimeOffAnalyticsEvents.teamTimeoffLeavesViewedEvent)
        checkTimeOffApproval()
    }

    /**
     * Only tracks an analytics event; it loads nothing.
     */
    fun morePendingRequestEventTracker() {
        analytics.track(TimeOffAnalyticsEvents.teamTimeoffMorePendingRequestEvent)
    }
    /**
     * Events shared by all five streams, each of which uses only some subtypes; for example, only
     * the leave-range stream receives LeaveRangeData.
     */
    sealed class MyTeamTimeOffEvent {
        data class PendingRequestData(val data: List<LeaveRequest>) : MyTeamTimeOffEvent()

        data class ApproveRejectData(val data: String) : MyTeamTimeOffEvent()

        /**
         * isGone defaults to false; getAPICodeForLeaveRequest sets it to true only when the
         * account may not see the team calendar, and the list is then empty.
         */
        data class LeaveRangeData(
            val data: List<LeaveRequest>,
            val isGone: Boolean = false
        ) : MyTeamTimeOffEvent()

        data class TimeOffApprovalData(
            val isLeaveApprovalDisabled: Boolean = false,
            val isTeamCalendarDisabled: Boolean = false
        ) : MyTeamTimeOffEvent()

        data class UserAndGroups(
            val user: User,
            val userGroups: List<UserGroup>
        ) : MyTeamTimeOffEvent()

        /**
         * Not a data class, so two Error events with the same exception are not equal.
         * isNetworkError is set only by fetchUsersAndGroups; every other Error keeps false.
         */
        class Error(val exception: Exception, val isNetworkError: Boolean = false) : MyTeamTimeOffEvent()
        object Empty : MyTeamTimeOffEvent()
        object Loading : MyTeamTimeOffEvent()
    }
}
