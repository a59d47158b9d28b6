/*
 * Checks how formQueryParamsPriorityInbox turns a due-date range, sort order, type list and paging
 * into flat form keys. query_hash[0] holds the due-date range with its sort, query_hash[1] holds
 * the type filter, and per_page and page follow as strings.
 */
package evvelin.features.home.data.datasource.remote.util

import evvelin.libraries.common.business.data.model.common.SortOrder
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Query of the priority inbox: one page of items due in a range, of the given types,
 * sorted by due date.
 */
class HomePageRemoteDataSourceUtilTest {

    @Test
    fun priorityInboxQueryFiltersDueRangeAndTypesWithSortAndPaging() {
        val map = HomePageRemoteDataSourceUtil.formQueryParamsPriorityInbox(
            startDate = "2024-03-04T00:00:00Z", endDate = "2024-03-10T23:59:59Z", sortOrder = SortOrder.DESCENDING,
            notificationTypes = listOf("task", "leave_request"), perPage = 20, page = 3
        )
        // The range is a two-element list under a "[]" key, while the types are joined into one
        // string: ["task","leave_request"] becomes "task,leave_request".
        assertEquals(
            mapOf(
                "query_hash[0][condition]" to "due_date",
                "query_hash[0][operator]" to "is_in_the_range",
                "query_hash[0][value][]" to listOf("2024-03-04T00:00:00Z", "2024-03-10T23:59:59Z"),
                "query_hash[0][sort]" to "desc",
                "query_hash[1][condition]" to "type",
                "query_hash[1][operator]" to "is_in",
                "query_hash[1][value]" to "task,leave_request",
                "per_page" to "20",
                "page" to "3"
            ),
            map.keys.associateWith { map[it] }
        )
        // Only the sort key is read here, so any dates and an empty type list do; ASCENDING must
        // give "asc".
        assertEquals("asc", HomePageRemoteDataSourceUtil.formQueryParamsPriorityInbox(
            "a", "b", SortOrder.ASCENDING, emptyList(), 10, 1)["query_hash[0][sort]"])
    }
}
