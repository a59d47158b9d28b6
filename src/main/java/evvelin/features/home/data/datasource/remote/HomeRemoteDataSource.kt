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

/**
 * To help with getting remote data
 *
 * @property service handle API calls
 */
class HomeRemoteDataSource constructor(private val service: HomeRemoteService, @IoDispatcher private val dispatcher: CoroutineDispatcher) : BaseRemoteDataSource(dispatcher){

    /**
     * To get my team time off widget data
     */
    suspend fun getMyTeamTimeOffWidgetData(widgetName: String?, offset: Int, pageSize: Int) : MyTeamTimeOffWidgetDataResponse {
        // Widget name, offset and page size become a single request parameter. The celebration
        // widget builds it the same way.
        val widgetDataParam =  HomePageRemoteDataSourceUtil.formWidgetDataParam(widgetName, offset, pageSize)
        return callApi { service.getMyTeamTimeOff(widgetDataParam) }
    }

    /**
     * To get celebration widget data
     */
    suspend fun getCelebrationWidgetData(widgetName: String?, offset: Int, pageSize: Int) : CelebrationWidgetDataResponse {
        val widgetDataParam =  HomePageRemoteDataSourceUtil.formWidgetDataParam(widgetName, offset, pageSize)
        return callApi { service.getCelebrationUsersData(widgetDataParam) }
    }

    /**
     * Fetches one page of priority notifications with the given sort settings.
     */
    suspend fun getPriorityNotifications(
        sortBy: String?,
        sortDirection: String?,
        sortOrder: SortOrder?,
        multiSortBy: List<String>?,
        page: Int,
        offset: Int
    ): PriorityNotificationsResponse {
        // Sort settings, page and offset are all folded into one query map here, so the service
        // call takes no separate paging arguments.
        val paramMap = HomePageRemoteDataSourceUtil.formQueryParamsPriorityInbox(
            sortBy,
            sortDirection,
            sortOrder,
            multiSortBy,
            page,
            offset
        )
        return callApi {
            service.getPriorityNotifications(paramMap)
        }
    }

    /**
     * Returns only the homepageDashboard part of the response. shouldRefreshData is passed to the
     * service unchanged as a nullable string.
     */
    suspend fun getDashboard(shouldRefreshData: String?): Dashboard {
        return callApi {
            service.getDashboard(shouldRefreshData)
        }.homepageDashboard
    }
}
