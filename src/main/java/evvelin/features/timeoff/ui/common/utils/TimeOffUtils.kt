/*
 * Builds display text, mostly colored or bold Android spannables, for time-off requests, balances,
 * statement events and monthly leave trends. getTimeOffDurationDisplay is the main entry point. It
 * takes the hourly path (getHourlyTimeOffString, which describes partial-hour selections) or the
 * day path (getTimeOffDayText, which adds half-day and optional-day notes), and can put a date
 * range in front. Half-day text comes in a continuous and a non-continuous form, and the
 * non-continuous one is assembled from small per-date and per-range helpers. The object holds no
 * state: strings and colors come from the Context passed in, and the trend functions fill a list
 * supplied by the caller.
 */
package evvelin.features.timeoff.ui.common.utils

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.format.DateFormat
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import evvelin.features.timeoff.R
import evvelin.features.timeoff.data.helper.CalendarHelper
import evvelin.features.timeoff.data.helper.TimeOffConstants
import evvelin.features.timeoff.data.helper.TimeOffEventHelper
import evvelin.features.timeoff.data.model.TimeOffStatementResponse
import evvelin.features.timeoff.ui.apply.helper.util.TimeOffApplyConstants
import evvelin.features.timeoff.ui.details.model.LeaveTrend
import evvelin.features.timeoff.ui.details.model.LeaveTrends
import evvelin.features.timeoff.ui.details.model.LeaveTrendsData
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils.formatDate
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils.localDateToWeekDay
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils.utcDateToDisplay
import evvelin.libraries.common.business.data.model.common.SourceEnum
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.timeoff.HalfDayLeaves
import evvelin.libraries.common.business.data.model.timeoff.HalfSessionEnum
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.business.data.model.timeoff.LeaveUnitsType
import evvelin.libraries.common.business.data.model.timeoff.PartialHourLeave
import evvelin.libraries.common.ui.helper.extension.kotlin.format1F
import evvelin.libraries.common.ui.helper.extension.kotlin.format2F
import evvelin.libraries.common.ui.helper.extension.kotlin.format2FWithTrailingZero
import evvelin.libraries.common.ui.helper.extension.kotlin.roundOff2F
import evvelin.libraries.common.ui.helper.extension.kotlin.roundOffToHalfDay
import evvelin.libraries.common.ui.helper.extension.kotlin.exhaustive
import java.math.RoundingMode
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.roundToInt

private const val DEFAULT_DAY_WORK_HOURS = 8.0
/**
 * Divisor that turns minutes into fractional hours, so 30 minutes become 0.5 hours.
 */
private const val MINUTES_IN_HOURS = 60.0

object TimeOffUtils {

    /**
     * Appends a half-day note only when the request has half-day leaves. The entries whose date
     * equals the start date and the end date give the sessions that choose between the
     * non-continuous and the continuous form. The separating space is appended even when the
     * chosen form returns empty text.
     */
    private fun addHalfDayString(context: Context, request: LeaveRequest, builder: SpannableStringBuilder) {
        if (!request.halfDayLeaves.isNullOrEmpty()) {
            // The elvis fallback only satisfies the nullable type, because the check above has
            // already ruled out null and empty.
            val holidayList = request.halfDayLeaves ?: arrayListOf()
            val firstHalfDay = holidayList.firstOrNull { it.date == request.startLocalDate }
            val firstHalfEnum = firstHalfDay?.halfSessionEnum
            val lastHalfDay = holidayList.firstOrNull { it.date == request.endLocalDate }
            val lastHalfEnum = lastHalfDay?.halfSessionEnum
            val halfDaysString =
                if (isNonContinuousTimeOff(request.startLocalDate, request.endLocalDate, firstHalfEnum, lastHalfEnum)) {
                    formNonContinuousHalfDayText(context, request.startLocalDate, request.endLocalDate, firstHalfEnum, lastHalfEnum)
                } else {
                    formContinuousHalfDayText(context, request.startLocalDate, request.endLocalDate, holidayList)
                }

            builder.append(" ")
            appendText(builder, context, halfDaysString)
        }
    }

    /**
     * True only for ranges of at least two days where the first day is FIRST_HALF or the last day
     * is SECOND_HALF. For example, Mon–Wed with Mon FIRST_HALF gives true. A single day always
     * gives false, whatever its sessions.
     */
    private fun isNonContinuousTimeOff(
        startDate: LocalDate,
        endDate: LocalDate,
        firstHalfEnum: HalfSessionEnum?,
        lastHalfEnum: HalfSessionEnum?
    ): Boolean {
        val isMultiDay = ChronoUnit.DAYS.between(startDate, endDate) > 0
        return isMultiDay && (firstHalfEnum == HalfSessionEnum.FIRST_HALF || lastHalfEnum == HalfSessionEnum.SECOND_HALF)
    }

    /**
     * Does nothing for an empty list. With positive leave units it appends a black " • ", a "+N
     * optional" string and the optional dates in parentheses. With zero or negative units it
     * appends only the "N optional" string. The dates must parse with the ISO local date formatter
     * and are shown as dd MMM.
     */
    private fun addOptionDaysString(
        optionalDays: List<String>,
        context: Context,
        builder: SpannableStringBuilder,
        leaveUnit: Double
    ) {
        if (optionalDays.isNotEmpty()) {
            if (leaveUnit > 0) {
                appendText(builder, context, " • ", R.color.txt_black)
                val addOptionDays = context.getString(R.string.plus_x_optional, optionalDays.size)
                appendText(builder, context, addOptionDays)
                appendText(builder, context, " (")

                optionalDays.forEachIndexed { index, date ->
                    appendText(
                        builder,
                        context,
                        date.formatDate(FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER,
                            FTDateTimeFormatters.dd_MMM_FORMATTER
                        )
                    )
                    // Puts a comma between items but not after the last one.
                    if (index < optionalDays.size - 1) {
                        appendText(builder, context, ", ")
                    }
                }
                appendText(builder, context, ")")
            } else {
                val addOptionDays = context.getString(R.string.x_optional, optionalDays.size)
                appendText(builder, context, addOptionDays)
            }
        }
    }

