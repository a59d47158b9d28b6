/*
 * Drives the time-off request details screen. It takes the leave request from saved-state
 * arguments, or fetches it by id. It then loads trends, overlapping leaves and related users at
 * the same time and publishes the combined result as one LiveData view state. Approve, reject and
 * attachment download post their own loading, success and error states into that same stream, so
 * observers only ever see the latest one. The leaveRequest field is shared: arguments or a
 * successful fetch fill it, and approve, reject and forwardedLeaveRequest read it.
 */
package evvelin.features.timeoff.ui.details.viewmodel

import android.app.Application
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import evvelin.features.timeoff.R
import evvelin.features.timeoff.data.model.UserLeave
import evvelin.features.timeoff.domain.usecase.GetLeaveRequestUseCase
import evvelin.features.timeoff.domain.usecase.GetLeaveTrendsUseCase
import evvelin.features.timeoff.domain.usecase.GetUsersTakingLeavesUseCase
import evvelin.features.timeoff.ui.common.analytics.TimeOffAnalyticsEvents
import evvelin.features.timeoff.ui.common.extensions.isNetworkAvailable
import evvelin.features.timeoff.ui.common.model.GetTimeOffLeaveRange
import evvelin.features.timeoff.ui.common.viewmodel.LeaveRequestViewModel
import evvelin.features.timeoff.ui.details.model.LeaveTrendsData
import evvelin.features.timeoff.ui.details.model.TimeOffDetails
import evvelin.libraries.actions.timeoff.model.TimeOffDetailArgs
import evvelin.libraries.actions.timeoff.model.TimeoffDetailViewEnum
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.business.data.model.timeoff.LeaveTrendsArgs
import evvelin.libraries.common.business.domain.core.Result
import evvelin.libraries.common.business.domain.usecase.timeoff.ApproveLeaveRequestUseCase
import evvelin.libraries.common.business.domain.usecase.timeoff.RejectLeaveRequestUseCase
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserUseCase
import evvelin.libraries.common.business.domain.usecase.user.GetUserUseCase
import evvelin.libraries.common.ui.helper.extension.kotlin.isNetworkError

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import app.attachment.AttachmentUtil
import download.DownloadResult

/**
 * Passes the user and current-user use cases up to LeaveRequestViewModel.
 */
