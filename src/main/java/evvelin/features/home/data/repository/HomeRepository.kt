/*
 * Serves home-screen data by forwarding dashboard, widget and priority-notification requests to
 * the remote data source, and store clearing to the local one. The dashboard request first reads
 * the current session to find the homepage ID, so a session must already exist.
 * Priority-notification requests turn their ZonedDateTime range into formatted strings and attach
 * every PriorityNotification.Type ID before the remote call. Paging sources are built fresh on
 * each call and share this repository's remote data source.
 */
package evvelin.features.home.data.repository

import evvelin.features.home.data.datasource.local.HomeLocalDataSource
import evvelin.features.home.data.datasource.remote.HomeRemoteDataSource
import evvelin.features.home.data.datasource.remote.paging.CelebrationPagingSource
import evvelin.features.home.data.datasource.remote.paging.PriorityNotificationPagingSource
import evvelin.features.home.data.datasource.remote.paging.model.PriorityNotificationPagingLoadType
import evvelin.features.home.data.model.CelebrationWidgetDataResponse
import evvelin.features.home.data.model.Dashboard
import evvelin.features.home.data.model.MyTeamTimeOffWidgetDataResponse
import evvelin.features.home.data.model.PriorityNotification
import evvelin.features.home.data.model.PriorityNotificationsResponse
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import evvelin.libraries.common.business.data.core.BaseRepository
import evvelin.libraries.common.business.data.model.common.SessionResponse
import evvelin.libraries.common.business.data.model.common.SortOrder
import evvelin.libraries.common.business.data.repository.user.SessionRepository
import java.time.ZonedDateTime

class HomeRepository(
    private val sessionRepository: SessionRepository,
    private val localDataSource: HomeLocalDataSource,
    private val remoteDataSource: HomeRemoteDataSource,
) : BaseRepository() {

    suspend fun getDashboard(): Dashboard {
        // The cast throws ClassCastException if getSession returns any other SessionResponse kind.
        val session = sessionRepository.getSession() as SessionResponse.Session
        return remoteDataSource.getDashboard(session.account.homepageID)
    }

    suspend fun getCelebrationWidgetData(
        widgetId: String,
        page: Int,
        perPage: Int,
    ): CelebrationWidgetDataResponse {
        return remoteDataSource.getCelebrationWidgetData(widgetId, page, perPage)
    }

    /**
     * Builds a new source on every call, wired to the same remote data source that the direct
     * widget requests use.
     */
    fun getCelebrationWidgetDataPagingSource(
        widgetId: String,
    ) = CelebrationPagingSource(
        widgetId = widgetId,
        remoteDataSource = remoteDataSource
    )

    suspend fun getMyTeamTimeOffWidgetData(
        widgetId: String,
        page: Int,
        perPage: Int,
    ): MyTeamTimeOffWidgetDataResponse {
        return remoteDataSource.getMyTeamTimeOffWidgetData(widgetId, page, perPage)
    }

    suspend fun getPriorityNotifications(
        startDate: ZonedDateTime,
        endDate: ZonedDateTime,
        sortOrder: SortOrder,
        page: Int,
        perPage: Int,
    ): PriorityNotificationsResponse {
        // Both bounds go through the same formatter, so start and end reach the remote call in one
        // consistent textual form.
        val startTime = FTDateUtils.formatZonedDateTime(
            date = startDate,
            formatter = FTDateTimeFormatters.ISON_DATE_TIME_FORMATTER
        )
        val endTime = FTDateUtils.formatZonedDateTime(
            date = endDate,
            formatter = FTDateTimeFormatters.ISON_DATE_TIME_FORMATTER
        )
        // Requests every declared notification type, so adding an enum constant widens the query
        // with no change here; each typeID is sent as its string form.
        val priorityNotificationTypeIds = PriorityNotification.Type.values().map { it.typeID.toString() }
        return remoteDataSource.getPriorityNotifications(
            startDate = startTime,
            endDate = endTime,
            sortOrder = sortOrder,
            priorityNotificationTypeIds = priorityNotificationTypeIds,
            page = page,
            pageSize = perPage
        )
    }

    fun getPriorityNotificationPagingSource(
        loadType: PriorityNotificationPagingLoadType
    ) = PriorityNotificationPagingSource(
        loadType = loadType,
        remoteDataSource = remoteDataSource
    )

    /**
     * Clears only the local store; nothing is sent to the remote data source.
     */
    override suspend fun clearStore() {
        localDataSource.clearStore()
    }
}
