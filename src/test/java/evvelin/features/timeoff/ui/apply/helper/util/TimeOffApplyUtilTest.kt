/*
 * Exercises the pure helpers behind the apply-time-off form against one shared calendar, an 8h45
 * workday and three dates in the week of 4 March 2024. Booked halves come from leave requests
 * through getDatesWithOnlyHalfDayLeave, and that map then shapes the half-day plan and the
 * optional holidays offered. A plan goes through viewData into the compute and apply parameters,
 * so the last test relies on the hourly defaults checked earlier.
 */
package evvelin.features.timeoff.ui.apply.helper.util

import evvelin.features.timeoff.ui.apply.model.Duration
import evvelin.features.timeoff.ui.apply.model.HalfDayLeave
import evvelin.features.timeoff.ui.apply.model.HourlyLeave
import evvelin.features.timeoff.ui.apply.model.PartialDayPlan
import evvelin.features.timeoff.ui.apply.model.TimeOffApplyViewData
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.timeoff.HalfDayLeaves
import evvelin.libraries.common.business.data.model.timeoff.HalfSessionEnum
import evvelin.libraries.common.business.data.model.timeoff.Holiday
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.business.data.model.timeoff.WorkCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import java.time.LocalTime

/**
 * Rules of the apply-time-off screen: initial half-day and hourly plans, which dates
 * already carry half a day, optional holidays offered in the period, and the values sent to
 * compute_days / the leave request.
 */
class TimeOffApplyUtilTest {

    // Mon-Thu full, Fri half, Sat/Sun off.
    private val calendar = WorkCalendar(
        id = 1, sunday = WorkCalendar.LEAVE, monday = WorkCalendar.FULL_DAY,
        tuesday = WorkCalendar.FULL_DAY, wednesday = WorkCalendar.FULL_DAY,
        thursday = WorkCalendar.FULL_DAY, friday = WorkCalendar.HALF_DAY,
        saturday = WorkCalendar.LEAVE, deleted = false, name = "Standard", default = true
    )
    /**
     * 525 minutes, the length each full calendar day reports; halving it gives the 4h22 Friday
     * value used later.
     */
    private val workDay = Duration(hours = 8, minutes = 45)

    /**
     * 4, 6 and 8 March 2024 fall on a Monday, Wednesday and Friday, matching the calendar's full
     * and half days.
     */
    private val monday = LocalDate.of(2024, 3, 4)
    private val wednesday = LocalDate.of(2024, 3, 6)
    private val friday = LocalDate.of(2024, 3, 8)

    @Test
    fun initialHalfDayPlanOffersTheRemainingHalfAndKeepsSingleDayEndFull() {
        val booked = mapOf(monday to HalfSessionEnum.FIRST_HALF, wednesday to HalfSessionEnum.SECOND_HALF)

        // Each end is offered the half still free: Monday's booked first half leaves SECOND_HALF
        // for the start, Wednesday's booked second half leaves FIRST_HALF for the end.
        val range = TimeOffApplyUtil.createInitialPartialHalfDayPlan(monday, wednesday, booked)
        assertEquals(HalfDayLeave.SECOND_HALF, range.startDatePlan)
        assertEquals(HalfDayLeave.FIRST_HALF, range.endDatePlan)
        assertEquals(booked, range.existingDatesWithHalfDayLeaves)

        // With start and end on the same day only the start takes the free half; the end stays
        // FULL_DAY.
        val singleDay = TimeOffApplyUtil.createInitialPartialHalfDayPlan(monday, monday, booked)
        assertEquals(HalfDayLeave.SECOND_HALF, singleDay.startDatePlan)
        assertEquals(HalfDayLeave.FULL_DAY, singleDay.endDatePlan)

        // Friday to the next Monday holds no booked dates, so both ends default to a full day.
        val free = TimeOffApplyUtil.createInitialPartialHalfDayPlan(friday, friday.plusDays(3), booked)
        assertEquals(HalfDayLeave.FULL_DAY, free.startDatePlan)
        assertEquals(HalfDayLeave.FULL_DAY, free.endDatePlan)
    }

    @Test
    fun hourlyPlanDefaultsFollowEachWeekdayOfTheWorkCalendar() {
        assertEquals(workDay, TimeOffApplyUtil.getWorkDayDurationForTheGivenDay(monday.dayOfWeek, workDay, calendar))
        // 525 min / 2 = 262 min (odd minute dropped)
        assertEquals(Duration(4, 22), TimeOffApplyUtil.getWorkDayDurationForTheGivenDay(friday.dayOfWeek, workDay, calendar))
        // Saturday is LEAVE in the calendar, so no time is offered.
        assertEquals(Duration(0, 0), TimeOffApplyUtil.getWorkDayDurationForTheGivenDay(friday.plusDays(1).dayOfWeek, workDay, calendar))

        // Each end defaults to its own weekday's length with no unavailable-from time: 8h45 on
        // Monday, 4h22 on Friday.
        val plan = TimeOffApplyUtil.createInitialPartialHourlyPlan(monday, friday, workDay, calendar)
        assertEquals(HourlyLeave(null, workDay), plan.startDatePlan)
        assertEquals(HourlyLeave(null, Duration(4, 22)), plan.endDatePlan)
        // the defaults are whole days, so nothing counts as partial yet
        assertFalse(plan.isPartialDaySelected(monday, friday))

        // strictly shorter than the day is partial; equal is a full day
        assertTrue(TimeOffApplyUtil.isPartialDuration(workDay, Duration(8, 44)))
        assertFalse(TimeOffApplyUtil.isPartialDuration(workDay, Duration(8, 45)))
    }

