/*
 * Holds the screen state for a user's time-off history: paged leave requests, deleting a request,
 * loading the people tied to a request, leave trends, and analytics. Screen arguments are read
 * lazily from the SavedStateHandle, and their source and userId steer paging, detail-view choice
 * and tracking. Delete and user loading share one ViewState LiveData, so whichever result arrives
 * last is what observers see. Trends instead get a new LiveData for each call.
 */
package evvelin.features.timeoff.ui.history.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import evvelin.features.timeoff.data.helper.TimeOffConstants
import evvelin.features.timeoff.data.model.LeaveRequestResponse
import evvelin.features.timeoff.domain.usecase.DeleteLeaveRequestUseCase
import evvelin.features.timeoff.domain.usecase.GetLeaveTrendsUseCase
import evvelin.features.timeoff.domain.usecase.LeaveRequestByPageUseCase
import evvelin.features.timeoff.ui.common.analytics.TimeOffAnalyticsEvents
import evvelin.features.timeoff.ui.common.utils.TimeOffUtils
import evvelin.features.timeoff.ui.common.viewmodel.LeaveRequestViewModel
import evvelin.features.timeoff.ui.details.model.LeaveTrendsData
import evvelin.features.timeoff.ui.details.model.TimeOffUsers
import evvelin.features.timeoff.ui.history.model.TimeOffHistoryArgs
import evvelin.features.timeoff.ui.history.view.adapter.HistoryPagingSource
import evvelin.libraries.actions.timeoff.model.TimeoffDetailViewEnum
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.data.model.common.SourceEnum
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.business.data.model.timeoff.LeaveTrendsArgs
import evvelin.libraries.common.business.domain.core.Result
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserUseCase
import evvelin.libraries.common.business.domain.usecase.user.GetUserUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Extends LeaveRequestViewModel, passing it the two user use cases, and calls its getTimeOffUsers
 * when loading users.
 */
open class TimeOffHistoryViewModel(
    private val leaveRequestByPageUseCase: LeaveRequestByPageUseCase,
    private val deleteLeaveRequestUseCase: DeleteLeaveRequestUseCase,
    getUserUseCase: GetUserUseCase,
    getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getLeaveTrendsUseCase: GetLeaveTrendsUseCase,
    private val stateHandle: SavedStateHandle,
    private val analytics: Analytics
) : LeaveRequestViewModel(getUserUseCase, getCurrentUserUseCase) {

    /**
     * Lazy, so the saved state is parsed on first use and the same args are reused after that.
     */
    private val args: TimeOffHistoryArgs by lazy {
        TimeOffHistoryArgs.fromSavedStateHandle(stateHandle)
    }

    /**
     * Shared by deleteLeaveRequest and getUsers, so a users state can replace a pending delete
     * state and the other way round.
     */
    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = _viewState

    fun deleteLeaveRequest(id: String) {
        // Set before the coroutine starts, so observers see loading before any result.
        _viewState.value = ViewState.DeleteLoading
        viewModelScope.launch {
            // On error, the exception message is passed on as it is and may be null.
            when (val response = deleteLeaveRequestUseCase(id)) {
                is Result.Success -> _viewState.value = ViewState.DeleteData(response.data)
                is Result.Error -> _viewState.value = ViewState.DeleteError(response.exception.message)
            }
        }
    }

    /**
     * Only SourceEnum.HOME_TIMEOFF maps to the home variant; any other source value gives the
     * EMP360 variant.
     */
    val detailViewSourceEnum: TimeoffDetailViewEnum get() {
        return if (args.source == SourceEnum.HOME_TIMEOFF) {
            TimeoffDetailViewEnum.HISTORY_BOTTOM_SHEET_FROM_HOME
        } else {
            TimeoffDetailViewEnum.HISTORY_BOTTOM_SHEET_FROM_EMP360
        }
    }

    //This takes care of designing load types of PagingSource
    //This takes care of refresh, error, loading etc.
    fun getLeaveRequestsByPage(beforeDate: String): Flow<PagingData<LeaveRequest>> {
        // The factory runs each time the pager needs a new PagingSource, for example after a
        // refresh, and always reuses this call's beforeDate and args.userId.
        return Pager(PagingConfig(pageSize = TimeOffConstants.HISTORY_PAGE_SIZE)) {
            //This takes care of implementing loadmore & reload etc.
            HistoryPagingSource(
                leaveRequestByPageUseCase,
                beforeDate,
                args.userId
            )
        }.flow
    }

    fun getLeaveTrends(leaveTrendsArgs: LeaveTrendsArgs): MutableLiveData<TrendsState> {
        // A new LiveData per call, so callers must observe the returned instance, not viewState.
        val trends = MutableLiveData<TrendsState>()
        // Set on the main thread before launching, so observers see loading first.
        trends.value = TrendsState.TrendsLoading
        viewModelScope.launch {
            when (val trendData = getLeaveTrendsUseCase(leaveTrendsArgs)) {
                is Result.Success -> trends.value =
                    TrendsState.TrendsData(trendData.data)
                is Result.Error -> trends.value = TrendsState.TrendsError
            }
        }
        return trends
    }

    fun getUsers(leaveRequest: LeaveRequest) {
        viewModelScope.launch {
            // The loading state is posted once the outer coroutine runs, and the inner coroutine
            // then replaces it with the fetched users.
            _viewState.value = ViewState.UsersLoading
            viewModelScope.launch {
                val usersInfo = getTimeOffUsers(leaveRequest)
                _viewState.value = ViewState.UsersData(usersInfo)
            }
        }
    }

    fun trackHistoryViewed() {

        // args.source and the tracking block are handed to TimeOffUtils.trackIfSourceIsHome, which
        // decides whether the event is sent.
        TimeOffUtils.trackIfSourceIsHome(args.source) {
            analytics.track(TimeOffAnalyticsEvents.historyViewedEvent)
        }
    }

    fun trackLeaveDeleted() {
        TimeOffUtils.trackIfSourceIsHome(args.source) {
            analytics.track(TimeOffAnalyticsEvents.historyLeaveDeletedEvent)
        }
    }

    /**
     * One hierarchy covers both delete and users results, so an observer of viewState must handle
     * all five cases.
     */
    sealed class ViewState {
        object DeleteLoading : ViewState()
        data class DeleteData(val data: LeaveRequestResponse) : ViewState()
        data class DeleteError(val message: String?) : ViewState()

        object UsersLoading : ViewState()
        data class UsersData(val data: TimeOffUsers) : ViewState()
    }

    sealed class TrendsState {
        object TrendsLoading : TrendsState()
        data class TrendsData(val data: LeaveTrendsData) : TrendsState()
        object TrendsError : TrendsState()
    }
}
