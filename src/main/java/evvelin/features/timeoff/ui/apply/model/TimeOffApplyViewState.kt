/*
 * Holds the time-off apply screen as loading, loaded data, or an error.
 */
package evvelin.features.timeoff.ui.apply.model

sealed class TimeOffApplyViewState {
    object Loading : TimeOffApplyViewState()
    data class Data(
        val data: TimeOffApplyViewData
    ) : TimeOffApplyViewState()

    /**
     * Error carries only whether the failure was a network error.
     */
    data class Error(
        val isNetworkError: Boolean
    ) : TimeOffApplyViewState()
}
