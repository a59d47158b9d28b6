/*
 * Turns leave-policy holidays into display data. getHolidayListByYear sorts the holidays by start
 * date and groups them into one HolidaysCalendar per year, each with a list per month.
 * getDateRangeForHolidayString renders a holiday's start and end as text from string parts
 * produced by FTDateUtils formatters, and a missing part in a range makes the whole text null. The
 * isLastItem flag decides whether a year is appended.
 */
package evvelin.features.timeoff.ui.upcomingHolidays.helper

import evvelin.features.timeoff.ui.upcomingHolidays.model.HolidaysCalendar
import evvelin.features.timeoff.ui.upcomingHolidays.model.Months
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import evvelin.libraries.common.business.data.model.timeoff.Holiday
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy

import java.time.LocalDate

import java.util.Collections
import java.util.Locale

object UpcomingHolidaysHelper {

    /**
     * Formats a two-date range from parts that are already formatted. Without isLastItem no year
     * is shown. With it, one trailing year is used when both years match, and otherwise each date
     * gets its own year. Example with parts Mon 3 Feb and Wed 5 Feb in year Y as the last item:
     * "Mon 3 Feb - Wed 5 Feb, Y".
     */
    private fun checkHolidayInRange(
        startDate: String,
        endDate: String,
        startDay: String,
        endDay: String,
        startMonth: String,
        endMonth: String,
        startYear: String,
        endYear: String,
        isLastItem: Boolean
    ): String {
        return if (isLastItem) {
            if (startYear == endYear) {
                val fDate = getSingleDateFormat(startDay, startDate, startMonth)
                val lDate = getSingleDateFormat(endDay, endDate, endMonth)
                String.format(Locale.US, "%s - %s, %s", fDate, lDate, endYear)
            } else {
                val fDate = getSingleDateFormat(startDay, startDate, startMonth)
                val lDate = getSingleDateFormat(endDay, endDate, endMonth)
                String.format(Locale.US, "%s, %s - %s, %s", fDate, startYear, lDate, endYear)
            }
        } else {
            val fDate = getSingleDateFormat(startDay, startDate, startMonth)
            val lDate = getSingleDateFormat(endDay, endDate, endMonth)
            String.format(Locale.US, "%s - %s", fDate, lDate)
        }

    }

    /**
     * Returns null when startDate is null. A distinct end date goes through checkHolidayInRange,
     * which needs all eight parts and yields null if any formatter returned null. A null, equal or
     * same-date end is treated as a one-day holiday, shown as a single date with ", year" added
     * for the last item.
     */
    fun getDateRangeForHolidayString(
        startDate: LocalDate?,
        endDate: LocalDate?,
        isLastItem: Boolean
    ): String? {
        return if (startDate != null) {
            val startMonth =
                FTDateUtils.getDateByFormat(startDate, FTDateTimeFormatters.MMM_FORMATTER)
            val startDay =
                FTDateUtils.getDateByFormat(startDate, FTDateTimeFormatters.EEE_FORMATTER)
            val startDayOfMonth =
                FTDateUtils.getDateByFormat(startDate, FTDateTimeFormatters.D_FORMATTER)
            val startYear =
                FTDateUtils.getDateByFormat(startDate, FTDateTimeFormatters.YYYY_FORMATTER)

            if (endDate != null && endDate != startDate && FTDateUtils.isNotSameDate(
                    startDate,
                    endDate
                )
            ) {
                val endMonth =
                    FTDateUtils.getDateByFormat(endDate, FTDateTimeFormatters.MMM_FORMATTER)
                val endDay =
                    FTDateUtils.getDateByFormat(endDate, FTDateTimeFormatters.EEE_FORMATTER)
                val endDayOfMonth =
                    FTDateUtils.getDateByFormat(endDate, FTDateTimeFormatters.D_FORMATTER)
                val endYear =
                    FTDateUtils.getDateByFormat(endDate, FTDateTimeFormatters.YYYY_FORMATTER)
                if (startDayOfMonth != null && endDayOfMonth != null && startDay != null && endDay != null && startMonth != null &&
                    endMonth != null && startYear != null && endYear != null
                ) {
                    checkHolidayInRange(
                        startDate = startDayOfMonth,
                        endDate = endDayOfMonth,
                        startDay = startDay,
                        endDay = endDay,
                        startMonth = startMonth,
                        endMonth = endMonth,
                        startYear = startYear,
                        endYear = endYear,
                        isLastItem = isLastItem
                    )
                } else {
                    null
                }
            } else {
                if (isLastItem) {
                    val fDate = getSingleDateFormat(startDay, startDayOfMonth, startMonth)
                    String.format(Locale.US, "%s, %s", fDate, startYear)
                } else {
                    getSingleDateFormat(startDay, startDayOfMonth, startMonth)
                }
            }
        } else {
            null
        }
    }