    @Test
    fun onlyDatesWithOneHalfOfAnApprovedOrPendingRequestAreReported() {
        // Approved request holding only Monday's second half, the one entry expected back; the
        // code 2 maps to SECOND_HALF.
        val approved = leaveRequest(LeaveRequest.STATUS_APPROVED, HalfDayLeaves("2024-03-04", 2))
        // Both halves of Tuesday in one pending request make a whole day, so Tuesday is left out.
        val pendingBothHalves = leaveRequest(
            LeaveRequest.STATUS_PENDING, HalfDayLeaves("2024-03-05", 1), HalfDayLeaves("2024-03-05", 2)
        )
        // Rejected and cancelled requests are ignored whatever halves they hold, so Wednesday and
        // Thursday never appear.
        val rejected = leaveRequest(LeaveRequest.STATUS_REJECTED, HalfDayLeaves("2024-03-06", 1))
        val cancelled = leaveRequest(LeaveRequest.STATUS_CANCELLED, HalfDayLeaves("2024-03-07", 1))

        val result = TimeOffApplyUtil.getDatesWithOnlyHalfDayLeave(
            listOf(approved, pendingBothHalves, rejected, cancelled)
        )
        assertEquals(mapOf(monday to HalfSessionEnum.SECOND_HALF), result)
    }

    @Test
    fun optionalHolidaysAreSplitIntoDaysInsideThePeriodAndBlockedOnHalfDayDates() {
        // Over Monday to Friday: Festival loses 3 March, National is the fixed one, Local on
        // Friday stays and Later on Saturday falls after the period.
        val holidays = listOf(
            // three days, the first one before the period
            Holiday(1, "Festival", "2024-03-03", "2024-03-05", true, 9),
            // a fixed holiday is never offered
            Holiday(2, "National", "2024-03-06", null, false, 9),
            Holiday(3, "Local", "2024-03-08", null, true, 9),
            Holiday(4, "Later", "2024-03-09", null, true, 9)
        )
        // Tuesday already carries half a day, which blocks the Festival day on that date.
        val halfDays = mapOf(LocalDate.of(2024, 3, 5) to HalfSessionEnum.FIRST_HALF)

        val offered = TimeOffApplyUtil.getOptionalHolidaysInTheGivenPeriod(monday, friday, holidays, halfDays)

        assertEquals(listOf("2024-03-04", "2024-03-05", "2024-03-08"), offered.map { it.holiday.startDate })
        // Multi-day holidays are split into one entry per day, so every offered entry starts and
        // ends on the same date.
        assertEquals(offered.map { it.holiday.startDate }, offered.map { it.holiday.endDate })
        // Only the Tuesday entry, the date in halfDays, is offered but not selectable.
        assertEquals(listOf(true, false, true), offered.map { it.isSelectable })
        assertEquals(listOf("Festival", "Festival", "Local"), offered.map { it.holiday.name })

        // A request is fully covered when every day is a selected optional holiday and no part day is chosen.
        val twoDays = offered.take(2).map { it.holiday }.toSet()
        // Monday and Tuesday are exactly the two selected holiday days, so the request is covered;
        // adding Wednesday leaves a day uncovered, and a first-half start plan also breaks full
        // coverage.
        val tuesday = monday.plusDays(1)
        assertTrue(TimeOffApplyUtil.isOptionalHolidaysCoversTheEntireTimeOffDuration(
            monday, tuesday, PartialDayPlan.NoPartialDayPlan, twoDays))
        assertFalse(TimeOffApplyUtil.isOptionalHolidaysCoversTheEntireTimeOffDuration(
            monday, wednesday, PartialDayPlan.NoPartialDayPlan, twoDays))
        assertFalse(TimeOffApplyUtil.isOptionalHolidaysCoversTheEntireTimeOffDuration(
            monday, tuesday, PartialDayPlan.PartialHalfDayPlan(HalfDayLeave.FIRST_HALF, HalfDayLeave.FULL_DAY, emptyMap()), twoDays))
    }