    /**
     * Appends the sequence with a color span over exactly that text; color is a color resource id
     * and defaults to grey. The flags are inclusive at both ends, so plain text appended right
     * after it without a span, such as the lone spaces the callers add, takes on the same color.
     */
    private fun appendText(
        builder: SpannableStringBuilder,
        context: Context,
        sequence: CharSequence,
        color: Int = R.color.txt_grey
    ) {
        builder.append(
            sequence,
            ForegroundColorSpan(ContextCompat.getColor(context, color)),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
    }

    /**
     * Builds half-day text when the half-days do not split the range. Two or more entries give a
     * "from start till end half-day" string with both dates as dd MMM. A single entry is chosen by
     * its halfSession number: on a multi-day range 1 gives "till first half" and 2 gives "from
     * second half", both with the weekday taken from the entry's name. On a single day 1 and 2
     * give the first-half or second-half string. Any other session value, or no entries, gives an
     * empty string.
     */
    private fun formContinuousHalfDayText(
        context: Context,
        startDate: LocalDate?,
        endDate: LocalDate?,
        halfDayLeaves: List<HalfDayLeaves>?
    ): String {

        var halfDaysString = ""

        if (!halfDayLeaves.isNullOrEmpty()) {
            if (halfDayLeaves.size > 1) {
                halfDaysString = context.getString(
                    R.string.time_off_from_till_halfday,
                    toDisplayDateMonth(startDate),
                    toDisplayDateMonth(endDate)
                )
            } else {
                // A positive count means the request covers more than one day.
                val daysBetween = ChronoUnit.DAYS.between(startDate, endDate)

                val leaves = halfDayLeaves.first()
                halfDaysString = if (daysBetween > 0) {
                    when (leaves.halfSession) {
                        1 -> context.getString(
                            R.string.time_off_till_first_half,
                            leaves.name.localDateToWeekDay()
                        )
                        2 -> context.getString(
                            R.string.time_off_from_second_half,
                            leaves.name.localDateToWeekDay()
                        )
                        else -> ""
                    }
                } else {
                    when (leaves.halfSession) {
                        1 -> context.getString(R.string.time_off_first_halfday)
                        2 -> context.getString(R.string.time_off_second_halfday)
                        else -> ""
                    }
                }
            }
        }
        return halfDaysString
    }

    /**
     * Gives "(start with its session • range from the next day to the end)". Only the end of the
     * range carries lastHalfEnum. For example, 10 Mar FIRST_HALF to 12 Mar gives the first-half
     * text for 10 Mar, then the range 11 Mar to 12 Mar.
     */
    private fun formStartNonContinuous(
        context: Context,
        startDate: LocalDate,
        firstHalfEnum: HalfSessionEnum?,
        endDate: LocalDate,
        lastHalfEnum: HalfSessionEnum?
    ): StringBuilder {
        val startDateText = formNonContinuousDateText(context, startDate, firstHalfEnum)
        val startDateRangeText = formNonContinuousDateRangeText(context, startDate.plusDays(1), endDate, null, lastHalfEnum)
        return StringBuilder().append("(").append(startDateText).append(" • ").append(startDateRangeText).append(")")
    }

    /**
     * Mirror of formStartNonContinuous. It gives the range from the start to the day before the
     * end, with firstHalfEnum on the start only, followed by the end date with its own session.
     */
    private fun formEndNonContinuous(
        context: Context,
        startDate: LocalDate,
        endDate: LocalDate,
        firstHalfEnum: HalfSessionEnum?,
        lastHalfEnum: HalfSessionEnum?
    ): StringBuilder {
        val startDateRangeText = formNonContinuousDateRangeText(context, startDate, endDate.minusDays(1), firstHalfEnum, null)
        val endDateText = formNonContinuousDateText(context, endDate, lastHalfEnum)
        return StringBuilder().append("(").append(startDateRangeText).append(" • ").append(endDateText).append(")")
    }

    /**
     * Labels both ends on their own and puts the unlabelled middle range between them only when
     * there is at least one middle day. For 10–11 Mar, 11 Mar to 10 Mar is -1 days, so the middle
     * is null and the result is "(10 Mar … • 11 Mar …)". For 10–12 Mar the count is 0, so the
     * middle is just "11 Mar".
     */
    private fun formStartAndEndNonContinuous(
        context: Context,
        startDate: LocalDate,
        firstHalfEnum: HalfSessionEnum?,
        endDate: LocalDate,
        lastHalfEnum: HalfSessionEnum?
    ): StringBuilder {
        val startDateText = formNonContinuousDateText(context, startDate, firstHalfEnum)
        val endDateText = formNonContinuousDateText(context, endDate, lastHalfEnum)
        val daysBetweenStartAndEndRange = ChronoUnit.DAYS.between(startDate.plusDays(1), endDate.minusDays(1))
        val startAndEndDateRangeText = if (daysBetweenStartAndEndRange >= 0) {
            formNonContinuousDateRangeText(context, startDate.plusDays(1), endDate.minusDays(1), null, null)
        } else null
        // apply inserts the middle part only when it exists, which keeps exactly one " • " between
        // neighbouring parts.
        return StringBuilder().append("(").append(startDateText).apply {
            if (startAndEndDateRangeText != null) {
                append(" • ").append(startAndEndDateRangeText)
            }
        }.append(" • ").append(endDateText).append(")")
    }

    /**
     * Returns a single date when start and end fall on the same day. Otherwise it fills the range
     * template with each end formatted with its own session. A null session leaves that end as a
     * bare date.
     */
    private fun formNonContinuousDateRangeText(
        context: Context,
        startDate: LocalDate,
        endDate: LocalDate,
        firstHalfEnum: HalfSessionEnum?,
        lastHalfEnum: HalfSessionEnum?
    ): String {
        val daysBetween = ChronoUnit.DAYS.between(startDate, endDate)
        return if (daysBetween == 0L) {
            formNonContinuousDateText(context, startDate, firstHalfEnum)
        } else {
            context.getString(
                R.string.time_off_non_continuous_date_range,
                formNonContinuousDateText(context, startDate, firstHalfEnum),
                formNonContinuousDateText(context, endDate, lastHalfEnum)
            )
        }
    }

    /**
     * Formats the date as dd MMM and wraps it in the first-half or second-half template when a
     * session is given. A null session gives the bare date.
     */
    private fun formNonContinuousDateText(
        context: Context,
        date: LocalDate,
        halfEnum: HalfSessionEnum?
    ) = when (halfEnum) {
        HalfSessionEnum.FIRST_HALF -> context.getString(
            R.string.time_off_non_continuous_first_half,
            toDisplayDateMonth(date)
        )
        HalfSessionEnum.SECOND_HALF -> context.getString(
            R.string.time_off_non_continuous_second_half,
            toDisplayDateMonth(date)
        )
        else -> toDisplayDateMonth(date)
    }

    /**
     * Decides which ends of the range get their own half-day label. Ranges of exactly two
     * consecutive days label both ends whatever the sessions, and a null session then prints as a
     * bare date. Other ranges label the start only for FIRST_HALF and the end only for
     * SECOND_HALF. Both labelled, one labelled, or neither leads to the matching helper or to an
     * empty string.
     */
    private fun formNonContinuousHalfDayText(
        context: Context,
        startDate: LocalDate,
        endDate: LocalDate,
        firstHalfEnum: HalfSessionEnum?,
        lastHalfEnum: HalfSessionEnum?
    ): String {
        // Consecutive days count as both starting and ending with a half day
        val daysBetween = ChronoUnit.DAYS.between(startDate, endDate)
        val isFirstHalf: Boolean
        val isLastHalf: Boolean
        val isFriToMon = daysBetween == 1L
        if (isFriToMon) {
            isFirstHalf = true
            isLastHalf = true
        } else {
            isFirstHalf = firstHalfEnum == HalfSessionEnum.FIRST_HALF
            isLastHalf = lastHalfEnum == HalfSessionEnum.SECOND_HALF
        }

        return when {
            isFirstHalf && isLastHalf -> {
                formStartAndEndNonContinuous(
                    context, startDate, firstHalfEnum, endDate, lastHalfEnum
                ).toString()
            }
            isFirstHalf -> formStartNonContinuous(
                context, startDate, firstHalfEnum, endDate, lastHalfEnum
            ).toString()
            isLastHalf -> formEndNonContinuous(
                context, startDate, endDate, firstHalfEnum, lastHalfEnum
            ).toString()
            else -> ""
        }
    }

    /**
     * Shared dd MMM formatting for all half-day text. How a null date is handled depends on
     * FTDateUtils.getDateByFormat.
     */
    private fun toDisplayDateMonth(localDate: LocalDate?): String {
        return FTDateUtils.getDateByFormat(localDate, FTDateTimeFormatters.dd_MMM_FORMATTER)
    }

    /**
     * Appends the count with format1F plus "day" or "days" in black. The plural starts at 2, so
     * values below 2, such as 1.5, take the singular string.
     */
    fun addDaysString(days: Double, context: Context, spBuilder: SpannableStringBuilder) {
        val leaveString =
            "${days.format1F()} ${context.getString(if (days >= 2) R.string.days else R.string.day)}"
        appendText(spBuilder, context, leaveString, R.color.txt_black)
    }

    /**
     * Builds the hourly summary: total hours in black, then partial-hour details in grey
     * parentheses, then optional days. The length of a work day is workdayHours plus workdayMins /
     * 60, so 7 h 30 min gives 7.5. With one selection, details are shown only when the total
     * differs from a full day. With two selections, each one gets details unless its duration
     * equals the policy's hours and minutes. Any other selection count gets no details.
     */
    private fun getHourlyTimeOffString(request: LeaveRequest, context: Context): CharSequence {
        val hourlyLeaveInfo = SpannableStringBuilder()
        if (request.leaveUnits > 0) {
            val leaveHoursText = context.resources.getQuantityString(
                R.plurals.total_hours,
                request.leaveUnits.roundToInt(),
                request.leaveUnits.format2F()
            )
            appendText(hourlyLeaveInfo, context, leaveHoursText, R.color.txt_black)

            hourlyLeaveInfo.append(" ")
            // Without a policy the day falls back to TimeOffConstants.HOURS_EIGHT hours and 0
            // minutes. The two-selection checks below compare against these same values.
            val workdayHours: Double = (request.leavePolicy?.workdayHours ?: TimeOffConstants.HOURS_EIGHT).toDouble()
            val workdayMins: Double = (request.leavePolicy?.workdayMins ?: 0).toDouble()
            val hoursInDay: Double = workdayHours + (workdayMins / MINUTES_IN_HOURS)
            if (request.partialDayLeaveSelections?.size == 1 && request.leaveUnits != hoursInDay) {
                val partialHoursString = getPartialHoursString(
                    context,
                    request.partialDayLeaveSelections!![0],
                    request.leaveUnits,
                    hoursInDay,
                    request.startDate,
                    request.endDate,
                    request.displayTimeZone
                )
                if (!partialHoursString.isNullOrEmpty()) {
                    val partialHoursText = "($partialHoursString)"
                    appendText(hourlyLeaveInfo, context, partialHoursText, R.color.txt_grey)
                }
            } else if (request.partialDayLeaveSelections?.size == 2) {
                val firstHalf = request.partialDayLeaveSelections!![0]
                val secondHalf = request.partialDayLeaveSelections!![1]
                var partialHour1: String? = null
                var partialHour2: String? = null
                // A selection covering a full work day needs no partial hours text
                if (firstHalf.durationMins.toDouble() != workdayMins || firstHalf.durationHours.toDouble() != workdayHours) {
                    partialHour1 = getPartialHoursString(
                        context,
                        firstHalf,
                        request.leaveUnits,
                        hoursInDay,
                        request.startDate,
                        request.endDate,
                        request.displayTimeZone
                    )
                }
                if (secondHalf.durationMins.toDouble() != workdayMins || secondHalf.durationHours.toDouble() != workdayHours) {
                    partialHour2 = getPartialHoursString(
                        context,
                        secondHalf,
                        request.leaveUnits,
                        hoursInDay,
                        request.startDate,
                        request.endDate,
                        request.displayTimeZone
                    )
                }

                val partialHoursString = StringBuilder()
                // Joins the two descriptions with " | " when both exist, and otherwise uses
                // whichever one was produced.
                if (partialHour1 != null && partialHour2 != null) {
                    partialHoursString.append(partialHour1).append(" | ").append(partialHour2)
                } else if (partialHour1 != null) {
                    partialHoursString.append(partialHour1)
                } else if (partialHour2 != null) {
                    partialHoursString.append(partialHour2)
                }
                if (partialHoursString.isNotBlank()) {
                    appendText(hourlyLeaveInfo, context, "($partialHoursString)", R.color.txt_grey)
                }
            }
        }
        // Optional days are appended whatever the hours were. addOptionDaysString uses leaveUnits
        // to choose between the "+N" form and the plain form.
        if (request.optionalLeaveDays != null) {
            addOptionDaysString(request.optionalLeaveDays!!, context, hourlyLeaveInfo, request.leaveUnits)
        }
        return hourlyLeaveInfo
    }

    /**
     * Describes one partial-hour selection from its unavailableFromTime. When start and end dates
     * are equal and the hours are below a full day, the text is "From <time>". Otherwise it is the
     * date as dd MMM plus the duration and the time. The display time zone is added when the
     * offsets differ. Any exception, including parse failures, gives an empty string.
     */
    private fun getPartialHoursString(
        context: Context,
        partialLeave: PartialHourLeave,
        leaveHours: Double,
        hoursInDay: Double,
        startDate: String?,
        endDate: String?,
        displayTimeZone: String
    ): String {
        try {
            val unavailableDateTime = parseUnavailableDate(partialLeave)
            val endTimeString = formatUnavailableTimeString(unavailableDateTime, context)
            var partialHoursString = if (startDate == endDate && leaveHours < hoursInDay) {
                "From $endTimeString"
            } else {
                val unavailableDateString =
                    FTDateUtils.formatZonedDateTime(unavailableDateTime, FTDateTimeFormatters.dd_MMM_FORMATTER)
                // Template choice: 2 h 30 min uses hours and minutes, 2 h 0 min uses hours only,
                // and 0 h 45 min uses minutes only. Zero hours and zero minutes also fall through
                // to the minutes template.
                if (partialLeave.durationHours > 0 && partialLeave.durationMins > 0) {
                    val text = context.getString(
                        R.string.leave_partial_with_hr_min,
                        unavailableDateString,
                        partialLeave.durationHours, partialLeave.durationMins, endTimeString
                    )
                    text
                } else if (partialLeave.durationHours > 0) {
                    context.getString(
                        R.string.leave_partial_with_hr,
                        unavailableDateString, partialLeave.durationHours, endTimeString
                    )
                } else {
                    context.getString(
                        R.string.leave_partial_with_min,
                        unavailableDateString, partialLeave.durationMins, endTimeString
                    )
                }
            }
            // Compares the device's current UTC offset in seconds with the selection's offset. For
            // example, +05:30 (19800) against -05:00 (-18000) appends the zone name.
            val currentOffset = ZonedDateTime.now().offset.totalSeconds
            if (currentOffset != unavailableDateTime.offset.totalSeconds) {
                partialHoursString += ", $displayTimeZone"
            }
            return partialHoursString
        } catch (ex: Exception) {
        }
        return ""
    }

    /**
     * With the 24-hour setting both branches use hh_mm. With 12-hour time, a time on the hour uses
     * h_a and any other time uses h_mm_a, for example 9:00 against 9:15. A null time throws at !!,
     * and getPartialHoursString's catch turns that into empty text.
     */
    private fun formatUnavailableTimeString(unavailableDateTime: ZonedDateTime?, context: Context): String {
        val endTimeString = if (unavailableDateTime!!.minute == 0) {
            val formatter =
                if (DateFormat.is24HourFormat(context)) FTDateTimeFormatters.hh_mm_FORMATTER
                else FTDateTimeFormatters.h_a_FORMATTER
            FTDateUtils.formatZonedDateTime(unavailableDateTime, formatter)
        } else {
            val formatter =
                if (DateFormat.is24HourFormat(context)) FTDateTimeFormatters.hh_mm_FORMATTER
                else FTDateTimeFormatters.h_mm_a_FORMATTER
            FTDateUtils.formatZonedDateTime(unavailableDateTime, formatter)
        }
        return endTimeString
    }

    /**
     * Tries the first formatter and retries with the second only when the first throws. If the
     * second also fails, its exception reaches the caller's catch.
     */
    private fun parseUnavailableDate(partialLeave: PartialHourLeave) =
        try {
            FTDateUtils.parseZonedDateTime(
                partialLeave.unavailableFromTime,
                FTDateTimeFormatters.ISON_DATE_TIME_FORMATTER
            )
        } catch (ex: Exception) {
            FTDateUtils.parseZonedDateTime(
                partialLeave.unavailableFromTime,
                FTDateTimeFormatters.FT_OLD_DATE_TIME_FORMATTER
            )
        }

    /**
     * The day count and half-day note appear only for positive leaveUnits. Optional days are added
     * whenever their list is non-null, so a request made only of optional days still gets text.
     */
    private fun getTimeOffDayText(timeOffRequest: LeaveRequest, context: Context): CharSequence {
        val dayLeaveInfo = SpannableStringBuilder()
        if (timeOffRequest.leaveUnits > 0) {
            addDaysString(timeOffRequest.leaveUnits, context, dayLeaveInfo)
            addHalfDayString(context, timeOffRequest, dayLeaveInfo)
        }

        if (timeOffRequest.optionalLeaveDays != null) {
            addOptionDaysString(
                timeOffRequest.optionalLeaveDays!!,
                context,
                dayLeaveInfo,
                timeOffRequest.leaveUnits
            )
        }
        return dayLeaveInfo
    }

    /**
     * Runs the callback synchronously, and only for HOME_TIMEOFF.
     */
    fun trackIfSourceIsHome(source: SourceEnum, callback: () -> Unit) {
        if (source == SourceEnum.HOME_TIMEOFF) {
            callback()
        }
    }

    /**
     * Trims each part and then the whole, so a blank last name leaves no trailing space: " A " and
     * "" give "A".
     */
    fun userFirstLastName(user: User): String {
        return (user.firstName.trim() + " " + user.lastName.trim()).trim()
    }

    /**
     * Counts each optional day as one unit on top of leaveUnits, so 2.5 units plus 2 optional days
     * gives 4.5.
     */
    fun getLeaveCount(leaveRequest: LeaveRequest): Float {
        val optionalSize: Int = leaveRequest.optionalLeaveDays?.size ?: 0
        return (leaveRequest.leaveUnits + optionalSize).toFloat()
    }

    /**
     * Returns an empty string when context is null.
     */
    fun getLeaveCountText(leaveRequest: LeaveRequest, context: Context?): String {

        val leaveCount = getLeaveCount(leaveRequest)
        if (context == null) return ""
        return getLeaveCountString(leaveCount, context)
    }

    /**
     * The count is printed with Float's own toString, so whole values keep ".0" (2f gives "2.0
     * days"). Counts of 1 or less use the singular string.
     */
    fun getLeaveCountString(leaveCount: Float, context: Context): String {
        return if (leaveCount % 1 == 0f) {
            "$leaveCount " + if (leaveCount <= 1) context.getString(R.string.day) else context.getString(
                R.string.days
            )
        } else {
            "$leaveCount " + if (leaveCount <= 1) context.getString(R.string.day) else context.getString(
                R.string.days
            )
        }
    }

    /**
     * Appends the "requested" prefix and then the name split at its first space. The part before
     * the space is plain and the rest is bold, so "A B C" gives plain "A" and bold "B C". Names
     * without a space are appended plain. The "requested on" string receives the date converted by
     * utcDateToDisplay, or null. The result is copied into an immutable SpannedString.
     */
    fun getRequesterNameDisplay(name: String, context: Context, displayDate: String?): CharSequence {
        val builder = SpannableStringBuilder()
        builder.append(context.getString(R.string.time_off_requested))

        if (name.isNotEmpty() && name.contains(" ")) {
            val firstName = name.substring(0, name.indexOf(" "))
            val lastName = name.substring(name.indexOf(" ") + 1)
            builder.append(firstName)
            builder.bold { append(lastName) }
        } else {
            builder.append(name)
        }

        builder.append(
            context.getString(
                R.string.time_off_requested_on,
                displayDate?.let { it.utcDateToDisplay() }
            )
        )

        return SpannedString(builder)
    }

    /**
     * Bolds the last toSpan.length characters of text, which assumes text ends with toSpan; this
     * is not checked. "Total 5" with "5" bolds index 6 to 7. A toSpan longer than text gives a
     * negative start, and setSpan then throws.
     */
    fun getSpannableDisplay(text: String, toSpan: String): SpannableString {
        val spanStart = toSpan.length
        val start = text.length - spanStart
        val spannable = SpannableString(text)
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + spanStart, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return spannable
    }

    /**
     * Returns true at the first reportee that is non-null, not deleted and has a status other than
     * 2. A null or empty list gives false.
     */
    fun hasActiveReports(user: User): Boolean {
        val reportees = user.reportees
        reportees?.forEach { team ->
            if (team != null && !team.deleted && team.status != 2) {
                return true
            }
        }
        return false
    }

    /**
     * A supervisor counts as having a manager only when its own reportingTo is set.
     */
    fun hasManager(supervisor: User?): Boolean {
        return supervisor != null && supervisor.reportingTo != null
    }

    fun isHourlyTimeOff(leaveUnitsType: LeaveUnitsType): Boolean {
        return leaveUnitsType == LeaveUnitsType.HOURS
    }

    /**
     * Uses the hourly builder for HOURS requests and the day builder otherwise. When showDate is
     * set, it puts "date | " in front of the duration. Any exception, such as a missing start date
     * in the upcoming-date path, gives empty text instead.
     */
    fun getTimeOffDurationDisplay(
        timeOff: LeaveRequest,
        context: Context,
        showDate: Boolean = false,
        isUpcomingTimeOff: Boolean = false
    ): CharSequence = with(timeOff) {
        try {
            var timeOffDurationDisplay: CharSequence = if (leaveUnitsTypeEnum == LeaveUnitsType.HOURS) {
                getHourlyTimeOffString(this, context)
            } else {
                getTimeOffDayText(this, context)
            }
            if (showDate) {
                // Upcoming items may replace the date with today or tomorrow labels; other items
                // always use plain dates.
                val dateString =
                    if (isUpcomingTimeOff) getTimeOffDaysForUpcoming(context) else getTimeOffDays()
                timeOffDurationDisplay = SpannableStringBuilder().append(dateString).append(" | ")
                    .append(timeOffDurationDisplay)
            }
            timeOffDurationDisplay
        } catch (ex: Exception) {
            ""
        }
    }

    /**
     * The branches are checked in order, so single-day cases win over multi-day ones. A single day
     * that is today or tomorrow gives the label plus dd MMM, and any other single day gives EEE dd
     * MMM yyyy. A range starting today or tomorrow gives the label plus start dd MMM, a dash and
     * end EEE dd MMM. Other ranges end with the year on the end date only. getStartDate must be
     * non-null, or !! throws.
     */
    fun LeaveRequest.getTimeOffDaysForUpcoming(context: Context): String {
        val today = context.getString(R.string.time_off_today)
        val tomorrow = context.getString(R.string.time_off_tomorrow)
        return if (isSameDay(getStartDate!!, CalendarHelper.todayDate) &&
            startLocalDate.isEqual(endLocalDate)
        ) {
            "$today " + FTDateUtils.formatLocalDate(
                startLocalDate,
                FTDateTimeFormatters.dd_MMM_FORMATTER
            )
        } else if (isSameDay(getStartDate!!, CalendarHelper.tomorrowDate) &&
            startLocalDate.isEqual(endLocalDate)
        ) {
            "$tomorrow " + FTDateUtils.formatLocalDate(
                startLocalDate,
                FTDateTimeFormatters.dd_MMM_FORMATTER
            )
        } else if (startLocalDate.isEqual(endLocalDate)) {
            FTDateUtils.formatLocalDate(startLocalDate, FTDateTimeFormatters.EEE_dd_MMM_YYYY_FORMATTER)
        } else if (isSameDay(getStartDate!!, CalendarHelper.todayDate)) {
            today + " " + FTDateUtils.formatLocalDate(
                startLocalDate,
                FTDateTimeFormatters.dd_MMM_FORMATTER
            ) + " - " + FTDateUtils.formatLocalDate(endLocalDate, FTDateTimeFormatters.EEE_dd_MMM_FORMATTER)
        } else if (isSameDay(getStartDate!!, CalendarHelper.tomorrowDate)) {
            tomorrow + " " + FTDateUtils.formatLocalDate(
                startLocalDate,
                FTDateTimeFormatters.dd_MMM_FORMATTER
            ) + " - " + FTDateUtils.formatLocalDate(endLocalDate, FTDateTimeFormatters.EEE_dd_MMM_FORMATTER)
        } else {
            FTDateUtils.formatLocalDate(startLocalDate, FTDateTimeFormatters.EEE_dd_MMM_FORMATTER) + " - " +
                    FTDateUtils.formatLocalDate(endLocalDate, FTDateTimeFormatters.EEE_dd_MMM_YYYY_FORMATTER)
        }
    }

    /**
     * A single day shows no year. A range shows the year only on its end date.
     */
    fun LeaveRequest.getTimeOffDays(): CharSequence {
        return if (startLocalDate.isEqual(endLocalDate)) {
            FTDateUtils.formatLocalDate(startLocalDate, FTDateTimeFormatters.EEE_dd_MMM_FORMATTER)
        } else {
            FTDateUtils.formatLocalDate(startLocalDate, FTDateTimeFormatters.EEE_dd_MMM_FORMATTER) +
                    " - " + FTDateUtils.formatLocalDate(endLocalDate, FTDateTimeFormatters.EEE_dd_MMM_YYYY_FORMATTER)
        }
    }

    /**
     * Compares calendar dates in the device's default zone, ignoring time of day. A null date2
     * gives a null second date, which LocalDate.isEqual rejects by throwing.
     */
    private fun isSameDay(date: Date, date2: Date?): Boolean {
        val first = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        val second = date2?.toInstant()?.atZone(ZoneId.systemDefault())?.toLocalDate()
        return first.isEqual(second)
    }

    /**
     * Positive units use the approved color, negative units the rejected color, and null or zero
     * units use black.
     */
    fun getTimeOffEventUnitUiColor(context: Context, leaveUnit: Double?): Int {
        return when {
            leaveUnit == null -> ContextCompat.getColor(context, R.color.txt_black)
            leaveUnit > 0 -> ContextCompat.getColor(context, R.color.status_approved)
            leaveUnit < 0 -> ContextCompat.getColor(context, R.color.status_rejected)
            else -> ContextCompat.getColor(context, R.color.txt_black)
        }
    }

    /**
     * "NA" and "0" are returned without a unit. Other values keep their sign from
     * convertCreditsToString and are wrapped in the hours or days plural string. The plural
     * quantity is the absolute integer part, so -1.5 picks quantity 1 and 0.5 picks quantity 0.
     */
    fun getTimeOffEventUnitUiValue(context: Context, leavePolicy: LeavePolicy, leaveUnit: Double?): String {
        val leaveBalanceUnit: String = convertCreditsToString(leaveUnit)

        return if (leaveBalanceUnit == "NA" || leaveBalanceUnit == "0") {
            leaveBalanceUnit
        } else if (leavePolicy.leaveUnitsTypeEnum == LeaveUnitsType.HOURS) {
            context.resources.getQuantityString(R.plurals.total_hours, abs(leaveUnit?.toInt() ?: 0), leaveBalanceUnit)
        } else {
            context.resources.getQuantityString(R.plurals.no_of_days, abs(leaveUnit?.toInt() ?: 0), leaveBalanceUnit)
        }
    }

    /**
     * DAYS balances are rounded to half days when half days are allowed, and otherwise floored, so
     * 2.7 becomes 2.0. HOURS balances are rounded to two places with RoundingMode.FLOOR.
     */
    fun formatBalance(leaveUnitsType: LeaveUnitsType, allowHalfDayLeaves: Boolean, rawNumber: Double): Double {
        return when (leaveUnitsType) {
            LeaveUnitsType.DAYS -> (if (allowHalfDayLeaves) {
                rawNumber.roundOffToHalfDay()
            } else {
                floor(rawNumber)
            })
            LeaveUnitsType.HOURS -> {
                rawNumber.roundOff2F(RoundingMode.FLOOR)
            }
        }
    }

    /**
     * Maps each event type to its string resource. NONE gives an empty name.
     */
    fun getTimeOffEventName(context: Context, eventEnum: TimeOffEventHelper.TimeOffEventEnum): String {
        val leaveEventNameParam = when (eventEnum) {
            TimeOffEventHelper.TimeOffEventEnum.NEW_POLICY_ASSIGNED -> {
                context.getString(R.string.event_new_policy_assigned)
            }

            TimeOffEventHelper.TimeOffEventEnum.ACCRUAL_CREDITED -> {
                context.getString(R.string.event_accrual_credited)
            }

            TimeOffEventHelper.TimeOffEventEnum.POLICY_PERIOD_CLOSING -> {
                context.getString(R.string.event_policy_period_closing)
            }

            TimeOffEventHelper.TimeOffEventEnum.CARRY_OVER_LAPSED -> {
                context.getString(R.string.event_carry_over_lapsed)
            }

            TimeOffEventHelper.TimeOffEventEnum.CARRY_OVER_EXPIRED -> {
                context.getString(R.string.event_carry_over_expired)
            }

            TimeOffEventHelper.TimeOffEventEnum.LEAVE_LAPSED -> {
                context.getString(R.string.event_leave_lapsed)
            }

            TimeOffEventHelper.TimeOffEventEnum.LEAVE_TYPE_ASSIGNED -> {
                context.getString(R.string.event_leave_type_assigned)
            }

            TimeOffEventHelper.TimeOffEventEnum.LEAVE_TYPE_REMOVED -> {
                context.getString(R.string.event_leave_type_removed)
            }

            TimeOffEventHelper.TimeOffEventEnum.LEAVE_REQUESTED -> {
                context.getString(R.string.event_leave_requested)
            }

            TimeOffEventHelper.TimeOffEventEnum.LEAVE_APPLIED -> {
                context.getString(R.string.event_leave_applied)
            }

            TimeOffEventHelper.TimeOffEventEnum.LEAVE_REJECTED -> {
                context.getString(R.string.event_leave_rejected)
            }

            TimeOffEventHelper.TimeOffEventEnum.LEAVE_CANCELLED -> {
                context.getString(R.string.event_leave_cancelled)
            }

            TimeOffEventHelper.TimeOffEventEnum.BALANCE_ADJUSTED -> {
                context.getString(R.string.event_balance_adjusted)
            }

            TimeOffEventHelper.TimeOffEventEnum.BALANCE_IMPORTED -> {
                context.getString(R.string.event_balance_imported)
            }

            TimeOffEventHelper.TimeOffEventEnum.LEAVE_CLAWBACKED -> {
                context.getString(R.string.event_leave_clawbacked)
            }

            TimeOffEventHelper.TimeOffEventEnum.CLAWBACK_REVOKED -> {
                context.getString(R.string.event_clawback_revoked)
            }

            TimeOffEventHelper.TimeOffEventEnum.TERMINATION_DATE_CHANGED -> {
                context.getString(R.string.event_termination_date_changed)
            }

            TimeOffEventHelper.TimeOffEventEnum.LEAVE_CANCELLED_DUE_TO_EXIT -> {
                context.getString(R.string.event_leave_cancelled_due_to_exit)
            }

            TimeOffEventHelper.TimeOffEventEnum.JOINING_DATE_CHANGED -> {
                context.getString(R.string.event_joining_date_changed)
            }

            TimeOffEventHelper.TimeOffEventEnum.LEAVE_REMOVED -> {
                context.getString(R.string.event_leave_removed)
            }

            TimeOffEventHelper.TimeOffEventEnum.POLICY_CHANGED -> {
                context.getString(R.string.event_policy_changed)
            }

            TimeOffEventHelper.TimeOffEventEnum.BALANCE_TRANSFER -> {
                context.getString(R.string.event_balance_transfer)
            }

            TimeOffEventHelper.TimeOffEventEnum.CURRENT_BALANCE -> {
                context.getString(R.string.event_current_balance)
            }

            TimeOffEventHelper.TimeOffEventEnum.BALANCE -> {
                context.getString(R.string.event_balance)
            }

            TimeOffEventHelper.TimeOffEventEnum.BALANCE_LAPSED -> {
                context.getString(R.string.event_balance_lapsed)
            }

            TimeOffEventHelper.TimeOffEventEnum.BALANCE_CARRY_OVER -> {
                context.getString(R.string.event_balance_carry_over)
            }

            TimeOffEventHelper.TimeOffEventEnum.NONE -> {
                ""
            }
        }
        return leaveEventNameParam.exhaustive
    }

    /**
     * Resolves the event type from userEventType and gets its name. Equal start and end dates use
     * the single-date template with MMM dd yyyy. Different dates use the two-date template, where
     * the end date always shows its year.
     */
    fun getDisplayEventWithDate(timeOffStatementResponse: TimeOffStatementResponse, context: Context): String {
        val eventType = TimeOffEventHelper.getTimeOffEventType(timeOffStatementResponse.userEventType)
        val startDate = timeOffStatementResponse.startDateLocalDate
        val endDate = timeOffStatementResponse.endDateLocalDate
        val eventName = getTimeOffEventName(context, eventType)
        // LocalDate equality compares the calendar dates.
        return if (startDate == endDate) {
            String.format(
                context.getString(R.string.time_off_event_with_date),
                eventName,
                FTDateUtils.formatLocalDate(startDate, FTDateTimeFormatters.MMM_dd_yyyy_FORMATTER)
            )
        } else {
            // The start date shows its year only when the range spans different years
            val startDateText = if (
                FTDateUtils.formatLocalDate(startDate, FTDateTimeFormatters.YYYY_FORMATTER) ==
                FTDateUtils.formatLocalDate(endDate, FTDateTimeFormatters.YYYY_FORMATTER)
            ) {
                FTDateUtils.formatLocalDate(startDate, FTDateTimeFormatters.MMM_dd_FORMATTER)
            } else {
                FTDateUtils.formatLocalDate(startDate, FTDateTimeFormatters.MMM_dd_yyyy_FORMATTER)
            }
            String.format(
                context.getString(R.string.time_off_event_with_dates),
                eventName,
                startDateText,
                FTDateUtils.formatLocalDate(endDate, FTDateTimeFormatters.MMM_dd_yyyy_FORMATTER)
            )
        }
    }

    /**
     * Recomputed on every read: the device's current date plus two calendar years, as yyyy-MM-dd.
     */
    val historyBeforeDate: String get() {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, 2)
        val date = calendar.time
        return FTDateUtils.getDateString(date, "yyyy-MM-dd")
    }

