/*
 * Loads the user's account, leave policy and time-off types at the same time for the policy screen
 * and publishes one combined view state. Each load starts the three use cases in parallel and
 * waits for all of them. It maps them into a Data state only when every one succeeded; otherwise
 * it emits an Error. Creating the view model starts the first load, and reload runs it again.
 */
package evvelin.features.timeoff.ui.policy.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import evvelin.features.timeoff.data.model.TimeOffTypesResponse
import evvelin.features.timeoff.domain.usecase.GetCurrentUserLeavePolicyUseCase
import evvelin.features.timeoff.domain.usecase.GetCurrentUserLeavePolicyUseCaseParam
import evvelin.features.timeoff.domain.usecase.GetCurrentUserTimeOffTypesUseCase
import evvelin.features.timeoff.ui.common.analytics.TimeOffAnalyticsEvents
import evvelin.features.timeoff.ui.policy.helper.mapper.LeaveTypePolicyDetailUIMapper
import evvelin.features.timeoff.ui.policy.model.TimeOffPolicyViewState
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.data.model.common.Account
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy
import evvelin.libraries.common.business.data.model.timeoff.LeaveType
import evvelin.libraries.common.business.domain.core.Result
import evvelin.libraries.common.business.domain.usecase.user.GetAccountUseCase
import evvelin.libraries.common.core.ui.base.viewmodel.EvveLinBaseViewModel
import evvelin.libraries.common.ui.helper.extension.kotlin.isNetworkError
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class TimeOffPolicyViewModel(
    private val getAccountUseCase: GetAccountUseCase,
    private val getCurrentUserLeavePolicyUseCase: GetCurrentUserLeavePolicyUseCase,
    private val getCurrentUserTimeOffTypesUseCase: GetCurrentUserTimeOffTypesUseCase,
    private val leaveTypePolicyDetailUIMapper: LeaveTypePolicyDetailUIMapper,
    private val analytics: Analytics
) : EvveLinBaseViewModel() {
    /**
     * Written with value rather than postValue, which relies on viewModelScope running its
     * coroutines on the main dispatcher.
     */
    private val _viewState = MutableLiveData<TimeOffPolicyViewState>()
    val viewState: LiveData<TimeOffPolicyViewState> = _viewState

    /**
     * Loading begins as soon as the view model is built, so observers first see Loading.
     */
    init {
        loadData()
    }

    private suspend fun parseSuccess(
        account: Account,
        policy: LeavePolicy,
        list: List<LeaveType>
    ) {
        // Tracked on every successful load, including each reload.
        analytics.track(TimeOffAnalyticsEvents.policyViewedDefaultPolicyEvent)
        val leaveTypePolicyDetails =
            leaveTypePolicyDetailUIMapper.map(account, policy, list)
        _viewState.value = (TimeOffPolicyViewState.Data(leaveTypePolicyDetails))
    }

    fun loadData() {
        viewModelScope.launch {
            // Emitted before any request, so a reload after an error shows the loading state
            // again.
            _viewState.value = TimeOffPolicyViewState.Loading
            val accountDeferred = async {
                getAccountUseCase(Unit)
            }
            val leavePolicyDeferred = async {
                getCurrentUserLeavePolicyUseCase(
                    GetCurrentUserLeavePolicyUseCaseParam(
                        isFetchFromRemote = false
                    )
                )
            }
            val timeOffTypesDeferred = async {
                getCurrentUserTimeOffTypesUseCase(
                    Unit
                )
            }
            // The three jobs already run concurrently, so awaiting them in turn takes about as
            // long as the slowest call.
            val account = accountDeferred.await()
            val leavePolicy = leavePolicyDeferred.await()
            val timeOffRes = timeOffTypesDeferred.await()
            // This check guards the casts below: if the account and policy succeed but the types
            // fail, the Error branch runs and nothing is mapped.
            if (listOf(account, leavePolicy, timeOffRes).all { it is Result.Success }) {
                parseSuccess(
                    (account as Result.Success<Account>).data,
                    (leavePolicy as Result.Success<LeavePolicy>).data,
                    (timeOffRes as Result.Success<TimeOffTypesResponse>).data.leaveTypes
                )
            } else {
                // Only Error results are inspected, and one network failure among them is enough
                // to set isNetworkError to true.
                _viewState.value = TimeOffPolicyViewState.Error(
                    isNetworkError = listOf(timeOffRes, leavePolicy, account).filterIsInstance<Result.Error>(
                    ).any { it.exception.isNetworkError() }
                )
            }
        }
    }

    /**
     * Each call launches a new load, and loads still running are not cancelled.
     */
    fun reload() {
        loadData()
    }

    /**
     * Only records an analytics event and leaves the view state unchanged.
     */
    fun trackOtherLeaveType() {
        analytics.track(TimeOffAnalyticsEvents.policyViewedPolicyOthersEvent)
    }
}
