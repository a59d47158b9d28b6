/*
 * Drives a time-off statement screen by loading the user's leave policy and time-off types at the
 * same time when it is created, mapping them into view data, and then streaming a paged statement
 * for the selected leave type. Screen state goes out through one LiveData of Loading, Data or
 * Error states, and requests to open the type picker go out as single-fire events. leavePolicy and
 * leaveTypes are set only after both loads succeed, so statement paging and the hourly flag depend
 * on that first load. Picking another leave type cancels the running statement stream and starts a
 * new one.
 */
package evvelin.features.timeoff.ui.statement.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import evvelin.features.timeoff.domain.usecase.GetCurrentUserLeavePolicyUseCase
import evvelin.features.timeoff.domain.usecase.GetCurrentUserLeavePolicyUseCaseParam
import evvelin.features.timeoff.domain.usecase.GetCurrentUserTimeOffTypesUseCase
import evvelin.features.timeoff.domain.usecase.GetTimeOffStatementUseCase
import evvelin.features.timeoff.ui.common.analytics.TimeOffAnalyticsEvents
import evvelin.features.timeoff.ui.statement.mapper.LeaveTypeUIMapper
import evvelin.features.timeoff.ui.statement.mapper.StatementLeaveTypeUIMapper
import evvelin.features.timeoff.ui.statement.mapper.StatementUIMapper
import evvelin.features.timeoff.ui.statement.model.LeaveTypeUIModel
import evvelin.features.timeoff.ui.statement.model.StatementUIModel
import evvelin.features.timeoff.ui.statement.model.TimeOffStatementViewData
import evvelin.features.timeoff.ui.statement.model.TimeOffStatementViewState
import evvelin.features.timeoff.ui.statement.view.adapter.StatementPagingSource
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy
import evvelin.libraries.common.business.data.model.timeoff.LeaveType
import evvelin.libraries.common.business.data.model.timeoff.LeaveUnitsType
import evvelin.libraries.common.business.domain.core.Result
import evvelin.libraries.common.core.ui.base.viewmodel.EvveLinBaseViewModel
import evvelin.libraries.common.core.ui.lifecycle.SingleLiveEvent
import evvelin.libraries.common.ui.helper.extension.kotlin.isNetworkError
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.Period

