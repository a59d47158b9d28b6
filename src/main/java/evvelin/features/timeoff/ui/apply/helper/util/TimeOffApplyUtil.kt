/*
 * Turns the time-off apply form's state into date-picker bounds, default partial-day plans, an
 * analytics event, and the parameters for applying leave or computing leave days. Both parameter
 * builders pass the partial-day plan through one private mapper, which flattens its three shapes
 * into one set of start-date and end-date values. Half-day defaults and optional-holiday
 * selectability both rely on the map from getDatesWithOnlyHalfDayLeave, which holds the dates that
 * have exactly one half-day leave. Hourly defaults come from the work calendar's day type for each
 * weekday. The object holds no mutable state, and its only stored value is the comparator.
 */
package evvelin.features.timeoff.ui.apply.helper.util

import android.content.Context

import evvelin.features.timeoff.R
import evvelin.features.timeoff.domain.usecase.ApplyLeaveRequestParam
import evvelin.features.timeoff.domain.usecase.ComputeLeaveDaysParam
import evvelin.features.timeoff.ui.apply.model.Duration
import evvelin.features.timeoff.ui.apply.model.HalfDayLeave
import evvelin.features.timeoff.ui.apply.model.HourlyLeave
import evvelin.features.timeoff.ui.apply.model.OptionalHolidayUIModel
import evvelin.features.timeoff.ui.apply.model.PartialDayPlan
import evvelin.features.timeoff.ui.apply.model.TimeOffApplyViewData
import evvelin.features.timeoff.ui.apply.model.getDurationValueInMinutes
import evvelin.features.timeoff.ui.apply.model.isEndDatePartialDurationSelected
import evvelin.features.timeoff.ui.apply.model.isHalfDaySelected
import evvelin.features.timeoff.ui.apply.model.isNonContinuousTimeOff
import evvelin.features.timeoff.ui.apply.model.isPartialDurationSelected
import evvelin.features.timeoff.ui.apply.model.isStartDatePartialDurationSelected
import evvelin.features.timeoff.ui.common.analytics.TimeOffAnalyticsEvents
import evvelin.libraries.analytics.core.model.AnalyticsEvent
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.common.joiningLocalDate
import evvelin.libraries.common.business.data.model.timeoff.HalfSessionEnum
import evvelin.libraries.common.business.data.model.timeoff.Holiday
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.business.data.model.timeoff.LeaveType
import evvelin.libraries.common.business.data.model.timeoff.WorkCalendar
import evvelin.libraries.common.business.data.model.timeoff.WorkDayType
import evvelin.libraries.common.ui.helper.extension.kotlin.exhaustive
import evvelin.libraries.common.ui.helper.extension.kotlin.isBetween
import evvelin.libraries.daterangepicker.model.DateRange

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.temporal.ChronoUnit

import java.util.Comparator

object TimeOffApplyUtil {

    // frequent leave types come first
    val leaveTypeFrequentComparator: Comparator<LeaveType> =
        Comparator { leaveType, selectedLeaveType ->
            when {
                // A pair with the same frequent flag compares as 0, so a stable sort keeps their
                // existing order. A frequent type always sorts before one that is not frequent.
                leaveType.frequent == selectedLeaveType.frequent -> 0
                leaveType.frequent -> -1
                else -> 1
            }
        }

    /**
     * The picker opens at the later of the policy period start and the user's joining date, and it
     * closes two years after that opening date.
     */
    fun createDatePickerConstraintRange(
        user: User,
        leavePolicy: LeavePolicy
    ): DateRange {
        val policyStartDate = leavePolicy.policyPeriodStartLocalDate

        val joiningLocalDate = user.joiningLocalDate
        // A null joining date, or one on or before the policy start, falls back to the policy
        // start.
        val constraintStartDate =
            if (joiningLocalDate != null && joiningLocalDate.isAfter(policyStartDate)) {
                joiningLocalDate
            } else {
                policyStartDate
            }

        // The end date counts from the chosen start, so a late joiner's window ends later than it
        // would from the policy start.
        val constraintEndDate = constraintStartDate.plusYears(2L)
        return DateRange(constraintStartDate, constraintEndDate)
    }

