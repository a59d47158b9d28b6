/*
 * Holds the state of the time-off apply screen and derives its display text and apply-readiness
 * flags from that state. The data class's functions and computed properties delegate to the
 * top-level functions below, so each read recomputes from the current fields. Period text branches
 * on the policy's unit type. Day-based policies with half-day edges are split into separate lines
 * per segment. Hour-based policies show a date range with an hour total and, when no partial
 * duration is selected, a day equivalent.
 */
package evvelin.features.timeoff.ui.apply.model

import android.content.Context
import evvelin.libraries.common.business.data.model.timeoff.Holiday
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy
import evvelin.libraries.common.business.data.model.timeoff.LeaveType
import evvelin.libraries.common.ui.model.LoadingState
import evvelin.libraries.common.ui.view.fragments.multiuserselect.model.NotifyUser
import java.time.LocalDate
import attachment.Attachment
import evvelin.features.timeoff.R
import evvelin.features.timeoff.ui.apply.helper.util.TimeOffApplyUtil
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import evvelin.libraries.common.business.data.model.timeoff.LeaveUnitsType
import evvelin.libraries.common.ui.helper.extension.kotlin.exhaustive
import evvelin.libraries.common.ui.helper.extension.kotlin.format1F
import evvelin.libraries.common.ui.helper.extension.kotlin.format2F
import evvelin.libraries.common.ui.helper.extension.kotlin.isToday
import evvelin.libraries.common.ui.helper.extension.kotlin.isTomorrow
import evvelin.libraries.common.ui.helper.extension.kotlin.isYesterday
import evvelin.libraries.common.ui.helper.extension.kotlin.roundOffToHalfDay
import java.time.Year
import java.time.temporal.ChronoUnit
import kotlin.math.roundToInt

/**
 * Immutable snapshot of the form; a change means building a new instance. A null leaveUnits
 * suppresses every day or hour count in the period text. Because computeDaysLoadingState defaults
 * to Loading, the apply action stays disabled until a caller sets it to Ready.
 */
data class TimeOffApplyViewData(
    val leavePolicy: LeavePolicy,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val leaveUnits: Double? = null,
    val optionalLeaveUnits: Int? = null,
    val overFlowUnits: Double? = null,
    val totalAppliedDays: Int? = null,
    val timeOffPeriodError: String? = null,
    val optionalHolidays: List<OptionalHolidayUIModel>,
    val selectedOptionalHolidays: Set<Holiday>,
    val partialDayPlan: PartialDayPlan,
    val isPartialDayPlanExpanded: Boolean = false,
    val leaveType: LeaveType?,
    val leaveTypeError: String? = null,
    val note: String,
    val isMandateNotes: Boolean,
    val noteError: String? = null,
    val isAllowAttachment: Boolean,
    val isMandateAttachment: Boolean,
    val mandateAttachmentAfterDays: Double?,
    val attachment: Attachment?,
    val isCalendarSyncEnabled: Boolean,
    val isOutOfOfficeSelected: Boolean,
    val isDeclineMeetingsSelected: Boolean,
    val notifyUsers: List<NotifyUser>,
    val computeDaysLoadingState: LoadingState = LoadingState.Loading
) {
    /**
     * Delegates to formTimeOffPeriodText, which reads leavePolicy.leaveUnitsTypeEnum to choose
     * between day and hour formatting.
     */
    fun getTimeOffPeriodText(context: Context): String = formTimeOffPeriodText(context)

    fun getTimeOffPeriodAdditionalInfoText(context: Context): String =
        formTimeOffPeriodAdditionalInfoText(context)

    /**
     * Body properties are outside the primary constructor, so they are recomputed on every access
     * and play no part in the data class's equals, hashCode or copy.
     */
    val isApplyActionEnabled: Boolean get() = isApplyActionEnabled(this)

    val isLeaveTypeMandatory: Boolean get() = isLeaveTypeMandatory(this)

    val isAttachmentMandatory: Boolean get() = isAttachmentMandatory(this)
}

/**
 * Amount of leave that one half-day edge takes away from leaveUnits when a non-continuous range is
 * split into lines.
 */
private const val HALF_DAY = 0.5

