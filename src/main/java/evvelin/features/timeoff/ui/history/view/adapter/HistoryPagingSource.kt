/*
 * Loads leave requests for the Paging library one page at a time, using the page index as the key.
 * Each load asks the use case for the requests of userId that end by beforeDate. A Success becomes
 * a page with its neighbouring keys, and an Error becomes a load error so the list can offer a
 * retry.
 */
package evvelin.features.timeoff.ui.history.view.adapter

import androidx.paging.PagingSource
import androidx.paging.PagingState
import evvelin.features.timeoff.data.helper.TimeOffConstants
import evvelin.features.timeoff.domain.usecase.LeaveRequestByPageUseCase
import evvelin.features.timeoff.ui.history.model.LeaveRequestPage
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.business.domain.core.Result

class HistoryPagingSource(
    private val service: LeaveRequestByPageUseCase,
    val beforeDate: String,
    val userId: String
) : PagingSource<Int, LeaveRequest>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LeaveRequest> {
        // Pages are numbered from 1
        val position = params.key ?: TimeOffConstants.STARTING_PAGE_INDEX
        return when (
            val result =
                service.invoke(
                    LeaveRequestPage(
                        endDate = beforeDate,
                        pageIndex = position.toString(),
                        pageSize = (params.loadSize).toString(),
                        userId = userId
                    )
                )
        ) {
            is Result.Success -> {
                val data: List<LeaveRequest> = result.data.leaveRequests
                // An empty page ends appending: if page 3 comes back empty its nextKey is null, so
                // no further pages are requested.
                val nextKey = if (data.isNotEmpty()) position + 1 else null

                // Page 1 has no predecessor, while page 4 gets prevKey 3, so prepending walks back
                // down to page 1.
                val prevKey = if (position == 1) null else position - 1
                LoadResult.Page(
                    data = data,
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            }
            is Result.Error -> LoadResult.Error(result.exception)
        }
    }

    // Derives the page to reload from the page closest to the anchor position
    override fun getRefreshKey(state: PagingState<Int, LeaveRequest>): Int? {
        // Example: if the anchor sits in a page with prevKey 2, the refresh key is 3. For the
        // first page, prevKey is null, so nextKey 2 minus 1 gives 1. With no anchor yet the result
        // is null and loading starts from the default index.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