    /**
     * Joins the three parts with single spaces in argument order, such as "Mon 3 Feb"; it returns
     * null if any part is null.
     */
    private fun getSingleDateFormat(day: String?, date: String?, month: String?): String? {

        return if (day == null || date == null || month == null)
            null
        else
            String.format(
                Locale.US,
                "%s %s %s",
                day,
                date,
                month
            )

    }

    /**
     * Returns null for a null policy and an empty list when the policy has no holidays. The sort
     * works in place on the policy's own list, since orEmpty returns that list when it is not
     * null. One pass then opens a new HolidaysCalendar whenever the year changes and appends to
     * the last one otherwise. Holidays whose start date does not parse are skipped. Example:
     * holidays in years Y, Y and Y+1 give two calendars, the first holding two holidays.
     */
    fun getHolidayListByYear(
        leavePolicyModel: LeavePolicy?
    ): ArrayList<HolidaysCalendar>? {
        leavePolicyModel ?: return null
        val holidaysCalendarList = ArrayList<HolidaysCalendar>()
        // Position of the calendar for currentYear in holidaysCalendarList; it stays -1 until the
        // first parsed holiday.
        var index: Int = -1
        var currentYear: Int? = null

        val holidayList = leavePolicyModel.holidayCalendar?.holidayList.orEmpty()

        // Sort by start date; holidays whose dates cannot be parsed compare as equal.
        Collections.sort(holidayList) { holidayOne, holidayTwo ->
            val firstDate = FTDateUtils.parseLocalDate(
                holidayOne.startDate,
                FTDateTimeFormatters.SHORT_DATE_FORMATTER
            )
            val secondDate = FTDateUtils.parseLocalDate(
                holidayTwo.startDate,
                FTDateTimeFormatters.SHORT_DATE_FORMATTER
            )
            if (firstDate != null && secondDate != null) firstDate.compareTo(secondDate) else 0
        }

        holidayList.forEach { holiday ->
            FTDateUtils.parseLocalDate(
                holiday.startDate,
                FTDateTimeFormatters.SHORT_DATE_FORMATTER
            )?.also { parsedDate ->

                val year = parsedDate.year
                // Relies on the sort above to keep each year's holidays together; the first
                // holiday of a new year opens a calendar and moves index to it.
                if (currentYear == null || currentYear != year) {
                    currentYear = year
                    HolidaysCalendar(
                        year = year,
                        holidays = HashMap()
                    ).also {
                        index++
                        holidaysCalendarList.add(it)
                        updateHolidaysCalendar(it, holiday, parsedDate)
                    }
                } else {
                    holidaysCalendarList[index].also {
                        updateHolidaysCalendar(it, holiday, parsedDate)
                    }
                }
            }
        }
        return holidaysCalendarList
    }

    /**
     * Appends the holiday to its month's list, creating and storing that list on first use, so
     * holidays within a month keep the sorted order. monthValue is always 1 to 12, so fromInt
     * always finds a month here.
     */
    private fun updateHolidaysCalendar(
        holidayCalendar: HolidaysCalendar,
        holiday: Holiday,
        parsedDate: LocalDate
    ) {
        Months.fromInt(parsedDate.monthValue)?.also { currentMonth ->
            (holidayCalendar.holidays[currentMonth] ?: ArrayList<Holiday>().also {
                holidayCalendar.holidays[currentMonth] = it
            }).also {
                it.add(holiday)
            }
        }
    }
}