internal class TimeOffHistoryStatementViewModel(
    private val getCurrentUserTimeOffTypesUseCase: GetCurrentUserTimeOffTypesUseCase,
    private val getTimeOffStatementUseCase: GetTimeOffStatementUseCase,
    private val getCurrentUserLeavePolicyUseCase: GetCurrentUserLeavePolicyUseCase,
    private val leaveTypeUIMapper: LeaveTypeUIMapper,
    private val statementLeaveTypeUIMapper: StatementLeaveTypeUIMapper,
    private val statementUIMapper: StatementUIMapper,
    private val analytics: Analytics
) : EvveLinBaseViewModel() {

    private val _viewState = MutableLiveData<TimeOffStatementViewState>()
    private val _event: SingleLiveEvent<Event> = SingleLiveEvent()
    val viewState: LiveData<TimeOffStatementViewState> = _viewState
    val event: LiveData<Event> = _event
    /**
     * Stays null until parseValues stores the mapped leave types, and while it is null the click
     * and selection handlers do nothing.
     */
    private var viewData: TimeOffStatementViewData? = null
    private lateinit var leaveTypes: List<LeaveType>
    private lateinit var leavePolicy: LeavePolicy
    /**
     * Keyed by the leave type id as a string, which is the form of id that onTimeOffTypeSelected
     * receives, and filled by initializeFields.
     */
    private var leaveTypeMap: Map<String, LeaveType> = mapOf()
    private var leaveTypeUIModels: List<LeaveTypeUIModel> = listOf()
    /**
     * Holds the running statement collection so that a new selection can cancel it before starting
     * another.
     */
    private var statementJob: Job? = null

    init {
        loadInitialData()
    }

    /**
     * Sets isHourlyTimeOff when the policy's leave units are HOURS. If viewData is still null, the
     * copy is null and setViewData emits nothing.
     */
    private fun createStatementUIMapper(statements: PagingData<StatementUIModel>) {
        setViewData(
            viewData?.copy(
                statementUIData = statements,
                isHourlyTimeOff = leavePolicy.leaveUnitsTypeEnum == LeaveUnitsType.HOURS
            )
        )
    }

    private fun initializeFields() {
        leaveTypeMap = leaveTypes.associateBy { it.id.toString() }
    }

    private fun parseError(exception: Exception) {
        _viewState.value =
            TimeOffStatementViewState.Error(isNetworkError = exception.isNetworkError())
    }

    /**
     * View data must be set before the statement request, because the selected leave type id is
     * read back from it. The statement-viewed event is tracked on every successful load, including
     * reloads.
     */
    private suspend fun parseValues(leaveTypes: List<LeaveType>) {
        analytics.track(TimeOffAnalyticsEvents.historyViewedStatementEvent)
        setViewData(viewData = leaveTypeUIMapper.map(leaveTypes))
        leaveTypeUIModels = statementLeaveTypeUIMapper.map(leaveTypes)
        getStatementForSelectedLeaveType(
            selectedLeaveType = viewData?.leaveType?.id.toString()
        )
    }

    /**
     * The stored value is replaced even when it is null, but a Data state is emitted only for a
     * non-null value.
     */
    private fun setViewData(viewData: TimeOffStatementViewData?) {
        this.viewData = viewData
        viewData?.let {
            _viewState.value = TimeOffStatementViewState.Data(data = viewData)
        }
    }

    /**
     * The picker event is sent only when view data exists and there is at least one option. The
     * current id comes from the view data's leave type, which is asserted to be non-null.
     */
    fun onTimeOffTypeClicked() {
        viewData?.let {
            if (leaveTypeUIModels.isNotEmpty())
                _event.value = Event.ShowTimeOffTypeSelectionScreen(
                    leaveTypeUIModels = leaveTypeUIModels,
                    currentSelectedLeaveTypeId = it.leaveType!!.id.toString()
                )
        }
    }

    /**
     * getValue throws when the id is not in leaveTypeMap, so only ids from the loaded types may be
     * passed here. Loading is emitted first, and setViewData then emits Data with the new type
     * while the statement reloads.
     */
    fun onTimeOffTypeSelected(selectedLeaveTypeId: String) {
        _viewState.value = TimeOffStatementViewState.Loading
        analytics.track(TimeOffAnalyticsEvents.historyTimeOffTypeChangedEvent)
        viewData?.let {
            setViewData(
                viewData = it.copy(
                    leaveType = leaveTypeMap.getValue(selectedLeaveTypeId)
                )
            )
            getStatementForSelectedLeaveType(
                selectedLeaveType = selectedLeaveTypeId
            )
        }
    }

    fun trackScrollStatementEvent(
        startStatementUIModel: StatementUIModel?,
        endStatementUIModel: StatementUIModel?
    ) {
        if (startStatementUIModel != null && endStatementUIModel != null) {
            // End comes first so a later start date gives a positive period. The total number of
            // months is tracked, so a span of 1 year 2 months reports "14".
            val period = Period.between(
                endStatementUIModel.eventLocalDate,
                startStatementUIModel.eventLocalDate
            )
            analytics.track(
                TimeOffAnalyticsEvents.historyScrolledTillNoOfMonthsStatementEvent(
                    period.toTotalMonths().toString()
                )
            )
        }
    }

    /**
     * Both use cases run at the same time through async, and the policy is read without a remote
     * fetch. reload calls this again, which resets the state to Loading.
     */
    private fun loadInitialData() {
        viewModelScope.launch {
            _viewState.value = TimeOffStatementViewState.Loading
            val leavePolicyDeferredTask = async {
                getCurrentUserLeavePolicyUseCase.invoke(
                    GetCurrentUserLeavePolicyUseCaseParam(
                        isFetchFromRemote = false
                    )
                )
            }
            val timeOffTypesDeferredTask = async {
                getCurrentUserTimeOffTypesUseCase.invoke(
                    Unit
                )
            }
            val leavePolicyResult = leavePolicyDeferredTask.await()
            val timeOffTypesResult = timeOffTypesDeferredTask.await()
            // When both calls fail, only the policy error is shown because it is checked first.
            if (leavePolicyResult is Result.Success && timeOffTypesResult is Result.Success) {
                leaveTypes = timeOffTypesResult.data.leaveTypes
                leavePolicy = leavePolicyResult.data
                initializeFields()
                parseValues(leaveTypes)
            } else if (leavePolicyResult is Result.Error) {
                parseError(leavePolicyResult.exception)
            } else if (timeOffTypesResult is Result.Error) {
                parseError(timeOffTypesResult.exception)
            }
        }
    }

    /**
     * The previous job is cancelled first, so only one statement stream updates the view at a
     * time. cachedIn is scoped to this job, so cancelling it also drops the cached pages. Pages
     * hold 14 items, and each time Paging needs a new source it gets a new StatementPagingSource
     * with the date at that moment and the loaded leavePolicy, which must already be set.
     */
    fun getStatementForSelectedLeaveType(selectedLeaveType: String) {
        statementJob?.cancel()
        statementJob = viewModelScope.launch {
            Pager(
                PagingConfig(pageSize = 14),
                pagingSourceFactory = {
                    StatementPagingSource(
                        useCase = getTimeOffStatementUseCase,
                        statementUIMapper = statementUIMapper,
                        selectedLeaveTypeId = selectedLeaveType,
                        todayDate = LocalDate.now(),
                        leavePolicy = leavePolicy
                    )
                }
            ).flow.cachedIn(this).collect {
                // Each PagingData the stream emits replaces the statement in the view data.
                createStatementUIMapper(it)
            }
        }
    }

    fun reload() {
        loadInitialData()
    }

    /**
     * One-shot requests to the screen, delivered once through the SingleLiveEvent.
     * ShowTimeOffTypeSelectionScreen carries the options and the current selection.
     */
    internal sealed class Event {
        data class ShowTimeOffTypeSelectionScreen(
            val leaveTypeUIModels: List<LeaveTypeUIModel>,
            val currentSelectedLeaveTypeId: String
        ) : Event()
    }
}
