/*
 * Sends a leave request on to a chosen delegate and reports the progress as ForwardRequestUiState.
 * forwardRequest posts Loading and calls the forward use case with trimmed comments. It then posts
 * Success, or Error with a flag that says whether the failure came from the network. Analytics
 * tracking is a separate call that the screen makes itself.
 */
package evvelin.features.timeoff.ui.forward.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import evvelin.features.timeoff.domain.usecase.ForwardRequestUseCase
import evvelin.features.timeoff.domain.usecase.ForwardRequestUseCaseParams
import evvelin.features.timeoff.ui.common.analytics.TimeOffAnalyticsEvents
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.domain.core.Result
import evvelin.libraries.common.core.ui.base.viewmodel.EvveLinBaseViewModel
import evvelin.libraries.common.ui.helper.extension.kotlin.isNetworkError
import kotlinx.coroutines.launch

class ForwardRequestSendViewModel(
    private val forwardRequestUseCase: ForwardRequestUseCase,
    private val analytics: Analytics
) : EvveLinBaseViewModel() {

    private val forwardRequestMutableLiveData = MutableLiveData<ForwardRequestUiState>()
    val forwardRequestLiveData: LiveData<ForwardRequestUiState> = forwardRequestMutableLiveData

    fun forwardRequest(leaveRequestId: String, delegatedToId: String, comments: String) {
        viewModelScope.launch {
            forwardRequestMutableLiveData.postValue(ForwardRequestUiState.Loading)
            val params = ForwardRequestUseCaseParams(
                leaveRequestId = leaveRequestId,
                delegatedToId = delegatedToId,
                comments = comments.trim()
            )
            val result = forwardRequestUseCase.invoke(params)
            if (result is Result.Success) {
                forwardRequestMutableLiveData.postValue(ForwardRequestUiState.Success)
            } else if (result is Result.Error) {
                forwardRequestMutableLiveData.postValue(
                    ForwardRequestUiState.Error(
                        isNetworkError = result.exception.isNetworkError()
                    )
                )
            }
        }
    }

    /**
     * Only records the analytics event; it does not change forwardRequestLiveData.
     */
    fun trackTeamTimeAddCommentBeforeEvent() {
        analytics.track(TimeOffAnalyticsEvents.teamTimeoffAddCommentBeforeForwardRequestEvent)
    }

    sealed class ForwardRequestUiState {
        data class Error(val isNetworkError: Boolean) : ForwardRequestUiState()

        object Loading : ForwardRequestUiState()

        object Success : ForwardRequestUiState()
    }
}
