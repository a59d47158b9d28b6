/*
 * Retrofit interface with two suspending PUT calls that approve or reject a leave request, whose
 * id goes into the URL path; each returns the raw Response with no body.
 */
package evvelin.libraries.common.business.data.datasource.timeoff.remote.service

import evvelin.libraries.common.business.data.model.timeoff.LeaveRejectPayload
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface CommonTimeOffRemoteService {

    @PUT("/timeoff/leave_requests/{leave_request_id}/approve")
    suspend fun approveLeaveRequest(
        @Path("leave_request_id") leaveRequestId: String,
        @Body payload: LeaveRejectPayload
    ): Response<Unit>

    /**
     * Takes the same LeaveRejectPayload body type as approve; only the path segment differs.
     */
    @PUT("/timeoff/leave_requests/{leave_request_id}/reject")
    suspend fun rejectLeaveRequest(
        @Path("leave_request_id") leaveRequestId: String,
        @Body payload: LeaveRejectPayload
    ): Response<Unit>

}
