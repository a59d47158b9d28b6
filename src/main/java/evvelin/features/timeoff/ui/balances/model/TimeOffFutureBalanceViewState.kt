/*
 * Screen state for future balances: loading, loaded with view data, or failed.
 */
package evvelin.features.timeoff.ui.balances.model

sealed class TimeOffFutureBalanceViewState {

    object Loading : TimeOffFutureBalanceViewState()

    data class Data(
        val data: TimeOffFutureBalanceViewData
    ) : TimeOffFutureBalanceViewState()

    /**
     * Pairs the failing leave type id with its exception.
     */
    data class Error(
        val leaveTypeId: String,
        val exception: Exception
    ) : TimeOffFutureBalanceViewState()
}