    /**
     * A null balance shows the unlimited string when the unlimited flag is set, and "NA"
     * otherwise. Zero shows "0". Any other value shows format2FWithTrailingZero output without an
     * added plus sign, unlike convertCreditsToString.
     */
    fun convertBalanceToString(context: Context, balance: Double?, hasUnlimitedLeaveBalance: Boolean): String {
        return if (balance == null && hasUnlimitedLeaveBalance) {
            context.getString(R.string.unlimited_balance)
        } else {
            val leaveBalanceUnit: String? = balance?.format2FWithTrailingZero()

            when {
                balance == null -> "NA"
                balance > 0 -> "$leaveBalanceUnit"
                balance < 0 -> "$leaveBalanceUnit"
                else -> "0"
            }
        }
    }

    /**
     * Gives positive credits a leading plus. Negative values keep the minus from formatting. Null
     * gives "NA", and the remaining values (zero) give "0".
     */
    private fun convertCreditsToString(leaveUnit: Double?): String {
        return when {
            leaveUnit == null -> {
                "NA"
            }
            leaveUnit > 0 -> {
                "+${leaveUnit.format2FWithTrailingZero()}"
            }
            leaveUnit < 0 -> {
                leaveUnit.format2FWithTrailingZero()
            }
            else -> "0"
        }
    }

