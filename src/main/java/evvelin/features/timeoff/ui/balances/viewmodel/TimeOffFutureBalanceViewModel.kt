/*
 * Drives a screen that estimates time-off balances for a future date. At construction it fetches
 * the user's leave types, the leave policy and the account at the same time, and builds one row
 * per leave type in a loading state. Later, loadLeaveBalanceForSelectedDate requests each loading
 * row's balance for args.date, one row at a time, and marks it done or failed. The private
 * viewData snapshot is the shared state: every change replaces it and publishes a Data view state.
 * It must exist before balances are loaded. Date picker requests go out on a separate event
 * LiveData.
 */
package evvelin.features.timeoff.ui.balances.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import evvelin.features.timeoff.R
import evvelin.features.timeoff.data.helper.CalendarHelper
import evvelin.features.timeoff.data.helper.TimeOffEventHelper
import evvelin.features.timeoff.data.model.FutureBalanceForLeaveTypeEvents
import evvelin.features.timeoff.data.model.TimeOffTypesResponse
import evvelin.features.timeoff.domain.usecase.GetCurrentUserTimeOffTypesUseCase
import evvelin.features.timeoff.domain.usecase.GetFutureBalanceForLeaveTypeUseCaseParam
import evvelin.features.timeoff.domain.usecase.GetFutureLeaveBalanceUseCase
import evvelin.features.timeoff.domain.usecase.GetLeavePolicyUseCase
import evvelin.features.timeoff.domain.usecase.GetLeavePolicyUseCaseParam
import evvelin.features.timeoff.ui.balances.helper.mapper.FutureBalanceLeaveTypeUIMapper
import evvelin.features.timeoff.ui.balances.model.FutureTimeOffInfo
import evvelin.features.timeoff.ui.balances.model.TimeOffFutureBalanceArgs
import evvelin.features.timeoff.ui.balances.model.TimeOffFutureBalanceViewData
import evvelin.features.timeoff.ui.balances.model.TimeOffFutureBalanceViewState
import evvelin.features.timeoff.ui.common.analytics.TimeOffAnalyticsEvents
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.data.model.common.Account
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy
import evvelin.libraries.common.business.data.model.timeoff.LeaveType
import evvelin.libraries.common.business.data.model.timeoff.LeaveUnitsType
import evvelin.libraries.common.business.domain.core.Result
import evvelin.libraries.common.business.domain.usecase.user.GetAccountUseCase
import evvelin.libraries.common.core.ui.base.viewmodel.EvveLinBaseViewModel
import evvelin.libraries.common.ui.helper.extension.kotlin.format2FWithTrailingZero
import evvelin.libraries.common.ui.helper.extension.kotlin.toLocalDate
import evvelin.libraries.daterangepicker.model.DatePickerConfiguration
import evvelin.libraries.daterangepicker.model.DateRange
import evvelin.libraries.daterangepicker.model.SelectionMode
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The use cases, mapper and analytics are injected. The SavedStateHandle is read only once, to
 * build args.
 */
