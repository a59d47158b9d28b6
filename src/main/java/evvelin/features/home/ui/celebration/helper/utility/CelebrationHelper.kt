/*
 * Formats celebration dates for display: birthdays and anniversaries are first moved to the year
 * of their nearest occurrence, then shared logic turns that date into a relative label, a weekday
 * or a day-and-month text. Anniversaries also get a year count from the same year difference. It
 * also picks the email to show from a user's list of addresses.
 */
package evvelin.features.home.ui.celebration.helper.utility

import android.content.Context

import evvelin.features.home.R
import evvelin.features.home.data.model.UserEmail
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import evvelin.libraries.common.ui.helper.extension.kotlin.isBetween
import evvelin.libraries.common.ui.helper.extension.kotlin.isToday
import evvelin.libraries.common.ui.helper.extension.kotlin.isTomorrow
import evvelin.libraries.common.ui.helper.extension.kotlin.isYesterday
import evvelin.libraries.common.ui.helper.helper.DayOfMonthSuffixHelper

import java.time.LocalDate
import java.time.temporal.ChronoUnit

const val LIST_COUNT = 5
/**
 * Days ahead of today that bound the range in which a date is shown by its weekday instead of by
 * day and month.
 */
const val WEEK_DAY_COUNT = 6L

class CelebrationHelper(
    private val context: Context,
    private val dayOfMonthSuffixHelper: DayOfMonthSuffixHelper
) {

    /**
     * @return date format -> Today, Yesterday, Tomorrow, Monday, 09 Jan
     */
    private fun formCelebrationCommonDisplayDate(date: LocalDate): String? {
        // The order matters: yesterday, today and tomorrow are tested before the range, so those
        // labels win over the weekday form.
        return when {
            date.isYesterday() -> context.getString(R.string.yesterday)
            date.isToday() -> context.getString(R.string.today)
            date.isTomorrow() -> context.getString(R.string.tomorrow)
            date.isBetween(LocalDate.now(), LocalDate.now().plusDays(WEEK_DAY_COUNT)) -> FTDateUtils.formatLocalDate(
                date = date,
                formatter = FTDateTimeFormatters.EEEE_FORMATTER
            )
            else -> FTDateUtils.formatLocalDate(
                date = date,
                formatter = FTDateTimeFormatters.dd_MMM_FORMATTER
            )
        }
    }

    /**
     * - [ChronoUnit.YEARS] gives the number of whole years between the date and today
     * - [ChronoUnit.MONTHS] gives the number of whole months between the date and today
     * - When the months left over after whole years ([YEAR_MOD]) equal [YEAR_POSSIBLE_MONTHS],
     *   the next occurrence is less than a month away, so one more year is counted
     */
    private fun getYearDiffFromCurrentDate(date: LocalDate): Long {
        // For a date later than today both differences are negative, and Kotlin's remainder of a
        // negative number is never 11, so no year is added.
        val yearDiffFromCurrentDate =
            ChronoUnit.YEARS.between(date, LocalDate.now())

        val diffInMonths =
            ChronoUnit.MONTHS.between(date, LocalDate.now()).toInt()
        // Example: date 2020-03-20, today 2024-02-25 gives 3 years and 47 months; 47 % 12 is 11,
        // so 4 is returned and the date becomes 2024-03-20. With today 2024-03-25 it is 48 months,
        // remainder 0, and the result stays 4.
        if (diffInMonths % YEAR_MOD == YEAR_POSSIBLE_MONTHS) {
            return yearDiffFromCurrentDate + 1
        }
        return yearDiffFromCurrentDate
    }

    /**
     * @return date format -> Today / 09 Jan \u2022 2nd year
     */
    fun formAnniversariesDisplayDate(date: LocalDate?): String? {
        if (date == null) return null
        val yearDiffFromCurrentDate = getYearDiffFromCurrentDate(date)
        // Moves the date into the year of the nearest occurrence, so the label describes this
        // year's anniversary rather than the original date.
        val modifiedDate = date.plusYears(yearDiffFromCurrentDate)
        val formattedDate = formCelebrationCommonDisplayDate(modifiedDate)
        // For current date, it's today's date. So, we won't show 0th year
        val displayYear =
            when (yearDiffFromCurrentDate) {
                0L -> ""
                else -> " \u2022 ${
                    dayOfMonthSuffixHelper.getDayOfMonthSuffix(
                        yearDiffFromCurrentDate.toInt()
                    )
                } year"
            }
        return formattedDate + displayYear
    }

    fun formBirthdayDisplayDate(date: LocalDate?): String? {
        if (date == null) return null
        val yearDiff = getYearDiffFromCurrentDate(date)
        val modifiedDate = date.plusYears(yearDiff)
        return formCelebrationCommonDisplayDate(modifiedDate)
    }

    fun getAnniversaryYear(date: LocalDate?): String? {
        if (date == null) return null
        val yearDiffFromCurrentDate = getYearDiffFromCurrentDate(date)
        return when (yearDiffFromCurrentDate) {
            // Same rule as the display date: a zero difference gives an empty string rather than a
            // year count.
            0L -> ""
            else -> dayOfMonthSuffixHelper.getDayOfMonthSuffix(yearDiffFromCurrentDate.toInt())
        }
    }

    fun getDisplayEmail(userEmails: List<UserEmail>?): String? {
        if (userEmails == null) return null
        // The first address marked primary wins; with none marked, the last address is used, and
        // an empty list gives null.
        val userEmail = userEmails.find { userEmail ->
            userEmail.primaryEmail
        } ?: userEmails.lastOrNull()
        return userEmail?.email
    }

    fun formNewHireDisplayDate(date: LocalDate?): String? {
        // Unlike birthdays and anniversaries, the date is shown as it is, with no shift into the
        // current year.
        return if (date == null) null else formCelebrationCommonDisplayDate(date)
    }

    companion object {
        const val YEAR_MOD = 12
        const val YEAR_POSSIBLE_MONTHS = 11
    }
}
