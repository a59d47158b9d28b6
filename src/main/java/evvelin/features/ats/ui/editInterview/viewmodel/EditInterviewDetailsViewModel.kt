/*
 * Backs the edit-interview screen. It loads the interview and the meeting-room setup at the same
 * time, then fetches the panel members' calendar events, maps all of it into
 * EditInterviewsViewData and publishes it through viewState. Each edit replaces viewData with a
 * copy marked dirty. Changing the date, duration or interviewers also fetches events again and
 * recomputes time slots with EditInterviewUtil. Saving sends parameters built from the loaded
 * interview plus the edited view data, and can add a notification email first. The interview and
 * viewData are set only by a successful load, so the edit and save handlers depend on loadData
 * succeeding first.
 */
package evvelin.features.ats.ui.editInterview.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import evvelin.features.ats.R
import evvelin.features.ats.data.model.CalenderEvents
import evvelin.features.ats.data.model.Event
import evvelin.features.ats.domain.usecase.GetCalenderEventUseCase
import evvelin.features.ats.domain.usecase.GetCalenderEventUseCase.GetCalenderEventUseCaseParams
import evvelin.features.ats.domain.usecase.GetCandidateProfileUseCase
import evvelin.features.ats.domain.usecase.GetCandidateProfileUseCase.GetCandidateProfileUseCaseParams
import evvelin.features.ats.domain.usecase.GetInterviewUseCase
import evvelin.features.ats.domain.usecase.GetInterviewUseCase.GetInterviewUseCaseParams
import evvelin.features.ats.domain.usecase.GetMeetingRoomsUseCase
import evvelin.features.ats.domain.usecase.SaveInterviewUseCase
import evvelin.features.ats.domain.usecase.SaveInterviewUseCase.SaveInterviewUseCaseParams
import evvelin.features.ats.ui.common.analytics.AtsAnalyticsEvents
import evvelin.features.ats.ui.common.extension.hiringPanelMembersIds
import evvelin.features.ats.ui.editInterview.helper.util.EditInterviewUtil
import evvelin.features.ats.ui.editInterview.mapper.EditInterviewMapper
import evvelin.features.ats.ui.editInterview.model.EditInterviewDetailsArgs
import evvelin.features.ats.ui.editInterview.model.EditInterviewRoomsArgs
import evvelin.features.ats.ui.editInterview.model.EditInterviewsViewData
import evvelin.features.ats.ui.editInterview.model.EditInterviewsViewState
import evvelin.features.ats.ui.editInterview.model.InterviewDayBottomSheetArgs
import evvelin.features.ats.ui.editInterview.model.InterviewDuration
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import evvelin.libraries.common.business.data.model.recruit.Interview
import evvelin.libraries.common.business.domain.core.Result
import evvelin.libraries.common.business.domain.usecase.user.GetAccountUseCase
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserUseCase
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserUseCaseParam
import evvelin.libraries.common.core.ui.base.viewmodel.EvveLinBaseViewModel
import evvelin.libraries.common.ui.helper.extension.kotlin.isNetworkError
import evvelin.libraries.common.ui.view.fragments.multiuserselect.model.NotifyUser
import evvelin.libraries.network.checker.NetworkChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Progress and error toasts come from the EvveLinBaseViewModel helpers showProgress, hideProgress
 * and showErrorToastMessage; screen actions go out as UiEvent values.
 */
