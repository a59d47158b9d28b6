/*
 * Loads time-off statement entries page by page for the Paging library, for one leave type as of a
 * fixed date. Each load asks the use case for one page number. That number is the Paging key, or
 * the starting page index on the first load. The returned events go through the mapper together
 * with the leave policy, and the result is wrapped in a page whose neighbour keys let paging move
 * on. Use-case failures and IOExceptions come back as error results rather than as thrown
 * exceptions.
 */
package evvelin.features.timeoff.ui.statement.view.adapter

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import evvelin.features.timeoff.data.helper.TimeOffConstants

import evvelin.features.timeoff.domain.usecase.GetTimeOffStatementParams
import evvelin.features.timeoff.domain.usecase.GetTimeOffStatementUseCase
import evvelin.features.timeoff.ui.statement.mapper.StatementUIMapper
import evvelin.features.timeoff.ui.statement.model.StatementUIModel
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy
import evvelin.libraries.common.business.domain.core.Result

import java.io.IOException
import java.time.LocalDate

class StatementPagingSource(
    private val useCase: GetTimeOffStatementUseCase,
    private val selectedLeaveTypeId: String,
    private val todayDate: LocalDate,
    private val statementUIMapper: StatementUIMapper,
    private val leavePolicy: LeavePolicy
) : PagingSource<Int, StatementUIModel>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, StatementUIModel> =
        try {
            // A null key means an initial load with no saved position.
            val currentPage = params.key ?: TimeOffConstants.STARTING_PAGE_INDEX

            when (val statementResult = this.useCase(
                GetTimeOffStatementParams(
                    selectedLeaveTypeId,
                    todayDate,
                    currentPage
                )
            )) {
                is Result.Success -> {
                    val data = statementResult.data.timeoffEvents
                    val list = statementUIMapper.map(data, leavePolicy)

                    LoadResult.Page(
                        data = list,
                        prevKey = if (currentPage == 1) null else currentPage - 1,
                        nextKey = if (list.isNotEmpty()) currentPage + 1 else null
                    )
                }
                is Result.Error -> {
                    LoadResult.Error(statementResult.exception)
                }
            }
        } catch (e: IOException) {
            LoadResult.Error(e)
        }

    /**
     * Returns the key of the page closest to the last seen position. A page whose prevKey is 2
     * gives 3; a page with no prevKey but a nextKey of 4 also gives 3. Returns null when there is
     * no anchor position.
     */
    override fun getRefreshKey(state: PagingState<Int, StatementUIModel>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
            }
        }
}
