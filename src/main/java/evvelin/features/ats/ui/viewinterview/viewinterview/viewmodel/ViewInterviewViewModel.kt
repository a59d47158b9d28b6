/*
 * Drives the screen that shows one interview of one applicant, from data passed in through the
 * saved state plus the signed-in session. On creation it shows loading, fetches the session,
 * optionally resolves a reject reason label, and hands everything to the mapper to build the view
 * data published through viewState. User actions either emit one-off navigation events through
 * event, or call a use case and then patch the current view data by copying it. Several actions
 * report back later through onActionSucceed, onCandidateRejectSucceed or onJobStageChanged.
 * Offline checks, progress display and error toasts follow the same pattern in each network
 * action.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.viewmodel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.attachment.AttachmentUtil
import collection.toggle
import download.DownloadResult
import evvelin.features.ats.R
import evvelin.features.ats.domain.usecase.ChangeApplicantStageUseCase
import evvelin.features.ats.domain.usecase.GetCandidateProfileJobStagesUseCase
import evvelin.features.ats.domain.usecase.GetCandidateRejectReasonUseCase
import evvelin.features.ats.domain.usecase.SendReminderUseCase
import evvelin.features.ats.domain.usecase.UndoCandidateAsNoShowUseCase
import evvelin.features.ats.ui.common.analytics.AtsAnalyticsEvents
import evvelin.features.ats.ui.viewinterview.viewinterview.helper.mapper.ViewInterviewMapper
import evvelin.features.ats.ui.viewinterview.viewinterview.helper.util.ViewInterviewUtility
import evvelin.features.ats.ui.viewinterview.viewinterview.model.CandidateAdvanceBottomSheetArgs
import evvelin.features.ats.ui.viewinterview.viewinterview.model.FragmentViewInterviewArgs
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewAction
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewActionArgs
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewActionDetail
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewViewData
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewViewState
import evvelin.libraries.actions.ats.model.CandidateDetailArgs
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.data.core.RemoteDataStoreException
import evvelin.libraries.common.business.data.model.common.Account
import evvelin.libraries.common.business.data.model.common.Attachment
import evvelin.libraries.common.business.data.model.common.SessionResponse
import evvelin.libraries.common.business.data.model.common.SourceEnum
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.recruit.Applicant
import evvelin.libraries.common.business.data.model.recruit.Interview
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedbackForm
import evvelin.libraries.common.business.data.model.recruit.JobStage
import evvelin.libraries.common.business.data.model.recruit.displayNameWithoutMiddleName
import evvelin.libraries.common.business.domain.core.Result
import evvelin.libraries.common.business.domain.usecase.user.GetSessionUseCase
import evvelin.libraries.common.core.ui.base.viewmodel.EvveLinBaseViewModel
import evvelin.libraries.common.core.ui.lifecycle.SingleLiveEvent
import evvelin.libraries.common.ui.helper.extension.evvelin.apiErrorMessageRes
import evvelin.libraries.common.ui.helper.extension.kotlin.isNetworkError
import evvelin.libraries.network.checker.NetworkChecker
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.launch

class ViewInterviewViewModel constructor(
    stateHandle: SavedStateHandle,
    private val app: Application,
    private val networkChecker: NetworkChecker,
    internal val analytics: Analytics,
    private val getSessionUseCase: GetSessionUseCase,
    private val sendReminderUseCase: SendReminderUseCase,
    private val undoCandidateAsNoShowUseCase: UndoCandidateAsNoShowUseCase,
    private val candidateProfileJobStagesUseCase: GetCandidateProfileJobStagesUseCase,
    internal val changeApplicantStageUseCase: ChangeApplicantStageUseCase,
    private val getCandidateRejectReasonUseCase: GetCandidateRejectReasonUseCase,
    private val viewInterviewMapper: ViewInterviewMapper,
    private val viewInterviewUtility: ViewInterviewUtility
) : EvveLinBaseViewModel() {

    /**
     * Set only once the session call succeeds; any method that reads user or account before then
     * throws because the property is lateinit.
     */
    private lateinit var user: User
    private lateinit var account: Account

    /**
     * Applicant, interview and feedback form below start from these navigation arguments but can
     * be replaced by updateDataAndReload, while sourceEnum is read from args directly.
     */
    private val args = FragmentViewInterviewArgs.fromSavedStateHandle(stateHandle)
    private val _viewState = MutableLiveData<ViewInterviewViewState>()
    private val _event = SingleLiveEvent<Event>()

    val viewState: LiveData<ViewInterviewViewState> = _viewState
    val event: LiveData<Event> = _event
    /**
     * Last view data pushed to the screen, kept so later actions can patch it with copy instead of
     * re-mapping; null until the first successful load.
     */
    internal var viewData: ViewInterviewViewData? = null
        private set
    internal var applicant = args.applicant
    /**
     * Keeps the status it had when loaded; status changes made on screen are applied only to
     * copies, so undoNoShow can read the status from before the no show.
     */
    private var interview = args.interview
    private var interviewFeedbackForm = args.interviewFeedbackForm

    /**
     * One-off outputs for the screen to act on, mostly navigation, toasts aside, which go through
     * the base class helpers.
     */
    sealed class Event {
        data class AdvanceCandidateSucceed(val stageName: String) : Event()
        data class DownloadSucceed(val uri: Uri, val contentType: String) : Event()
        /**
         * True only when the device was offline before the download started; a failed download
         * itself uses the default false.
         */
        data class DownloadFailed(val isNetworkError: Boolean = false) : Event()
        data class OpenViewInterviewActionScreen(val args: ViewInterviewActionArgs) : Event()
        data class OpenCandidateAdvanceScreen(
            val args: CandidateAdvanceBottomSheetArgs
        ) : Event()

        object ActionSucceed : Event()
        data class OpenCandidateRejectScreen(val applicantId: String, val leadId: String) : Event()
        object NavigateToEditFeedbackScreen : Event()
        data class OpenEditInterviewScreen(
            val interviewId: String,
            val candidateId: String,
            val candidateName: String
        ) : Event()
        data class OpenCandidateDetail(val userId: String, val domain: String, val args: CandidateDetailArgs) : Event()
    }

    init {
        loadInitialData()
    }

    /**
     * Shared by init, reload and updateDataAndReload, so every reload refetches the session before
     * mapping again.
     */
    private fun loadInitialData() {
        viewModelScope.launch {
            _viewState.value = ViewInterviewViewState.Loading
            when (val result = getSessionUseCase(Unit)) {
                is Result.Success -> getSessionSuccess(result.data)
                is Result.Error -> setViewStateToError(result.exception)
            }
        }
    }

    /**
     * Chooses between two paths: if the lead's own record of this applicant is rejected with a
     * reject reason id, the label is fetched first, otherwise the view data is built at once with
     * no reason.
     */
    private suspend fun getSessionSuccess(session: SessionResponse.Session) {
        user = session.user
        account = session.account
        // Looks up this applicant inside its lead's applicants list; the status there is what
        // decides the reject path, not the status on applicant itself.
        val candidateRejectReason = applicant.lead.applicants.firstOrNull { it.id == applicant.id }
        if (candidateRejectReason?.getStatusEnum() == Applicant.Status.REJECTED && candidateRejectReason.rejectReasonId != null) {
            // The id is only used to pick the matching entry; the use case receives no parameters
            // and returns the whole list of reasons.
            loadCandidateRejectReason(candidateRejectReason.rejectReasonId.toString())
        } else {
            populateViewData()
        }
    }

    fun reload() {
        loadInitialData()
    }

    /**
     * Fetches all reject reasons and passes on the label whose id matches; if none matches, the
     * label is null and the screen is built as if no reason existed.
     */
    private fun loadCandidateRejectReason(rejectReasonId: String) {
        viewModelScope.launch {
            when (val result = getCandidateRejectReasonUseCase(Unit)) {
                is Result.Success -> {
                    populateViewData(
                        result.data.rejectReasons.firstOrNull { it.id == rejectReasonId }?.label
                    )
                }
                is Result.Error -> {
                    setViewStateToError(result.exception)
                }
            }
        }
    }

    /**
     * Network failures are flagged so the error state can tell them apart from other failures.
     */
    private fun setViewStateToError(exception: Exception) {
        _viewState.value = ViewInterviewViewState.Error(exception.isNetworkError())
    }

    /**
     * Must run after getSessionSuccess has set user, since the mapper receives it.
     */
    private suspend fun populateViewData(rejectReason: String? = null) {
        val viewData = viewInterviewMapper.map(
            user, applicant, interview, interviewFeedbackForm, rejectReason
        )
        setViewData(viewData)
    }

    /**
     * A null value clears the stored view data but leaves the last published state on screen.
     */
    internal fun setViewData(viewData: ViewInterviewViewData?) {
        this.viewData = viewData
        if (viewData != null) {
            _viewState.value = ViewInterviewViewState.Data(viewData)
        }
    }

    /**
     * Rebuilds the parts of the view data that depend on interview status: the status label,
     * whether the edit icon shows, and the list of available actions, each computed from a copy of
     * interview carrying the new status. The stored interview field is not changed. Does nothing
     * before the first load, while viewData is null.
     */
    internal fun setInterviewActionStatus(status: Interview.Status, detail: ViewInterviewActionDetail?) {
        viewData?.let { viewData ->
            val candidateAndInterviewData = viewData.candidateAndInterviewData.copy(
                submitFeedbackCandidateAndInterviewViewData =
                viewData.candidateAndInterviewData.submitFeedbackCandidateAndInterviewViewData.copy(
                    interviewStatus = viewInterviewUtility.getInterviewStatus(status),
                    showEditInterviewIcon =
                    viewInterviewUtility.showEditInterviewIcon(
                        user,
                        applicant.job,
                        interview.copy(status = status.value)
                    )
                )
            )

            setViewData(
                viewData.copy(
                    candidateAndInterviewData = candidateAndInterviewData,
                    competenciesToEvaluationData = viewData.competenciesToEvaluationData.takeIf {
                        // Evaluation data is dropped for a cancelled interview and kept for any
                        // other status.
                        status != Interview.Status.CANCELLED
                    },
                    actions = viewInterviewUtility.createInterviewActions(
                        user,
                        applicant,
                        interview.copy(status = status.value)
                    ),
                    actionDetail = detail
                )
            )
        }
    }

    /**
     * Called once the action screen opened by cancelInterview or markAsNoShow reports success.
     * Only those two actions change anything; any other action is ignored. The reason entered is
     * stored with today's date as the action detail.
     */
    fun onActionSucceed(action: ViewInterviewAction, reason: String) {
        viewModelScope.launch {
            when (action) {
                ViewInterviewAction.CANCEL_INTERVIEW -> {
                    setInterviewActionStatus(
                        Interview.Status.CANCELLED,
                        ViewInterviewActionDetail(reason, ViewInterviewAction.CANCEL_INTERVIEW, LocalDate.now())
                    )
                    showRegularToastMessage(R.string.interview_cancelled_message)
                    _event.value = Event.ActionSucceed
                    analytics.track(AtsAnalyticsEvents.interviewCancelEvent)
                }
                ViewInterviewAction.MARK_AS_NO_SHOW -> {
                    setInterviewActionStatus(
                        Interview.Status.NO_SHOW,
                        ViewInterviewActionDetail(reason, ViewInterviewAction.MARK_AS_NO_SHOW, LocalDate.now())
                    )
                    showRegularToastMessage(R.string.marked_as_no_show)
                    _event.value = Event.ActionSucceed
                    analytics.track(AtsAnalyticsEvents.interviewMarkAsNoShowEvent)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Called after the reject screen opened by reject succeeds; all actions are removed and the
     * comment is shown as a reject detail dated today. Without view data loaded, nothing happens,
     * including no toast or analytics.
     */
    fun onCandidateRejectSucceed(comment: String) {
        viewData?.let { viewData ->
            setViewData(
                viewData.copy(
                    actions = emptyList(),
                    actionDetail = ViewInterviewActionDetail(
                        comment,
                        ViewInterviewAction.REJECT,
                        LocalDate.now()
                    )
                )
            )

            showSuccessToastMessage(R.string.candidate_reject_succeed)
            analytics.track(AtsAnalyticsEvents.interviewFeedbackRejectEvent)
        }
    }

    /**
     * Checks run in order, so a network error wins even if it is also a RemoteDataStoreException;
     * API errors show the message resource taken from the exception, anything else a generic
     * message.
     */
    internal fun handleException(exception: Exception) {
        when {
            exception.isNetworkError() ->
                showErrorToastMessage(R.string.no_network_message)
            exception is RemoteDataStoreException ->
                showErrorToastMessage(exception.apiErrorMessageRes)
            else -> showErrorToastMessage(R.string.something_went_wrong)
        }
    }

    /**
     * Loads the job stages available to this candidate and opens the advance sheet with them; the
     * chosen stage comes back through onJobStageChanged.
     */
    fun advance() {
        viewModelScope.launch {
            if (networkChecker.isNetworkAvailable()) {
                showProgress()
                // Progress is hidden in both branches below before anything else is shown, so it
                // never stays up after the call returns.
                when (val result = candidateProfileJobStagesUseCase(GetCandidateProfileJobStagesUseCase.GetCandidateProfileJobStagesUseCaseParams(candidateId = applicant.id))) {
                    is Result.Success -> {
                        hideProgress()
                        _event.value =
                            Event.OpenCandidateAdvanceScreen(CandidateAdvanceBottomSheetArgs(result.data))
                    }
                    is Result.Error -> {
                        hideProgress()
                        handleException(result.exception)
                    }
                }
            } else {
                showErrorToastMessage(R.string.no_network_message)
            }
        }
    }

    /**
     * Moves the applicant to the selected stage and, on success, only swaps the stage name shown;
     * the rest of the view data is not reloaded.
     */
    fun onJobStageChanged(jobStage: JobStage) {
        viewModelScope.launch {
            // Returns before showing progress, so tapping a disabled stage has no visible effect.
            if (!jobStage.isEnabled) return@launch
            showProgress()
            when (
                val result = changeApplicantStageUseCase(
                    ChangeApplicantStageUseCase.ChangeApplicantStageUseCaseParams(applicantId = applicant.id, stageId = jobStage.id)
                )
            ) {
                is Result.Success -> {
                    hideProgress()
                    viewData?.let { viewData ->
                        setViewData(
                            viewData.copy(
                                candidateAndInterviewData = viewData.candidateAndInterviewData.copy(
                                    submitFeedbackCandidateAndInterviewViewData =
                                    viewData.candidateAndInterviewData.submitFeedbackCandidateAndInterviewViewData.copy(
                                        stage = jobStage.name
                                    )
                                )
                            )
                        )
                    }
                    _event.value = Event.AdvanceCandidateSucceed(jobStage.name)
                    analytics.track(AtsAnalyticsEvents.interviewFeedbackAdvance)
                }
                is Result.Error -> {
                    hideProgress()
                    handleException(result.exception)
                }
            }
        }
    }

    /**
     * Analytics is tracked even when there is no view data to expand.
     */
    fun showMoreInterviewDetails() {
        viewData?.let { viewData ->
            setViewData(
                viewData.copy(
                    candidateAndInterviewData = viewData.candidateAndInterviewData.copy(
                        showMore = true
                    )
                )
            )
        }
        analytics.track(AtsAnalyticsEvents.interviewDetailMoreInfoEvent)
    }

    /**
     * Only opens the action screen; the status change happens in onActionSucceed once that screen
     * succeeds.
     */
    fun markAsNoShow() {
        if (networkChecker.isNetworkAvailable()) {
            _event.value = Event.OpenViewInterviewActionScreen(
                ViewInterviewActionArgs(
                    candidateName = applicant.lead.displayNameWithoutMiddleName,
                    interviewId = interview.id,
                    applicantId = applicant.id,
                    action = ViewInterviewAction.MARK_AS_NO_SHOW
                )
            )
        } else {
            showErrorToastMessage(R.string.no_network_message)
        }
    }

    /**
     * Same flow as markAsNoShow, with the cancel action passed to the shared action screen.
     */
    fun cancelInterview() {
        if (networkChecker.isNetworkAvailable()) {
            _event.value = Event.OpenViewInterviewActionScreen(
                ViewInterviewActionArgs(
                    candidateName = applicant.lead.displayNameWithoutMiddleName,
                    interviewId = interview.id,
                    applicantId = applicant.id,
                    action = ViewInterviewAction.CANCEL_INTERVIEW
                )
            )
        } else {
            showErrorToastMessage(R.string.no_network_message)
        }
    }

    /**
     * Downloads the original file of the attachment into the cache and hands its uri and content
     * type to the screen to open.
     */
    fun downloadAttachment(attachment: Attachment) {
        viewModelScope.launch {
            if (!networkChecker.isNetworkAvailable()) {
                _event.value = Event.DownloadFailed(isNetworkError = true)
                return@launch
            }
            when (
                val resource = AttachmentUtil.downloadAttachmentToCache(
                    app, attachment.expiringUrls.original, attachment.id
                )
            ) {
                is DownloadResult.Success -> {
                    _event.value =
                        Event.DownloadSucceed(resource.uri, attachment.contentContentType)
                    analytics.track(AtsAnalyticsEvents.interviewAttachmentOpenEvent)
                }
                is DownloadResult.Error -> {
                    _event.value = Event.DownloadFailed()
                }
            }
        }
    }

    /**
     * Needs the session to be loaded, since it reads user and account.
     */
    fun onViewAllCandidateInterviewClicked() {
        if (networkChecker.isNetworkAvailable()) {
            _event.value = Event.OpenCandidateDetail(
                user.id,
                account.fullDomain,
                CandidateDetailArgs(applicant.id, applicant.lead.name, 3, SourceEnum.INTERVIEW)
            )
            analytics.track(AtsAnalyticsEvents.interviewAllInterviewsEvent)
        } else {
            showErrorToastMessage(R.string.no_network_message)
        }
    }

    /**
     * Sends a reminder for the current interview id; only a toast and analytics follow, the view
     * data is left unchanged.
     */
    fun sendReminder() {
        viewModelScope.launch {
            if (!networkChecker.isNetworkAvailable()) {
                showErrorToastMessage(R.string.no_network_message)
                return@launch
            }
            showProgress()
            when (val result =
                sendReminderUseCase(SendReminderUseCase.SendReminderUseCaseParam(interview.id))) {
                is Result.Success -> {
                    hideProgress()
                    showRegularToastMessage(R.string.send_reminder_success)
                    analytics.track(AtsAnalyticsEvents.interviewSendRemainder)
                }
                is Result.Error -> {
                    hideProgress()
                    handleException(result.exception)
                }
            }
        }
    }

    /**
     * After the server undoes the no show, the status shown is restored locally instead of
     * reloading.
     */
    fun undoNoShow() {
        viewModelScope.launch {
            if (!networkChecker.isNetworkAvailable()) {
                showErrorToastMessage(R.string.no_network_message)
                return@launch
            }
            showProgress()
            when (
                val result =
                    undoCandidateAsNoShowUseCase(UndoCandidateAsNoShowUseCase.UndoCandidateAsNoShowUseCaseParams(interview.id))
            ) {
                is Result.Success -> {
                    hideProgress()
                    showRegularToastMessage(R.string.undo_no_show_success)

                    // Restore the status the interview had before it was marked as no show
                    when {
                        // interview still holds its loaded status, so if it was not NO_SHOW when
                        // loaded, that status is restored directly.
                        interview.statusEnum != Interview.Status.NO_SHOW ->
                            setInterviewActionStatus(interview.statusEnum, null)
                        else -> viewData?.candidateAndInterviewData
                            ?.submitFeedbackCandidateAndInterviewViewData?.scheduledLocalDateTime?.let {
                                // When the interview was already loaded as NO_SHOW, the scheduled
                                // time decides: a time still in the future gives SCHEDULED, a past
                                // one WAITING_FOR_FEEDBACK. If no scheduled time is known, the
                                // status shown is left as it is, yet success is still reported.
                                if (it > LocalDateTime.now()) {
                                    setInterviewActionStatus(Interview.Status.SCHEDULED, null)
                                } else {
                                    setInterviewActionStatus(
                                        Interview.Status.WAITING_FOR_FEEDBACK,
                                        null
                                    )
                                }
                            }
                    }

                    _event.value = Event.ActionSucceed
                    analytics.track(AtsAnalyticsEvents.interviewUndoNoShow)
                }
                is Result.Error -> {
                    hideProgress()
                    handleException(result.exception)
                }
            }
        }
    }

    /**
     * Passes both applicant and lead ids to the reject screen; its result returns through
     * onCandidateRejectSucceed.
     */
    fun reject() {
        if (networkChecker.isNetworkAvailable()) {
            _event.value = Event.OpenCandidateRejectScreen(applicant.id, applicant.lead.id)
        } else {
            showErrorToastMessage(R.string.no_network_message)
        }
    }

    /**
     * Only the analytics event depends on where the screen was opened from; navigation is the same
     * in both cases.
     */
    fun editFeedback() {
        when (args.sourceEnum) {
            SourceEnum.HOME_DASHBOARD -> analytics.track(AtsAnalyticsEvents.interviewEditFeedbackHome)
            else -> analytics.track(AtsAnalyticsEvents.interviewEditFeedbackEvent)
        }
        _event.value = Event.NavigateToEditFeedbackScreen
    }

    /**
     * Builds a new list with toggle applied to a mutable copy of the expanded question names,
     * leaving the stored list untouched; if there is no scorecard data, it stays null.
     */
    fun expandQuestion(name: String) {
        val viewData = viewData
        if (viewData != null) {
            val scoreCardData = viewData.scorecardData
            setViewData(
                viewData = viewData.copy(
                    scorecardData = scoreCardData?.copy(
                        expandedQuestions = scoreCardData.expandedQuestions
                            .toMutableList()
                            .toggle(name)
                    )
                )
            )
        }
    }

    /**
     * Replaces all three inputs before reload, since the reload maps from these fields; the
     * session is fetched again as well.
     */
    fun updateDataAndReload(applicant: Applicant, interview: Interview, interviewFeedbackForm: InterviewFeedbackForm) {
        this.applicant = applicant
        this.interview = interview
        this.interviewFeedbackForm = interviewFeedbackForm
        reload()
    }

    /**
     * The candidate name comes from the applicant attached to the interview and falls back to an
     * empty string when that applicant or its lead is missing.
     */
    fun onEditInterviewClicked() {
        if (networkChecker.isNetworkAvailable()) {
            _event.value = Event.OpenEditInterviewScreen(
                interviewId = interview.id,
                candidateId = applicant.id,
                candidateName = interview.applicant?.lead?.displayNameWithoutMiddleName.orEmpty()
            )
        } else {
            showErrorToastMessage(R.string.no_network_message)
        }
    }
}
