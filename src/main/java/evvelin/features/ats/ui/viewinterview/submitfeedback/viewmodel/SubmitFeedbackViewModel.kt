/*
 * Drives the interview feedback screen. It loads the session, maps it together with the navigation
 * arguments into view data, and publishes that as LiveData state plus one-off events. Each
 * scorecard or notes edit replaces the immutable view data with an edited copy, marks its group
 * dirty and stamps a timestamp into a StateFlow; debounced collectors then autosave a draft or the
 * notes once edits pause. Submitting clears errors, validates and sends the feedback as SUBMITTED,
 * which blocks any later draft saves. Account and user exist only after the session load succeeds,
 * so handlers reading them need that load to have finished.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.viewmodel

import android.app.Application
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import evvelin.features.ats.R
import evvelin.features.ats.domain.usecase.SaveInterviewNotesUseCase
import evvelin.features.ats.domain.usecase.SubmitInterviewFeedbackUseCase
import evvelin.features.ats.ui.common.analytics.AtsAnalyticsEvents
import evvelin.features.ats.ui.viewinterview.common.model.FeedbackFormQuestion
import evvelin.features.ats.ui.viewinterview.submitfeedback.helper.mapper.SubmitFeedbackMapper
import evvelin.features.ats.ui.viewinterview.submitfeedback.helper.util.SubmitFeedbackUtil
import evvelin.features.ats.ui.viewinterview.submitfeedback.helper.validator.SubmitFeedbackValidator
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.FragmentSubmitFeedbackArgs
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.SubmitFeedbackScorecardViewData
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.SubmitFeedbackViewData
import evvelin.features.ats.ui.viewinterview.submitfeedback.model.SubmitFeedbackViewState
import evvelin.libraries.actions.ats.model.CandidateDetailArgs
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.data.model.common.Account
import evvelin.libraries.common.business.data.model.common.Attachment
import evvelin.libraries.common.business.data.model.common.SessionResponse
import evvelin.libraries.common.business.data.model.common.SourceEnum
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedback
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.Result
import evvelin.libraries.common.business.domain.usecase.user.GetSessionUseCase
import evvelin.libraries.common.core.ui.base.viewmodel.EvveLinBaseViewModel
import evvelin.libraries.common.core.ui.lifecycle.SingleLiveEvent
import evvelin.libraries.common.ui.helper.extension.kotlin.isNetworkError
import evvelin.libraries.common.ui.model.LoadingState
import evvelin.libraries.network.checker.NetworkChecker

import app.attachment.AttachmentUtil
import download.DownloadResult

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

/**
 * All collaborators are injected; stateHandle is only read once, to build the screen arguments,
 * and is not kept.
 */
