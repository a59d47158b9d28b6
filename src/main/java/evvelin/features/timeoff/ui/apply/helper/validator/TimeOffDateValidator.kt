/*
 * Decides whether a single date can be chosen for leave under the given policy. At construction it
 * builds the set of non-optional holiday dates and the set of dates already taken by approved or
 * pending requests. Each check then tests against these sets or the work calendar. validate
 * rejects dates before the policy or joining start, non-working days, holidays and taken dates.
 * getMessageForDateInValid explains only the last three.
 */
package evvelin.features.timeoff.ui.apply.helper.validator

import android.content.Context
import evvelin.features.timeoff.R
import evvelin.features.timeoff.ui.apply.helper.util.TimeOffApplyUtil
import evvelin.libraries.common.business.data.model.common.Account
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.common.joiningLocalDate
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.business.data.model.timeoff.LeaveUnitsType
import evvelin.libraries.common.business.data.model.timeoff.WorkDayType
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class TimeOffDateValidator(
    private val context: Context,
    private val user: User,
    private val account: Account,
    private val leavePolicy: LeavePolicy,
    private val leaveRequests: List<LeaveRequest>
) {

    /**
     * Checks run in this order, so a holiday falling on a non-working day gets the non-working
     * message. A date that only falls before the lower bound returns null.
     */
    fun getMessageForDateInValid(date: LocalDate): String? {
        return when {
            isDateInNonWorkingDay(date) -> context.getString(R.string.non_working_day_msg)
            isDateInHoliday(date) -> context.getString(R.string.holiday_msg)
            isLeaveAppliedForTheDate(date) -> context.getString(R.string.already_leave_applied_msg)

            else -> null
        }
    }

    fun validate(date: LocalDate): Boolean {
        return !(
            isDateNotInPolicyRange(date) ||
                isDateInNonWorkingDay(date) ||
                isDateInHoliday(date) ||
                isLeaveAppliedForTheDate(date)
            )
    }

    /**
     * For example, if the policy starts on the 1st and the user joined on the 15th, the bound is
     * the 15th, so the 10th is rejected. With no joining date, the policy start is the bound.
     */
    private fun isDateNotInPolicyRange(date: LocalDate): Boolean {
        // User joining date can be less than or greater then our policy period.
        val userStartLocalDate = user.joiningLocalDate
        val policyPeriodStartDate = leavePolicy.policyPeriodStartLocalDate
        // User always should have policy period joinDate or after(year-start-date or joining-date)
        val lowerBoundDate = if (userStartLocalDate == null || userStartLocalDate <= policyPeriodStartDate) {
            policyPeriodStartDate
        } else {
            userStartLocalDate
        }
        return (date < lowerBoundDate)
    }

    private fun getHolidayDates(): HashSet<LocalDate> {
        // This runs from init, so a null holidayCalendar throws during construction. Optional
        // holidays are left out so they stay selectable, and each holiday span is expanded into
        // every day it covers.
        return leavePolicy.holidayCalendar!!
            .holidayList
            .filter { !it.optionalHoliday }
            .map { holiday ->
                getAllDatesBetween(holiday.startLocalDate, holiday.endLocalDate)
            }
            .flatten()
            .toHashSet()
    }

    private fun isDateInNonWorkingDay(date: LocalDate) =
        leavePolicy.workCalendar!!.getWorkDayTypeForGivenDay(date.dayOfWeek) == WorkDayType.LEAVE

    private fun getAppliedLeaveDates(): HashSet<LocalDate> {
        // Only approved or pending requests block a date.
        val datesWithAllDayLeave = leaveRequests.filter { it.isApprovedOrPending() }.map {
            getAllDatesBetween(it.startLocalDate, it.endLocalDate)
        }.flatten().toHashSet()
        // With day units and half-day leave enabled, dates holding only a half-day leave are
        // removed from the set, so those dates remain valid for the other half.
        if (leavePolicy.leaveUnitsTypeEnum == LeaveUnitsType.DAYS &&
            account.halfDayLeaves
        ) {
            val datesWithOnlyHalfDayLeave = TimeOffApplyUtil.getDatesWithOnlyHalfDayLeave(leaveRequests)
            datesWithAllDayLeave.removeAll(datesWithOnlyHalfDayLeave.keys)
        }
        return datesWithAllDayLeave
    }

    private fun isDateInHoliday(date: LocalDate) = holidayDates.contains(date)

    private fun isLeaveAppliedForTheDate(date: LocalDate) = appliedLeaveDates.contains(date)

    /**
     * These are assigned in init from the constructor properties; the check methods read them only
     * after construction.
     */
    private val holidayDates: HashSet<LocalDate>
    private val appliedLeaveDates: HashSet<LocalDate>

    init {
        holidayDates = getHolidayDates()
        appliedLeaveDates = getAppliedLeaveDates()
    }

    private fun getAllDatesBetween(
        from: LocalDate,
        to: LocalDate
    ): List<LocalDate> {
        // The range is inclusive: Monday to Wednesday gives three dates, and equal dates give one.
        // An end before the start gives a negative count and an empty list.
        return (0..ChronoUnit.DAYS.between(from, to)).map {
            from.plusDays(it)
        }
    }
}
