/*
 * Loads priority notifications page by page. Each key pairs a due range with a page number and
 * links back to the key before it. load uses the given key, or the load type's initial key, and
 * turns the key's due into start and end dates measured from a time taken once per instance. It
 * then fetches that page for every notification type. Each result carries its due and the reported
 * total. The load type picks the next key, and the previous key is the link stored in the current
 * key. getRefreshKey rebuilds the key of the page nearest the anchor from these links.
 */
package evvelin.features.home.data.datasource.remote.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import evvelin.features.home.data.datasource.remote.HomeRemoteDataSource
import evvelin.features.home.data.datasource.remote.paging.model.PriorityNotificationHolder
import evvelin.features.home.data.datasource.remote.paging.model.PriorityNotificationPagingLoadType
import evvelin.features.home.data.model.PriorityNotification
import evvelin.features.home.data.model.PriorityNotificationsResponse
import evvelin.features.home.domain.model.PriorityNotificationDue
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import java.time.ZonedDateTime

class PriorityNotificationPagingSource(
    private val loadType: PriorityNotificationPagingLoadType,
    private val remoteDataSource: HomeRemoteDataSource,
) : PagingSource<PriorityNotificationPagingSource.Key, PriorityNotificationHolder>() {

    /**
     * previousKey points back to the key of the page loaded before this one, and becomes the
     * prevKey of the page this key loads.
     */
    data class Key(
        val due: PriorityNotificationDue,
        val page: Int,
        val previousKey: Key?,
    )

    /**
     * Read once when the source is created, so every load from one instance works out its due
     * ranges from the same moment.
     */
    private val todayStartTime: ZonedDateTime = ZonedDateTime.now()

    override suspend fun load(
        params: LoadParams<Key>,
    ): LoadResult<Key, PriorityNotificationHolder> {
        val key = params.key ?: loadType.getInitialKey()
        return try {
            val response = loadPriorityNotifications(
                due = key.due,
                page = key.page,
                loadSize = params.loadSize,
            )
            loadPriorityNotificationsSuccess(key, response)
        } catch (e: Exception) {
            loadPriorityNotificationsFailure(e)
        }
    }

    override fun getRefreshKey(
        state: PagingState<Key, PriorityNotificationHolder>,
    ): Key? {
        return state.anchorPosition?.let { anchorPosition ->
            val closestPage = state.closestPageToPosition(anchorPosition)
            // The page loaded just before the closest one holds the closest page's own key as its
            // nextKey.
            val pageIndex = state.pages.indexOfFirst { it === closestPage }
            // When the closest page is first in the list, or not found, getOrNull gets index -1 or
            // -2 and returns null. The key is then rebuilt from the closest page itself, and a
            // null closest page gives null.
            state.pages.getOrNull(pageIndex - 1)?.nextKey ?: closestPage.getRefreshKey()
        }
    }

    // Derives the key to reload from the page closest to the anchor position.
    private fun LoadResult.Page<Key, PriorityNotificationHolder>?.getRefreshKey(): Key? {
        return if (this != null) {
            // A page with no previous key is treated as the first page and reloads from the
            // initial key.
            val key: Key? = if (prevKey == null) {
                loadType.getInitialKey()
            } else {
                if (nextKey == null) {
                    // prevKey is the previous page's key, so a prevKey for page 2 gives a key for
                    // page 3 with the same due, linked back to that prevKey.
                    prevKey?.let { it.copy(page = it.page + 1, previousKey = it) }
                } else {
                    // When both neighbours exist, the key is the previousKey stored inside this
                    // page's next key.
                    nextKey?.previousKey
                }
            }

            key
        } else {
            null
        }
    }

    private suspend fun loadPriorityNotifications(
        due: PriorityNotificationDue,
        page: Int,
        loadSize: Int,
    ): PriorityNotificationsResponse {
        val dueDate = due.getDueDate(todayStartTime)
        val startDueDate = FTDateUtils.formatZonedDateTime(
            dueDate.first,
            FTDateTimeFormatters.ISON_DATE_TIME_FORMATTER,
        )
        val endDueDate = FTDateUtils.formatZonedDateTime(
            dueDate.second,
            FTDateTimeFormatters.ISON_DATE_TIME_FORMATTER,
        )
        return remoteDataSource.getPriorityNotifications(
            startDate = startDueDate,
            endDate = endDueDate,
            sortOrder = due.getSortOrder(),
            priorityNotificationTypeIds = PriorityNotification.Type.values().map { it.typeID.toString() },
            page = page,
            pageSize = loadSize,
        )
    }

    private fun loadPriorityNotificationsSuccess(
        key: Key,
        response: PriorityNotificationsResponse,
    ): LoadResult<Key, PriorityNotificationHolder> {
        // Each holder repeats the response's overall total and the due of the key that loaded it.
        val priorityNotificationHolders = response.priorityNotifications.map { priorityNotification ->
            PriorityNotificationHolder(
                priorityNotification = priorityNotification,
                due = key.due,
                total = response.meta.total,
            )
        }
        return LoadResult.Page(
            data = priorityNotificationHolders,
            prevKey = key.previousKey,
            nextKey = loadType.getNextKey(key, response.meta.totalPages),
        )
    }

    private fun loadPriorityNotificationsFailure(e: Exception): LoadResult<Key, PriorityNotificationHolder> {
        return LoadResult.Error(e)
    }
}
