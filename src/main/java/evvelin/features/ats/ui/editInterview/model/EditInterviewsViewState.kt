/*
 * Represents the edit-interviews view as loading, an error that notes whether the network failed,
 * or loaded data.
 */
package evvelin.features.ats.ui.editInterview.model

sealed class EditInterviewsViewState {
    object Loading : EditInterviewsViewState()
    data class Error(val isNetworkError: Boolean) : EditInterviewsViewState()
    data class Data(val data: EditInterviewsViewData) : EditInterviewsViewState()
}