/**
 * The exhaustive marker forces this when to cover every LeaveUnitsType, so adding a unit type
 * breaks compilation until it gets a branch.
 */
internal fun TimeOffApplyViewData.formTimeOffPeriodText(context: Context): String {
    return when (leavePolicy.leaveUnitsTypeEnum) {
        LeaveUnitsType.DAYS -> formTimeOffPeriodTextForDaysLeaveType(context)
        LeaveUnitsType.HOURS -> formTimeOffPeriodTextForHoursLeaveType(context)
    }.exhaustive
}

/**
 * Branches are checked in order, and the first match wins. An end date past the policy period
 * shows only the balance-unavailable note, even when optional or unpaid units are present.
 */
internal fun TimeOffApplyViewData.formTimeOffPeriodAdditionalInfoText(context: Context): String {
    return when {
        endDate > leavePolicy.policyPeriodEndLocalDate -> {
            context.getString(R.string.leave_balances_not_available_for_upcoming_policy_cycle)
        }

        // Example: one selected holiday, optionalLeaveUnits 2 and overFlowUnits 1.5 give the
        // combined string, filled with 2 and 1.5 formatted by format1F.
        selectedOptionalHolidays.isNotEmpty()
                && optionalLeaveUnits != null
                && optionalLeaveUnits > 0
                && overFlowUnits != null
                && overFlowUnits > 0 -> {
            context.getString(
                R.string.includes_optional_holiday_unpaid,
                optionalLeaveUnits,
                overFlowUnits.format1F()
            )
        }

        // A positive optionalLeaveUnits is shown only while at least one optional holiday is
        // selected; with none selected it falls through to the unpaid check.
        selectedOptionalHolidays.isNotEmpty()
                && optionalLeaveUnits != null
                && optionalLeaveUnits > 0 -> {
            context.getString(R.string.includes_optional_holiday, optionalLeaveUnits)
        }

        overFlowUnits != null
                && overFlowUnits > 0 -> {
            context.getString(R.string.includes_unpaid, overFlowUnits.format1F())
        }

        else -> ""
    }
}

/**
 * A leave type is required unless the selected optional holidays, together with the partial-day
 * plan, cover the whole start-to-end range as decided by TimeOffApplyUtil.
 */
internal fun isLeaveTypeMandatory(data: TimeOffApplyViewData): Boolean = with(data) {
    !TimeOffApplyUtil.isOptionalHolidaysCoversTheEntireTimeOffDuration(
        endDate = endDate,
        startDate = startDate,
        selectedOptionalHolidays = selectedOptionalHolidays,
        partialDayPlan = partialDayPlan
    )
}

/**
 * Null leaveUnits and null thresholds are both read as 0.0, and the comparison is strict. Example:
 * 3.0 units against a threshold of 2.0 gives true, 2.0 against 2.0 gives false, and any positive
 * units with a null threshold gives true.
 */
internal fun isAttachmentMandatory(data: TimeOffApplyViewData): Boolean = with(data) {
    when {
        isAllowAttachment
                && isMandateAttachment
                && ((leaveUnits ?: 0.0) > (mandateAttachmentAfterDays ?: 0.0)) -> true
        else -> false
    }
}

/**
 *  Returns true when the action button of the apply leave screen should be enabled
 */
internal fun isApplyActionEnabled(data: TimeOffApplyViewData): Boolean = with(data) {
    // Only the Ready state counts, so Loading or any other state keeps the action disabled.
    val isComputeSuccess = computeDaysLoadingState == LoadingState.Ready
    val hasNoTimeOffPeriodError = timeOffPeriodError == null
    val hasNoError = !partialDayPlan.isContainsError()
    val hasNoLeaveTypeError = leaveTypeError == null
    val hasNoNoteError = noteError == null
    // Every check must pass; a single error string on any field disables the action.
    isComputeSuccess && hasNoTimeOffPeriodError
            && hasNoError && hasNoLeaveTypeError && hasNoNoteError
}

/**
 * True only for a PartialHalfDayPlan spanning at least two calendar days whose start is FIRST_HALF
 * or whose end is SECOND_HALF. Example: Mon to Wed with start FIRST_HALF gives true. A single day,
 * or any hourly plan, gives false.
 */