    /**
     * Groups the leave trends by year and, for each month of every year, adds up the leave units
     * of its items into [list]. e.g. 1st Jan - 200 leaveDays, 9th Jan 0 leave days,
     * 3rd Jan 1 leave day will give the total of Jan - 201 leave days
     * Returns the years joined by " - " as the header text
     */
    fun LeaveTrends.getLeaveTrends(list: ArrayList<LeaveTrend>): String {
        val uiTrendHeaderText = StringBuilder()
        val listTrends = this
        val distinctYears = listTrends.groupBy { statement ->
            statement.year
        }

        // Handles the years in ascending order. Each year adds one entry for every month from
        // START_YEAR_RANGE to END_YEAR_RANGE, zero-filled when empty, and appends the year to the
        // header.
        distinctYears.keys.sorted().forEach { year ->
            val leaveCount = distinctYears[year]
            uiTrendHeaderText.append(" - ").append("$year")

            for (month in TimeOffConstants.START_YEAR_RANGE..TimeOffConstants.END_YEAR_RANGE) {
                val count = leaveCount?.filter { it.period == month }

                // Adds up the units of that year's items whose period equals the month, or 0.0
                // when there are none.
                val sum = count?.sumOf {
                    it.leaveUnits
                } ?: 0.0
                list.add(LeaveTrend(null, sum, month, year))
            }
        }

        val headerText = uiTrendHeaderText.toString()
        var finalHeaderText = ""
        if (headerText.isNotEmpty()) {
            // Drops the leading separator, so two years read "Y1 - Y2".
            finalHeaderText = headerText.removePrefix(" - ")
        }
        return finalHeaderText
    }

