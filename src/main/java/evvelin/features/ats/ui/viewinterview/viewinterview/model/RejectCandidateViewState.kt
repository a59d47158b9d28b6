/*
 * Gives three screen states: loaded reject reasons with a selected index, an error holding
 * errorMsgRes and a network flag, or loading.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.model

import evvelin.features.ats.data.model.CandidateRejectReasonResponse

sealed class RejectCandidateViewState {
    data class Data(
        val rejectReasonResponse: CandidateRejectReasonResponse,
        val reasonSelectedIndex: Int
    ) : RejectCandidateViewState()
    data class Error(val errorMsgRes: Int, val isNetworkError: Boolean) : RejectCandidateViewState()
    object Loading : RejectCandidateViewState()
}