    /**
     * An existing half session is mapped to the opposite half, so the default covers only the part
     * of the day that is still free. A date with no half-day leave looks up null and gets
     * FULL_DAY.
     */
    private fun getInitialHalfDayPlanForTheHalfSession(
        halfSessionEnum: HalfSessionEnum?
    ): HalfDayLeave = when (halfSessionEnum) {
        null -> HalfDayLeave.FULL_DAY
        HalfSessionEnum.FIRST_HALF -> HalfDayLeave.SECOND_HALF
        HalfSessionEnum.SECOND_HALF -> HalfDayLeave.FIRST_HALF
    }

    /**
     * This function forms [PartialDayPlan.PartialHalfDayPlan] for the given [startDate] and [endDate]
     *
     * If a date already has exactly one half day leave, its initial plan is the remaining half
     * i.e. if FIRST_HALF leave is present on the date, then SECOND_HALF type is selected (and vice versa),
     * otherwise [HalfDayLeave.FULL_DAY] is selected.
     *
     * If [startDate] and [endDate] are the same day, the end date partial half day plan is [HalfDayLeave.FULL_DAY]
     */
    fun createInitialPartialHalfDayPlan(
        startDate: LocalDate,
        endDate: LocalDate,
        datesWithOnlyHalfDayLeaves: Map<LocalDate, HalfSessionEnum>
    ): PartialDayPlan.PartialHalfDayPlan {
        // if startDate has halfDayLeave, initial value of start date partial half day plan will replicate the remaining half day leave
        val initialStartDateHalfDay =
            getInitialHalfDayPlanForTheHalfSession(datesWithOnlyHalfDayLeaves[startDate])
        // For a single-day request only the start plan reflects an existing half-day leave. The
        // end plan stays FULL_DAY even if that date appears in the map.
        val initialEndDateHalfDay = if (startDate == endDate) {
            HalfDayLeave.FULL_DAY
        } else {
            getInitialHalfDayPlanForTheHalfSession(datesWithOnlyHalfDayLeaves[endDate])
        }
        return PartialDayPlan.PartialHalfDayPlan(
            startDatePlan = initialStartDateHalfDay,
            endDatePlan = initialEndDateHalfDay,
            existingDatesWithHalfDayLeaves = datesWithOnlyHalfDayLeaves
        )
    }

    /**
     * This function forms [PartialDayPlan.PartialHourlyPlan] for the given [startDate] and [endDate]
     * initial value of partial hourly plan will have the start date partial plan with duration and endDate partial plan with the duration
     * both are based on the [workCalendar] and [workDayDuration] for the respective dates
     */
    fun createInitialPartialHourlyPlan(
        startDate: LocalDate,
        endDate: LocalDate,
        workDayDuration: Duration,
        workCalendar: WorkCalendar
    ): PartialDayPlan.PartialHourlyPlan {
        // Each end of the range gets its own default from its weekday. For example, if the start
        // falls on a calendar HALF_DAY and the end on a FULL_DAY, the two durations differ. The
        // time is left null until the user picks one, and getPartialDayPlanValues later sends a
        // null time as MIDNIGHT.
        val finalWorkDayDurationForStartDate =
            getWorkDayDurationForTheGivenDay(startDate.dayOfWeek, workDayDuration, workCalendar)
        val startHourlyLeave = HourlyLeave(time = null, duration = finalWorkDayDurationForStartDate)

        val finalWorkDayDurationForEndDate =
            getWorkDayDurationForTheGivenDay(endDate.dayOfWeek, workDayDuration, workCalendar)
        val endHourlyLeave = HourlyLeave(time = null, duration = finalWorkDayDurationForEndDate)

        return PartialDayPlan.PartialHourlyPlan(
            startDatePlan = startHourlyLeave,
            endDatePlan = endHourlyLeave,
            workDayDuration = workDayDuration,
            workCalendar = workCalendar
        )
    }