    /**
     * Adds one zero entry per month from the policy's start month to its end month, inclusive.
     * Each receiver trend then copies its leaveUnits onto the entry with the same month and year.
     * Trends outside the policy period are dropped. Returns one year, or "start - end" when the
     * period crosses years.
     */
    fun LeaveTrends.getLeaveTrendsFromPolicy(
        leavePolicy: LeavePolicy,
        list: ArrayList<LeaveTrend>
    ): String {
        val startYear = leavePolicy.policyPeriodStartLocalDate.year
        val endYear = leavePolicy.policyPeriodEndLocalDate.year

        // Add Policy Start Date and End Date Here
        val startDate = leavePolicy.policyPeriodStartLocalDate
        val endDate = leavePolicy.policyPeriodEndLocalDate
        var currentDate = startDate

        // Only year and month are compared, so the day clamping done by plusMonths (31 Jan becomes
        // 28 or 29 Feb) never skips a month.
        while (currentDate.year < endYear ||
            (currentDate.year == endYear && currentDate.monthValue <= endDate.monthValue)
        ) {
            val month = currentDate.monthValue
            val year = currentDate.year
            list.add(LeaveTrend(null, 0.0, month, year))
            currentDate = currentDate.plusMonths(1)
        }

        // Values are assigned rather than added, so a later trend for the same month and year
        // replaces an earlier one.
        forEach {
            val filter = mutableListOf<LeaveTrend>()
            list.forEach { trends ->
                if (trends.period == it.period && trends.year == it.year)
                    filter.add(trends)
            }

            filter.forEach { leaveTrend ->
                leaveTrend.leaveUnits = it.leaveUnits
            }
        }

        return if (startYear == endYear) {
            "$startYear"
        } else {
            "$startYear - $endYear"
        }
    }

