/*
 * Builds the state for the time-off summary screen. On creation it starts five loads at once
 * (leave policy, leave balances, current user, the first page of leave history and the account)
 * and publishes one Loading, Data or Error value through LiveData. Balances are mapped to view
 * states, matched to the policy's leave types and sorted with frequent types first. They are then
 * split by waiting period to decide which balance cards show. The last published Data is cached,
 * so a later status change can swap one history entry and publish again without reloading.
 */
package evvelin.features.timeoff.ui.summary.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import evvelin.features.timeoff.data.model.LeaveBalance
import evvelin.features.timeoff.data.model.LeaveBalanceResponse
import evvelin.features.timeoff.data.model.LeaveRequestsResponse
import evvelin.features.timeoff.domain.usecase.DeleteLeaveRequestUseCase
import evvelin.features.timeoff.domain.usecase.GetLeaveBalanceUseCase
import evvelin.features.timeoff.domain.usecase.GetLeavePolicyUseCase
import evvelin.features.timeoff.domain.usecase.GetLeavePolicyUseCaseParam
import evvelin.features.timeoff.domain.usecase.GetLeaveTrendsUseCase
import evvelin.features.timeoff.domain.usecase.LeaveRequestByPageUseCase
import evvelin.features.timeoff.ui.balances.helper.OptionalHolidayHelper
import evvelin.features.timeoff.ui.balances.helper.TimeOffBalanceHelper
import evvelin.features.timeoff.ui.balances.model.LeaveBalanceViewState
import evvelin.features.timeoff.ui.balances.model.TimeOffInfo
import evvelin.features.timeoff.ui.common.utils.TimeOffUtils
import evvelin.features.timeoff.ui.history.model.LeaveRequestPage
import evvelin.features.timeoff.ui.history.viewmodel.TimeOffHistoryViewModel
import evvelin.features.timeoff.ui.summary.model.TimeOffBalanceData
import evvelin.features.timeoff.ui.summary.model.TimeOffSummaryArgs
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import evvelin.libraries.common.business.data.model.common.Account
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.timeoff.Holiday
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.business.domain.core.Result
import evvelin.libraries.common.business.domain.usecase.user.GetAccountUseCase
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserUseCase
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserUseCaseParam
import evvelin.libraries.common.business.domain.usecase.user.GetUserUseCase

import java.time.LocalDate
import java.util.Collections

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Passes the same use cases, saved state and analytics up to TimeOffHistoryViewModel and adds the
 * summary load on top.
 */
