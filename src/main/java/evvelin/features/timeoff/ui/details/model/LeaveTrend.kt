/*
 * Parcelable record of leave units for one leave type, period and year.
 */
package evvelin.features.timeoff.ui.details.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LeaveTrend(
    val leaveTypeId: String?,
    var leaveUnits: Double,
    val period: Int,
    val year: Int,
) : Parcelable
