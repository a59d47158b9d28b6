/*
 * Drives a time-off screen by merging two loading states into one UiState published through
 * viewState. One state tracks the user and leave-policy fetch run here. The other is the
 * apply-screen status that callers report from outside. The first fetch starts in init without
 * forcing a refresh, and loadData repeats it with forceRefresh set to true. Clicks publish
 * one-shot navigation events through a SingleLiveEvent, carrying values kept from the last
 * successful fetch.
 */
package evvelin.features.timeoff.ui.mytimeoff.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import evvelin.features.timeoff.domain.usecase.GetCurrentUserLeavePolicyUseCase
import evvelin.features.timeoff.domain.usecase.GetCurrentUserLeavePolicyUseCaseParam
import evvelin.features.timeoff.ui.mytimeoff.mapper.UpcomingHolidayMapper
import evvelin.libraries.common.business.domain.core.Result
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserUseCase
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserUseCaseParam
import evvelin.libraries.common.core.ui.base.viewmodel.EvveLinBaseViewModel
import evvelin.libraries.common.core.ui.lifecycle.SingleLiveEvent
import evvelin.libraries.common.ui.model.LoadingState
import evvelin.libraries.common.ui.model.getCombinedLoadingState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class MyTimeOffViewModel(
    private val upcomingHolidayMapper: UpcomingHolidayMapper,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getCurrentUserLeavePolicyUseCase: GetCurrentUserLeavePolicyUseCase,
) : EvveLinBaseViewModel() {

    private val _viewState = MutableLiveData<UiState>()
    private val _event = SingleLiveEvent<Event>()
    val viewState: LiveData<UiState> = _viewState
    val event: LiveData<Event> = _event

    /**
     * Set only when both fetches succeed, so a later failure keeps the values from the previous
     * success.
     */
    private var upcomingHolidayDesc = ""
    private var leavePolicyId = ""
    private var toViewUserId = ""
    private var calendarName =""

    /**
     * Both start as Loading; the apply-screen state changes only through loadData and
     * onReceivedApplyScreenLoadStatus.
     */
    private var leavePolicyLoadingState = LoadingState.Loading
    private var applyScreenDataLoadingState = LoadingState.Loading

    init {
        loadUpcomingHoliday()
    }

    private fun onLoadingStateUpdated() {
        // If the combined value is anything other than Loading, Ready or Error, the empty else
        // branch leaves viewState unchanged.
        when (listOf(leavePolicyLoadingState, applyScreenDataLoadingState).getCombinedLoadingState()) {
            LoadingState.Loading -> {
                _viewState.value = UiState.Loading
            }

            LoadingState.Ready -> {
                _viewState.value = UiState.Data(
                    upcomingHolidayDesc = upcomingHolidayDesc,
                    toViewUserId = toViewUserId,
                    leavePolicyId = leavePolicyId,
                    calenderName = calendarName
                )
            }

            LoadingState.Error -> {
                // A failure from either source is shown as a network error, whatever actually
                // failed.
                _viewState.value = UiState.Error(isNetworkError = true)
            }

            else -> {

            }
        }
    }

    /**
     * Each change goes through onLoadingStateUpdated; assigning the field directly would leave
     * viewState stale.
     */
    private fun setApplyScreenDataLoadingState(applyScreenDataLoadingState: LoadingState) {
        this.applyScreenDataLoadingState = applyScreenDataLoadingState
        onLoadingStateUpdated()
    }

    private fun setLeavePolicyLoadingState(leavePolicyLoadingState: LoadingState) {
        this.leavePolicyLoadingState = leavePolicyLoadingState
        onLoadingStateUpdated()
    }

    fun loadData() {
        // Resets the apply-screen state to Loading, where it stays until
        // onReceivedApplyScreenLoadStatus reports again.
        setApplyScreenDataLoadingState(LoadingState.Loading)
        loadUpcomingHoliday(true)
    }

    fun onReceivedApplyScreenLoadStatus(applyScreenLoadStatus: Boolean) {
        // true maps to Ready and false to Error.
        setApplyScreenDataLoadingState(if (applyScreenLoadStatus) LoadingState.Ready else LoadingState.Error)
    }

    // The use cases force a refresh only when asked to.
    private fun loadUpcomingHoliday(forceRefresh: Boolean = false) {
        viewModelScope.launch {
            // Marked Loading inside the coroutine, so the init call and each reload both show
            // Loading before any fetch runs.
            setLeavePolicyLoadingState(LoadingState.Loading)
            when (val currentUserResult = getCurrentUserUseCase(GetCurrentUserUseCaseParam(forceRefresh))) {
                is Result.Success -> {
                    // Runs only after the user fetch succeeds, using the same forceRefresh flag.
                    when (val leavePolicyResult =
                        getCurrentUserLeavePolicyUseCase(GetCurrentUserLeavePolicyUseCaseParam(forceRefresh))) {
                        is Result.Success -> {
                            upcomingHolidayDesc =
                                upcomingHolidayMapper.map(leavePolicyResult.data.holidayCalendar?.holidayList ?: listOf())
                            calendarName = leavePolicyResult.data.holidayCalendar?.name?:""
                            // The fields are assigned before Ready so that the Data built in
                            // onLoadingStateUpdated holds the new values.
                            toViewUserId = currentUserResult.data.id
                            leavePolicyId = currentUserResult.data.leavePolicy.id.toString()
                            setLeavePolicyLoadingState(LoadingState.Ready)

                        }

                        is Result.Error -> {
                            setLeavePolicyLoadingState(LoadingState.Error)
                        }
                    }
                }

                else -> {
                    // Any result other than Success counts as a failure here, not just
                    // Result.Error.
                    setLeavePolicyLoadingState(LoadingState.Error)
                }
            }
        }
    }

    fun onHolidayCalendarItemClicked() {
        // Sends the leave policy id and calendar name from the last successful fetch, or empty
        // strings if none has succeeded.
        _event.value = Event.OpenUpcomingHolidaysActivity(leavePolicyId, calendarName)
    }

    fun onTimeOffPolicyItemClicked() {
        _event.value = Event.OpenTimeOffPolicyActivity
    }

    /**
     * The view renders exactly one of these at a time; Data packs the values from the last fetch.
     */
    sealed class UiState {
        object Loading : UiState()
        data class Data(val upcomingHolidayDesc: String, val toViewUserId: String, val leavePolicyId: String, val calenderName: String) : UiState()
        data class Error(val isNetworkError: Boolean = false) : UiState()
    }

    sealed class Event {
        data class OpenUpcomingHolidaysActivity(val leavePolicyId: String, val calenderName: String) : Event()

        object OpenTimeOffPolicyActivity : Event()
    }
}
