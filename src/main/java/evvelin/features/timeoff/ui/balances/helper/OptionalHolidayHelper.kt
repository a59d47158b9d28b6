/*
 * Builds the Optional Holidays entry of the balance list from a leave policy and a balance
 * response. For hourly policies the response's optional figures are first converted to hours. A
 * view state is then derived from the response, and its balance is set through
 * getTotalLeaveBalance. The result is wrapped in a TimeOffInfo with a fixed color and name and a
 * false frequent flag.
 */
package evvelin.features.timeoff.ui.balances.helper

import evvelin.features.timeoff.data.model.LeaveBalanceResponse
import evvelin.features.timeoff.ui.balances.model.LeaveBalanceViewState
import evvelin.features.timeoff.ui.balances.model.TimeOffInfo
import evvelin.features.timeoff.ui.common.utils.TimeOffUtils
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy
import evvelin.libraries.common.business.data.model.timeoff.LeaveUnitsType

object OptionalHolidayHelper {

    fun getOptionalHolidayLeaveType(
        leavePolicy: LeavePolicy,
        shouldRoundOff: Boolean,
        leaveBalancesResult: LeaveBalanceResponse
    ): TimeOffInfo {
        val timeOffUtils = TimeOffUtils
        // The response is changed in place, so each response must pass through here only once or
        // its hourly values would be converted again. Hourly policies must carry workdayHours and
        // workdayMins, or the !! throws.
        if (timeOffUtils.isHourlyTimeOff(leavePolicy.leaveUnitsTypeEnum)) {
            val dailyTrxHours = timeOffUtils.getTotalDayWorkHours(
                leavePolicy.workdayHours!!,
                leavePolicy.workdayMins!!
            )
            leaveBalancesResult.optionalDaysAllowed = timeOffUtils.convertDaysToHours(
                dailyTrxHours,
                leaveBalancesResult.optionalDaysAllowed
            )
            leaveBalancesResult.optionalTaken = timeOffUtils.convertDaysToHours(
                dailyTrxHours,
                leaveBalancesResult.optionalTaken
            )
        }
        val viewState = LeaveBalanceViewState.getOptionalLeaveBalance(leaveBalancesResult)
        viewState.totalLeaveBalance = getTotalLeaveBalance(
            leavePolicy.leaveUnitsTypeEnum,
            viewState.leaveCredits,
            viewState.leavesAvailed,
            shouldRoundOff
        )
        return TimeOffInfo(
            "#FFE6E9",
            "Optional Holidays", viewState, false
        )
    }

    /**
     * Subtracts the days availed from the credits and formats the result by unit type and rounding
     * flag, e.g. 5.0 credits and 2.0 availed pass 3.0 to formatBalance.
     */
    private fun getTotalLeaveBalance(
        leaveUnitsType: LeaveUnitsType,
        leaveCredits: Double,
        leavesAvailed: Double,
        shouldRoundOff: Boolean
    ): Double {
        val totalAllowed = leaveCredits
        val totalTaken = leavesAvailed
        val totalLeaveBalance =
            TimeOffUtils.formatBalance(
                leaveUnitsType,
                shouldRoundOff,
                totalAllowed - totalTaken
            )
        return totalLeaveBalance
    }
}
