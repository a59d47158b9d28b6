/*
 * Builds the single line of upcoming holiday text: it keeps holidays starting after today, sorts
 * them by start date, keeps the first two and joins them behind a localized label. Empty input, or
 * no future holidays, yields an empty string.
 */
package evvelin.features.timeoff.ui.mytimeoff.mapper

import android.content.Context
import evvelin.features.timeoff.R
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import evvelin.libraries.common.business.data.model.timeoff.Holiday
import java.time.LocalDate

class UpcomingHolidayMapper(private val context: Context) {

    private fun calculateStringForUpcomingDay(holiday: Holiday): String {
        // Any failure while building this holiday's part turns that part into an empty string
        // instead of throwing.
        return try {
            val stringBuilder = StringBuilder()
            stringBuilder.append(holiday.name)
            stringBuilder.append(" - ")
            stringBuilder.append(
                FTDateUtils.getDateByFormat(holiday.startLocalDate, FTDateTimeFormatters.dd_MMM_BRACKET_EEE_FORMATTER)
            )
            if (holiday.optionalHoliday) {
                stringBuilder
                    .append(" ")
                    .append(context.getString(R.string.optional))
            }
            stringBuilder.toString()
        } catch (e: Exception) {
            ""
        }
    }

    private fun List<Holiday>.getSortedAndFilteredHolidayList(): List<Holiday> {
        return this.filter {
            // The comparison is strictly after today, so a holiday starting today is dropped. With
            // holidays at yesterday, today, +3, +10 and +20 days, the result is +3 then +10.
            it.startLocalDate > LocalDate.now()
        }.sortedBy {
            it.startLocalDate
        }.take(2)
    }

    private fun List<Holiday>.getStringFromHolidayList(): String {
        var text = ""
        // After take(2) the list holds zero, one or two entries, so these branches cover every
        // case that reaches here.
        if (this.isNotEmpty()) {
            if (this.size == 1) {
                text = context.getString(R.string.upcomings) + " " + calculateStringForUpcomingDay(this[0])
            } else if (this.size == 2) {
                text =
                    context.getString(R.string.upcomings) + " " + calculateStringForUpcomingDay(this[0]) + ", " + calculateStringForUpcomingDay(
                        this[1]
                    )
            }
        }
        return text
    }

    fun map(holidays: List<Holiday>): String {
        return holidays
            .getSortedAndFilteredHolidayList()
            .getStringFromHolidayList()
    }
}
