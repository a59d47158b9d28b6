/*
 * Loads the current user, the candidate profile and the interview in parallel for the interview
 * screen, then fetches the job's feedback form and maps all four into view data published as
 * Loading, Data or Error states. The lateinit fields are assigned only after a successful load, so
 * mapping and feedback handling depend on that load having finished. Screen callbacks set two
 * updated flags, and the back press folds them into a single result event that closes the screen.
 * Subtitle and content-type changes copy the last view data instead of reloading.
 */
package evvelin.features.ats.ui.viewinterview.interview.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import evvelin.features.ats.domain.usecase.GetCandidateProfileUseCase
import evvelin.features.ats.domain.usecase.GetInterviewFeedbackFormUseCase
import evvelin.features.ats.domain.usecase.GetInterviewUseCase
import evvelin.features.ats.ui.common.analytics.AtsAnalyticsEvents
import evvelin.features.ats.ui.viewinterview.interview.helper.mapper.InterviewMapper
import evvelin.features.ats.ui.viewinterview.interview.model.InterviewViewData
import evvelin.features.ats.ui.viewinterview.interview.model.InterviewViewState
import evvelin.features.ats.ui.viewinterview.interview.model.ViewInterviewContentType
import evvelin.libraries.actions.ats.model.InterviewArgs
import evvelin.libraries.actions.ats.model.InterviewResult
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.recruit.Applicant
import evvelin.libraries.common.business.data.model.recruit.Interview
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedback
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedbackForm
import evvelin.libraries.common.business.domain.core.Result
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserUseCase
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserUseCaseParam
import evvelin.libraries.common.core.ui.base.viewmodel.EvveLinBaseViewModel
import evvelin.libraries.common.core.ui.lifecycle.SingleLiveEvent
import evvelin.libraries.common.ui.helper.extension.kotlin.isNetworkError
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Loading and the screen-start analytics event both happen in init, so creating the view model
 * already triggers the requests.
 */
