/*
 * Drives TimeOffUtils directly: formatBalance for day and hour units, getLeaveCount on built
 * requests, and the filterData extension that fills missing months in LeaveTrends with or without
 * a policy period. The hours test swaps the JVM default locale and restores it in a finally block,
 * so later tests see the original.
 */
package evvelin.features.timeoff.ui.common.utils

import evvelin.features.timeoff.ui.common.utils.TimeOffUtils.filterData
import evvelin.features.timeoff.ui.details.model.LeaveTrend
import evvelin.features.timeoff.ui.details.model.LeaveTrends
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.business.data.model.timeoff.LeaveUnitsType
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

/**
 * Balance and count rules shown on the balance, apply and policy screens and the
 * monthly trends of a request's details.
 */
class TimeOffUtilsTest {

    @Test
    fun dayBalancesRoundDownToHalfOrWholeDaysAndOptionalDaysAddToTheCount() {
        // With half days allowed, balances floor to the half below: 2.7 gives 2.5 and -1.2 gives
        // -1.5, while 3.0 stays.
        assertEquals(2.5, TimeOffUtils.formatBalance(LeaveUnitsType.DAYS, true, 2.7), 0.0)
        assertEquals(3.0, TimeOffUtils.formatBalance(LeaveUnitsType.DAYS, true, 3.0), 0.0)
        assertEquals(-1.5, TimeOffUtils.formatBalance(LeaveUnitsType.DAYS, true, -1.2), 0.0)
        // Without half days they floor to a whole day, so -0.5 becomes -1.0.
        assertEquals(2.0, TimeOffUtils.formatBalance(LeaveUnitsType.DAYS, false, 2.7), 0.0)
        assertEquals(-1.0, TimeOffUtils.formatBalance(LeaveUnitsType.DAYS, false, -0.5), 0.0)

        // 2.5 leave units plus two optional holiday dates gives 4.5; a null list adds nothing.
        assertEquals(4.5f, TimeOffUtils.getLeaveCount(request(2.5, listOf("2024-03-05", "2024-03-08"))), 0f)
        assertEquals(2.5f, TimeOffUtils.getLeaveCount(request(2.5, null)), 0f)
    }

    @Test
    fun hourBalancesRoundDownToTwoDecimalsUnderACommaDecimalLocale() {
        val before = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            // Under a comma-decimal default locale 2.756 still comes back as 2.75, cut rather than
            // rounded to 2.76.
            assertEquals(2.75, TimeOffUtils.formatBalance(LeaveUnitsType.HOURS, false, 2.756), 0.0)
            assertEquals(3.0, TimeOffUtils.formatBalance(LeaveUnitsType.HOURS, false, 3.0), 0.0)
        } finally {
            Locale.setDefault(before)
        }
    }

    @Test
    fun trendsListEveryMonthOfThePolicyPeriodOrTwelvePerYearWithoutOne() {
        val trends = LeaveTrends().apply {
            add(LeaveTrend("1", 2.0, 4, 2023))
            add(LeaveTrend("1", 1.5, 2, 2024))
            add(LeaveTrend("1", 9.0, 6, 2024)) // outside the policy period
        }
        // The period runs from 15 April 2023 to 31 March 2024, twelve calendar months.
        val policy = LeavePolicy(
            id = 1, name = "P", policyStartDate = "2023-04-15", status = 1, default = true, deleted = false,
            holidayCalendar = null, leavePolicyTypeMappings = null, leaveTypes = null, workCalendar = null,
            carryOverStartDate = null, policyPeriodStart = "2023-04-15", policyPeriodEnd = "2024-03-31",
            leaveUnitsType = 1, workdayHours = 8, workdayMins = 0
        )

        val withPolicy = trends.filterData(policy)
        assertEquals("2023 - 2024", withPolicy.year)
        assertEquals(
            (4..12).map { it to 2023 } + (1..3).map { it to 2024 },
            withPolicy.leaveTrends.map { it.period to it.year }
        )
        // Index 0 is April 2023 and index 10 is February 2024; the 3.5 total shows June 2024's 9.0
        // dropped and the added months empty.
        assertEquals(2.0, withPolicy.leaveTrends[0].leaveUnits, 0.0)
        assertEquals(1.5, withPolicy.leaveTrends[10].leaveUnits, 0.0)
        assertEquals(3.5, withPolicy.leaveTrends.sumOf { it.leaveUnits }, 0.0)

        val withoutPolicy = LeaveTrends().apply {
            add(LeaveTrend("1", 1.0, 3, 2024))
            add(LeaveTrend("2", 0.5, 3, 2024))
            add(LeaveTrend("1", 2.0, 12, 2023))
        }.filterData(null)
        // With no policy each year present gets twelve months, so 2023 and 2024 give 24; December
        // 2023 sits at index 11 and March 2024 at 14, its two entries merged into 1.5 with a null
        // id.
        assertEquals("2023 - 2024", withoutPolicy.year)
        assertEquals(24, withoutPolicy.leaveTrends.size)
        assertEquals(LeaveTrend(null, 2.0, 12, 2023), withoutPolicy.leaveTrends[11])
        assertEquals(LeaveTrend(null, 1.5, 3, 2024), withoutPolicy.leaveTrends[14])

        // No trends leaves the year label empty even with a policy.
        assertEquals("", LeaveTrends().filterData(policy).year)
    }

    /**
     * Approved request whose leaveUnits and optionalLeaveDays vary per call, with no half days.
     */
    private fun request(units: Double, optionalDays: List<String>?) = LeaveRequest(
        appliedById = null, approvedAt = null, approvedById = null, attachment = null, cancelledAt = null,
        cancelledById = null, comments = null, createdAt = null, endDate = "2024-03-08", id = "1",
        leavePolicyId = null, leaveType = null, leaveUnits = units, optionalLeaveDays = optionalDays,
        optionalLeaveUnits = null, halfDayLeaves = null, partialDayLeaveSelections = null,
        overflowUnits = null, leavePolicy = null, rejectedAt = null, rejectedById = null,
        startDate = "2024-03-04", status = LeaveRequest.STATUS_APPROVED, statusComments = null, updatedAt = null,
        leaveUnitsType = 1, user = User(), displayTimeZone = "UTC"
    )
}
