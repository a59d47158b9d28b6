/*
 * Holds what a time-off balance card needs: the balances to list, an integer unit-type code, three
 * visibility flags, and a separate list of entries in a waiting period. The companion factory is
 * the named entry point for building it.
 */
package evvelin.features.timeoff.ui.summary.model

import evvelin.features.timeoff.ui.balances.model.TimeOffInfo

data class TimeOffBalanceData(
    val timeOffInfoList: List<TimeOffInfo>,
    val leaveUnitsType: Int,
    val shouldShowViewAll: Boolean,
    val shouldShowNoBalanceFoundCard: Boolean,
    val shouldShowWaitingPeriodCard: Boolean,
    val waitingPeriodTimeOffInfoList: List<TimeOffInfo>
) {
    companion object {
        /**
         * This factory forwards every argument by name to the constructor without deriving or
         * checking anything. Callers are responsible for keeping the flags consistent with the
         * lists.
         */
        fun getTimeOffBalanceCardDetails(
            timeOffInfoList: List<TimeOffInfo>,
            leaveUnitsType: Int,
            shouldShowViewAll: Boolean,
            shouldShowNoBalanceFoundCard: Boolean,
            shouldShowWaitingPeriodCard: Boolean,
            waitingPeriodTimeOffInfoList: List<TimeOffInfo>
        ) = TimeOffBalanceData(
            timeOffInfoList = timeOffInfoList,
            leaveUnitsType = leaveUnitsType,
            shouldShowViewAll = shouldShowViewAll,
            shouldShowNoBalanceFoundCard = shouldShowNoBalanceFoundCard,
            shouldShowWaitingPeriodCard = shouldShowWaitingPeriodCard,
            waitingPeriodTimeOffInfoList = waitingPeriodTimeOffInfoList
        )
    }
}