fun isNonContinuousTimeOff(data: TimeOffApplyViewData): Boolean = with(data) {
    val isTimeOffDuringMultipleDays = ChronoUnit.DAYS.between(startDate, endDate) > 0
    val isBothStartAndEndLaleFullDay = partialDayPlan is PartialDayPlan.PartialHalfDayPlan
            && (partialDayPlan.startDatePlan == HalfDayLeave.FIRST_HALF
            || partialDayPlan.endDatePlan == HalfDayLeave.SECOND_HALF)
    isTimeOffDuringMultipleDays && isBothStartAndEndLaleFullDay
}

/**
 * Days Leave type related view data extensions
 */
private fun TimeOffApplyViewData.formTimeOffPeriodTextForDaysLeaveType(context: Context): String {
    // The cast holds because isNonContinuousTimeOff returns true only when partialDayPlan is a
    // PartialHalfDayPlan.
    return when {
        isNonContinuousTimeOff(this) -> formNonContinuousTimeOffPeriodTextForDaysLeaveType(
            context = context,
            startDate = startDate,
            endDate = endDate,
            partialDayPlan = partialDayPlan as PartialDayPlan.PartialHalfDayPlan,
            leaveUnits = leaveUnits,
            optionalLeaveUnits = optionalLeaveUnits,
        )

        else -> formContinuousTimeOffPeriodTextForDaysLeaveType(
            context = context,
            startDate = startDate,
            endDate = endDate,
            leaveUnits = leaveUnits,
            optionalLeaveUnits = optionalLeaveUnits,
        )
    }
}

private fun formContinuousTimeOffPeriodTextForDaysLeaveType(
    context: Context,
    startDate: LocalDate,
    endDate: LocalDate,
    leaveUnits: Double?,
    optionalLeaveUnits: Int?
): String {
    // When leaveUnits is null, formNoOfDaysText returns null and the text is just the date range.
    var timeOffPeriodText = formDateRangeText(context, startDate, endDate)
    val noOfDaysText = formNoOfDaysText(context, leaveUnits, optionalLeaveUnits)
    if (noOfDaysText != null)
        timeOffPeriodText += " | $noOfDaysText"
    return timeOffPeriodText
}

private fun formNonContinuousTimeOffPeriodTextForDaysLeaveType(
    context: Context,
    startDate: LocalDate,
    endDate: LocalDate,
    partialDayPlan: PartialDayPlan.PartialHalfDayPlan,
    leaveUnits: Double?,
    optionalLeaveUnits: Int?
): String {
    val isStartDateFirstHalf = partialDayPlan.startDatePlan == HalfDayLeave.FIRST_HALF
    val isEndDateSecondHalf = partialDayPlan.endDatePlan == HalfDayLeave.SECOND_HALF
    // The both-edges case is tested first, because the two single-edge branches would each also
    // match it.
    val timeOffPeriodText = when {
        isStartDateFirstHalf && isEndDateSecondHalf -> {
            formStartAndEndNonContinuous(context, startDate, endDate, leaveUnits, optionalLeaveUnits)
        }

        isStartDateFirstHalf -> {
            formStartNonContinuous(context, startDate, leaveUnits, endDate, optionalLeaveUnits)
        }

        isEndDateSecondHalf -> {
            formEndNonContinuous(leaveUnits, context, startDate, endDate, optionalLeaveUnits)
        }

        else -> java.lang.StringBuilder()
    }.toString()
    return timeOffPeriodText
}

/**
 * Start and end dates become their own half-day lines, and the days between get leaveUnits minus
 * 1.0. Example: Mon to Thu with 3.0 units gives Mon (0.5), Tue to Wed with 2.0, then Thu (0.5).
 * All optional units are counted on the middle line only.
 */
