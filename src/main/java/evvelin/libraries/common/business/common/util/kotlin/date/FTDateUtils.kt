/*
 * Wraps java.time parsing and formatting around the formatters in FTDateTimeFormatters, plus one
 * java.util.Date path. All of the String extensions go through formatDate, which parses the text
 * into a LocalDate with one formatter and prints it with another.
 */
package evvelin.libraries.common.business.common.util.kotlin.date

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

object FTDateUtils {
    // LocalDate
    fun String.formatDate(
        from: DateTimeFormatter,
        to: DateTimeFormatter
    ): String {
        // Any time part in the input is parsed and then dropped, because only the LocalDate is
        // kept. Text that does not match from throws DateTimeParseException.
        return to.format(LocalDate.parse(this, from))
    }

    // Legacy date
    fun getDateString(
        date: Date,
        format: String
    ): String {
        // Each call builds its own SimpleDateFormat, because that class has mutable state.
        // Locale.ENGLISH keeps month and day names the same whatever the JVM locale is.
        return SimpleDateFormat(format, Locale.ENGLISH).format(date)
    }

    // Generics
    fun formatLocalDate(date: LocalDate, formatter: DateTimeFormatter): String {
        // Throws if the formatter needs fields the value lacks, such as an hour pattern applied to
        // a LocalDate.
        return formatter.format(date)
    }

    fun formatLocalDateTime(date: LocalDateTime, formatter: DateTimeFormatter): String {
        return formatter.format(date)
    }

    fun formatLocalTime(time: LocalTime, formatter: DateTimeFormatter): String {
        return formatter.format(time)
    }

    fun formatZonedDateTime(date: ZonedDateTime, formatter: DateTimeFormatter): String {
        return formatter.format(date)
    }

    fun parseLocalDate(text: String, formatter: DateTimeFormatter): LocalDate {
        return LocalDate.parse(text, formatter)
    }

    fun parseLocalDateTime(text: String, formatter: DateTimeFormatter): LocalDateTime {
        return LocalDateTime.parse(text, formatter)
    }

    fun parseLocalTime(text: String, formatter: DateTimeFormatter): LocalTime {
        return LocalTime.parse(text, formatter)
    }

    fun parseZonedDateTime(text: String, formatter: DateTimeFormatter): ZonedDateTime {
        // The formatter must produce a zone or offset. The result then moves to the system zone at
        // the same instant, so the clock time can change.
        return ZonedDateTime.parse(text, formatter).withZoneSameInstant(ZoneId.systemDefault())
    }

    fun getDateByFormat(date: LocalDate?, formatter: DateTimeFormatter?): String {
        // Returns an empty string instead of failing when either argument is null.
        return if (date == null || formatter == null) {
            ""
        } else {
            date.format(formatter)
        }
    }

    fun isNotSameDate(date: LocalDate?, date1: LocalDate?): Boolean {
        // A missing date never counts as different, so a null paired with any value gives false.
        if (date == null || date1 == null) {
            return false
        }
        return date != date1
    }

    fun String.localDateToDisplay(): String {
        return formatDate(
                FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER,
                FTDateTimeFormatters.EEE_dd_MMM_YYYY_FORMATTER
        )
    }

    fun String.localDateToWeekDay(): String {
        return formatDate(
            FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER,
            FTDateTimeFormatters.EEE_FORMATTER
        )
    }

    fun String.localDateToYear(): String {
        return formatDate(
            FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER,
            FTDateTimeFormatters.YYYY_FORMATTER
        )
    }

    fun String.utcDateToDateMonth(): String {
        // UTC_FORMATTER matches the Z as literal text, so the date is taken as written, with no
        // shift from UTC to a local zone.
        return formatDate(
            FTDateTimeFormatters.UTC_FORMATTER,
            FTDateTimeFormatters.dd_MMM_FORMATTER
        )
    }

    fun String.utcDateToDisplay(): String {
        return formatDate(
            FTDateTimeFormatters.UTC_FORMATTER,
            FTDateTimeFormatters.dd_MMM_yyyy_FORMATTER
        )
    }
}
