/*
 * Interview screen states: loading, loaded with view data, or failed, with Error recording whether
 * a network problem caused it.
 */
package evvelin.features.ats.ui.viewinterview.interview.model

sealed class InterviewViewState {
    object Loading : InterviewViewState()
    data class Data(val data: InterviewViewData) : InterviewViewState()
    data class Error(val isNetworkError: Boolean) : InterviewViewState()
}
