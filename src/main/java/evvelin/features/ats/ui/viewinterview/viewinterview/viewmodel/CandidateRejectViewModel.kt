/*
 * Drives a candidate-rejection screen. On creation it loads the reject reasons into a LiveData
 * view state, which moves from Loading to Data or Error. The Data state holds the reasons and the
 * index of the chosen reason. The other methods act only while Data is the current state, and
 * otherwise do nothing. Picking a reason stores a copy of Data with a new index. Rejecting sends
 * the applicant and lead ids from the saved-state arguments, the chosen reason's id and the
 * comment, then emits a one-shot event that closes the screen.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import evvelin.features.ats.R
import evvelin.features.ats.data.model.CandidateRejectReason
import evvelin.features.ats.domain.usecase.GetCandidateRejectReasonUseCase
import evvelin.features.ats.domain.usecase.RejectCandidateUseCase
import evvelin.features.ats.ui.viewinterview.viewinterview.model.RejectCandidateArgs
import evvelin.features.ats.ui.viewinterview.viewinterview.model.RejectCandidateViewState
import evvelin.libraries.common.business.data.core.RemoteDataStoreException
import evvelin.libraries.common.business.domain.core.Result
import evvelin.libraries.common.core.ui.base.viewmodel.EvveLinBaseViewModel
import evvelin.libraries.common.core.ui.lifecycle.SingleLiveEvent
import evvelin.libraries.common.ui.helper.extension.evvelin.apiErrorMessageRes
import kotlinx.coroutines.launch

class CandidateRejectViewModel(
    private val getCandidateRejectReasonUseCase: GetCandidateRejectReasonUseCase,
    private val rejectCandidateUseCase: RejectCandidateUseCase,
    private val stateHandle: SavedStateHandle
) : EvveLinBaseViewModel() {

    /**
     * Read lazily, so the saved-state arguments are parsed on first use, which happens only when a
     * rejection is sent.
     */
    private val args by lazy {
        RejectCandidateArgs.fromSavedStateHandle(stateHandle)
    }

    private val _viewState = MutableLiveData<RejectCandidateViewState>()
    val viewState: LiveData<RejectCandidateViewState> = _viewState

    /**
     * One-shot commands for the screen: open the reason picker with the current selection, or
     * close after a successful rejection.
     */
    sealed class Event {

        data class OpenRejectReason(
            val rejectReasons: List<CandidateRejectReason>,
            val selectedIndex: Int
        ) : Event()

        /**
         * Built on success with the chosen reason's label as its comment value.
         */
        data class FinishAndClose(val comment: String) : Event()
    }

    private val _event = SingleLiveEvent<Event>()
    val event: LiveData<Event> = _event

    /**
     * Loading starts at construction, so the screen needs no separate trigger for the first load.
     */
    init {
        loadRejectReasons()
    }

    /**
     * Public so the screen can reload after an Error. Each call resets the state to Loading, which
     * also drops any selected reason.
     */
    fun loadRejectReasons() {
        viewModelScope.launch {
            _viewState.value = RejectCandidateViewState.Loading
            when (val result = getCandidateRejectReasonUseCase.invoke(Unit)) {
                // -1 means no reason has been selected yet
                is Result.Success -> _viewState.value = RejectCandidateViewState.Data(result.data, -1)
                is Result.Error -> {
                    val exception = result.exception
                    // Remote failures supply their own message and a network flag. Any other
                    // exception falls back to a generic message with the flag off.
                    if (exception is RemoteDataStoreException) {
                        _viewState.value = RejectCandidateViewState.Error(
                            exception.apiErrorMessageRes,
                            exception.isNetworkError()
                        )
                    } else {
                        _viewState.value =
                            RejectCandidateViewState.Error(R.string.something_went_wrong, false)
                    }
                }
            }
        }
    }

    /**
     * Does nothing before the reasons have loaded or after an error, because the cast to Data then
     * yields null.
     */
    fun openRejectReason() {
        viewModelScope.launch {
            (_viewState.value as? RejectCandidateViewState.Data)?.run {
                _event.value = Event.OpenRejectReason(
                    rejectReasonResponse.rejectReasons,
                    reasonSelectedIndex
                )
            }
        }
    }

    fun rejectCandidate(comment: String) {
        viewModelScope.launch {
            (_viewState.value as? RejectCandidateViewState.Data)?.run {
                // -1 is the "nothing selected" marker set when the reasons load. In that case the
                // user gets a toast and no request is sent.
                if (reasonSelectedIndex == -1) {
                    showRegularToastMessage(R.string.reject_reason_not_selected)
                    return@launch
                }
                showProgress()
                // For example, with reasons [A, B] and index 1, B's id is sent with the typed
                // comment.
                val result = rejectCandidateUseCase(
                    RejectCandidateUseCase.RejectCandidateUseCaseParams(
                        args.applicantId,
                        args.leadId,
                        rejectReasonResponse.rejectReasons[reasonSelectedIndex].id,
                        comment
                    )
                )
                // Progress is hidden before the result is checked, so both outcomes leave it
                // cleared.
                hideProgress()
                // The error path mirrors loading: remote errors show their own message, anything
                // else a generic one. The state stays Data, so the user can try again.
                when (result) {
                    is Result.Success -> {
                        _event.value = Event.FinishAndClose(
                            rejectReasonResponse.rejectReasons[reasonSelectedIndex].label
                        )
                    }
                    is Result.Error -> {
                        val exception = result.exception
                        showErrorToastMessage(
                            if (exception is RemoteDataStoreException) {
                                exception.apiErrorMessageRes
                            } else {
                                R.string.something_went_wrong
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * indexOf matches by equals. An item not in the list gives -1, which returns the screen to
     * "nothing selected".
     */
    fun selectRejectReason(item: CandidateRejectReason) {
        viewModelScope.launch {
            (_viewState.value as? RejectCandidateViewState.Data)?.run {
                _viewState.value =
                    copy(reasonSelectedIndex = this.rejectReasonResponse.rejectReasons.indexOf(item))
            }
        }
    }
}
