/*
 * Parcelable record of one leave type with its available and overflow balances, its unlimited and
 * frequent flags, and the waiting-period state. overflowDays and the end date may be null.
 */
package evvelin.features.timeoff.ui.apply.model

import android.os.Parcelable

import java.time.LocalDate

import kotlinx.parcelize.Parcelize

@Parcelize
data class LeaveTypeBalanceUIModel(
    val id: String,
    val name: String,
    val color: String,
    val frequent: Boolean,
    val unlimited: Boolean,
    val leaveBalanceAvailable: Double,
    val overflowBalanceAvailable: Double,
    val overflowDays: Double?,
    val userInWaitingPeriod: Boolean,
    val userWaitingPeriodEndDate: LocalDate?,
) : Parcelable