    /**
     * constructs work day duration for the given day of week based on its work day type in [workCalendar]
     */
    fun getWorkDayDurationForTheGivenDay(
        dayOfWeek: DayOfWeek,
        workDayDuration: Duration,
        workCalendar: WorkCalendar
    ): Duration {
        val workDayTypeForGivenDay = workCalendar.getWorkDayTypeForGivenDay(dayOfWeek)
        return when (workDayTypeForGivenDay) {
            WorkDayType.FULL_DAY -> {
                workDayDuration
            }

            // The total minutes are halved with integer division before being split into hours and
            // leftover minutes. An odd total therefore loses a minute: 451 minutes halves to 225.
            WorkDayType.HALF_DAY -> {
                val durationInMinutesForHalfDay =
                    workDayDuration.getDurationValueInMinutes() / 2
                val halfDayHours = durationInMinutesForHalfDay / TimeOffApplyConstants.MINUTES_IN_A_HOUR
                val halfDayMinutes = durationInMinutesForHalfDay % TimeOffApplyConstants.MINUTES_IN_A_HOUR
                return Duration(hours = halfDayHours, minutes = halfDayMinutes)
            }

            // A LEAVE day in the calendar has no working time, so its default duration is zero.
            WorkDayType.LEAVE -> {
                Duration(hours = 0, minutes = 0)
            }
        }
    }

    /**
     * A non-continuous request always gets the discontinuous event, whatever its plan. Otherwise
     * the plan type picks the event. A half-day or hourly plan in which nothing is actually
     * reduced falls back to the generic applied event.
     */
    fun formApplyHeapEventName(data: TimeOffApplyViewData): AnalyticsEvent {
        return when {
            isNonContinuousTimeOff(data) -> {
                TimeOffAnalyticsEvents.applyDiscontinuousEvent
            }

            else -> {
                when (val partialDayPlan = data.partialDayPlan) {
                    is PartialDayPlan.NoPartialDayPlan -> {
                        TimeOffAnalyticsEvents.applyAppliedEvent
                    }

                    is PartialDayPlan.PartialHalfDayPlan -> {
                        if (partialDayPlan.isHalfDaySelected()) {
                            TimeOffAnalyticsEvents.applyHalfdayAppliedEvent
                        } else {
                            TimeOffAnalyticsEvents.applyAppliedEvent
                        }
                    }

                    is PartialDayPlan.PartialHourlyPlan -> {
                        // The check is made against the form's own start and end dates, because
                        // the plan stores durations but not the dates they belong to.
                        if (partialDayPlan.isPartialDurationSelected(data.startDate, data.endDate)) {
                            TimeOffAnalyticsEvents.applyPartialDayAppliedEvent
                        } else {
                            TimeOffAnalyticsEvents.applyAppliedEvent
                        }
                    }
                }.exhaustive
            }
        }
    }

    fun formApplyLeaveRequestParam(
        leavePolicy: LeavePolicy,
        data: TimeOffApplyViewData,
    ): ApplyLeaveRequestParam {
        // This shares the same mapper as formComputeLeaveDaysParam, so the computed day count and
        // the submitted request describe the same partial days.
        val partialDayPlanValues = getPartialDayPlanValues(
            startDate = data.startDate,
            endDate = data.endDate,
            plan = data.partialDayPlan
        )

        return ApplyLeaveRequestParam(
            leavePolicyID = leavePolicy.id.toString(),
            leaveUnitsType = leavePolicy.leaveUnitsTypeEnum,
            leaveTypeID = data.leaveType?.id?.toString(),
            startDate = data.startDate,
            startDateHalfDay = partialDayPlanValues.startDateHalfDay,
            isStartDatePartialDuration = partialDayPlanValues.isStartDatePartialDuration,
            startDatePartialHours = partialDayPlanValues.startDatePartialHours,
            startDatePartialMinutes = partialDayPlanValues.startDatePartialMinutes,
            startDateUnavailableFromTime = partialDayPlanValues.startDateUnavailableFromTime,
            endDate = data.endDate,
            endDateHalfDay = partialDayPlanValues.endDateHalfDay,
            isEndDatePartialDuration = partialDayPlanValues.isEndDatePartialDuration,
            endDatePartialHours = partialDayPlanValues.endDatePartialHours,
            endDatePartialMinutes = partialDayPlanValues.endDatePartialMinutes,
            endDateUnavailableFromTime = partialDayPlanValues.endDateUnavailableFromTime,
            optionalHolidays = data.selectedOptionalHolidays.toList(),
            note = data.note,
            notifyUsers = data.notifyUsers,
            outOfOffice = if (data.isCalendarSyncEnabled) {
                data.isOutOfOfficeSelected
            } else {
                false
            },
            declineMeetings = if (data.isCalendarSyncEnabled) {
                data.isDeclineMeetingsSelected
            } else {
                false
            },
            attachment = data.attachment
        )
    }