class EditInterviewDetailsViewModel constructor(
    stateHandle: SavedStateHandle,
    private val analytics: Analytics,
    private val networkChecker: NetworkChecker,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getAccountUseCase: GetAccountUseCase,
    private val getCandidateProfileUseCase: GetCandidateProfileUseCase,
    internal val getInterviewUseCase: GetInterviewUseCase,
    internal val getCalenderEventUseCase: GetCalenderEventUseCase,
    private val saveInterviewUseCase: SaveInterviewUseCase,
    private val editInterviewMapper: EditInterviewMapper,
    internal val getMeetingRoomsUseCase: GetMeetingRoomsUseCase
) : EvveLinBaseViewModel() {

    /**
     * Built once from the saved state. interviewId drives loadData and candidateId drives the
     * candidate lookup for the notification email.
     */
    internal val args: EditInterviewDetailsArgs = EditInterviewDetailsArgs.fromSavedStateHandle(
        stateHandle
    )
    /**
     * Assigned only in loadData's success branch, just before viewData is first set. onDateChanged
     * and both save paths read it, so reading it before a successful load throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var interview: Interview
    /**
     * Stays null until the first successful load; while it is null, every handler that reads it
     * through a null check does nothing.
     */
    private var viewData: EditInterviewsViewData? = null
    /**
     * Set only when the rooms lookup returns a non-empty room list. openRoomAvailability does
     * nothing while it is null.
     */
    private var meetingRoomIntegrationId: String? = null

    private val _viewState = MutableLiveData<EditInterviewsViewState>()
    val viewState: LiveData<EditInterviewsViewState> = _viewState
    /**
     * Carries one-off screen actions (navigation, bottom sheets, dialogs) for the observer to act
     * on.
     */
    private val _uiEvent: MutableLiveData<UiEvent> = MutableLiveData<UiEvent>()
    val uiEvent: LiveData<UiEvent> = _uiEvent

    /**
     * Loading starts as soon as the ViewModel is constructed, so args must already be present in
     * the SavedStateHandle.
     */
    init {
        loadData()
    }

    /**
     * A null argument clears the cached data but leaves the last published state on screen; only
     * non-null data is pushed as Data.
     */
    internal fun setViewData(viewData: EditInterviewsViewData?) {
        this.viewData = viewData
        if (viewData != null) {
            _viewState.value = EditInterviewsViewState.Data(viewData)
        }
    }

    /**
     * Seeds the day picker with the date part of the currently selected interview date-time.
     */
    fun openDaySelectionBottomSheet() {
        viewData?.let {
            _uiEvent.value = UiEvent.OpenDayBottomSheet(
                InterviewDayBottomSheetArgs(it.interviewDateTime.toLocalDate())
            )
        }
    }

    /**
     * At least one interviewer must be selected before the notify dialog is offered; otherwise a
     * mandatory-field toast is shown.
     */
    fun showNotifyDialog() {
        viewData?.let {
            if (it.interviewers.isEmpty()) {
                showErrorToastMessage(R.string.edit_interview_save_mandatory)
            } else {
                _uiEvent.value = UiEvent.ShowNotifyDialog
            }
        }
    }

    // Loads each panel member's calendar events for the scheduled day and the day after, in parallel;
    // failed lookups are skipped.
    private suspend fun getEvents(
        hiringPanelMembersIds: List<String>,
        scheduleTimeLocalDateTime: ZonedDateTime
    ): List<Event> {
        // Inside coroutineScope, an exception thrown by any lookup cancels the others and
        // propagates to the caller. Result.Error values, by contrast, are simply dropped. For
        // example, with three IDs and one Error, the events of the other two are concatenated.
        return coroutineScope {
            val interviewersEventAsync = hiringPanelMembersIds.map { userId ->
                async {
                    getCalenderEventUseCase.invoke(
                        GetCalenderEventUseCaseParams(
                            userId, scheduleTimeLocalDateTime.toLocalDate(),
                            scheduleTimeLocalDateTime.toLocalDate().plusDays(1)
                        )
                    )
                }
            }
            // Awaits in ID order and assumes every Success payload is a CalenderEvents; flatten
            // merges the per-user lists into one.
            return@coroutineScope interviewersEventAsync.map { it.await() }.filterIsInstance<Result.Success<*>>()
                .map { (it.data as CalenderEvents).events }.flatten()
        }
    }

    /**
     * Public so the screen can call it again to retry after an Error state; it starts again from
     * Loading.
     */
    fun loadData() {
        viewModelScope.launch {
            _viewState.value = EditInterviewsViewState.Loading
            // Both lookups are started before either is awaited, so they run concurrently.
            val interviewResultAsync = async {
                getInterviewUseCase.invoke(GetInterviewUseCaseParams(args.interviewId))
            }
            val meetingRoomsAsync = async {
                getMeetingRoomsUseCase.invoke(Unit)
            }
            val interviewResult = interviewResultAsync.await()
            val roomsResult = meetingRoomsAsync.await()
            // Events are fetched only after both lookups succeed, because the panel IDs and the
            // scheduled time come from the interview.
            if (interviewResult is Result.Success && roomsResult is Result.Success) {
                interview = interviewResult.data
                val interviewerIds = interviewResult.data.hiringPanelMembersIds
                val eventsResult =
                    getEvents(interviewerIds, interviewResult.data.scheduleTimeZonedDateTime)
                // A null or empty room list means no integration; in that case the integration ID
                // is not stored and the mapper is told there is no room support.
                val hasMeetingRoomIntegration = roomsResult.data.meetingRooms.isNullOrEmpty().not()
                if (hasMeetingRoomIntegration) {
                    meetingRoomIntegrationId = roomsResult.data.id
                }
                setViewData(
                    editInterviewMapper.map(
                        interviewResult.data, eventsResult,
                        hasMeetingRoomIntegration
                    )
                )
            } else {
                // The Error state is set when either lookup failed; both results are checked to
                // decide whether any failure was a network error.
                if (interviewResult is Result.Error || roomsResult is Result.Error) {
                    // For example, an interview Error caused by a network failure plus a rooms
                    // Success gives Error(true). If neither result is an Error but they are not
                    // both Success, the state stays at Loading.
                    val errorResult = listOf(interviewResult, roomsResult)
                    _viewState.value = EditInterviewsViewState.Error(
                        errorResult.filterIsInstance<Result.Error>()
                            .any { it.exception.isNetworkError() }
                    )
                }
            }
        }
    }

    /**
     * Clears both the room name and the room mail, and marks the form dirty.
     */
    fun onClearRoom() {
        setViewData(viewData?.copy(roomName = "", roomMail = "", isDirty = true))
    }

    /**
     * Keeps the hour and minute of the originally scheduled time, read from interview.scheduleTime
     * rather than from the current selection. For example, an interview at 14:30 moved to another
     * day stays at 14:30 there, in the device's default zone.
     */
    fun onDateChanged(localDate: LocalDate) {
        viewModelScope.launch {
            viewData?.let { viewData ->
                val time = FTDateUtils.parseLocalDateTime(
                    interview.scheduleTime,
                    FTDateTimeFormatters.ISON_DATE_TIME_FORMATTER
                )
                val localDateTime = localDate.atTime(time.hour, time.minute)
                val zonedDateTime = localDateTime.atZone(ZoneId.systemDefault())
                // Progress covers only the event fetch; slot computation and the state update
                // follow after it is hidden.
                showProgress()
                val interviewerIds = viewData.interviewers.map { it.id }
                val eventsResult = getEvents(
                    interviewerIds,
                    zonedDateTime
                )
                hideProgress()

                // getTimeSlots returns the slot list paired with the index to preselect, for the
                // given start time, duration and busy events.
                val (timeSlotsList, timeSlotIndex) = EditInterviewUtil.getTimeSlots(
                    zonedDateTime,
                    viewData.interviewDuration.duration, eventsResult
                )

                setViewData(
                    viewData.copy(
                        interviewDateTime = zonedDateTime,
                        timeSlot = timeSlotsList, selectedTimeSlotIndex = timeSlotIndex,
                        isDirty = true
                    )
                )
            }
        }
    }

    /**
     * Events are fetched again for the current date, and slots are rebuilt for the new length.
     */
    fun onDurationChanged(interviewDuration: InterviewDuration) {
        viewModelScope.launch {
            viewData?.let { viewData ->
                showProgress()
                val interviewerIds = viewData.interviewers.map { it.id }
                val eventsResult = getEvents(interviewerIds, viewData.interviewDateTime)
                hideProgress()
                val (timeSlotsList, timeSlotIndex) = EditInterviewUtil.getTimeSlots(
                    viewData.interviewDateTime,
                    interviewDuration.duration, eventsResult
                )
                setViewData(
                    viewData.copy(
                        interviewDuration = interviewDuration,
                        timeSlot = timeSlotsList, selectedTimeSlotIndex = timeSlotIndex,
                        isDirty = true
                    )
                )
            }
        }
    }

    fun onInterviewersChanged(notifyUsers: List<NotifyUser>) {
        viewModelScope.launch {
            // The new interviewers are published at once so the selection shows before events
            // arrive; isDirty is set only by the second update.
            setViewData(viewData?.copy(interviewers = notifyUsers))
            val viewData = viewData ?: return@launch
            // Uses the new IDs from notifyUsers, since the local viewData was read from the
            // updated property.
            val eventsResult = getEvents(notifyUsers.map { it.id }, viewData.interviewDateTime)
            val (timeSlotsList, timeSlotIndex) = EditInterviewUtil.getTimeSlots(
                viewData.interviewDateTime,
                viewData.interviewDuration.duration, eventsResult
            )
            // Copies the current property rather than the local snapshot, so other edits made
            // during the fetch are kept and only the slot fields are overwritten.
            setViewData(
                this@EditInterviewDetailsViewModel.viewData?.copy(
                    timeSlot = timeSlotsList, selectedTimeSlotIndex = timeSlotIndex,
                    isDirty = true
                )
            )
        }
    }

    fun onSelectRoom(roomName: String, roomMail: String) {
        viewModelScope.launch {
            // Compares names only. Choosing a room with the same name but a different mail leaves
            // the state unchanged.
            if (viewData?.roomName != roomName) {
                viewData?.copy(roomName = roomName, roomMail = roomMail, isDirty = true)
                    .let { setViewData(it) }
            }
        }
    }

    /**
     * Only flips the filter flag; slots are not recomputed here.
     */
    fun onShowOnlyAvailableChanged(enabled: Boolean) {
        viewModelScope.launch {
            viewData?.let {
                setViewData(it.copy(showOnlyAvailableSlots = enabled, isDirty = true))
            }
        }
    }

    fun onTimeSlotChanged(index: Int) {
        viewModelScope.launch {
            viewModelScope.launch {
                // An index outside the current slot list is ignored, so the selection never points
                // past the list.
                viewData?.takeIf { index in it.timeSlot.indices }?.let {
                    setViewData(it.copy(selectedTimeSlotIndex = index, isDirty = true))
                }
            }
        }
    }

    /**
     * Requires the network, a stored integration ID and loaded data, and passes the selected
     * slot's start, end and integration ID to the room sheet.
     */
    fun openRoomAvailability() {
        viewModelScope.launch {
            if (networkChecker.isNetworkAvailable()) {
                meetingRoomIntegrationId?.let { integrationId ->
                    viewData?.let {
                        val timeSlot = it.timeSlot[it.selectedTimeSlotIndex]
                        _uiEvent.value = UiEvent.OpenRoomAvailabilityBottomSheet(
                            EditInterviewRoomsArgs(
                                timeSlot.startDateTime,
                                timeSlot.endDateTime, integrationId
                            )
                        )
                    }
                }
            } else {
                showErrorToastMessage(R.string.no_network_message)
            }
        }
    }

    /**
     * With notify, the email body and subject are built first; without it, parameters come from
     * the interview and view data alone.
     */
    fun saveInterview(isNotify: Boolean) {
        viewModelScope.launch {
            if (networkChecker.isNetworkAvailable()) {
                viewData?.let { viewData ->
                    showProgress()
                    if (isNotify) {
                        saveInterviewWithNotifyCandidate(this, viewData, this@EditInterviewDetailsViewModel)
                    } else {
                        val params = EditInterviewUtil.formSaveInterviewParams(
                            interview,
                            viewData
                        )
                        saveInterviewWithParams(params)
                    }
                }
            } else {
                showErrorToastMessage(R.string.no_network_message)
            }
        }
    }

    /**
     * Runs the user, account and candidate lookups concurrently in the caller's scope. On success,
     * hiding progress is left to saveInterviewWithParams; on failure it is hidden here.
     */
    private suspend fun saveInterviewWithNotifyCandidate(
        coroutineScope: CoroutineScope,
        viewData: EditInterviewsViewData,
        viewModel: EditInterviewDetailsViewModel
    ) {
        val currentUserAsync = coroutineScope.async {
            getCurrentUserUseCase.invoke(GetCurrentUserUseCaseParam(false))
        }
        val accountAsync = coroutineScope.async {
            getAccountUseCase.invoke(Unit)
        }
        val applicantAsync = coroutineScope.async {
            getCandidateProfileUseCase.invoke(
                GetCandidateProfileUseCaseParams(
                    args.candidateId
                )
            )
        }
        val userDetailsResult = currentUserAsync.await()
        val accountDetailsResult = accountAsync.await()
        val candidateDetailsResult = applicantAsync.await()
        // All three lookups must succeed, because the email body needs the candidate, the
        // interview, the account and the current user.
        if (accountDetailsResult is Result.Success && userDetailsResult is Result.Success && candidateDetailsResult is Result.Success) {
            val params = EditInterviewUtil.formSaveInterviewParams(
                interview, viewData,
                EditInterviewUtil.getNotifyEmailBody(
                    candidateDetailsResult.data, interview, accountDetailsResult.data,
                    userDetailsResult.data
                ),
                EditInterviewUtil.getNotifyEmailSubject(candidateDetailsResult.data)
            )
            viewModel.saveInterviewWithParams(params)
        } else {
            hideProgress()
            val errorResult = listOf(
                accountDetailsResult, userDetailsResult,
                candidateDetailsResult
            )
            // If any failure is a network error, the no-network toast is shown; any other failure
            // gets the generic message.
            if (errorResult.filterIsInstance<Result.Error>()
                    .any { it.exception.isNetworkError() }
            ) {
                showErrorToastMessage(R.string.no_network_message)
            } else {
                showErrorToastMessage(R.string.something_went_wrong)
            }
        }
    }

    /**
     * Hides the progress shown by saveInterview before handling the result. Only a Success records
     * the analytics event and asks the screen to finish.
     */
    private suspend fun saveInterviewWithParams(params: SaveInterviewUseCaseParams) {
        val apiResponse = saveInterviewUseCase(params)
        hideProgress()
        if (apiResponse is Result.Success) {
            analytics.track(AtsAnalyticsEvents.interviewEditEvent)
            _uiEvent.value = UiEvent.SaveResultAndFinish
        } else if (apiResponse is Result.Error) {
            if (apiResponse.exception.isNetworkError()) {
                showErrorToastMessage(R.string.no_network_message)
            } else {
                showErrorToastMessage(R.string.something_went_wrong)
            }
        }
    }


    /**
     * Screen actions published through uiEvent; the two bottom-sheet events carry the arguments
     * the sheets open with.
     */
    sealed class UiEvent {
        object SaveResultAndFinish : UiEvent()
        data class OpenDayBottomSheet(val args: InterviewDayBottomSheetArgs) :
            UiEvent()

        data class OpenRoomAvailabilityBottomSheet(val args: EditInterviewRoomsArgs) : UiEvent()
        object ShowNotifyDialog : UiEvent()
    }
}
