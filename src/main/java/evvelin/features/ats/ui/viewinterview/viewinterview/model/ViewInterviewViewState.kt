/*
 * The screen is in exactly one of three states: loading, data holding ViewInterviewViewData, or an
 * error flagged as network-related or not.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.model

sealed class ViewInterviewViewState {
    data class Data(val data: ViewInterviewViewData) : ViewInterviewViewState()
    data class Error(val isNetworkError: Boolean) : ViewInterviewViewState()
    object Loading : ViewInterviewViewState()
}