    /**
     * This builds the same leave fields as formApplyLeaveRequestParam but leaves out note, notify
     * users, calendar options and attachment. A new leave field added to one builder usually
     * belongs in the other as well.
     */
    fun formComputeLeaveDaysParam(
        leavePolicy: LeavePolicy,
        data: TimeOffApplyViewData,
    ): ComputeLeaveDaysParam {
        val partialDayPlanValues = getPartialDayPlanValues(
            startDate = data.startDate,
            endDate = data.endDate,
            plan = data.partialDayPlan
        )
        return ComputeLeaveDaysParam(
            leavePolicyID = leavePolicy.id.toString(),
            leaveUnitsType = leavePolicy.leaveUnitsTypeEnum,
            leaveTypeID = data.leaveType?.id?.toString(),
            startDate = data.startDate,
            startDateHalfDay = partialDayPlanValues.startDateHalfDay,
            isStartDatePartialDuration = partialDayPlanValues.isStartDatePartialDuration,
            startDatePartialHours = partialDayPlanValues.startDatePartialHours,
            startDatePartialMinutes = partialDayPlanValues.startDatePartialMinutes,
            startDateUnavailableFromTime = partialDayPlanValues.startDateUnavailableFromTime,
            endDate = data.endDate,
            endDateHalfDay = partialDayPlanValues.endDateHalfDay,
            isEndDatePartialDuration = partialDayPlanValues.isEndDatePartialDuration,
            endDatePartialHours = partialDayPlanValues.endDatePartialHours,
            endDatePartialMinutes = partialDayPlanValues.endDatePartialMinutes,
            endDateUnavailableFromTime = partialDayPlanValues.endDateUnavailableFromTime,
            optionalHolidays = data.selectedOptionalHolidays.toList()
        )
    }

    /**
     * Fields that do not apply to a plan kind are filled with neutral values: false flags, zero
     * hours and minutes, MIDNIGHT times and a half-day code of 0. Only the half-day branch passes
     * on HalfDayLeave.value, and only the hourly branch passes on durations and times.
     */
    private fun getPartialDayPlanValues(
        startDate: LocalDate,
        endDate: LocalDate,
        plan: PartialDayPlan
    ): PartialDayPlanValues {
        return when (plan) {
            is PartialDayPlan.NoPartialDayPlan -> {
                PartialDayPlanValues(
                    isStartDatePartialDuration = false,
                    startDatePartialHours = 0,
                    startDatePartialMinutes = 0,
                    startDateUnavailableFromTime = LocalTime.MIDNIGHT,
                    isEndDatePartialDuration = false,
                    endDatePartialHours = 0,
                    endDatePartialMinutes = 0,
                    endDateUnavailableFromTime = LocalTime.MIDNIGHT,
                    startDateHalfDay = 0,
                    endDateHalfDay = 0
                )
            }

            is PartialDayPlan.PartialHalfDayPlan -> {
                PartialDayPlanValues(
                    isStartDatePartialDuration = false,
                    startDatePartialHours = 0,
                    startDatePartialMinutes = 0,
                    startDateUnavailableFromTime = LocalTime.MIDNIGHT,
                    isEndDatePartialDuration = false,
                    endDatePartialHours = 0,
                    endDatePartialMinutes = 0,
                    endDateUnavailableFromTime = LocalTime.MIDNIGHT,
                    startDateHalfDay = plan.startDatePlan.value,
                    endDateHalfDay = plan.endDatePlan.value
                )
            }

            is PartialDayPlan.PartialHourlyPlan -> {
                // A time that is still null, such as one from createInitialPartialHourlyPlan, is
                // sent as MIDNIGHT.
                val startUnavailableTime = plan.startDatePlan.time
                val endUnavailableTime = plan.endDatePlan.time
                PartialDayPlanValues(
                    isStartDatePartialDuration = plan.isStartDatePartialDurationSelected(startDate),
                    startDatePartialHours = plan.startDatePlan.duration.hours,
                    startDatePartialMinutes = plan.startDatePlan.duration.minutes,
                    startDateUnavailableFromTime = startUnavailableTime ?: LocalTime.MIDNIGHT,
                    isEndDatePartialDuration = plan.isEndDatePartialDurationSelected(endDate),
                    endDatePartialHours = plan.endDatePlan.duration.hours,
                    endDatePartialMinutes = plan.endDatePlan.duration.minutes,
                    endDateUnavailableFromTime = endUnavailableTime ?: LocalTime.MIDNIGHT,
                    startDateHalfDay = 0,
                    endDateHalfDay = 0
                )
            }
        }
    }