class TimeOffSummaryViewModel(
    private val getLeavePolicyUseCase: GetLeavePolicyUseCase,
    private val getLeaveBalanceUseCase: GetLeaveBalanceUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getLeaveRequestByPageUseCase: LeaveRequestByPageUseCase,
    private val leaveRequestByPageUseCase: LeaveRequestByPageUseCase,
    private val deleteLeaveRequestUseCase: DeleteLeaveRequestUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val getAccountUseCase: GetAccountUseCase,
    private val stateHandle: SavedStateHandle,
    private val getLeaveTrendsUseCase: GetLeaveTrendsUseCase,
    private val analytics: Analytics,
) : TimeOffHistoryViewModel(
    leaveRequestByPageUseCase,
    deleteLeaveRequestUseCase,
    getUserUseCase,
    getCurrentUserUseCase,
    getLeaveTrendsUseCase,
    stateHandle,
    analytics,
) {

    /**
     * Holds the last Data that was published. It is null until the first successful load, and
     * while it is null changeStatusOfTimeOffType does nothing.
     */
    private var timeOffSummaryViewData: TimeOffSummaryData.Data? = null
    /**
     * Read once from the saved state. Its userId and leavePolicyId drive every request in
     * getSummaryData.
     */
    private val args: TimeOffSummaryArgs = TimeOffSummaryArgs.fromSavedStateHandle(stateHandle)
    /**
     * This is the mutable backing store, and the screen only sees it through summaryLiveData.
     */
    private val timeOffSummaryLiveData = MutableLiveData<TimeOffSummaryData>()

    /**
     * These are the three states the screen renders. A load always begins with Loading and ends
     * with either Data or Error.
     */
    sealed class TimeOffSummaryData {
        data class Data(
            val history: List<LeaveRequest>,
            val leaveBalancesResult: TimeOffBalanceData,
            val upcomingHolidays: List<Holiday>,
            val showApplyFunctionality: Boolean,
            val calenderName: String,
            val leavePolicy: LeavePolicy,
        ) : TimeOffSummaryData()

        object Loading : TimeOffSummaryData()
        object Error : TimeOffSummaryData()
    }

    /**
     * This block must stay below the field declarations above. Otherwise args and
     * timeOffSummaryLiveData would still be uninitialised when getSummaryData runs.
     */
    init {
        getSummaryData()
    }

    // this function is called to fill the data in the cards in the top section of the screen
    private fun getBalanceResult(
        leaveBalances: List<LeaveBalance>,
        leavePolicy: LeavePolicy,
        balanceResponse: LeaveBalanceResponse,
        account: Account,
    ): TimeOffBalanceData {

        //map all the leave balances to leave balance viewstates
        val leaveBalanceViewStates = leaveBalances.map { leaveBalance ->
            mapLeaveBalance(leaveBalance)
        }

        //match the leave balances to the leave types of the policy
        val list = TimeOffBalanceHelper.getLeaveBalanceListForLeaveType(
            leaveTypeList = leavePolicy.leaveTypes!!,
            listOfLeavePolicyTypeMapping = leavePolicy.leavePolicyTypeMappings,
            listOfLeaveBalanceViewState = leaveBalanceViewStates,
            leaveUnitsType = leavePolicy.leaveUnitsTypeEnum,
            shouldRoundOffHours = account.halfDayLeaves,
        )

        // frequent leave types come first
        val timeOffList = list.sortedWith { first, second ->
            second.isFrequent.compareTo(first.isFrequent)
        }.toMutableList()

        // The list passed here is already sorted frequent first, so fillBalanceCard keeps that
        // order in every branch.
        return fillBalanceCard(timeOffList, balanceResponse, leavePolicy, account.halfDayLeaves)
    }

    // loads policy, balances, user, history and account in parallel and publishes the summary state
    fun getSummaryData() {
        // The coroutine runs in viewModelScope and ends when the view model is cleared. Calling
        // this method again publishes Loading and then starts a complete new load.
        viewModelScope.launch {
            timeOffSummaryLiveData.value = TimeOffSummaryData.Loading

            // load the leave policy
            val policyResult = async {
                // Asks for the policy named in the args, with isFetchFromRemote set to false.
                getLeavePolicyUseCase(GetLeavePolicyUseCaseParam(isFetchFromRemote = false, args.leavePolicyId))
            }

            val balancesResult = async {
                getLeaveBalanceUseCase(args.userId)
            }

            val userResult = async {
                getCurrentUserUseCase(GetCurrentUserUseCaseParam(false))
            }

            // Requests page "0" with page size "3", as strings, of the viewed user's requests
            // ending at TimeOffUtils.historyBeforeDate. This is the short history list on the
            // summary screen.
            val historyResult = async {
                getLeaveRequestByPageUseCase(
                    LeaveRequestPage(
                        endDate = TimeOffUtils.historyBeforeDate,
                        pageIndex = "0",
                        pageSize = "3",
                        userId = args.userId,
                    )
                )
            }

            val accountResult = async {
                getAccountUseCase(Unit)
            }

            // All five async blocks start before the first await, so the requests run at the same
            // time and the await order does not change the result.
            val policy = policyResult.await()
            val balances = balancesResult.await()
            val user = userResult.await()
            val history = historyResult.await()
            val accountData = accountResult.await()

            // The result is all or nothing: if any one of the five results is not Success, the
            // whole screen gets Error and no partial data is shown.
            if (policy is Result.Success && balances is Result.Success && user is Result.Success && history is Result.Success && accountData is Result.Success) {
                // The explicit casts restore each result's type parameter so that .data has the
                // concrete model type.
                val leavePolicy = (policy as Result.Success<LeavePolicy>).data
                val leaveBalances = (balances as Result.Success<LeaveBalanceResponse>).data.leaveBalance
                val currentUser = (user as Result.Success<User>).data
                val leaveRequests = (history as Result.Success<LeaveRequestsResponse>).data.leaveRequests
                val account = (accountData as Result.Success<Account>).data

                val setOfUserConditions = getBalanceResult(
                    leaveBalances,
                    leavePolicy,
                    (balances as Result.Success<LeaveBalanceResponse>).data,
                    account,
                )
                val listOfUpcomingHolidays = getUpcomingHolidayList(leavePolicy)
                // The apply option shows only on the user's own summary. For example, a current
                // user id of 42 with args.userId 42 gives true, while viewing user 7 gives false.
                val showApplyTimeOff = currentUser.id == args.userId
                // An empty name is used when the policy has no holiday calendar.
                val calenderName = leavePolicy.holidayCalendar?.name ?: ""

                setTimeOffSummaryViewData(
                    TimeOffSummaryData.Data(
                        leaveRequests,
                        setOfUserConditions,
                        listOfUpcomingHolidays,
                        showApplyTimeOff,
                        calenderName,
                        leavePolicy,
                    )
                )
            } else {
                // Error replaces Loading and nothing is written to the cached Data, so the
                // previous Data stays in the field.
                timeOffSummaryLiveData.value = TimeOffSummaryData.Error
            }
        }
    }

    // This function is used to create the balance card data
    private fun fillBalanceCard(
        timeOffList: List<TimeOffInfo>,
        balanceResponse: LeaveBalanceResponse,
        leavePolicy: LeavePolicy,
        isHalfDaysAllowed: Boolean,
    ): TimeOffBalanceData {

        // maintain a list of leave types in their waiting period
        val waitingBalances: List<TimeOffInfo> =
            timeOffList.filter { it.leaveBalance.userInWaitingPeriod }

        // leaves available to view
        val leavesAvailable: List<TimeOffInfo> =
            timeOffList.filter { !it.leaveBalance.userInWaitingPeriod }

        // The three flags below feed getTimeOffBalanceCardDetails at the end. Each branch assigns
        // every one of them exactly once.
        var isScrollFunctionalityNeeded = false
        val leaveBalances: List<TimeOffInfo>
        val isOptionalHolidayPresent: Boolean
        val substituteHolidayRequired: Boolean
        // Example: two leave types both in their waiting period and none available gives an empty
        // list and the waiting-period card. Three available types give all three with view-all.
        if (waitingBalances.isNotEmpty() && leavesAvailable.isEmpty()) {
            // every leave type is still in its waiting period
            leaveBalances = emptyList()
            isOptionalHolidayPresent = false
            substituteHolidayRequired = true
        } else {
            // Reached only when there are no leave types at all, so the no-balance card is shown.
            if (leavesAvailable.isEmpty()) {
                leaveBalances = emptyList()
                isOptionalHolidayPresent = true
            } else {
                // With one available type, the optional holiday tile may be appended, making two
                // tiles, but view-all stays off.
                if (leavesAvailable.size == 1) {
                    // a single leave type gets the optional holiday tile added beside it
                    leaveBalances = createOptionalHolidayLeaveBalance(
                        leavesAvailable as MutableList<TimeOffInfo>,
                        balanceResponse,
                        leavePolicy,
                        isHalfDaysAllowed,
                    )
                } else {
                    // This branch has two or more available types, so the list is shown as is and
                    // view-all is switched on.
                    leaveBalances = leavesAvailable
                    if (leavesAvailable.size >= 2) {
                        isScrollFunctionalityNeeded = true
                    }
                }
                isOptionalHolidayPresent = false
            }
            substituteHolidayRequired = false
        }

        // Note the mapping: isOptionalHolidayPresent drives shouldShowNoBalanceFoundCard and
        // substituteHolidayRequired drives shouldShowWaitingPeriodCard. The waiting list is passed
        // in every case, even when available types exist.
        return TimeOffBalanceData.getTimeOffBalanceCardDetails(
            timeOffInfoList = leaveBalances,
            leaveUnitsType = leavePolicy.leaveUnitsTypeEnum.value,
            shouldShowViewAll = isScrollFunctionalityNeeded,
            shouldShowNoBalanceFoundCard = isOptionalHolidayPresent,
            shouldShowWaitingPeriodCard = substituteHolidayRequired,
            waitingPeriodTimeOffInfoList = waitingBalances,
        )
    }

    //this function adds the optional holiday tile after the list of leaves available to view
    private fun createOptionalHolidayLeaveBalance(
        leaveBalances: MutableList<TimeOffInfo>,
        balanceResponse: LeaveBalanceResponse,
        leavePolicy: LeavePolicy,
        isHalfDaysAllowed: Boolean,
    ): MutableList<TimeOffInfo> {
        // The tile is added only when the balance response allows optional days. Otherwise the
        // list comes back unchanged.
        if (balanceResponse.isOptionalDaysAllowed) {
            leaveBalances.add(
                OptionalHolidayHelper.getOptionalHolidayLeaveType(
                    leavePolicy, isHalfDaysAllowed, balanceResponse
                )
            )
        }
        // The tile is appended to the passed list in place, so the returned list is the same
        // object the caller gave.
        return leaveBalances
    }

    // this function maps the leave balance to the leave balance view state
    private fun mapLeaveBalance(leaveBalance: LeaveBalance) = LeaveBalanceViewState(
        leaveBalance.leaveTypeId,
        leaveBalance.leavesAvailed,
        leaveBalance.leaveCredits,
        leaveBalance.leaveTakenForFutureYear,
        leaveBalance.userInWaitingPeriod,
        leaveBalance.userWaitingPeriodEndDate,
        0.0,
        0.0
    )

    // this function extracts the next two holidays after today from the leave policy
    private fun getUpcomingHolidayList(leavePolicy: LeavePolicy): List<Holiday> {
        // A policy without a calendar gives an empty list, so both the sort and the filter yield
        // no holidays.
        val holidayList = leavePolicy.holidayCalendar?.holidayList.orEmpty()
        // Collections.sort works in place, so this reorders the policy's own holiday list. Pairs
        // where either start date fails to parse with the short formatter compare as equal.
        Collections.sort(holidayList) { first, second ->
            val firstDate = FTDateUtils.parseLocalDate(first.startDate, FTDateTimeFormatters.SHORT_DATE_FORMATTER)
            val secondDate = FTDateUtils.parseLocalDate(second.startDate, FTDateTimeFormatters.SHORT_DATE_FORMATTER)
            if (firstDate != null && secondDate != null) firstDate.compareTo(secondDate) else 0
        }
        // Only holidays strictly after today are kept, so one falling today is dropped. With
        // holidays on the 5th, 20th and 28th and today the 10th, the result is the 20th and 28th.
        val today = LocalDate.now()
        return holidayList.filter { FTDateUtils.parseLocalDate(it.startDate, FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER) > today }
            .take(2)
    }

    /**
     * Passing null clears the cache but leaves the last published LiveData value in place.
     */
    private fun setTimeOffSummaryViewData(data: TimeOffSummaryData.Data?) {
        timeOffSummaryViewData = data
        data?.let { timeOffSummaryLiveData.value = it }
    }

    // replaces the matching request in the history with the updated one
    fun changeStatusOfTimeOffType(leaveRequest: LeaveRequest) {
        // Matching is by id, and copy keeps every other field. If no request matches, the same
        // history is published again unchanged.
        timeOffSummaryViewData?.apply {
            setTimeOffSummaryViewData(copy(history = this.history.map {
                if (it.id == leaveRequest.id) leaveRequest else it
            }))
        }
    }

    /**
     * This exposes the backing data as read-only LiveData so observers cannot post states.
     */
    val summaryLiveData: LiveData<TimeOffSummaryData> get() {
        return timeOffSummaryLiveData
    }
}