    @Test
    fun requestParamsCarryThePlanOfEachEndAndCalendarOptionsOnlyWithSync() {
        // Keeps the Monday-to-Friday hourly defaults and replaces only the start: unavailable from
        // 13:00 for 3h30.
        val hourly = TimeOffApplyUtil.createInitialPartialHourlyPlan(monday, friday, workDay, calendar)
            .copy(startDatePlan = HourlyLeave(LocalTime.of(13, 0), Duration(3, 30)))
        // Out-of-office and decline-meetings are chosen while calendar sync is off, so the apply
        // parameters can be shown to drop them.
        val data = viewData(monday, friday, hourly).copy(
            isCalendarSyncEnabled = false, isOutOfOfficeSelected = true, isDeclineMeetingsSelected = true
        )

        val compute = TimeOffApplyUtil.formComputeLeaveDaysParam(policy, data)
        assertEquals("42", compute.leavePolicyID)
        // 3h30 is shorter than the 8h45 workday, so the start is partial and its hours, minutes
        // and 13:00 time pass through; the policy id 42 goes as a string.
        assertTrue(compute.isStartDatePartialDuration)
        assertEquals(3, compute.startDatePartialHours)
        assertEquals(30, compute.startDatePartialMinutes)
        assertEquals(LocalTime.of(13, 0), compute.startDateUnavailableFromTime)
        // Friday's default is its own (half) day length, so it is not partial
        assertFalse(compute.isEndDatePartialDuration)
        assertEquals(4, compute.endDatePartialHours)
        assertEquals(22, compute.endDatePartialMinutes)
        // The end plan has no time, so its unavailable-from time comes out as MIDNIGHT.
        assertEquals(LocalTime.MIDNIGHT, compute.endDateUnavailableFromTime)
        // An hourly plan carries no half-day choice, sent as 0.
        assertEquals(0, compute.startDateHalfDay)

        val apply = TimeOffApplyUtil.formApplyLeaveRequestParam(policy, data)
        // With sync off both options are false even though selected; the same data with sync on
        // sends them as true.
        assertFalse(apply.outOfOffice)
        assertFalse(apply.declineMeetings)
        val synced = TimeOffApplyUtil.formApplyLeaveRequestParam(policy, data.copy(isCalendarSyncEnabled = true))
        assertTrue(synced.outOfOffice)
        assertTrue(synced.declineMeetings)

        val halfDay = TimeOffApplyUtil.formApplyLeaveRequestParam(
            policy,
            viewData(monday, wednesday, PartialDayPlan.PartialHalfDayPlan(HalfDayLeave.SECOND_HALF, HalfDayLeave.FIRST_HALF, emptyMap()))
        )
        // SECOND_HALF is sent as 2 and FIRST_HALF as 1, the codes HalfDayLeaves uses; a half-day
        // plan reports no partial duration and a midnight time.
        assertEquals(2, halfDay.startDateHalfDay)
        assertEquals(1, halfDay.endDateHalfDay)
        assertFalse(halfDay.isStartDatePartialDuration)
        assertEquals(LocalTime.MIDNIGHT, halfDay.startDateUnavailableFromTime)
    }

    /**
     * Its 8 hours 45 minutes match workDay and it holds the shared calendar, which is declared
     * above so it is set when this initializer runs.
     */
    private val policy = LeavePolicy(
        id = 42, name = "Policy", policyStartDate = "2024-01-01", status = 1, default = true, deleted = false,
        holidayCalendar = null, leavePolicyTypeMappings = null, leaveTypes = null, workCalendar = calendar,
        carryOverStartDate = null, policyPeriodStart = "2024-01-01", policyPeriodEnd = "2024-12-31",
        leaveUnitsType = 2, workdayHours = 8, workdayMins = 45
    )

    /**
     * View data with no holidays or attachment and sync and both calendar options off; tests vary
     * the dates and plan, and the flags through copy.
     */
    private fun viewData(start: LocalDate, end: LocalDate, plan: PartialDayPlan) = TimeOffApplyViewData(
        leavePolicy = policy, startDate = start, endDate = end, optionalHolidays = emptyList(),
        selectedOptionalHolidays = emptySet(), partialDayPlan = plan, leaveType = null, note = "",
        isMandateNotes = false, isAllowAttachment = false, isMandateAttachment = false,
        mandateAttachmentAfterDays = null, attachment = null, isCalendarSyncEnabled = false,
        isOutOfOfficeSelected = false, isDeclineMeetingsSelected = false, notifyUsers = emptyList()
    )

    /**
     * Only status and half-day entries vary; other fields are null or fixed, spanning Monday to
     * Friday.
     */
    private fun leaveRequest(status: Int, vararg halves: HalfDayLeaves) = LeaveRequest(
        appliedById = null, approvedAt = null, approvedById = null, attachment = null, cancelledAt = null,
        cancelledById = null, comments = null, createdAt = null, endDate = "2024-03-08", id = "1",
        leavePolicyId = null, leaveType = null, leaveUnits = 1.0, optionalLeaveDays = null,
        optionalLeaveUnits = null, halfDayLeaves = halves.toList(), partialDayLeaveSelections = null,
        overflowUnits = null, leavePolicy = null, rejectedAt = null, rejectedById = null,
        startDate = "2024-03-04", status = status, statusComments = null, updatedAt = null,
        leaveUnitsType = 1, user = User(), displayTimeZone = "UTC"
    )
}