    /**
     * This is a flat carrier that lets both parameter builders copy the same ten values without
     * repeating the plan-type branching.
     */
    data class PartialDayPlanValues(
        val isStartDatePartialDuration: Boolean,
        val startDatePartialHours: Int,
        val startDatePartialMinutes: Int,
        val startDateUnavailableFromTime: LocalTime,
        val isEndDatePartialDuration: Boolean,
        val endDatePartialHours: Int,
        val endDatePartialMinutes: Int,
        val endDateUnavailableFromTime: LocalTime,
        val startDateHalfDay: Int,
        val endDateHalfDay: Int
    )

    fun getOptionalHolidaysInTheGivenPeriod(
        periodStartDate: LocalDate,
        periodEndDate: LocalDate,
        holidays: List<Holiday>,
        datesWithOnlyHalfDayLeaves: Map<LocalDate, HalfSessionEnum>
    ): List<OptionalHolidayUIModel> {
        /**
         * Each optional holiday is expanded into one copy per calendar day, with start and end
         * both set to that day, before the period filter runs. For example, a three-day optional
         * holiday whose last two days fall inside the period yields two entries. A day that
         * already has a single half-day leave is shown but cannot be selected.
         */
        val optionalHolidays = holidays
            .filter { it.optionalHoliday }
            .flatMap { holiday ->
                buildList {
                    var currentDate = holiday.startLocalDate
                    // The first day is added before the end check, so every optional holiday
                    // yields at least one entry, even if its end date is earlier than its start.
                    while (true) {
                        add(
                            holiday.copy(
                                startDate = Holiday.formatHolidayDate(currentDate),
                                endDate = Holiday.formatHolidayDate(currentDate),
                            )
                        )
                        currentDate = currentDate.plusDays(1)
                        if (currentDate > holiday.endLocalDate) break
                    }
                }
            }
            .filter { it.startLocalDate.isBetween(periodStartDate, periodEndDate) }
            .map {
                OptionalHolidayUIModel(
                    holiday = it,
                    isSelectable = !datesWithOnlyHalfDayLeaves.containsKey(it.startLocalDate)
                )
            }
        return optionalHolidays
    }

    /**
     * Only approved or pending requests count, and a null halfDayLeaves list is treated as empty.
     * After grouping by date, only dates with exactly one half-day leave survive. A date with two
     * entries, whether both halves or the same half twice, is dropped, so the single() call cannot
     * fail.
     */
    fun getDatesWithOnlyHalfDayLeave(leaveRequests: List<LeaveRequest>): Map<LocalDate, HalfSessionEnum> {
        return leaveRequests
            .filter { leaveRequest -> leaveRequest.isApprovedOrPending() }
            .flatMap { leaveRequest -> leaveRequest.halfDayLeaves.orEmpty() }
            .groupBy { it.date }
            .filter { it.value.size == 1 }
            .mapValues { entry -> entry.value.single().halfSessionEnum } // there is exactly one half session available
    }