@SuppressWarnings("LongParameterList")
internal class SubmitFeedbackViewModel(
    stateHandle: SavedStateHandle,
    private val application: Application,
    private val networkChecker: NetworkChecker,
    private val analytics: Analytics,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val getSessionUseCase: GetSessionUseCase,
    private val submitInterviewFeedbackUseCase: SubmitInterviewFeedbackUseCase,
    private val saveNotesUseCase: SaveInterviewNotesUseCase,
    private val submitFeedbackMapper: SubmitFeedbackMapper,
    private val submitFeedbackValidator: SubmitFeedbackValidator,
) : EvveLinBaseViewModel() {

    companion object {
        /**
         * How long a Ready or Error save status stays visible after a draft or notes request
         * before it is cleared to null.
         */
        private const val SAVE_DRAFT_RESPONSE_MESSAGE_DURATION = 3000L
        /**
         * Quiet period the debounced collectors wait after the latest edit before autosaving;
         * notes use the same value.
         */
        private const val TIME_OUT_SCORECARD_FIELD_UPDATE = 3000L
    }

    /**
     * Moves from Loading to either Error or Data; every non-null setViewData call republishes
     * Data.
     */
    private val _viewState = MutableLiveData<SubmitFeedbackViewState>()
    val viewState: LiveData<SubmitFeedbackViewState> = _viewState

    private val _event = SingleLiveEvent<Event>()
    val event: LiveData<Event> = _event

    /**
     * The value is only a trigger: each edit writes the current time so debounce restarts its 3 s
     * wait. The initial null also passes through debounce after 3 s, but the collector ignores it
     * because nothing is dirty yet. StateFlow drops equal values, so two edits in the same
     * millisecond give one emission.
     */
    private val scorecardFieldUpdateFlow = MutableStateFlow<Long?>(null)
    private val notesFieldUpdateFlow = MutableStateFlow<Long?>(null)

    /**
     * Set only when the session load succeeds; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var account: Account
    /**
     * Arguments are read once, so interview.feedback reflects the state at screen open and never
     * sees a submit made here; isSubmitFeedbackInProgressOrCompleted covers that case instead.
     */
    private val args = FragmentSubmitFeedbackArgs.fromSavedStateHandle(stateHandle)
    private val applicant = args.applicant
    private val interview = args.interview
    private val interviewFeedbackForm = args.interviewFeedbackForm

    /**
     * True means edits not yet sent. Each flag is cleared when a request starts, not when it
     * succeeds, so edits made during the request mark it dirty again; the error paths also set it
     * back to true.
     */
    private var isNoteFieldDirty = false
    private var isScorecardFieldDirty = false
    /**
     * Set before the submit request is sent and reset only on Result.Error, so it stays true after
     * a successful submit.
     */
    private var isSubmitFeedbackInProgressOrCompleted = false
    /**
     * Kept so that a new save cancels the previous one, including its pending status-clear delay.
     */
    private var saveDraftJob: Job? = null
    private var saveNotesJob: Job? = null
    private var scorecardData: SubmitFeedbackScorecardViewData? = null
    private lateinit var user: User
    private var viewData: SubmitFeedbackViewData? = null

    /**
     * The collectors are subscribed before loading starts, so any edit after the data appears is
     * already observed.
     */
    init {
        subscribeToScorecardFieldUpdateStreams()
        subscribeToNotesFieldUpdateStreams()
        loadInitialData()
    }

    /**
     * A non-empty sectionName means the field is nested in the Section stored under that key; an
     * empty one means a top-level entry keyed by fieldName. The cast uses as, so the entry under
     * sectionName must exist and be a Section or this throws.
     */
    @SuppressWarnings("ReturnCount")
    private fun getFormField(sectionName: String, fieldName: String): FeedbackFormQuestion? {
        val scorecardData = viewData?.scorecardData ?: return null
        return if (sectionName.isNotEmpty()) {
            (scorecardData.feedbackFormQuestions[sectionName] as FeedbackFormQuestion.Section)
                .fields[fieldName]
        } else {
            scorecardData.feedbackFormQuestions[fieldName]
        }
    }

    private fun loadInitialDataFailure(exception: Exception) {
        // The isNetworkError flag lets the error state distinguish a missing connection from other
        // failures.
        _viewState.value = SubmitFeedbackViewState.Error(isNetworkError = exception.isNetworkError())
    }

    private suspend fun loadInitialDataSuccess(data: SessionResponse.Session) {
        // account and user must be assigned before mapping because the mapper takes both.
        account = data.account
        user = data.user
        setViewData(
            submitFeedbackMapper.map(user, account, applicant, interview, interviewFeedbackForm),
        )
        // Scrolls only when the mapped data already starts with the scorecard shown.
        if (viewData?.scorecardData?.isShowScorecard == true) {
            _event.value = Event.ScrollToScorecardSection
        }
    }

    /**
     * Clears errors left by an earlier submit before validating again; the reset is given
     * ioDispatcher to run on.
     */
    private suspend fun resetErrors() {
        val scorecardData = getScorecardData() ?: return
        setScorecardData(SubmitFeedbackUtil.resetErrors(ioDispatcher, scorecardData))
    }

    // A draft is saved only when there is no feedback yet or the existing feedback is still a
    // draft, and never once a submit has started or finished.
    private fun canSaveDraft(): Boolean =
        (
            interview.feedback == null ||
                interview.feedback!!.statusEnum == InterviewFeedback.Status.DRAFT
            ) &&
            !isSubmitFeedbackInProgressOrCompleted

    /**
     * Each call cancels the previous job, so only the latest request clears the status. Example: a
     * save at t=0 that ends at t=1 s shows Ready until t=4 s, but if another save starts at t=2 s,
     * the first job's clear never runs.
     */
    internal fun saveDraft() {
        if (canSaveDraft()) {
            saveDraftJob?.cancel()
            saveDraftJob = viewModelScope.launch {
                saveDraftRequest()
                delay(SAVE_DRAFT_RESPONSE_MESSAGE_DURATION)
                updateSaveDraftLoadingState(null)
            }
        }
    }

    /**
     * Re-marking the scorecard dirty stamps the flow again, so another autosave is tried after the
     * debounce while Error is shown, and back press still sees unsaved changes.
     */
    private fun saveDraftError() {
        onScorecardFieldUpdated()
        updateSaveDraftLoadingState(LoadingState.Error)
    }

    @SuppressWarnings("ReturnCount")
    internal suspend fun saveDraftRequest(): Boolean {
        val scorecardData = getScorecardData() ?: return false
        setScorecardFieldDirty(false)
        updateSaveDraftLoadingState(LoadingState.Loading)
        val params = SubmitFeedbackUtil.formSubmitFeedbackRequestParam(
            interview.id,
            InterviewFeedback.Status.DRAFT,
            scorecardData,
        )
        val result = submitInterviewFeedbackUseCase(params)
        return when (result) {
            is Result.Success -> {
                saveDraftSuccess()
                true
            }

            is Result.Error -> {
                saveDraftError()
                false
            }

            else -> {
                false
            }
        }
    }

    /**
     * Same cancel, send, show, clear pattern as saveDraft, but not gated by canSaveDraft, so notes
     * are saved whatever the feedback status.
     */
    internal fun saveNotes() {
        saveNotesJob?.cancel()
        saveNotesJob = viewModelScope.launch {
            saveNotesRequest()
            delay(SAVE_DRAFT_RESPONSE_MESSAGE_DURATION)
            updateSaveNotesLoadingState(null)
        }
    }

    private fun saveNotesError() {
        // Setting dirty again restamps the notes flow, which schedules a retry after the debounce.
        setNoteFieldDirty(true)
        updateSaveNotesLoadingState(LoadingState.Error)
    }

    @SuppressWarnings("ReturnCount")
    internal suspend fun saveNotesRequest(): Boolean {
        val viewData = viewData ?: return false
        setNoteFieldDirty(false)
        updateSaveNotesLoadingState(LoadingState.Loading)
        val params = SaveInterviewNotesUseCase.Param(
            interviewID = interview.id,
            notes = viewData.notes,
        )
        val result = saveNotesUseCase(params)
        return when (result) {
            is Result.Success -> {
                analytics.track(AtsAnalyticsEvents.interviewWriteNotesEvent)
                saveNotesSuccess()
                true
            }

            is Result.Error -> {
                saveNotesError()
                false
            }

            else -> {
                false
            }
        }
    }

    /**
     * Only a true value stamps the flow; clearing the flag emits nothing, so it does not start
     * another debounce cycle.
     */
    private fun setNoteFieldDirty(value: Boolean) {
        isNoteFieldDirty = value
        if (isNoteFieldDirty) {
            notesFieldUpdateFlow.value = System.currentTimeMillis()
        }
    }

    /**
     * Republishes the new scorecard through a copy of viewData; a null scorecard or missing
     * viewData changes nothing on screen.
     */
    private fun setScorecardData(scorecardData: SubmitFeedbackScorecardViewData?) {
        this.scorecardData = scorecardData
        scorecardData?.let {
            viewData?.let {
                setViewData(it.copy(scorecardData = scorecardData))
            }
        }
    }

    private fun setScorecardFieldDirty(value: Boolean) {
        isScorecardFieldDirty = value
        if (isScorecardFieldDirty) {
            scorecardFieldUpdateFlow.value = System.currentTimeMillis()
        }
    }

    /**
     * A null argument is stored but not emitted, so the previous view state stays visible.
     */
    private fun setViewData(viewData: SubmitFeedbackViewData?) {
        this.viewData = viewData
        viewData?.let { SubmitFeedbackViewState.Data(it) }?.run { _viewState.value = this }
    }

    @SuppressWarnings("ReturnCount")
    private suspend fun submitFeedbackRequest() {
        val scorecardData = getScorecardData() ?: return
        // The flag is set before the network call, so an autosave that fires during the submit is
        // refused by canSaveDraft.
        isSubmitFeedbackInProgressOrCompleted = true
        val params = SubmitFeedbackUtil.formSubmitFeedbackRequestParam(
            interview.id,
            InterviewFeedback.Status.SUBMITTED,
            scorecardData,
        )
        val result = submitInterviewFeedbackUseCase(params)
        when (result) {
            is Result.Success -> {
                // Which success event is tracked depends on whether the screen was opened from the
                // home dashboard.
                if (args.sourceEnum == SourceEnum.HOME_DASHBOARD) {
                    analytics.track(AtsAnalyticsEvents.interviewHomePageSubmitFeedbackEvent)
                } else {
                    analytics.track(AtsAnalyticsEvents.interviewViewSubmitFeedbackEvent)
                }
                submitFeedbackRequestSuccess(result.data)
            }

            is Result.Error -> {
                submitFeedbackRequestError(result.exception)
                isSubmitFeedbackInProgressOrCompleted = false
            }

            else -> Unit
        }
    }

    private fun submitFeedbackRequestError(exception: Exception) {
        showErrorToastMessage(
            if (exception.isNetworkError()) {
                R.string.no_network_message
            } else {
                R.string.something_went_wrong_please_try_again
            },
        )
    }

    /**
     * Rebuilds the maps instead of mutating them. For sectionName "A" and a question named "q1",
     * the section's fields map gets "q1" replaced and the edited section is stored back; a
     * top-level question is stored directly. The write uses each entry's own name as the key, so
     * keys must match names or a new entry is added.
     */
    private fun updateFormField(sectionName: String, question: FeedbackFormQuestion) {
        val scorecardData = viewData?.scorecardData ?: return
        val updatedSectionField = if (sectionName.isNotEmpty()) {
            val section = scorecardData.feedbackFormQuestions[sectionName] as FeedbackFormQuestion.Section
            section.copy(fields = section.fields.toMutableMap().apply { put(question.name, question) })
        } else {
            question
        }
        setScorecardData(
            scorecardData.copy(
                feedbackFormQuestions = scorecardData.feedbackFormQuestions.toMutableMap().apply {
                    put(updatedSectionField.name, updatedSectionField)
                },
            ),
        )
    }

    /**
     * Passing null hides the draft status; the notes helper below works the same way for the notes
     * status.
     */
    private fun updateSaveDraftLoadingState(state: LoadingState?) {
        viewData?.copy(saveDraftLoadingState = state)?.run { setViewData(this) }
    }

    private fun updateSaveNotesLoadingState(loadingState: LoadingState?) {
        viewData?.copy(saveNotesLoadingState = loadingState)?.run { setViewData(this) }
    }

    /**
     * Returns false with no view data. On failure it publishes the validator's updated data and,
     * when a first failing field is named, asks the view to scroll to it.
     */
    private suspend fun validateFields(): Boolean {
        return when (
            val result = submitFeedbackValidator.validate(viewData ?: return false)
        ) {
            is SubmitFeedbackValidator.Result.Success -> true
            is SubmitFeedbackValidator.Result.Error -> {
                setViewData(result.updatedData)
                result.firstErrorFieldName?.let { _event.value = Event.ScrollToField(it) }
                false
            }
        }
    }

    /**
     * Called when back is pressed. If there are unsaved changes in the Scorecard or Notes they
     * are saved before the screen is finished, else the screen is finished right away.
     */
    fun onBackPressed() {
        // FinishScreen() defaults to a successful save, which is right here because nothing needed
        // saving.
        if (!isScorecardFieldDirty && !isNoteFieldDirty) {
            _event.value = Event.FinishScreen()
        } else {
            saveDirtyFields()
        }
    }

    /**
     * This note is not validated; the edit only marks the scorecard dirty.
     */
    fun onNoteToNextInterviewerUpdated(note: String) {
        getScorecardData()?.let {
            setScorecardData(it.copy(noteToNextInterviewer = it.noteToNextInterviewer.copy(text = note)))
            onScorecardFieldUpdated()
        }
    }

    fun onNotesClicked() {
        // Null or blank notes count as taking new notes; anything else counts as referring to
        // existing ones.
        val event = if (viewData?.notes.isNullOrBlank()) {
            AtsAnalyticsEvents.interviewTakesNotesEvent
        } else {
            AtsAnalyticsEvents.interviewReferNotesEvent
        }
        analytics.track(event)
        _event.value = Event.NavigateToNotesScreen
    }

    fun onNotesFieldUpdated(notes: String) {
        val viewData = viewData ?: return
        // Only changed text marks notes dirty, so re-sending identical text does not start an
        // autosave.
        if (viewData.notes != notes) {
            setViewData(viewData.copy(notes = notes))
            setNoteFieldDirty(true)
        }
    }

    /**
     * The error text is recomputed on every edit from the second value of validateText, using the
     * field's minimum comment size.
     */
    fun onOverallCommentUpdated(comment: String) {
        getScorecardData()?.let {
            setScorecardData(
                it.copy(
                    overallComment = it.overallComment.copy(
                        text = comment,
                        errorText = SubmitFeedbackUtil.validateText(
                            application,
                            comment,
                            it.overallComment.minCommentSize,
                        ).second,
                    ),
                ),
            )
            onScorecardFieldUpdated()
        }
    }

    /**
     * A null decision clears the recommendation and is still validated, so its error text is
     * refreshed too.
     */
    fun onOverallRecommendationUpdated(decision: InterviewFeedback.Decision?) {
        getScorecardData()?.let {
            setScorecardData(
                it.copy(
                    overallRecommendation = it.overallRecommendation.copy(
                        decision = decision,
                        errorText = SubmitFeedbackUtil.validateOverallRecommendation(
                            application,
                            decision,
                        ).second,
                    ),
                ),
            )
            onScorecardFieldUpdated()
        }
    }

    /**
     * If the field is missing or not a multi-choice question, the edit is dropped and nothing is
     * marked dirty; the rating, single-choice and text box handlers below do the same.
     */
    fun onScorecardMultiChoiceUpdated(
        sectionName: String,
        fieldName: String,
        selectedIndices: Set<Int>,
    ) {
        getScorecardData()?.let {
            val field = getFormField(sectionName, fieldName) as? FeedbackFormQuestion.MultiChoice
            if (field != null) {
                updateFormField(sectionName, field.copy(selectedIndices = selectedIndices))
                onScorecardFieldUpdated()
            }
        }
    }

    /**
     * A null rating clears the selection.
     */
    fun onScorecardRatingUpdated(sectionName: String, fieldName: String, rating: Int?) {
        getScorecardData()?.let {
            val field = getFormField(sectionName, fieldName) as? FeedbackFormQuestion.Rating
            if (field != null) {
                updateFormField(sectionName, field.copy(selectedIndex = rating))
                onScorecardFieldUpdated()
            }
        }
    }

    /**
     * The rating and comment are replaced together, and the comment's error text is recomputed
     * against the field's minimum size.
     */
    fun onScorecardRatingWithCommentsUpdated(
        sectionName: String,
        fieldName: String,
        rating: Int?,
        comment: String,
    ) {
        getScorecardData()?.let {
            val field = getFormField(sectionName, fieldName) as? FeedbackFormQuestion.RatingWithComments
            if (field != null) {
                updateFormField(
                    sectionName,
                    field.copy(
                        selectedIndex = rating,
                        comment = comment,
                        errorText = SubmitFeedbackUtil.validateText(
                            application,
                            comment,
                            field.minCommentSize,
                        ).second,
                    ),
                )
                onScorecardFieldUpdated()
            }
        }
    }

    @SuppressWarnings("ReturnCount")
    fun onScorecardSingleChoiceUpdated(sectionName: String, fieldName: String, index: Int) {
        getScorecardData()?.let {
            val field = getFormField(sectionName, fieldName) as? FeedbackFormQuestion.SingleChoice
            if (field != null) {
                updateFormField(sectionName, field.copy(selectedIndex = index))
                onScorecardFieldUpdated()
            }
        }
    }

    @SuppressWarnings("ReturnCount")
    fun onScorecardTextBoxUpdated(sectionName: String, fieldName: String, text: String) {
        getScorecardData()?.let {
            val field = getFormField(sectionName, fieldName) as? FeedbackFormQuestion.TextBox
            if (field != null) {
                updateFormField(
                    sectionName,
                    field.copy(
                        text = text,
                        errorText = SubmitFeedbackUtil.validateText(
                            application,
                            text,
                            field.minCommentSize,
                        ).second,
                    ),
                )
                onScorecardFieldUpdated()
            }
        }
    }

    /**
     * Reads user and account, so it needs a completed session load. The network is checked before
     * navigating, and analytics is tracked only when the event is sent.
     */
    fun onViewAllCandidateInterviewClicked() {
        if (networkChecker.isNetworkAvailable()) {
            _event.value = Event.OpenCandidateDetail(
                user.id,
                account.fullDomain,
                CandidateDetailArgs(
                    applicantId = applicant.id,
                    navigateToTab = 3,
                    applicantName = applicant.lead.name,
                    source = SourceEnum.INTERVIEW,
                ),
            )
            analytics.track(AtsAnalyticsEvents.interviewAllInterviewsEvent)
        } else {
            showErrorToastMessage(R.string.no_network_message)
        }
    }

    /**
     * Reveals the scorecard and scrolls to it; it does nothing before the data is loaded.
     */
    fun showScorecard() {
        getScorecardData()?.let {
            setScorecardData(it.copy(isShowScorecard = true))
            _event.value = Event.ScrollToScorecardSection
        }
    }

    @SuppressWarnings
    fun downloadAttachment(attachment: Attachment) {
        // Checks the network first and reports a network failure without trying to download.
        // Otherwise it downloads the original file into the cache under the attachment id and
        // passes the content type along with the resulting uri.
        viewModelScope.launch {
            if (!networkChecker.isNetworkAvailable()) {
                _event.value = Event.DownloadFailed(isNetworkError = true)
                return@launch
            }
            @Suppress("ReturnCount")
            val downloadUrl = attachment.expiringUrls.original
            val id = attachment.id
            val contentType = attachment.contentContentType
            when (val result = AttachmentUtil.downloadAttachmentToCache(application, downloadUrl, id)) {
                is DownloadResult.Success -> {
                    _event.value = Event.DownloadSucceed(
                        uri = result.uri,
                        contentType = contentType,
                    )
                    analytics.track(AtsAnalyticsEvents.interviewAttachmentOpenEvent)
                }

                is DownloadResult.Error -> {
                    _event.value = Event.DownloadFailed()
                }
            }
        }
    }

    /**
     * Reads through viewData, so it stays null until the session load has produced view data.
     */
    private fun getScorecardData(): SubmitFeedbackScorecardViewData? {
        return viewData?.scorecardData
    }

    fun onJoiningOnlineCall() {
        analytics.track(AtsAnalyticsEvents.joinOnlineCallInterviewEvent)
    }

    /**
     * Loads the session (Account and User) and, once it is loaded successfully, maps it together
     * with the screen arguments into the view data.
     */
    private fun loadInitialData() {
        // Emits Loading first; a result that is neither Success nor Error leaves the screen in
        // Loading. reload() runs the same path again.
        viewModelScope.launch {
            _viewState.value = SubmitFeedbackViewState.Loading
            val result = getSessionUseCase(Unit)
            when (result) {
                is Result.Success -> loadInitialDataSuccess(result.data)
                is Result.Error -> loadInitialDataFailure(result.exception)
                else -> Unit
            }
        }
    }

    /**
     * Every scorecard edit ends here, which restarts the debounce toward a draft autosave.
     */
    private fun onScorecardFieldUpdated() {
        setScorecardFieldDirty(true)
    }

    /**
     * Called when back button is pressed and ScoreCard or Notes fields are dirty and needs
     * to be saved. Once the save requests complete, screen is finished.
     */
    private fun saveDirtyFields() {
        viewModelScope.launch {
            showProgress()
            // A dirty scorecard that may no longer be drafted is skipped, and a skipped request
            // counts as saved.
            val saveDraftRequest = if (isScorecardFieldDirty && canSaveDraft()) {
                // Calls saveDraftRequest directly rather than saveDraft, so finishing does not
                // wait for the 3 s status delay.
                async {
                    saveDraftRequest()
                }
            } else {
                null
            }
            val saveNotesRequest = if (isNoteFieldDirty) {
                async {
                    saveNotesRequest()
                }
            } else {
                null
            }
            // Both requests start before either is awaited, so they run concurrently. Example: the
            // draft fails and the notes succeed, giving FinishScreen(false).
            val isDraftSaved = saveDraftRequest?.await() ?: true
            val isNoteSaved = saveNotesRequest?.await() ?: true
            _event.value = Event.FinishScreen(isDraftSaved && isNoteSaved)
            hideProgress()
        }
    }

    private fun saveDraftSuccess() {
        updateSaveDraftLoadingState(LoadingState.Ready)
    }

    private fun saveNotesSuccess() {
        updateSaveNotesLoadingState(LoadingState.Ready)
    }

    private fun submitFeedbackRequestSuccess(data: InterviewFeedback) {
        _event.value = Event.SubmitFeedbackSuccess(data)
    }

    /**
     * Saves notes once edits have paused for the debounce period; the dirty check skips the
     * initial null and stale emissions.
     */
    private fun subscribeToNotesFieldUpdateStreams() {
        viewModelScope.launch {
            notesFieldUpdateFlow.debounce(TIME_OUT_SCORECARD_FIELD_UPDATE).collect {
                if (isNoteFieldDirty) {
                    saveNotes()
                }
            }
        }
    }

    /**
     * Same as the notes collector, but calls saveDraft, which also checks canSaveDraft.
     */
    private fun subscribeToScorecardFieldUpdateStreams() {
        viewModelScope.launch {
            scorecardFieldUpdateFlow.debounce(TIME_OUT_SCORECARD_FIELD_UPDATE).collect {
                if (isScorecardFieldDirty) {
                    saveDraft()
                }
            }
        }
    }

    fun reload() {
        loadInitialData()
    }

    /**
     * Order matters: errors are reset before validating, and the request is sent only if
     * validation passes. Progress is hidden afterwards whatever the outcome.
     */
    fun submitFeedback() {
        viewModelScope.launch {
            analytics.track(AtsAnalyticsEvents.interviewViewSubmitFeedbackCtaEvent)
            showProgress()
            resetErrors()
            if (validateFields()) {
                submitFeedbackRequest()
            }
            hideProgress()
        }
    }

    /**
     * One-off navigation and message signals that the view handles once each.
     */
    sealed class Event {
        data class DownloadSucceed(
            val uri: Uri,
            val contentType: String,
        ) : Event()

        data class DownloadFailed(val isNetworkError: Boolean = false) : Event()
        object ScrollToScorecardSection : Event()
        data class ScrollToField(val fieldName: String) : Event()
        data class SubmitFeedbackSuccess(val feedback: InterviewFeedback) : Event()
        object NavigateToNotesScreen : Event()
        data class OpenCandidateDetail(
            val userId: String,
            val domain: String,
            val args: CandidateDetailArgs,
        ) : Event()

        /**
         * Carries whether the saves made on back press succeeded; it defaults to true when nothing
         * was saved.
         */
        data class FinishScreen(val isDraftSavedSuccessfully: Boolean = true) : Event()
    }
}
