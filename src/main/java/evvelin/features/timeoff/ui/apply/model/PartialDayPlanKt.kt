/*
 * Extension helpers that answer selection questions for the two partial-day plans and turn a
 * Duration into minutes or hours. The hourly checks look up the work-day duration for a date's
 * weekday through the plan, then pass it with the chosen duration to
 * TimeOffApplyUtil.isPartialDuration. The half-day checks read either the plan's two stored
 * choices or its map of dates that already have a half-day leave.
 */
@file:JvmName("PartialDayPlanKt")

package evvelin.features.timeoff.ui.apply.model

import evvelin.features.timeoff.ui.apply.helper.util.TimeOffApplyConstants
import evvelin.features.timeoff.ui.apply.helper.util.TimeOffApplyUtil
import evvelin.features.timeoff.ui.apply.model.PartialDayPlan.PartialHalfDayPlan
import evvelin.features.timeoff.ui.apply.model.PartialDayPlan.PartialHourlyPlan
import evvelin.libraries.common.business.data.model.timeoff.HalfSessionEnum

import java.time.LocalDate

/**
 * True if either end is FIRST_HALF or SECOND_HALF; any other value on both ends gives false.
 */
fun PartialHalfDayPlan.isHalfDaySelected() = startDatePlan == HalfDayLeave.FIRST_HALF ||
        startDatePlan == HalfDayLeave.SECOND_HALF ||
        endDatePlan == HalfDayLeave.FIRST_HALF ||
        endDatePlan == HalfDayLeave.SECOND_HALF

/**
 * A date missing from the map gives null, so the result is false.
 */
fun PartialHalfDayPlan.isLeaveAlreadyAppliedForFirstHalf(date: LocalDate) =
        existingDatesWithHalfDayLeaves[date] == HalfSessionEnum.FIRST_HALF

fun PartialHalfDayPlan.isLeaveAlreadyAppliedForSecondHalf(date: LocalDate) =
        existingDatesWithHalfDayLeaves[date] == HalfSessionEnum.SECOND_HALF

/**
 * The start date's weekday picks the work-day duration, so the same hours can count as partial on
 * one day and not on another.
 */
fun PartialHourlyPlan.isStartDatePartialDurationSelected(startDate: LocalDate) =
        TimeOffApplyUtil.isPartialDuration(
                getWorkDayDurationForTheGivenDay(startDate.dayOfWeek),
                startDatePlan.duration
        )

fun PartialHourlyPlan.isEndDatePartialDurationSelected(endDate: LocalDate) =
        TimeOffApplyUtil.isPartialDuration(
                getWorkDayDurationForTheGivenDay(endDate.dayOfWeek),
                endDatePlan.duration
        )

/**
 * One partial end is enough for the whole plan to count as partial.
 */
fun PartialHourlyPlan.isPartialDurationSelected(
        startDate: LocalDate,
        endDate: LocalDate
) = isStartDatePartialDurationSelected(startDate) || isEndDatePartialDurationSelected(endDate)

/**
 * Divides total minutes by 60.0, so 90 minutes gives 1.5 hours.
 */
fun Duration.getDurationValueInHours() = getDurationValueInMinutes() / 60.0

/**
 * Hours are scaled by the minutes-per-hour constant and the leftover minutes are added.
 */
fun Duration.getDurationValueInMinutes() = (hours * TimeOffApplyConstants.MINUTES_IN_A_HOUR) + minutes