    fun isOptionalHolidaysCoversTheEntireTimeOffDuration(
        startDate: LocalDate,
        endDate: LocalDate,
        partialDayPlan: PartialDayPlan,
        selectedOptionalHolidays: Set<Holiday>
    ): Boolean {
        // The day count includes both ends: a start equal to the end gives 1, and a two-day gap
        // gives 3.
        val totalNoOfDays = (ChronoUnit.DAYS.between(startDate, endDate) + 1).toInt()
        // A matching count means full coverage only if each selected holiday is a distinct day
        // inside the range. Any partial-day selection makes the result false even when the counts
        // match.
        return totalNoOfDays == selectedOptionalHolidays.size && !partialDayPlan.isPartialDaySelected(
            startDate,
            endDate
        )
    }

    /**
     * The comparison is strict, so a duration equal to or longer than the work day is not partial.
     * For example, 240 minutes against a 480-minute day is partial, and 480 against 480 is not.
     */
    fun isPartialDuration(
        workDayDuration: Duration,
        duration: Duration
    ): Boolean {
        val workDayDurationValueInMinutes = workDayDuration.getDurationValueInMinutes()
        val durationValueInMinutes = duration.getDurationValueInMinutes()
        return durationValueInMinutes < workDayDurationValueInMinutes
    }

    fun updatePartialDayPlanOnOptionalHolidayUpdated(
        startDate: LocalDate,
        endDate: LocalDate,
        partialDayPlan: PartialDayPlan,
        selectedOptionalHolidays: Set<Holiday>
    ): PartialDayPlan {
        // Only hourly plans are changed. A half-day plan or no plan is returned exactly as it was
        // given.
        var partialHourlyPlanTemp: PartialDayPlan = partialDayPlan
        val hourlyPlan = partialDayPlan as? PartialDayPlan.PartialHourlyPlan
        if (hourlyPlan != null) {
            // When a selected optional holiday falls on the start date, the start plan resets to
            // that weekday's full work-day duration from MIDNIGHT, and its error is cleared.
            if (selectedOptionalHolidays.any { it.startLocalDate == startDate }) {
                val startDatePlan = HourlyLeave(
                    time = LocalTime.MIDNIGHT,
                    duration = hourlyPlan.getWorkDayDurationForTheGivenDay(startDate.dayOfWeek)
                )
                partialHourlyPlanTemp = hourlyPlan.copy(startDatePlan = startDatePlan, startDateError = null)
            }
            if (selectedOptionalHolidays.any { it.endLocalDate == endDate }) {
                val endDatePlan = HourlyLeave(
                    time = LocalTime.MIDNIGHT,
                    duration = hourlyPlan.getWorkDayDurationForTheGivenDay(endDate.dayOfWeek)
                )
                // At this point the temp value is either the original hourly plan or the copy with
                // the reset start, so the cast holds and keeps any start-date change.
                partialHourlyPlanTemp = (partialHourlyPlanTemp as PartialDayPlan.PartialHourlyPlan)
                    .copy(endDatePlan = endDatePlan, endDateError = null)
            }
        }
        return partialHourlyPlanTemp
    }

    /**
     * Returns whether the note is valid and, if not, a message explaining why. With no leave type,
     * or a type that does not require notes, any note is valid and the reason is null.
     */
    fun validateNote(context: Context, note: String, type: LeaveType?): Pair<Boolean, String?> {
        var isNoteValid = true
        var invalidReason: String? = null
        if (type != null) {
            isNoteValid = if (type.mandateNotes) {
                // A null minimum counts as 0, so a required note then only needs to be non-empty.
                val minLength = type.notesCharactersMinLimit ?: 0
                note.isNotEmpty() && note.length >= minLength
            } else {
                true
            }
            if (!isNoteValid) {
                // An empty note gets the required-field message. A note that is too short gets the
                // minimum-length message: with a limit of 10 and a 4-character note, the message
                // carries 10.
                invalidReason = if (note.isEmpty()) {
                    context.getString(R.string.errors_this_field_required)
                } else {
                    context.getString(
                        R.string.errors_notes_minimum_character_error,
                        type.notesCharactersMinLimit ?: 0
                    )
                }
            }
        }

        return Pair(isNoteValid, invalidReason)
    }

}
