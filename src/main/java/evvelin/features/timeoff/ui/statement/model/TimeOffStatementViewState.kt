/*
 * View states for the time-off statement screen: loading, loaded data, or an error that says
 * whether it came from the network.
 */
package evvelin.features.timeoff.ui.statement.model

sealed class TimeOffStatementViewState {
    object Loading : TimeOffStatementViewState()
    data class Data(val data: TimeOffStatementViewData) : TimeOffStatementViewState()
    data class Error(val isNetworkError: Boolean) : TimeOffStatementViewState()
}
