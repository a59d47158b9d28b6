/*
 * Declares the Retrofit endpoints for home screen data: a dashboard by id, widget data and
 * priority notifications. Each is a suspend call that returns the raw Response, so callers can
 * check the status before reading the body.
 */
package evvelin.features.home.data.datasource.remote.service

import evvelin.features.home.data.model.CelebrationWidgetDataResponse
import evvelin.features.home.data.model.DashboardResponse
import evvelin.features.home.data.model.MyTeamTimeOffWidgetDataResponse
import evvelin.features.home.data.model.PriorityNotificationsResponse
import evvelin.libraries.network.retrofit.ProxyRetrofitQueryMap

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface HomeRemoteService {

    @GET("homepage/dashboards/{id}")
    suspend fun getDashboard(@Path("id") id: String): Response<DashboardResponse>

    @GET("homepage/widget_data")
    suspend fun getMyTeamTimeOff(
        @QueryMap queryParams: Map<String, String>
    ): Response<MyTeamTimeOffWidgetDataResponse>

    @GET("priority_notifications")
    suspend fun getPriorityNotifications(
        @QueryMap queryParams: ProxyRetrofitQueryMap
    ): Response<PriorityNotificationsResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and ignore any path in
     * the base URL, unlike the relative homepage/widget_data path above.
     */
    @GET("/homepage/widget_data")
    suspend fun getCelebrationUsersData(
        @QueryMap queryParams: Map<String, String>
    ): Response<CelebrationWidgetDataResponse>
}