class TimeOffFutureBalanceViewModel(
    private val application: Application,
    private val getLeavePolicyUseCase: GetLeavePolicyUseCase,
    private val getCurrentUserTimeOffTypesUseCase: GetCurrentUserTimeOffTypesUseCase,
    private val futureBalanceForLeaveTypeUseCase: GetFutureLeaveBalanceUseCase,
    private val getAccountUseCase: GetAccountUseCase,
    private val analytics: Analytics,
    private val futureBalanceLeaveTypeUIMapper: FutureBalanceLeaveTypeUIMapper,
    stateHandle: SavedStateHandle) :
    EvveLinBaseViewModel() {

    /**
     * Holds the page state observers render: Loading, Data or Error. Error can be page-wide or
     * tied to one leave type.
     */
    private val _futureBalanceViewState = MutableLiveData<TimeOffFutureBalanceViewState>()
    val getFutureBalanceViewState: LiveData<TimeOffFutureBalanceViewState> get() = _futureBalanceViewState
    /**
     * Carries one-off requests to the UI, such as opening the date picker. These are kept apart
     * from the rendered view state.
     */
    private val _futureBalanceEvent = MutableLiveData<Event>()
    val getFutureBalanceEvent: MutableLiveData<Event> get() = _futureBalanceEvent
    /**
     * args.date is both the preselected picker date and the date sent with every balance request.
     * args.leavePolicyId selects the policy to fetch.
     */
    val args: TimeOffFutureBalanceArgs =
        TimeOffFutureBalanceArgs.fromSavedStateHandle(stateHandle = stateHandle)
    /**
     * This stays null until all three initial requests succeed. loadLeaveBalanceForSelectedDate
     * dereferences it with !!, so it must run only after the first Data state has been published.
     */
    private var viewData: TimeOffFutureBalanceViewData? = null

    /**
     * Loading starts as soon as the view model is created, so the first observer sees Loading or a
     * later state.
     */
    init {
        getFutureLeaveBalance()
    }


    /**
     * A null or empty event list is shown as "Unlimited". Otherwise a BALANCE event is preferred,
     * and a CURRENT_BALANCE event is the fallback. For example, with a CURRENT_BALANCE event first
     * and a BALANCE event second, the BALANCE event's leaveBalance is the one formatted.
     */
    private fun futureBalance(futureBalanceForLeaveTypeEventsList: List<FutureBalanceForLeaveTypeEvents>?): String {
        if (futureBalanceForLeaveTypeEventsList == null || futureBalanceForLeaveTypeEventsList.isEmpty()) {
            return "Unlimited"
        } else {
            val balance = futureBalanceForLeaveTypeEventsList.firstOrNull {
                it.timeoffEventType == TimeOffEventHelper.TimeOffEventEnum.BALANCE
            } ?: futureBalanceForLeaveTypeEventsList.firstOrNull {
                it.timeoffEventType == TimeOffEventHelper.TimeOffEventEnum.CURRENT_BALANCE
            }
            return balance?.leaveBalance?.toDouble()?.format2FWithTrailingZero().toString()
        }
    }

    /**
     * Builds one row per leave type, in input order. Each row starts in STATUS_LOADING with an
     * empty balance, which is how loadLeaveBalanceForSelectedDate later picks which rows to fetch.
     */
    private fun leavePolicyList(leaveTypes: List<LeaveType>): ArrayList<FutureTimeOffInfo> =
        arrayListOf<FutureTimeOffInfo>().apply {
            leaveTypes.forEach {
                add(
                    FutureTimeOffInfo(
                        it.id,
                        it.color,
                        it.name,
                        it.frequent,
                        FutureTimeOffInfo.STATUS_LOADING,
                        ""
                    )
                )
            }
        }

    /**
     * Only the first error is surfaced. An empty list posts nothing, so the state stays at
     * Loading.
     */
    private fun parseError(errorList: List<Result.Error>) {
        if (errorList.isNotEmpty()) {
            // The empty identifier sets this page-level failure apart from the per-leave-type
            // errors, which carry the leave type id.
            val result = errorList[0]
            _futureBalanceViewState.value =
                TimeOffFutureBalanceViewState.Error(
                    "",
                    result.exception
                )
        }
    }

    /**
     * Runs only when all three results are Success. It merges them into the initial view data,
     * with every row still loading.
     */
    private suspend fun parsePolicyListSuccess(
        result: Result.Success<TimeOffTypesResponse>,
        leavePolicyResult: Result.Success<LeavePolicy>,
        accountResult: Result.Success<Account>) {
        val timeoffTypesRes: TimeOffTypesResponse = result.data
        val leavePolicy: LeavePolicy = leavePolicyResult.data
        val account: Account = accountResult.data
        val leaveTypeList = futureBalanceLeaveTypeUIMapper.map(
            leavePolicyList(timeoffTypesRes.leaveTypes),
            FutureTimeOffInfo.STATUS_LOADING
        )
        val leaveUnitsType = leavePolicy.leaveUnitsTypeEnum
        // Compensatory leave adjustment is flagged only for policies counted in HOURS. Every other
        // unit type yields false.
        val isCompensatoryLeaveAdjustmentRequired =
            leavePolicy.leaveUnitsTypeEnum == LeaveUnitsType.HOURS
        val halfDayLeaves = account.halfDayLeaves
        setViewData(
            TimeOffFutureBalanceViewData(
                leaveTypeList,
                leaveUnitsType,
                isCompensatoryLeaveAdjustmentRequired,
                halfDayLeaves,
                false)
        )

        analytics.track(event = TimeOffAnalyticsEvents.balanceFutureDateSelectedBalanceEstimationEvent)
    }

    /**
     * Passing null clears the snapshot but publishes nothing, so observers keep the last state.
     * Assigning value directly requires the main thread, which viewModelScope's default dispatcher
     * provides.
     */
    private fun setViewData(data: TimeOffFutureBalanceViewData?) {
        viewData = data
        if (data != null) {
            _futureBalanceViewState.value = TimeOffFutureBalanceViewState.Data(data)
        }
    }

    fun onTimeOffPeriodClicked() {
        val fromDate = CalendarHelper.todayDate.toLocalDate()
        // The picker allows dates from today through one year and one day later. For example, a
        // given day allows selection up to the same day next year plus one.
        val toDate = fromDate.plusDays(1).plusYears(1)
        val datePickerConfiguration = DatePickerConfiguration(
            title = application.getString(R.string.select_future_date),
            constraintRange = DateRange(fromDate, toDate),
            selectionMode = SelectionMode.Single(selectedDate = args.date)
        )
        // postValue lets this be called from any thread. The value reaches observers on the next
        // main-thread pass.
        _futureBalanceEvent.postValue(Event.DatePicker(datePickerConfiguration))
    }

    fun changeDateTracker() {
        analytics.track(event = TimeOffAnalyticsEvents.balanceDateChangedFutureBalanceEvent)
    }

    fun currentDateTracker() {
        analytics.track(event = TimeOffAnalyticsEvents.balanceCurrentDateSelectedBalanceEstimationEvent)
    }

    fun futureDateDetailTracker() {
        analytics.track(event = TimeOffAnalyticsEvents.balanceBalanceDetailViewedFutureBalanceEvent)
    }

    /**
     * Can be called again to reload. Each call posts Loading and replaces viewData on success.
     */
    fun getFutureLeaveBalance() {
        viewModelScope.launch {
            _futureBalanceViewState.postValue(TimeOffFutureBalanceViewState.Loading)
            // All three requests start before any await, so they run concurrently. Awaiting them
            // in a fixed order does not add waiting time.
            val timeOffTypesDeferred = async {
                getCurrentUserTimeOffTypesUseCase(Unit)
            }
            val leavePolicyDeferred = async {
                getLeavePolicyUseCase(GetLeavePolicyUseCaseParam(true, args.leavePolicyId))
            }
            val accountDeferred = async {
                getAccountUseCase(Unit)
            }
            val timeOffTypesResult = timeOffTypesDeferred.await()
            val leavePolicyResult = leavePolicyDeferred.await()
            val accountResult = accountDeferred.await()
            // Any single failure blocks the data state. The non-success results are then filtered
            // down to errors.
            if (timeOffTypesResult is Result.Success && leavePolicyResult is Result.Success && accountResult is Result.Success) {
                parsePolicyListSuccess(timeOffTypesResult, leavePolicyResult, accountResult)
            } else {
                val errorList =
                    listOf(timeOffTypesResult, leavePolicyResult, accountResult).filterIsInstance<Result.Error>()
                parseError(errorList = errorList)
            }
        }
    }

    /**
     * Rows are fetched one after another, because each use-case call suspends before the next row
     * starts. Only rows still in LOADING are requested, so rows marked done or failed are not
     * fetched again.
     */
    fun loadLeaveBalanceForSelectedDate() {
        viewModelScope.launch {

            // This list is fixed at launch and only decides which rows to request. Each update
            // below reads the current viewData instead.
            val futureTimeOffInfoListViewData = viewData!!.futureTimeOffInfoList
            for (futureTimeOffInfo in futureTimeOffInfoListViewData) {
                if (futureTimeOffInfo.statusEnum == FutureTimeOffInfo.LeaveBalanceStatusEnum.LOADING) {
                    val useCaseParam = GetFutureBalanceForLeaveTypeUseCaseParam(
                        futureTimeOffInfo.leaveTypeId.toString(),
                        args.date
                    )
                    when (val result =
                        futureBalanceForLeaveTypeUseCase(useCaseParam)) {
                        is Result.Success -> {
                            // The latest viewData is re-read, not the launch-time list, so the
                            // rows updated in earlier iterations are carried forward into this
                            // copy.
                            val viewDataCopy = viewData
                            if (viewDataCopy != null) {
                                val leaveTypeId = futureTimeOffInfo.leaveTypeId.toString()
                                val balance =
                                    futureBalance(result.data)
                                // The mapper receives the current rows, the new status, the row's
                                // id and its formatted balance, and produces the replacement list.
                                val leaveTypeList = futureBalanceLeaveTypeUIMapper.map(
                                    viewDataCopy.futureTimeOffInfoList,
                                    FutureTimeOffInfo.STATUS_DONE,
                                    leaveTypeId,
                                    balance
                                )
                                setViewData(
                                    viewDataCopy.copy(
                                        futureTimeOffInfoList = leaveTypeList,
                                        isFutureLeaveBalance = true
                                    )
                                )
                            }else{
                                // When no snapshot exists, there is nothing to update. viewData
                                // stays null and no state is posted.
                                setViewData(null)
                            }
                        }

                        is Result.Error -> {
                            val viewDataCopy = viewData
                            if (viewDataCopy != null) {
                                val leaveTypeId = futureTimeOffInfo.leaveTypeId.toString()
                                // A failed row keeps an empty balance and is marked STATUS_FAILED.
                                val balance = ""
                                val leaveTypeList = futureBalanceLeaveTypeUIMapper.map(
                                    viewDataCopy.futureTimeOffInfoList,
                                    FutureTimeOffInfo.STATUS_FAILED,
                                    leaveTypeId,
                                    balance
                                )
                                setViewData(
                                    viewDataCopy.copy(
                                        futureTimeOffInfoList = leaveTypeList,
                                        isFutureLeaveBalance = true
                                    )
                                )
                            }
                            // The error carries this row's leave type id so the UI can tie the
                            // failure to that row. Because it uses postValue, it arrives after the
                            // Data state that was set synchronously just before it.
                            val errorViewState = TimeOffFutureBalanceViewState.Error(
                                futureTimeOffInfo.leaveTypeId.toString(),
                                result.exception
                            )
                            _futureBalanceViewState.postValue(errorViewState)
                        }
                    }
                }
            }
        }
    }

    /**
     * A sealed hierarchy of UI events. DatePicker is the only subtype and carries the ready-made
     * picker configuration.
     */
    sealed class Event {
        class DatePicker(val datePickerConfiguration: DatePickerConfiguration) :
            Event()
    }
}
