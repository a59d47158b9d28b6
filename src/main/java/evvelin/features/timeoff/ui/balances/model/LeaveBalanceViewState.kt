/*
 * Holds the balance figures for one leave type as a Parcelable value, and builds the
 * optional-leave entry from a balance response.
 */
package evvelin.features.timeoff.ui.balances.model

import android.os.Parcelable

import evvelin.features.timeoff.data.model.LeaveBalanceResponse

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class LeaveBalanceViewState(
    val leaveTypeId: String,
    val leavesAvailed: Double,
    var leaveCredits: Double,
    val leaveTakenForFutureYear: Boolean,
    val userInWaitingPeriod: Boolean,
    val userWaitingPeriodEndDate: String?,
    var overflowDays: Double,
    var totalLeaveBalance: Double,
): Parcelable {
    /**
     * Excluded from parcelling, so a state restored from a Parcel always comes back with this set
     * to false, whatever it was before.
     */
    @IgnoredOnParcel
    var unlimited: Boolean = false

    companion object {
        private const val OPTIONAL_LEAVE_ID = "0"

        /**
         * Builds a row under leave type id "0" from the response's optional taken and allowed
         * counts; the waiting-period, overflow and total fields get fixed defaults and unlimited
         * stays false.
         */
        fun getOptionalLeaveBalance(leaveBalancesResult: LeaveBalanceResponse): LeaveBalanceViewState {
            return LeaveBalanceViewState(
                leaveTypeId = OPTIONAL_LEAVE_ID,
                leavesAvailed = leaveBalancesResult.optionalTaken,
                leaveCredits = leaveBalancesResult.optionalDaysAllowed,
                leaveTakenForFutureYear = false,
                userInWaitingPeriod = false,
                userWaitingPeriodEndDate = "",
                overflowDays = 0.0,
                totalLeaveBalance = 0.0
            )
        }
    }
}
