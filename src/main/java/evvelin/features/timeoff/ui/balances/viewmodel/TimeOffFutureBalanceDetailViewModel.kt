/*
 * Loads the projected balance events for one leave type up to an end date, together with the
 * current user's leave policy, and publishes the outcome as a view state. The leave type and end
 * date are read from the SavedStateHandle at construction. The init block starts the first load,
 * and reload repeats it with the same values. Both use cases run concurrently in viewModelScope.
 * Only when both succeed are the events mapped into a Data state; otherwise an Error state records
 * whether any failure was a network error.
 */
package evvelin.features.timeoff.ui.balances.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import evvelin.features.timeoff.data.model.FutureBalanceForLeaveTypeEvents
import evvelin.features.timeoff.domain.usecase.GetCurrentUserLeavePolicyUseCase
import evvelin.features.timeoff.domain.usecase.GetCurrentUserLeavePolicyUseCaseParam
import evvelin.features.timeoff.domain.usecase.GetFutureBalanceForLeaveTypeUseCase
import evvelin.features.timeoff.domain.usecase.GetFutureBalanceForLeaveTypeUseCaseParam
import evvelin.features.timeoff.ui.balances.helper.mapper.FutureBalanceSpecificLeaveTypeUIMapper
import evvelin.features.timeoff.ui.balances.model.TimeOffFutureBalanceDetailArgs
import evvelin.features.timeoff.ui.balances.model.TimeOffFutureBalanceDetailViewState
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy
import evvelin.libraries.common.business.data.model.timeoff.LeaveUnitsType
import evvelin.libraries.common.business.domain.core.Result
import evvelin.libraries.common.core.ui.base.viewmodel.EvveLinBaseViewModel
import evvelin.libraries.common.ui.helper.extension.kotlin.isNetworkError
import java.time.LocalDate
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class TimeOffFutureBalanceDetailViewModel(
    stateHandle: SavedStateHandle,
    private val getCurrentUserLeavePolicyUseCase: GetCurrentUserLeavePolicyUseCase,
    private val futureBalanceForLeaveTypeUseCase: GetFutureBalanceForLeaveTypeUseCase,
    private val futureBalanceSpecificLeaveTypeUIMapper: FutureBalanceSpecificLeaveTypeUIMapper
) : EvveLinBaseViewModel() {

    /**
     * Read once, so leaveTypeId and endDate stay fixed for the whole life of this ViewModel,
     * reloads included.
     */
    private val args = TimeOffFutureBalanceDetailArgs.fromSavedStateHandle(stateHandle)
    private val _viewState = MutableLiveData<TimeOffFutureBalanceDetailViewState>()
    val viewState: LiveData<TimeOffFutureBalanceDetailViewState> = _viewState

    init {
        fetchFutureBalanceTimeOffEvents(
            leaveTypeId = args.leaveTypeId,
            endDate = args.endDate
        )
    }

    private suspend fun parseSuccess(
        balanceForTimeOffEvents: List<FutureBalanceForLeaveTypeEvents>,
        data: LeavePolicy
    ) {
        // An empty event list ends as Error(false) rather than a Data state with nothing to show.
        if (balanceForTimeOffEvents.isEmpty()) {
            _viewState.value = TimeOffFutureBalanceDetailViewState.Error(false)
            return
        }
        val futureBalance = futureBalanceSpecificLeaveTypeUIMapper.map(
            events = balanceForTimeOffEvents,
            policy = data
        )
        // Only the HOURS unit type sets this flag; every other unit type yields false.
        val isEventsBalanceForHours =
            data.leaveUnitsTypeEnum == LeaveUnitsType.HOURS
        _viewState.value = TimeOffFutureBalanceDetailViewState.Data(
            futureBalance,
            isEventsBalanceForHours
        )
    }

    private fun fetchFutureBalanceTimeOffEvents(leaveTypeId: String, endDate: LocalDate) {
        viewModelScope.launch {
            // Observers see Loading first, then exactly one Data or Error for this launch.
            _viewState.value = TimeOffFutureBalanceDetailViewState.Loading
            // Both async blocks start before either is awaited, so the policy lookup and the
            // balance request overlap. The policy is requested with isFetchFromRemote = false.
            val userPolicyDeferredResult = async {
                getCurrentUserLeavePolicyUseCase(
                    GetCurrentUserLeavePolicyUseCaseParam(isFetchFromRemote = false)
                )
            }
            val futureBalanceDeferredResult = async {
                futureBalanceForLeaveTypeUseCase(
                    GetFutureBalanceForLeaveTypeUseCaseParam(
                        leaveTypeId = leaveTypeId,
                        endDate = endDate
                    )
                )
            }
            val userPolicyResult = userPolicyDeferredResult.await()
            val futureBalanceResult = futureBalanceDeferredResult.await()
            if (userPolicyResult is Result.Success && futureBalanceResult is Result.Success) {
                parseSuccess(futureBalanceResult.data, userPolicyResult.data)
            } else {
                // The balance result is listed first, but order does not matter because any()
                // checks every error. For example, a policy Success with a balance Error carrying
                // a network exception gives Error(true). Results that are neither Success nor
                // Error are dropped here, so with no Error present the flag is false.
                val error = listOf(futureBalanceResult, userPolicyResult)
                    .filterIsInstance<Result.Error>()
                val hasNetworkError =
                    error.any { it.exception.isNetworkError() }
                _viewState.value = TimeOffFutureBalanceDetailViewState.Error(hasNetworkError)
            }
        }
    }

    /**
     * Formats with the shared dd_MMM_yyyy formatter from FTDateTimeFormatters. It does not read
     * args, so callers pass the date themselves.
     */
    fun getFormattedEndDate(endDate: LocalDate): String =
        FTDateUtils.formatLocalDate(endDate, FTDateTimeFormatters.dd_MMM_yyyy_FORMATTER)

    /**
     * Starts a fresh load with the same arguments, emitting Loading again before the new outcome.
     */
    fun reload() {
        fetchFutureBalanceTimeOffEvents(
            leaveTypeId = args.leaveTypeId,
            endDate = args.endDate
        )
    }
}
