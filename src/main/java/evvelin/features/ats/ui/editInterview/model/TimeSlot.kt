/*
 * Holds a zoned start and end time plus an availability flag.
 */
package evvelin.features.ats.ui.editInterview.model

import java.time.ZonedDateTime

data class TimeSlot(
    val startDateTime: ZonedDateTime,
    val endDateTime: ZonedDateTime,
    val isAvailable: Boolean
)