class InterviewViewModel(
    stateHandle: SavedStateHandle,
    private val analytics: Analytics,
    val getCurrentUserUseCase: GetCurrentUserUseCase,
    val getCandidateProfileUseCase: GetCandidateProfileUseCase,
    val getInterviewUseCase: GetInterviewUseCase,
    private val interviewFeedbackFormUseCase: GetInterviewFeedbackFormUseCase,
    private val mapper: InterviewMapper,
) : EvveLinBaseViewModel() {

    /**
     * These three are set only when every request succeeds; reading them earlier, for example in
     * onSubmitFeedbackSuccess before the load ends, throws.
     */
    private lateinit var applicant: Applicant
    private lateinit var interview: Interview
    private lateinit var interviewFeedbackForm: InterviewFeedbackForm
    /**
     * Both flags only ever change from false to true, and the back press ORs them, so a single
     * reject alone already gives isUpdated = true.
     */
    private var isInterviewUpdated = false
    private var isCandidateStageUpdated = false

    private lateinit var user: User
    /**
     * Last published view data; it stays null until the first mapping, so edit and subtitle calls
     * before then do nothing.
     */
    private var viewData: InterviewViewData? = null

    private val _viewState = MutableLiveData<InterviewViewState>()
    private val _event = SingleLiveEvent<Event>()

    val viewState: LiveData<InterviewViewState> = _viewState
    val event: LiveData<InterviewViewModel.Event> = _event

    /**
     * Supplies the candidate and interview ids used by the load.
     */
    private val args = InterviewArgs.fromSavedStateHandle(stateHandle)

    init {
        loadInitialData()
        trackInterviewScreenStartEvent()
    }

    private fun mapDataAndPopulateUI() {
        val data = mapper.map(
            user = user,
            applicant = applicant,
            interview = interview,
            interviewFeedbackForm = interviewFeedbackForm
        )

        setViewData(data)
    }

    private fun onLoadInterviewFeedbackFormFailure(exception: Exception) {
        val isNetworkError = exception.isNetworkError()
        _viewState.value = InterviewViewState.Error(isNetworkError)
    }

    /**
     * A null value clears the stored data but leaves the current state on screen.
     */
    private fun setViewData(viewData: InterviewViewData?) {
        this.viewData = viewData
        if (viewData != null) {
            _viewState.value = InterviewViewState.Data(viewData)
        }
    }

    fun onBackPressed() {
        val result = InterviewResult(isUpdated = isInterviewUpdated || isCandidateStageUpdated)
        _event.value = InterviewViewModel.Event.SendResultAndFinishScreen(result)
    }

    fun onEditFeedbackClicked() {
        viewData?.let {
            // Only the content type changes; the rest of the mapped data is kept as is.
            setViewData(viewData = it.copy(contentType = ViewInterviewContentType.SUBMIT_FEEDBACK))
        }
    }

    fun onSubmitFeedbackSuccess(feedback: InterviewFeedback) {
        isInterviewUpdated = true

        // The local interview is marked completed with the new feedback and mapped again, so the
        // screen updates without refetching.
        interview = interview.copy(status = Interview.Status.COMPLETED.value, feedback = feedback)

        mapDataAndPopulateUI()
    }

    fun updateSubTitle(subTitle: String) {
        viewData?.let {
            setViewData(viewData = it.copy(subTitle = subTitle))
        }
    }

    private fun loadInitialData() {
        viewModelScope.launch {
            // Set on every call, including reload, so earlier data or errors are replaced while
            // loading.
            _viewState.value = InterviewViewState.Loading

            // The three requests run concurrently in the same scope; each is awaited before any
            // result is checked.
            val userAsync = async { getCurrentUserUseCase.invoke(GetCurrentUserUseCaseParam(false)) }
            val candidateAsync =
                async {
                    getCandidateProfileUseCase.invoke(
                        GetCandidateProfileUseCase.GetCandidateProfileUseCaseParams(args.candidateId)
                    )
                }

            val interviewAsync =
                async {
                    getInterviewUseCase.invoke(GetInterviewUseCase.GetInterviewUseCaseParams(args.interviewId))
                }

            val userResult = userAsync.await()
            val applicantResult = candidateAsync.await()
            val interviewResult = interviewAsync.await()

            // All three must succeed. If the user loads but the candidate request fails with a
            // network error and the interview with another error, the state becomes
            // Error(isNetworkError = true).
            if (userResult is Result.Success<User>
                && applicantResult is Result.Success<Applicant>
                && interviewResult is Result.Success<Interview>
            ) {
                user = userResult.data
                applicant = applicantResult.data
                interview = interviewResult.data

                // The form ids come from the loaded interview, so this request can only start
                // after the interview is stored.
                loadInterviewFeedbackForm()

            } else {
                val results = listOf(userResult, applicantResult, interviewResult)

                val exceptions = results.filterIsInstance(Result.Error::class.java)

                // Reported as a network error if any of the failed requests failed for connectivity reasons
                val isNetworkError = exceptions.any { exception ->
                    exception.exception.isNetworkError()
                }

                _viewState.value = InterviewViewState.Error(
                    isNetworkError = isNetworkError
                )
            }
        }
    }

    private fun loadInterviewFeedbackForm() {
        viewModelScope.launch {
            // Both ids are read from the job of the interview's applicant.
            val jobId = interview.applicant!!.job.id
            val interviewFeedbackFormId = interview.applicant!!.job.interviewFeedbackForm!!.id

            // Success stores the form and maps all four values; an error shows the Error state,
            // flagged from that one exception.
            when (val result =
                interviewFeedbackFormUseCase(GetInterviewFeedbackFormUseCase.Param(interviewFeedbackFormId, jobId))) {
                is Result.Success -> {
                    interviewFeedbackForm = result.data
                    mapDataAndPopulateUI()
                }

                is Result.Error -> {
                    onLoadInterviewFeedbackFormFailure(result.exception)
                }
            }
        }
    }

    private fun trackInterviewScreenStartEvent() {
        analytics.track(event = AtsAnalyticsEvents.viewInterviewScreenEvent)
    }

    /**
     * Records an update for the result passed back on exit, without reloading.
     */
    fun onActionSucceed() {
        isInterviewUpdated = true
    }

    fun onAdvanceCandidateSuccess() {
        isCandidateStageUpdated = true
    }

    fun onRejectCandidateSuccess() {
        isCandidateStageUpdated = true
    }

    /**
     * Reruns the whole load; the updated flags are not reset, so earlier changes still reach the
     * result.
     */
    fun reload() {
        loadInitialData()
    }

    /**
     * The only event type, carrying the result handed back when the screen finishes.
     */
    sealed class Event {
        data class SendResultAndFinishScreen(val result: InterviewResult) : Event()
    }
}