private fun formStartAndEndNonContinuous(
    context: Context,
    startDate: LocalDate,
    endDate: LocalDate,
    leaveUnits: Double?,
    optionalLeaveUnits: Int?
): StringBuilder {
    val leaveText = formNonContinuousDateText(context, startDate)
    val endText = formNonContinuousDateText(context, endDate)
    val newStartDate = startDate.plusDays(1)
    val newEndDate = endDate.minusDays(1)
    val daysBetween = ChronoUnit.DAYS.between(newStartDate, newEndDate)
    var intermediateText: String? = null
    // daysBetween is negative when the dates are adjacent. Example: Mon to Tue gives a new start
    // of Tue and a new end of Mon, so daysBetween is -1 and only the two half-day lines are built.
    if (daysBetween >= 0) {
        val intermediateLeaveUnits = leaveUnits?.minus(2 * HALF_DAY)
        intermediateText = formContinuousTimeOffPeriodTextForDaysLeaveType(
            context = context,
            startDate = newStartDate,
            endDate = newEndDate,
            leaveUnits = intermediateLeaveUnits,
            optionalLeaveUnits
        )
    }
    val timeOffPeriodText = StringBuilder().append(leaveText)
    if (intermediateText != null) {
        timeOffPeriodText.append("\n" + intermediateText)
    }
    timeOffPeriodText.append("\n" + endText)
    return timeOffPeriodText
}

/**
 * The start date becomes a half-day line, and the rest runs from the next day to the end with half
 * a day removed. Example: Mon to Wed with 2.5 units gives Mon (0.5), then Tue to Wed with 2.0.
 */
private fun formStartNonContinuous(
    context: Context,
    startDate: LocalDate,
    leaveUnits: Double?,
    endDate: LocalDate,
    optionalLeaveUnits: Int?
): StringBuilder {
    val leaveText = formNonContinuousDateText(context, startDate)
    val intermediateLeaveUnits = leaveUnits?.minus(HALF_DAY)
    val intermediateText = formContinuousTimeOffPeriodTextForDaysLeaveType(
        context = context,
        startDate = startDate.plusDays(1),
        endDate = endDate,
        leaveUnits = intermediateLeaveUnits,
        optionalLeaveUnits = optionalLeaveUnits,
    )
    return StringBuilder().append(leaveText).append("\n" + intermediateText)
}

/**
 * Mirrors formStartNonContinuous: the continuous part runs up to the day before the end with half
 * a day removed, and the end date follows on its own line.
 */
private fun formEndNonContinuous(
    leaveUnits: Double?,
    context: Context,
    startDate: LocalDate,
    endDate: LocalDate,
    optionalLeaveUnits: Int?
): StringBuilder {
    val endLeaveUnits = leaveUnits?.minus(HALF_DAY)
    val intermediateText = formContinuousTimeOffPeriodTextForDaysLeaveType(
        context = context,
        startDate = startDate,
        endDate = endDate.minusDays(1),
        leaveUnits = endLeaveUnits,
        optionalLeaveUnits = optionalLeaveUnits,
    )
    val endText = formNonContinuousDateText(context, endDate)
    return StringBuilder().append(intermediateText).append("\n" + endText)
}

/**
 * Each edge line always shows a fixed half-day count, whatever leaveUnits holds. Because HALF_DAY
 * is non-null, formNoOfDaysText returns text here, and orEmpty only satisfies the nullable type.
 */
private fun formNonContinuousDateText(context: Context, date: LocalDate): String {
    return formDateText(context, date = date) + formNoOfDaysText(context, HALF_DAY, null)?.let {
        " | $it"
    }.orEmpty()
}

/**
 * Hours Leave type related view data extensions
 */
private fun TimeOffApplyViewData.formTimeOffPeriodTextForHoursLeaveType(context: Context): String {
    // Expects an hour-based policy to carry a PartialHourlyPlan, since the plan is cast without
    // checking its type.
    return formTimeOffPeriodTextForHoursLeaveType(
        context = context,
        startDate = startDate,
        endDate = endDate,
        leaveUnits = leaveUnits,
        optionalLeaveUnits = optionalLeaveUnits,
        partialDayPlan = partialDayPlan as PartialDayPlan.PartialHourlyPlan
    )
}

private fun formTimeOffPeriodTextForHoursLeaveType(
    context: Context,
    startDate: LocalDate,
    endDate: LocalDate,
    leaveUnits: Double?,
    optionalLeaveUnits: Int?,
    partialDayPlan: PartialDayPlan.PartialHourlyPlan
): String {
    var timeOffPeriodText = formDateRangeText(context, startDate, endDate)
    val noOfHoursText = formNoOfHoursText(
        context = context,
        startDate = startDate,
        endDate = endDate,
        leaveUnits = leaveUnits,
        optionalLeaveUnits = optionalLeaveUnits,
        partialDayPlan = partialDayPlan
    )
    if (noOfHoursText != null)
        timeOffPeriodText += " | $noOfHoursText"
    return timeOffPeriodText
}