    /**
     * Matches are exact and case-sensitive, so "PDF" falls through to the generic icon. PNG files
     * share the JPEG icon.
     */
    fun getAttachmentFileIcon(extension: String): Int {
        return when {
            extension == "pdf" -> {
                R.drawable.ic_pdf
            }
            extension == "doc" || extension == "docx" -> {
                R.drawable.ic_doc
            }
            extension == "png" -> {
                R.drawable.ic_jpg
            }
            extension in TimeOffApplyConstants.FILE_EXT_JPEG -> {
                R.drawable.ic_jpg
            }
            else -> {
                R.drawable.ic_other_files_30_36
            }
        }
    }

    /**
     * Builds the monthly leave trends data and its header text.
     * When a leave policy is given, the months of its policy period are used.
     * @param leavePolicy leave policy of the user
     * @return leave trends data with its header text
    */
    fun LeaveTrends.filterData(
        leavePolicy: LeavePolicy?
    ): LeaveTrendsData {
        val filteredData: LeaveTrends = LeaveTrends()
        val appliedVacDuration = arrayListOf<LeaveTrend>()
        // With no trends the list stays empty and the header is empty, even when a policy exists,
        // so its months are not listed.
        val headerText = if (isNotEmpty()) {
            when (leavePolicy) {
                null -> {
                    getLeaveTrends(appliedVacDuration)
                }
                else -> {
                    getLeaveTrendsFromPolicy(leavePolicy, appliedVacDuration)
                        ?: getLeaveTrends(appliedVacDuration)
                }
            }
        } else {
            ""
        }

        filteredData.addAll(appliedVacDuration)

        return LeaveTrendsData(
            filteredData,
            headerText
        )
    }

