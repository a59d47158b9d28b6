/*
 * Models the screen's three states: loading, loaded with view data, or failed with a network-error
 * flag.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.model

sealed class SubmitFeedbackViewState {
    object Loading : SubmitFeedbackViewState()

    data class Data(val data: SubmitFeedbackViewData) : SubmitFeedbackViewState()

    data class Error(val isNetworkError: Boolean) : SubmitFeedbackViewState()
}