/**
 * A single-day request shows one date label instead of a range.
 */
private fun formDateRangeText(context: Context, startDate: LocalDate, endDate: LocalDate): String {
    val timeOffPeriodText = if (startDate == endDate) formDateText(context, startDate)
    else formDateText(context, startDate) + " - " + formDateText(context, endDate)
    return timeOffPeriodText
}

private fun formNoOfHoursText(
    context: Context,
    startDate: LocalDate,
    endDate: LocalDate,
    leaveUnits: Double?,
    optionalLeaveUnits: Int?,
    partialDayPlan: PartialDayPlan.PartialHourlyPlan
): String? = leaveUnits?.let {
    // Optional holidays are counted in whole days, so each is converted to hours using the plan's
    // full work-day length.
    val noOfHoursPerDay = partialDayPlan.fullWorkDayDuration.getDurationValueInHours()
    // Shadows the outer leaveUnits. Example: 12.0 hours plus 1 optional day at 8 hours per day
    // gives 20.0 hours.
    val leaveUnits = it.plus((optionalLeaveUnits ?: 0) * noOfHoursPerDay)
    // The plural form is chosen from the rounded total, while the text shows the value formatted
    // by format2F.
    val noOfHoursText = context.resources.getQuantityString(
        R.plurals.total_hours,
        leaveUnits.roundToInt(),
        leaveUnits.format2F(),
    )
    // The day equivalent is added only when no partial duration is selected within the range. It
    // is the hour total divided by hours per day, passed through roundOffToHalfDay.
    val noOfDaysText =
        if (!partialDayPlan.isPartialDurationSelected(startDate, endDate)) {
            context.resources.getQuantityString(
                R.plurals.no_of_days,
                leaveUnits.div(noOfHoursPerDay).roundOffToHalfDay().roundToInt(),
                leaveUnits.div(noOfHoursPerDay).roundOffToHalfDay().format1F()
            )
        } else null
    if (noOfDaysText != null) "$noOfHoursText ($noOfDaysText)" else noOfHoursText
}

/**
 * Common
 */
private fun formDateText(context: Context, date: LocalDate): String {
    // Compared against the device clock's current year, so dates in other years include the year
    // in their format.
    val isCurrentYear = Year.now().value == date.year
    val datePattern = when {
        isCurrentYear -> FTDateTimeFormatters.dd_MMM_FORMATTER
        else -> FTDateTimeFormatters.dd_MMM_yyyy_FORMATTER_WITHOUT_COMMA
    }
    // The relative-day prefixes are tried first. Only dates that match none of them get the
    // weekday formatters.
    val dateText = when {
        date.isYesterday() -> "${context.getString(R.string.yesterday)}, ${
            FTDateUtils.formatLocalDate(date, datePattern)
        }"

        date.isToday() -> "${context.getString(R.string.today)}, ${
            FTDateUtils.formatLocalDate(date, datePattern)
        }"

        date.isTomorrow() -> "${context.getString(R.string.tomorrow)}, ${
            FTDateUtils.formatLocalDate(date, datePattern)
        }"

        else -> FTDateUtils.formatLocalDate(
            date,
            if (isCurrentYear) FTDateTimeFormatters.EEE_dd_MMM_FORMATTER else FTDateTimeFormatters.EEE_dd_MMM_YYYY_FORMATTER
        )
    }
    return dateText
}

/**
 * Returns null only for null leaveUnits. Optional leave is added as whole days, and the plural
 * quantity uses the rounded sum. Example: 1.5 plus 1 gives 2.5, which roundToInt turns into a
 * quantity of 3.
 */
private fun formNoOfDaysText(
    context: Context,
    leaveUnits: Double?,
    optionalLeaveUnits: Int?
): String? = leaveUnits?.let {
    val leaveUnits = it.plus(optionalLeaveUnits ?: 0)
    context.resources.getQuantityString(
        R.plurals.no_of_days,
        leaveUnits.roundToInt(),
        leaveUnits.format1F(),
    )
}
