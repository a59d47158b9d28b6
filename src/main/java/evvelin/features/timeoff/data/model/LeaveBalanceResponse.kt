/*
 * Parcelable response that bundles per-type balances, optional-day counters and a raw leave unit
 * code; the getters recompute from the mutable counters on each read.
 */
package evvelin.features.timeoff.data.model

import android.os.Parcelable

import evvelin.libraries.common.business.data.model.timeoff.LeaveUnitsType

import kotlinx.parcelize.Parcelize

@Parcelize
data class LeaveBalanceResponse(
        val leaveBalance: List<LeaveBalance>,
        var optionalTaken: Double,
        var optionalDaysAllowed: Double,
        val leaveUnitsType: Int?
) : Parcelable {

    val isOptionalDaysAllowed get() = optionalDaysAllowed > 0.0

    /**
     * The remaining optional days must be strictly positive: allowed 2.0 with 2.0 taken gives
     * false, and 1.5 taken gives true.
     */
    val isOptionalLeaveAvailable get() = optionalDaysAllowed - optionalTaken > 0.0

    val leaveUnitsTypeEnum: LeaveUnitsType get() = LeaveUnitsType.valueOf(leaveUnitsType)
}
