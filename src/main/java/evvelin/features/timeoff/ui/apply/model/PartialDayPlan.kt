/*
 * Models the partial-day choice for the first and last dates of a time-off request as a sealed
 * hierarchy: hourly, half-day, or none. Each variant can report whether it has errors, whether a
 * partial day is chosen, clear its errors and rebuild itself for a new date range. A rebuild calls
 * a TimeOffApplyUtil factory with the inputs the plan already holds, so the new plan is of the
 * same kind. Only the hourly plan carries error messages.
 */
package evvelin.features.timeoff.ui.apply.model

import evvelin.features.timeoff.ui.apply.helper.util.TimeOffApplyUtil
import evvelin.libraries.common.business.data.model.timeoff.HalfSessionEnum
import evvelin.libraries.common.business.data.model.timeoff.WorkCalendar

import java.time.DayOfWeek
import java.time.LocalDate

sealed class PartialDayPlan {

  /**
   * True when the plan holds a validation message that should block the request.
   */
  abstract fun isContainsError(): Boolean

  abstract fun isPartialDaySelected(startDate: LocalDate, endDate: LocalDate): Boolean

  abstract fun resetPlan(startDate: LocalDate, endDate: LocalDate): PartialDayPlan

  abstract fun resetError(): PartialDayPlan

  /**
   * The error strings are per end date, so each end can be flagged on its own.
   */
  data class PartialHourlyPlan(
          val startDatePlan: HourlyLeave,
          val endDatePlan: HourlyLeave,
          private val workDayDuration: Duration,
          private val workCalendar: WorkCalendar,
          val startDateError: String? = null,
          val endDateError: String? = null
  ) : PartialDayPlan() {

    /**
     * Exposes the private work-day duration read-only, while the calendar stays hidden.
     */
    val fullWorkDayDuration: Duration
      get() = workDayDuration

    override fun isContainsError() = startDateError != null || endDateError != null

    /**
     * Compares each end date's chosen duration with the work duration for that date's weekday,
     * using the extension in PartialDayPlanKt.
     */
    override fun isPartialDaySelected(
            startDate: LocalDate,
            endDate: LocalDate
    ): Boolean = isPartialDurationSelected(
            startDate,
            endDate
    )

    /**
     * The per-day value is derived by TimeOffApplyUtil from the stored default duration and the
     * work calendar.
     */
    fun getWorkDayDurationForTheGivenDay(dayOfWeek: DayOfWeek) = TimeOffApplyUtil.getWorkDayDurationForTheGivenDay(
            dayOfWeek,
            workDayDuration,
            workCalendar
    )

    /**
     * Keeps both chosen durations and drops only the messages.
     */
    override fun resetError(): PartialDayPlan = copy(startDateError = null, endDateError = null)

    /**
     * Throws away the current choices and errors, and rebuilds from the new dates with the same
     * duration and calendar.
     */
    override fun resetPlan(
            startDate: LocalDate,
            endDate: LocalDate
    ): PartialDayPlan = TimeOffApplyUtil.createInitialPartialHourlyPlan(
            startDate,
            endDate,
            workDayDuration,
            workCalendar
    )
  }

  /**
   * Has no error fields, so error checks are always false and resetError returns this plan
   * unchanged.
   */
  data class PartialHalfDayPlan(
          val startDatePlan: HalfDayLeave,
          val endDatePlan: HalfDayLeave,
          val existingDatesWithHalfDayLeaves: Map<LocalDate, HalfSessionEnum>
  ) : PartialDayPlan() {

    override fun isContainsError() = false

    /**
     * The dates are ignored; only the two stored half-day choices are checked.
     */
    override fun isPartialDaySelected(
            startDate: LocalDate,
            endDate: LocalDate
    ): Boolean = isHalfDaySelected()

    override fun resetError(): PartialDayPlan = this

    /**
     * Passes the map of existing half-day leaves to the new plan, so halves already taken stay
     * known after the dates change.
     */
    override fun resetPlan(
            startDate: LocalDate,
            endDate: LocalDate
    ): PartialDayPlan = TimeOffApplyUtil.createInitialPartialHalfDayPlan(
            startDate,
            endDate,
            existingDatesWithHalfDayLeaves
    )

  }

  /**
   * Singleton for when no partial day applies: every check is false and every reset returns this
   * same object.
   */
  object NoPartialDayPlan : PartialDayPlan() {
    override fun isContainsError() = false

    override fun isPartialDaySelected(
            startDate: LocalDate,
            endDate: LocalDate
    ): Boolean = false

    override fun resetError(): PartialDayPlan = this

    override fun resetPlan(
            startDate: LocalDate,
            endDate: LocalDate
    ): PartialDayPlan = this
  }
}