    /**
     * Based on the source of trends, the title is formatted accordingly
     * @param hasLeavePolicy whether the user has leave policy
     * @param isLeaveUnitInHours whether the leave unit is in hours
     * @param userName name of the person
     * @param year header text of the trends
     * @param context context of the activity
     * @return formatted title
     */
    fun getLeaveTrendsTitle(
        hasLeavePolicy: Boolean,
        isLeaveUnitInHours: Boolean,
        userName: String,
        year: String,
        context: Context
    ): String {
        // With a policy, the title names the years unless the header text is empty. Without a
        // policy it names the user. The unit word is always appended after a space.
        val title = StringBuilder()
        title.append(
            if (hasLeavePolicy) {
                if (year.isEmpty()) {
                    context.getString(R.string.time_off_trends)
                } else {
                    context.getString(R.string.trend_for_years, year)
                }
            } else {
                context.getString(R.string.time_off_trends_title, userName)
            }
        )
        title.append(" ")
        title.append(
            if (isLeaveUnitInHours) {
                context.getString(R.string.time_off_hours)
            } else {
                context.getString(R.string.time_off_days)
            }
        )
        return title.toString()
    }

    /**
     * Calcuates the total work minutes from given work hours and minutes
     * @param workdayHours work hours of the day
     * @param workdayMins work minutes of the day
     * @return total work minutes
    */
    private fun getTotalDayWorkMinutes(workdayHours: Int, workdayMins: Int): Int {
        // Hours times TimeOffApplyConstants.MINUTES_IN_A_HOUR, plus the extra minutes.
        return workdayHours * TimeOffApplyConstants.MINUTES_IN_A_HOUR + workdayMins
    }

