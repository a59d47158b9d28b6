/*
 * Describes a partial-day leave as an unparsed start time and a duration in hours and minutes.
 */
package evvelin.libraries.common.business.data.model.timeoff

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcel code from the constructor properties.
 */
@Parcelize
data class PartialHourLeave(val unavailableFromTime: String,
                            val durationHours: Int,
                            val durationMins: Int) : Parcelable