class DetailsViewModel(
    private val application: Application,
    private val getUserUseCase: GetUserUseCase,
    private val getLeaveRequestUseCase: GetLeaveRequestUseCase,
    private val getLeaveTrendsUseCase: GetLeaveTrendsUseCase,
    private val usersTakingLeavesUseCase: GetUsersTakingLeavesUseCase,
    private val approveTimeOffUseCase: ApproveLeaveRequestUseCase,
    internal val rejectTimeOffUseCase: RejectLeaveRequestUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val analytics: Analytics,
    private val stateHandle: SavedStateHandle
) : LeaveRequestViewModel(getUserUseCase, getCurrentUserUseCase) {

    /**
     * Internal rather than private, so code in the same module can post states. The screen
     * observes the read-only viewState below.
     */
    internal val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = _viewState

    /**
     * Read once at construction. The source, leaveRequest and leaveRequestId used throughout come
     * from here.
     */
    private val args = TimeOffDetailArgs.fromSavedStateHandle(stateHandle)
    /**
     * Null when the screen was opened with only an id. getLeaveRequestAndTimeOffDetails fills it
     * after fetching, and approve, reject and forwardedLeaveRequest depend on it being set.
     */
    private var leaveRequest: LeaveRequest? = args.leaveRequest

    /**
     * Sets LiveData.value directly, which Android allows only on the main thread. Both callers run
     * it inside viewModelScope, whose default dispatcher is the main one.
     */
    private suspend fun getTimeOffDetails(leaveRequest: LeaveRequest) {
        _viewState.value = ViewState.GetTimeOffLoading

        // The overlap window is widened by one day on each side. A request from the 10th to the
        // 12th queries leaves from the 9th to the 13th, formatted with the short date formatter.
        val presentLeaveStartDate = FTDateUtils.formatLocalDate(
            leaveRequest.startLocalDate.minusDays(1),
            FTDateTimeFormatters.SHORT_DATE_FORMATTER,
        )
        val presentLeaveEndDate = FTDateUtils.formatLocalDate(
            leaveRequest.endLocalDate.plusDays(1),
            FTDateTimeFormatters.SHORT_DATE_FORMATTER,
        )
        // The three loads start together as async children of viewModelScope and are awaited
        // afterwards, so the wait is roughly the slowest call rather than the sum. A null user id
        // is sent as an empty string via orEmpty.
        val leaveTrends = viewModelScope.async {
            getLeaveTrendsUseCase(
                LeaveTrendsArgs(
                    leaveRequest.user?.id.orEmpty(),
                    leaveRequest.leavePolicy
                )
            )
        }
        val leaves = viewModelScope.async {
            usersTakingLeavesUseCase(
                GetTimeOffLeaveRange(presentLeaveStartDate, presentLeaveEndDate)
            )
        }
        val users = viewModelScope.async { getTimeOffUsers(leaveRequest) }

        val details = TimeOffDetails(leaveRequest = leaveRequest)
        // A Result.Error from trends or overlapping leaves only sets a section error message on
        // details, so the screen still receives GetTimeOffData with whatever parts succeeded.
        val leaveTrendsResult = leaveTrends.await()
        val leavesResult = leaves.await()
        details.timeOffUsers = users.await()
        parseLeaveTrends(leaveTrendsResult, details)
        parseUserTakingLeave(leavesResult, leaveRequest, details)

        // Posted once, only after users, trends and overlapping leaves have all been written into
        // details.
        _viewState.value = ViewState.GetTimeOffData(details)
    }

    private fun parseLeaveTrends(
        result: Result<LeaveTrendsData>,
        details: TimeOffDetails
    ) {
        // On success the trends are stored for display. On error only a string resource is
        // recorded and leaveTrendsData is left unset.
        when (result) {
            is Result.Success -> {
                details.leaveTrendsData = result.data
            }
            is Result.Error -> {
                // The error string is set for every failure, whether or not the exception carries
                // a message.
                result.exception.apply {
                    // isNetworkError chooses the no-network message. Any other exception gets the
                    // generic message.
                    details.leaveTrendsErrorMessage =
                        if (result.exception.isNetworkError())
                            R.string.no_network_message
                        else
                            R.string.something_went_wrong_msg
                }
            }
        }
    }

    private fun parseUserTakingLeave(
        result: Result<List<LeaveRequest>>,
        leaveRequest: LeaveRequest,
        details: TimeOffDetails
    ) {
        when (result) {
            is Result.Success -> {
                // Groups by user first, then removes the requester's own entry by comparing user
                // ids. The list therefore shows only other people off around the same dates.
                val usersOnLeave = buildUserLeavesFromLeaveRequests(result.data)
                    .filter { it.user?.id != leaveRequest.user?.id }
                // Copied into an ArrayList because the details field is stored as that type.
                details.usersOnLeaveResponse = ArrayList(usersOnLeave)
            }
            is Result.Error -> {
                // As with trends, every failure sets an error string.
                result.exception.apply {
                    details.leaveResponseErrorMessage =
                        if (result.exception.isNetworkError())
                            R.string.no_network_message
                        else
                            R.string.something_went_wrong_msg
                }
            }
        }
    }

    /**
     * Use to build UI required UserLeaves data items,
     * one item per user, carrying all of that user's leave requests.
     */
    private fun buildUserLeavesFromLeaveRequests(leaveRequests: List<LeaveRequest>): List<UserLeave> {
        // The map keeps one UserLeave per user id and is updated with each copy, so a user with
        // two requests appears once in the result, holding both requests.
        val res = mutableMapOf<String, UserLeave>()

        // Example: requests A1, B1, A2 for users A and B give two items, A with [A1, A2] and B
        // with [B1]. They come out in first-seen order, because mutableMapOf keeps insertion order
        // and replacing a key's value keeps its position.
        for (leave in leaveRequests) {
            var userLeave = res[leave.user.id]
            if (userLeave == null) {
                userLeave = UserLeave(
                    user = leave.user,
                    leaveRequests = mutableListOf(),
                )
                res[leave.user.id] = userLeave
            }
            userLeave.let {
                // The list is copied before adding, and the UserLeave is replaced by a copy, so
                // each map entry is swapped out rather than mutated in place.
                val leaveRequests = it.leaveRequests.toMutableList()
                leaveRequests.add(leave)

                val userLeave = it.copy(leaveRequests = leaveRequests)
                res[leave.user.id] = userLeave
            }
        }

        return res.values.toList()
    }

    /**
     * Loading is posted synchronously before the coroutine starts, so observers see it at once.
     * getTimeOffDetails posts it again when it runs.
     */
    fun getLeaveRequestAndTimeOffDetails() {
        _viewState.value = ViewState.GetTimeOffLoading

        viewModelScope.launch {
            // Reuses the request from arguments when present. Otherwise it fetches by
            // leaveRequestId and caches the result, so later approve and reject calls have a
            // request.
            leaveRequest?.let {
                getTimeOffDetails(it)
            } ?: let {
                val leaveRequestId = args.leaveRequestId
                val result = getLeaveRequestUseCase(leaveRequestId)
                when (result) {
                    is Result.Success -> {
                        leaveRequest = result.data
                        getTimeOffDetails(result.data)
                    }
                    is Result.Error -> {
                        // Only a failure to load the request itself produces GetTimeOffError.
                        // Section failures are handled inside getTimeOffDetails.
                        _viewState.value = ViewState.GetTimeOffError(result.exception)
                    }
                }
            }
        }
    }

    /**
     * Called only from init, so it fires once per ViewModel instance, not on every screen
     * recreation.
     */
    private fun viewTimeoffDetailsEventTracker() {
        if (isFromTeamTimeOff()) {
            analytics.track(TimeOffAnalyticsEvents.teamTimeoffViewDetailsEvent)
        }
    }

    fun viewTrendsDetailsEventTracker() {
        if (isFromTeamTimeOff()) analytics.track(TimeOffAnalyticsEvents.teamTimeoffViewTrendDetailsEvent)
    }

    fun viewedAttachmentEventTracker() {
        when {
            isFromTeamTimeOff() -> {
                analytics.track(TimeOffAnalyticsEvents.teamTimeoffViewedAttachmentEvent)
            }
            // Reached only when the source is not team time off. Any other source tracks nothing.
            args.source == TimeoffDetailViewEnum.HISTORY_BOTTOM_SHEET_FROM_HOME -> {
                analytics.track(TimeOffAnalyticsEvents.historyViewedSelfStatementEvent)
            }
        }
    }

    private fun isFromTeamTimeOff(): Boolean {
        return args.source == TimeoffDetailViewEnum.TEAM_TIME_OFF
    }

    /**
     * This methods handles expected(high level) event for pushing analytics.
     * Expected events are
     * 1. Team Time Off Approve leave request forward event
     * 2. Team Time Off Leave approved event
     */
    private fun approveRequestEventTracker() {
        // forwardedLeaveRequest picks the event: a request with a delegation logs the forward
        // event, otherwise the approved event.
        val isLeaveRequestFromoffline = isFromTeamTimeOff()
        if (isLeaveRequestFromoffline) {
            val eventProperties = when (forwardedLeaveRequest) {
                true -> TimeOffAnalyticsEvents.teamTimeoffApproveRequestForwardEvent
                false -> TimeOffAnalyticsEvents.teamTimeoffleaveApprovedEvent
            }
            analytics.track(eventProperties)
        }
    }

    /**
     * This methods handles expected(high level) event for pushing analytics.
     * Expected Events are
     * 1. Team Time Off Forward request event
     * 2. Team Time Off Add comment Forward request event
     */
    fun forwardRequestEventTracker(isTextCommentEmpty: Boolean) {
        val isLeaveRequestFromoffline = isFromTeamTimeOff()
        if (isLeaveRequestFromoffline) {
            // An empty comment logs the plain forward event, and a non-empty one logs the
            // add-comment forward event.
            val eventProperties = when (isTextCommentEmpty) {
                true -> TimeOffAnalyticsEvents.teamTimeoffForwardRequestEvent
                false -> TimeOffAnalyticsEvents.teamAddCommentForwardRequestEvent
            }
            analytics.track(eventProperties)
        }
    }

    /**
     * This methods handles expected(high level) event for pushing analytics.
     * Expected Events are:
     * 1. Team Time Off Reject forward leave event
     * 2. Team Time Off Leave rejected event
     */
    private fun rejectRequestEventTracker() {
        val isLeaveRequestFromoffline = isFromTeamTimeOff()
        if (isLeaveRequestFromoffline) {
            // Same delegation check as approval, choosing between the forward-reject and rejected
            // events.
            val eventProperties = when (forwardedLeaveRequest) {
                true -> TimeOffAnalyticsEvents.teamTimeoffRejectRequestForwardEvent
                false -> TimeOffAnalyticsEvents.teamTimeoffLeaveRejectedEvent
            }
            analytics.track(eventProperties)
        }
    }

    /**
     * This methods handle expected(high level) event for pushing analytics.
     * Expected Event is Team Time Off Comment added event
     */
    fun commentAddedEventTracker() {
        val isLeaveRequestFromoffline = isFromTeamTimeOff()
        if (isLeaveRequestFromoffline) {
            val eventProperties = TimeOffAnalyticsEvents.teamTimeoffCommentAddedEvent
            analytics.track(eventProperties)
        }
    }

    /**
     * Returns as soon as the coroutine is launched; the outcome arrives only through viewState.
     * Analytics are tracked only after ApproveSuccess is posted.
     */
    suspend fun approveTimeOff(comments: String) {
        _viewState.value = ViewState.ApproveLoading

        viewModelScope.launch {
            // With no request loaded yet, posts ApproveError without calling the use case.
            val leaveRequest = leaveRequest ?: let {
                _viewState.value = ViewState.ApproveError
                return@launch
            }

            val result = approveTimeOffUseCase.invoke(
                ApproveLeaveRequestUseCase.Param(
                    leaveRequest.id,
                    comments
                )
            )
            when (result) {
                is Result.Success -> {
                    _viewState.value = ViewState.ApproveSuccess
                    approveRequestEventTracker()
                }
                is Result.Error -> _viewState.value = ViewState.ApproveError
            }
        }
    }

    suspend fun rejectTimeOff(comments: String) {
        // Captured into a local before launching, so the coroutine works on the request as it was
        // at call time and the null check can smart-cast it.
        val leaveRequest = leaveRequest

        _viewState.value = ViewState.RejectLoading

        viewModelScope.launch {
            // A missing request posts RejectError and skips the use case.
            leaveRequest ?: let {
                _viewState.value = ViewState.RejectError
                return@launch
            }

            val result = rejectTimeOffUseCase.invoke(
                RejectLeaveRequestUseCase.Param(
                    leaveRequest.id,
                    comments
                )
            )
            when (result) {
                is Result.Success -> {
                    _viewState.value = ViewState.RejectSuccess
                    rejectRequestEventTracker()
                }
                is Result.Error -> _viewState.value = ViewState.RejectError
            }
        }
    }

    /**
     * True only when a request is loaded and it has a leaveRequestDelegation. With no request it
     * is false.
     */
    val forwardedLeaveRequest: Boolean
        get() {
            return leaveRequest?.let { it.leaveRequestDelegation != null }
                ?: let { false }
        }

    /**
     * Checks connectivity first and reports FileDownloadFailed(true) without ever posting
     * FileDownloading. Otherwise it downloads into the cache and passes the resulting Uri with the
     * caller's mimeType.
     */
    fun downloadAttachment(url: String, attachmentId: String, mimeType: String) {
        viewModelScope.launch {
            if (!application.isNetworkAvailable()) {
                _viewState.value = ViewState.FileDownloadFailed(true)
                return@launch
            }

            _viewState.value = ViewState.FileDownloading
            when (val result = AttachmentUtil.downloadAttachmentToCache(
                application,
                url,
                attachmentId,
            )) {
                is DownloadResult.Success -> {
                    _viewState.value = ViewState.FileDownloadSuccess(result.uri, mimeType)
                }
                is DownloadResult.Error -> {
                    // Uses the default isNetworkError false, so the screen can tell download
                    // errors apart from the offline case.
                    _viewState.value = ViewState.FileDownloadFailed()
                }
            }
        }
    }

    /**
     * Initializers run in declaration order, so args is already set here and isFromTeamTimeOff can
     * read its source.
     */
    init {
        viewTimeoffDetailsEventTracker()
    }

    /**
     * Each flow has its own loading, success and error states. Because they share one LiveData, a
     * state from a later flow replaces an earlier flow's state.
     */
    sealed class ViewState {
        object GetTimeOffLoading : ViewState()
        data class GetTimeOffData(val data: TimeOffDetails) : ViewState()
        /**
         * The exception defaults to null, so an error can be posted without one.
         */
        data class GetTimeOffError(val exception: Exception? = null) : ViewState()

        object ApproveLoading : ViewState()
        object ApproveSuccess : ViewState()
        object ApproveError : ViewState()

        object RejectLoading : ViewState()
        object RejectSuccess : ViewState()
        object RejectError : ViewState()

        data class FileDownloadSuccess(val uri: Uri, val mimeType: String) : ViewState()
        object FileDownloading : ViewState()
        data class FileDownloadFailed(val isNetworkError: Boolean = false) : ViewState()
    }
}
