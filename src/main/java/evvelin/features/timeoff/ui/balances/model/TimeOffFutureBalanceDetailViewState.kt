/*
 * Describes the detail view as exactly one of three states: loaded rows with an hourly flag, an
 * error marked network or not, or loading.
 */
package evvelin.features.timeoff.ui.balances.model

sealed class TimeOffFutureBalanceDetailViewState {
    data class Data(val data: List<TimeOffFutureBalanceDetailUIModel>, val isHourlyTimeOff: Boolean) : TimeOffFutureBalanceDetailViewState()
    data class Error(val isNetworkError: Boolean) : TimeOffFutureBalanceDetailViewState()
    object Loading : TimeOffFutureBalanceDetailViewState()
}
