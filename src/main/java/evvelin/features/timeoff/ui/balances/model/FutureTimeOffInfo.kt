/*
 * Holds one leave type's future balance row as a Parcelable value, whose mutable integer status is
 * read back as an enum.
 */
package evvelin.features.timeoff.ui.balances.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FutureTimeOffInfo(
    val leaveTypeId: Long,
    var color: String,
    var leaveName: String,
    var isFrequent: Boolean,
    var status: Int,
    var futureBalance: String
): Parcelable {
    enum class LeaveBalanceStatusEnum {
        LOADING,
        DONE,
        FAILED
    }

    companion object {
        const val STATUS_LOADING = 1
        const val STATUS_DONE = 2
        const val STATUS_FAILED = 3
    }

    /**
     * Maps the stored integer to its enum; any status other than 1, 2 or 3 throws
     * IllegalStateException, so assign only the companion constants to status.
     */
    val statusEnum: LeaveBalanceStatusEnum
        get() = when (status) {
            STATUS_LOADING -> LeaveBalanceStatusEnum.LOADING
            STATUS_DONE -> LeaveBalanceStatusEnum.DONE
            STATUS_FAILED -> LeaveBalanceStatusEnum.FAILED
            else -> error("Invalid Status value")
        }
}
