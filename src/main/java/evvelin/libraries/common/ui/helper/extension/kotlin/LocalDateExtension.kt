/*
 * Date helpers for adding working days past weekends, inclusive range checks, comparisons with the
 * current system date, and conversion to Date or epoch milliseconds. The today and tomorrow values
 * read the clock on each call.
 */
package evvelin.libraries.common.ui.helper.extension.kotlin

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Date

internal fun LocalDate.addDaysSkippingWeekends(days: Int): LocalDate {
    var result = this
    var addedDays = 0
    // Counts only weekdays, so Friday plus 1 gives Monday. Zero or negative days return the date
    // unchanged.
    while (addedDays < days) {
        result = result.plusDays(1)
        if (!(result.dayOfWeek == DayOfWeek.SATURDAY ||
                    result.dayOfWeek == DayOfWeek.SUNDAY)) {
            ++addedDays
        }
    }
    return result
}

/**
 * Both ends are inclusive; if startDate is after endDate, no date matches.
 */
internal fun LocalDate.isBetween(startDate: LocalDate,endDate:LocalDate):Boolean = (this.isAfter(startDate) || this.isEqual(startDate)) && (this.isBefore(endDate)|| this.isEqual(endDate))

internal fun LocalDate.isToday() : Boolean = this.isEqual(LocalDate.now())
internal fun LocalDate.isTomorrow() : Boolean = this.isEqual(LocalDate.now().plusDays(1))
internal fun LocalDate.isYesterday() : Boolean = this.isEqual(LocalDate.now().minusDays(1))

/**
 * Computed on each read, so the value follows the clock across midnight.
 */
internal val todayDate: LocalDate
    get() = LocalDate.now()

internal val tomorrowDate: LocalDate
    get() = LocalDate.now().plusDays(1)

//Converts to a Date at the start of this day in the system time zone
fun LocalDate.toDate():Date = Date.from(this.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant())

//Epoch milliseconds of the start of this day in UTC
fun LocalDate.toEpochMilliSecond():Long = atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
