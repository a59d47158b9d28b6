/*
 * Checks the query-parameter maps that TimeOffRemoteDataSourceUtil and QueryStringBuilder produce,
 * with no server involved. Filters become numbered query_hash[n][condition/operator/value] keys,
 * with a [] suffix for several values and a sort key only on the clauses that set one.
 * Compute-days parameters become flat keys plus numbered half-day and partial-day entries, where
 * index 0 stands for the start date and index 1 for the end date.
 */
package evvelin.features.timeoff.data.datasource.remote.util

import evvelin.libraries.common.business.data.datasource.common.helper.QueryString
import evvelin.libraries.common.business.data.datasource.common.helper.QueryStringBuilder
import evvelin.libraries.common.business.data.datasource.common.helper.QueryStringCondition
import evvelin.libraries.common.business.data.datasource.common.helper.QueryStringOperator
import evvelin.libraries.common.business.data.datasource.common.helper.QueryStringSort
import evvelin.libraries.common.business.data.datasource.common.helper.toQueryStringValue
import evvelin.libraries.common.business.data.model.timeoff.LeaveUnitsType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * Query strings the time-off screens send: who-is-off filters and compute_days.
 */
class TimeOffRemoteDataSourceUtilTest {

    @Test
    fun leaveRequestFilterSelectsOverlappingApprovedOrPendingRequestsOfTheGroup() {
        // The group condition, date range and user id are the only inputs; the status clause and
        // page size are added by the helper.
        val map = TimeOffRemoteDataSourceUtil.formQueryParamsLeaveRequests(
            QueryStringCondition.REPORTING_TO_ID, startDate = "2024-03-10", endDate = "2024-03-20", userId = "7"
        )
        // The request's start must fall before the range end and its end after the range start,
        // which selects every request overlapping the range. Clause order is fixed: group, start,
        // end, status. per_page "200" is added to every such map.
        assertEquals(
            mapOf(
                "query_hash[0][condition]" to "users.reporting_to_id",
                "query_hash[0][operator]" to "is",
                "query_hash[0][value]" to "7",
                "query_hash[1][condition]" to "start_date",
                "query_hash[1][operator]" to "is_before",
                "query_hash[1][value]" to "2024-03-20",
                "query_hash[2][condition]" to "end_date",
                "query_hash[2][operator]" to "is_after",
                "query_hash[2][value]" to "2024-03-10",
                "query_hash[3][condition]" to "status",
                "query_hash[3][operator]" to "is_in",
                "query_hash[3][value]" to "1,2",
                "per_page" to "200"
            ),
            HashMap(map)
        )

        // several values go out as an array key, and a sort only on the clause that has one
        val multi = QueryStringBuilder.buildQueryString(
            listOf(
                QueryString(QueryStringCondition.USER_ID, QueryStringOperator.IS_IN, listOf("3", "9").toQueryStringValue()),
                QueryString(QueryStringCondition.DUE_DATE, QueryStringOperator.IS_IN_THE_RANGE, "x".toQueryStringValue(), QueryStringSort.DESCENDING)
            )
        )
        // A list value is sent under the key with a [] suffix, as a list of strings.
        assertEquals(listOf("3", "9"), multi["query_hash[0][value][]"])
        // The plain value key is left out when the array key is used.
        assertFalse(multi.containsKey("query_hash[0][value]"))
        // A clause built without a sort gets no sort key at all.
        assertFalse(multi.containsKey("query_hash[0][sort]"))
        // DESCENDING is written as "desc".
        assertEquals("desc", multi["query_hash[1][sort]"])
        // Operators are sent as their snake_case names.
        assertEquals("is_in_the_range", multi["query_hash[1][operator]"])
    }

    @Test
    fun computeDaysQuerySendsHalfDaysByIndexAndHourlySelectionsOnlyWhenPartial() {
        // With a null leave type, no leave_type_id key is sent; an empty optional-holidays string
        // adds no optional_leave_days key.
        val days = TimeOffRemoteDataSourceUtil.formComputeLeaveDaysQueryParam(
            userID = "5", leavePolicyID = "42", leaveUnitsType = LeaveUnitsType.DAYS.value, leaveTypeID = null,
            startDate = "2024-03-04", startDateHalfDay = "0", startDatePartial = false, startDurationHours = 0, startDurationMins = 0,
            endDate = "2024-03-06", endDateHalfDay = "1", endDatePartial = false, endDurationHours = 0, endDurationMins = 0,
            optionalHolidays = ""
        )
        // A start half of "0" sends no half-day entry, while the end half "1" sends one at index 1
        // with the end date and that half. DAYS is sent as units type "1", and
        // skip_attachment_validations is always "true" here.
        assertEquals(
            mapOf(
                "leave_policy_id" to "42", "start_date" to "2024-03-04", "end_date" to "2024-03-06",
                "user_id" to "5", "skip_attachment_validations" to "true", "leave_units_type" to "1",
                "half_day_leaves[1][name]" to "2024-03-06", "half_day_leaves[1][half_session]" to "1"
            ),
            HashMap(days)
        )

        // hours: a single day sends only the start selection; optional days become a list
        val hours = TimeOffRemoteDataSourceUtil.formComputeLeaveDaysQueryParam(
            userID = "5", leavePolicyID = "42", leaveUnitsType = LeaveUnitsType.HOURS.value, leaveTypeID = "3",
            startDate = "2024-03-04", startDateHalfDay = "2", startDatePartial = true, startDurationHours = 0, startDurationMins = 30,
            endDate = "2024-03-04", endDateHalfDay = "2", endDatePartial = true, endDurationHours = 2, endDurationMins = 0,
            optionalHolidays = "2024-03-05,2024-03-08"
        )
        // HOURS is sent as units type "2".
        assertEquals("2", hours["leave_units_type"])
        assertEquals("3", hours["leave_type_id"])
        // The start selection sends the date under unavailable_from_time, together with its hours
        // and minutes as strings.
        assertEquals("2024-03-04", hours["partial_day_leave_selections[0][unavailable_from_time]"])
        assertEquals("0", hours["partial_day_leave_selections[0][duration_hours]"])
        assertEquals("30", hours["partial_day_leave_selections[0][duration_mins]"])
        // Because start and end are the same day, only index 0 is sent; half-day values are not
        // sent in this hours case.
        assertFalse(hours.keys.any { it.startsWith("partial_day_leave_selections[1]") || it.startsWith("half_day_leaves") })
        // The comma-separated optional days are split into a list under the [] key.
        assertEquals(listOf("2024-03-05", "2024-03-08"), hours["optional_leave_days[]"])

        // a partial flag with no duration sends nothing
        val zero = TimeOffRemoteDataSourceUtil.formComputeLeaveDaysQueryParam(
            userID = "5", leavePolicyID = "42", leaveUnitsType = LeaveUnitsType.HOURS.value, leaveTypeID = null,
            startDate = "2024-03-04", startDateHalfDay = "0", startDatePartial = true, startDurationHours = 0, startDurationMins = 0,
            endDate = "2024-03-06", endDateHalfDay = "0", endDatePartial = true, endDurationHours = 1, endDurationMins = 0,
            optionalHolidays = ""
        )
        // A partial start with 0 hours and 0 minutes sends no index-0 entry.
        assertFalse(zero.keys.any { it.startsWith("partial_day_leave_selections[0]") })
        // The end selection is still sent at index 1, because its duration is 1 hour.
        assertEquals("2024-03-06", zero["partial_day_leave_selections[1][unavailable_from_time]"])
        assertEquals("1", zero["partial_day_leave_selections[1][duration_hours]"])
    }
}
