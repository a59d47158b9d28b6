package evvelin.features.home.data.datasource.remote

import evvelin.features.home.data.datasource.remote.service.HomeRemoteService
import evvelin.features.home.data.datasource.remote.util.HomePageRemoteDataSourceUtil
import evvelin.features.home.data.model.CelebrationWidgetDataResponse
import evvelin.features.home.data.model.Dashboard
import evvelin.features.home.data.model.MyTeamTimeOffWidgetDataResponse
import evvelin.features.home.data.model.PriorityNotificationsResponse
import evvelin.libraries.common.business.data.core.BaseRemoteDataSource
import evvelin.libraries.common.business.data.model.common.SortOrder
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * To help with getting remote data
 *
 * @property service handle API calls
 */
class HomeRemoteDataSource constructor(private val service: HomeRemoteService, @IoDispatcher private val dispatcher: CoroutineDispatcher) : BaseRemoteDataSource(dispatcher){

    /**
     * To get my team time off widget data
     */
    suspend fun getMyTeamTimeOffWidgetData(widgetId: String, page: Int, pageSize: Int) : MyTeamTimeOffWidgetDataResponse {
        // Widget id, page and page size become a single request parameter. The celebration
        // widget builds it the same way.
        val widgetDataParam =  HomePageRemoteDataSourceUtil.formWidgetDataParam(widgetId = widgetId, perPage = pageSize, page = page)
        return callApi { service.getMyTeamTimeOff(widgetDataParam) }
    }

    /**
     * To get celebration widget data
     */
    suspend fun getCelebrationWidgetData(widgetId: String, page: Int, pageSize: Int) : CelebrationWidgetDataResponse {
        val widgetDataParam =  HomePageRemoteDataSourceUtil.formWidgetDataParam(widgetId = widgetId, perPage = pageSize, page = page)
        return callApi { service.getCelebrationUsersData(widgetDataParam) }
    }

    /**
     * Fetches one page of priority notifications with the given sort settings.
     */
    suspend fun getPriorityNotifications(
        startDate: String,
        endDate: String,
        sortOrder: SortOrder,
        priorityNotificationTypeIds: List<String>,
        page: Int,
        pageSize: Int
    ): PriorityNotificationsResponse {
        // Due-date range, sort order, types and paging are all folded into one query map here, so
        // the service call takes no separate paging arguments.
        val paramMap = HomePageRemoteDataSourceUtil.formQueryParamsPriorityInbox(
            startDate = startDate,
            endDate = endDate,
            sortOrder = sortOrder,
            notificationTypes = priorityNotificationTypeIds,
            perPage = pageSize,
            page = page
        )
        return callApi {
            service.getPriorityNotifications(paramMap)
        }
    }

    /**
     * Returns only the homepageDashboard part of the response for the dashboard with this id.
     */
    suspend fun getDashboard(id: String): Dashboard {
        return callApi {
            service.getDashboard(id)
        }.homepageDashboard
    }

    /**
     * Runs the Retrofit call on the data source's dispatcher and returns its body.
     */
    private suspend inline fun <reified T> callApi(crossinline block: suspend () -> Response<T>): T =
        withContext(dispatcher) {
            val response = block()
            executeRetrofitRemoteRequest { response }
        }
}
