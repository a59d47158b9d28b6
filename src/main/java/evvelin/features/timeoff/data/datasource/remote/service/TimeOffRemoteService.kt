/*
 * Declares the Retrofit endpoints for leave requests, leave balances, time-off statements, leave
 * types and policies. Each suspend call returns the raw Retrofit Response, so callers check the
 * status and read the body themselves. The ProxyRetrofitQueryMap arguments and the multipart list
 * for applyLeaveRequest have the shapes that TimeOffRemoteDataSourceUtil builds.
 */
package evvelin.features.timeoff.data.datasource.remote.service

import evvelin.features.timeoff.data.model.ApplyLeaveRequestResponse
import evvelin.features.timeoff.data.model.ComputeLeaveDaysResponse
import evvelin.features.timeoff.data.model.LeaveBalanceResponse
import evvelin.features.timeoff.data.model.LeavePolicyResponse
import evvelin.features.timeoff.data.model.LeaveRequestDelegationRequest
import evvelin.features.timeoff.data.model.LeaveRequestResponse
import evvelin.features.timeoff.data.model.LeaveRequestsResponse
import evvelin.features.timeoff.data.model.TimeOffStatementsResponse
import evvelin.features.timeoff.data.model.TimeOffTypesResponse
import evvelin.libraries.network.retrofit.ProxyRetrofitQueryMap
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface TimeOffRemoteService {

    @GET("/timeoff/leave_requests")
    suspend fun getLeaveRequests(@QueryMap queryParams: ProxyRetrofitQueryMap): Response<LeaveRequestsResponse>

    @GET("/timeoff/leave_requests/{leave_request_id}")
    suspend fun getLeaveRequestsDetail(@Path("leave_request_id") leaveRequestID: String): Response<LeaveRequestResponse>

    @GET("/users/{USER_ID}/leave_balance")
    suspend fun getLeaveBalance(@Path("USER_ID") userID: String): Response<LeaveBalanceResponse>

    /**
     * Same endpoint as getLeaveBalance, with endDate appended as the date query parameter.
     */
    @GET("/users/{USER_ID}/leave_balance")
    suspend fun getLeaveBalanceWithEndDate(@Path("USER_ID") userID: String, @Query("date") endDate: String):
            Response<LeaveBalanceResponse>

    /**
     * The body is returned as an unparsed String. Retrofit needs a converter that can produce
     * String for this to work.
     */
    @GET("/users/{USER_ID}/leave_trends")
    suspend fun getLeaveTrends(@Path("USER_ID") userID: String): Response<String>

    @GET("/users/{userID}/future_balance_calculator")
    suspend fun getFutureLeaveBalance(
        @Path("userID") userID: String?,
        @QueryMap queryMap: Map<String, String>
    ): Response<String>

    @GET("/timeoff/timeoff_events")
    suspend fun getTimeOffStatement(@QueryMap queryParams: ProxyRetrofitQueryMap):
            Response<TimeOffStatementsResponse>

    @GET("/timeoff/settings/leave_types")
    suspend fun getTimeOffTypesForUser(@QueryMap queryParams: ProxyRetrofitQueryMap): Response<TimeOffTypesResponse>

    /**
     * This path and the two after it have no leading slash. Retrofit therefore resolves them
     * against the base URL's path rather than the host root.
     */
    @GET("timeoff/settings/leave_policies/{policyID}")
    suspend fun getLeavePolicy(@Path("policyID") leavePolicyID: String): Response<LeavePolicyResponse>

    @GET("timeoff/leave_requests/compute_days")
    suspend fun computeLeaveDays(@QueryMap queryParams: ProxyRetrofitQueryMap): Response<ComputeLeaveDaysResponse>

    /**
     * Sent as multipart/form-data. Each part keeps its own form name, so the fields reach the
     * server in the order of the list.
     */
    @Multipart
    @POST("timeoff/users/{USER_ID}/leave_requests")
    suspend fun applyLeaveRequest(
        @Path("USER_ID") userID: String,
        @Part multiParts: List<MultipartBody.Part>
    ): Response<ApplyLeaveRequestResponse>

    @DELETE("/timeoff/leave_requests/{leave_request_id}")
    suspend fun deleteLeaveRequest(@Path("leave_request_id") leaveRequestID: String):
            Response<LeaveRequestResponse>

    /**
     * Response<Unit> discards the body, so only the status is available to the caller.
     */
    @PUT("/timeoff/leave_requests/{leave_request_id}/forward")
    suspend fun forwardLeaveRequest(
        @Path("leave_request_id") leaveRequestID: String,
        @Body delegationRequest: LeaveRequestDelegationRequest
    ): Response<Unit>
}
