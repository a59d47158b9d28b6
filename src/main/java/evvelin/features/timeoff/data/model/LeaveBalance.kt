/*
 * Parcelable record of one leave type's balance: availed and credited amounts, overflow days,
 * flags for unlimited, future-accrual and future-year leave, and waiting-period state.
 */
package evvelin.features.timeoff.data.model

import android.os.Parcelable

import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils

import java.time.LocalDate

import kotlinx.parcelize.Parcelize

@Parcelize
data class LeaveBalance(
        val leaveTypeId: String,
        val leavesAvailed: Double,
        val leaveCredits: Double,
        val overflowDays: Float,
        val unlimited: Boolean,
        val leaveTakenForFutureAccrual: Boolean,
        val leaveTakenForFutureYear: Boolean,
        val userInWaitingPeriod: Boolean,
        val userWaitingPeriodEndDate: String?
) : Parcelable {
    /**
     * Recomputed on each read rather than stored: null when the end date string is null, otherwise
     * that string parsed with the ISO local date formatter.
     */
    val userWaitingPeriodEndLocalDate: LocalDate?
        get() = userWaitingPeriodEndDate?.let {
            FTDateUtils.parseLocalDate(
                it,
                FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER
            )
        }
}
