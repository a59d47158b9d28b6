/*
 * Keeps start and end times as raw strings plus a status, and parses either time into a
 * ZonedDateTime only when asked.
 */
package evvelin.features.ats.data.model

import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import java.time.ZonedDateTime

data class Event(
    val startTime: String,
    val endTime: String,
    val status: String
) {
    /**
     * Parses the stored string again on every call; no result is cached.
     */
    fun getEndTimeZonedDateTime(): ZonedDateTime {
        return FTDateUtils.parseZonedDateTime(endTime, FTDateTimeFormatters.ISON_DATE_TIME_FORMATTER)
    }

    fun getStartTimeZonedDateTime(): ZonedDateTime {
        return FTDateUtils.parseZonedDateTime(startTime, FTDateTimeFormatters.ISON_DATE_TIME_FORMATTER)
    }
}