    /**
     * Calculates the total work hours from given work hours and minutes
     * @param workdayHours work hours of the day
     * @param workdayMins work minutes of the day
     * @return total work hours
     */
    fun getTotalDayWorkHours(workdayHours: Int, workdayMins: Int): Double {
        // Dividing by 60.0 keeps the fraction, so 450 minutes become 7.5 hours.
        return getTotalDayWorkMinutes(workdayHours, workdayMins) / MINUTES_IN_HOURS
    }

    /**
     * Converts the days to hours by multiplying the days with total work hours in a day
     * @param days number of days
     * @param workHoursPerDay total work hours in a day
     * @return leave hours
     */
    fun convertDaysToHours(days: Double, workHoursPerDay: Double): Double {
        // For example, 1.5 days at 7.5 hours per day gives 11.25 hours.
        return days * workHoursPerDay
    }

    /**
     * Gets the month name based on number.
     * @param number number from 1 to 12.
     * @return month name.
     */
    fun getMonth(number: Int): String {
        // Numbers that match none of the month constants give an empty string.
        return when (number) {
            TimeOffConstants.JAN -> TimeOffConstants.MONTH_JAN
            TimeOffConstants.FEB -> TimeOffConstants.MONTH_FEB
            TimeOffConstants.MAR -> TimeOffConstants.MONTH_MARCH
            TimeOffConstants.APR -> TimeOffConstants.MONTH_APRIL
            TimeOffConstants.MAY -> TimeOffConstants.MONTH_MAY
            TimeOffConstants.JUN -> TimeOffConstants.MONTH_JUNE
            TimeOffConstants.JUL -> TimeOffConstants.MONTH_JULY
            TimeOffConstants.AUG -> TimeOffConstants.MONTH_AUGUST
            TimeOffConstants.SEP -> TimeOffConstants.MONTH_SEPTEMBER
            TimeOffConstants.OCT -> TimeOffConstants.MONTH_OCTOBER
            TimeOffConstants.NOV -> TimeOffConstants.MONTH_NOVEMBER
            TimeOffConstants.DEC -> TimeOffConstants.MONTH_DECEMBER
            else -> ""
        }
    }
}
