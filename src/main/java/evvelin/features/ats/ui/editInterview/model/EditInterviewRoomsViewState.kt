/*
 * Room screen state is one of three: loading, data holding EditInterviewRoomsViewData, or an error
 * that records whether the network caused it.
 */
package evvelin.features.ats.ui.editInterview.model

sealed class EditInterviewRoomsViewState {

    object Loading : EditInterviewRoomsViewState()

    data class Data(
        val data: EditInterviewRoomsViewData
    ) : EditInterviewRoomsViewState()

    data class Error(
        val isNetworkError: Boolean
    ) : EditInterviewRoomsViewState()
}
