/*
 * Immutable view data for the future time-off balance screen, with a derived count of frequent
 * entries.
 */
package evvelin.features.timeoff.ui.balances.model

import evvelin.libraries.common.business.data.model.timeoff.LeaveUnitsType

data class TimeOffFutureBalanceViewData(
    val futureTimeOffInfoList: ArrayList<FutureTimeOffInfo>,
    val leaveUnitsType: LeaveUnitsType,
    val isHourlyTimeOff: Boolean = false,
    val halfDayLeaves: Boolean = false,
    val isFutureLeaveBalance: Boolean = false
) {
    /**
     * Recomputed on every access by counting the list entries flagged frequent.
     */
    val frequentItemsCount: Int
        get() = futureTimeOffInfoList
            .count { it.isFrequent }
}
