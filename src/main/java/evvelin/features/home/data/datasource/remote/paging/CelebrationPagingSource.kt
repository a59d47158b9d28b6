/*
 * Loads celebration items for one widget from the remote data source, one page at a time, using
 * page numbers that start at 1. load asks for the requested page, or page 1 when there is no key,
 * using the size the paging library requests. It builds the neighbouring keys from the page number
 * and the total page count the response reports. Any exception becomes an error result instead.
 */
package evvelin.features.home.data.datasource.remote.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import evvelin.features.home.data.datasource.remote.HomeRemoteDataSource
import evvelin.features.home.data.model.CelebrationWidgetData
import evvelin.features.home.data.model.CelebrationWidgetDataResponse
import kotlin.math.max

private const val INITIAL_PAGE = 1

class CelebrationPagingSource(
    private val widgetId: String,
    private val remoteDataSource: HomeRemoteDataSource,
) : PagingSource<Int, CelebrationWidgetData>() {

    override suspend fun load(
        params: LoadParams<Int>,
    ): LoadResult<Int, CelebrationWidgetData> {
        // A null key means this is the first load, so page 1 is fetched.
        val page = params.key ?: INITIAL_PAGE
        return try {
            val response = loadCelebrationData(
                widgetId = widgetId,
                page = page,
                loadSize = params.loadSize,
            )
            loadCelebrationDataSuccess(page, response)
        } catch (e: Exception) {
            loadCelebrationDataFailure(e)
        }
    }

    override fun getRefreshKey(
        state: PagingState<Int, CelebrationWidgetData>,
    ): Int? {
        // Refresh always starts again from page 1, wherever the user had scrolled to.
        return INITIAL_PAGE
    }

    private fun ensureValidKey(key: Int) = max(1, key)

    private suspend fun loadCelebrationData(
        widgetId: String,
        page: Int,
        loadSize: Int,
    ): CelebrationWidgetDataResponse {
        return remoteDataSource.getCelebrationWidgetData(
            widgetId = widgetId,
            page = page,
            pageSize = loadSize,
        )
    }

    private fun loadCelebrationDataSuccess(
        page: Int,
        response: CelebrationWidgetDataResponse,
    ): LoadResult<Int, CelebrationWidgetData> {
        val celebrationWidgetData = response.homepageWidgetData

        val prevKey = if (page == INITIAL_PAGE) {
            null
        } else {
            // Page 2 gives 1, and takeIf turns that into null, so only pages 3 and above get a
            // previous key. For example, page 5 gives 4.
            ensureValidKey(page - 1).takeIf { it != INITIAL_PAGE }
        }
        // With totalPages 3, page 2 gets next key 3 and page 3 gets null, which ends the list.
        val nextKey = if (page < response.meta.totalPages) {
            page + 1
        } else {
            null
        }

        return LoadResult.Page(
            data = celebrationWidgetData,
            prevKey = prevKey,
            nextKey = nextKey,
        )
    }

    private fun loadCelebrationDataFailure(e: Exception): LoadResult<Int, CelebrationWidgetData> {
        return LoadResult.Error(e)
    }
}
