/*
 * Runs two interview actions against their use cases on viewModelScope: cancelling with a reason,
 * and marking the candidate as no-show with a comment. The applicant and interview ids are read
 * from saved navigation arguments. Each call shows progress, awaits the use case result and hides
 * progress. On success it emits a one-shot FinishAndSetResult event carrying the action and the
 * entered text; on failure it maps the exception to an error toast.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import evvelin.features.ats.R
import evvelin.features.ats.domain.usecase.CancelInterviewUseCase
import evvelin.features.ats.domain.usecase.MarkCandidateAsNoShowUseCase
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewAction
import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewActionArgs
import evvelin.libraries.common.business.data.core.RemoteDataStoreException
import evvelin.libraries.common.business.domain.core.Result
import evvelin.libraries.common.core.ui.base.viewmodel.EvveLinBaseViewModel
import evvelin.libraries.common.core.ui.lifecycle.SingleLiveEvent
import evvelin.libraries.common.ui.helper.extension.evvelin.apiErrorMessageRes
import evvelin.libraries.common.ui.helper.extension.kotlin.isNetworkError
import kotlinx.coroutines.launch

class ViewInterviewActionViewModel(
    private val stateHandle: SavedStateHandle,
    private val markCandidateAsNoShowUseCase: MarkCandidateAsNoShowUseCase,
    private val cancelInterviewUseCase: CancelInterviewUseCase
) : EvveLinBaseViewModel() {

    /**
     * Only this class sets values; observers get the read-only LiveData below.
     */
    private val _event = SingleLiveEvent<Event>()
    val event: LiveData<Event> = _event

    fun cancelInterview(interviewCancelReason: String) {
        // Cancellation sends both applicantId and interviewId, while markAsNoShow sends only
        // interviewId.
        val args = ViewInterviewActionArgs.fromSavedStateHandle(stateHandle)
        viewModelScope.launch {
            showProgress()
            val result = cancelInterviewUseCase
                .invoke(
                    CancelInterviewUseCase.CancelInterviewUseCaseParams(
                        args.applicantId,
                        args.interviewId,
                        interviewCancelReason
                    )
                )

            // Progress is hidden before branching, so it clears on both success and error.
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // Assigning value directly works here because viewModelScope runs on the main
                    // dispatcher.
                    _event.value = Event.FinishAndSetResult(
                        action = ViewInterviewAction.CANCEL_INTERVIEW,
                        reason = interviewCancelReason
                    )
                }
                is Result.Error -> handleException(result.exception)
            }
        }
    }

    fun markAsNoShow(comment: String) {
        viewModelScope.launch {
            showProgress()
            val args = ViewInterviewActionArgs.fromSavedStateHandle(stateHandle)
            val result = markCandidateAsNoShowUseCase
                .invoke(
                    MarkCandidateAsNoShowUseCase.MarkCandidateAsNoShowParams(
                        args.interviewId,
                        comment
                    )
                )

            hideProgress()
            when (result) {
                is Result.Success -> {
                    // The no-show comment travels in the reason field, so one event type serves
                    // both actions.
                    _event.value = Event.FinishAndSetResult(
                        action = ViewInterviewAction.MARK_AS_NO_SHOW,
                        reason = comment
                    )
                }
                is Result.Error -> handleException(result.exception)
            }
        }
    }

    /**
     * The checks run in order, so a network failure takes priority even if it is also a
     * RemoteDataStoreException. API errors use their own message resource, and anything else falls
     * back to a generic message.
     */
    private fun handleException(e: Exception) {
        when {
            e.isNetworkError() -> {
                showErrorToastMessage(R.string.no_network_message)
            }
            e is RemoteDataStoreException -> {
                showErrorToastMessage(e.apiErrorMessageRes)
            }
            else -> {
                showErrorToastMessage(R.string.something_went_wrong)
            }
        }
    }

    /**
     * Sealed so a when over Event can be exhaustive; FinishAndSetResult is currently its only
     * case.
     */
    sealed class Event {
        data class FinishAndSetResult(
            val action: ViewInterviewAction,
            val reason: String
        ) : Event()
    }
}
