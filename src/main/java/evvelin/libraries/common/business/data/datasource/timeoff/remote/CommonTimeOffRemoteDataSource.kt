/*
 * Sends approve and reject decisions for leave requests through the Retrofit service, each with a
 * comment wrapped in a LeaveRejectPayload. Both methods handle errors the same way. A reply
 * outside 2xx becomes a ServerException with its code and error body. A NetworkException is
 * rethrown as RetrofitRemoteDataStoreException.NetworkException, with the original as its cause.
 */
package evvelin.libraries.common.business.data.datasource.timeoff.remote

import evvelin.libraries.common.business.data.core.BaseRemoteDataSource
import evvelin.libraries.common.business.data.core.RetrofitRemoteDataStoreException
import evvelin.libraries.common.business.data.datasource.timeoff.remote.service.CommonTimeOffRemoteService
import evvelin.libraries.common.business.data.model.timeoff.LeaveRejectPayload
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.network.exception.NetworkException
import kotlinx.coroutines.CoroutineDispatcher

class CommonTimeOffRemoteDataSource(
    private val service: CommonTimeOffRemoteService,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : BaseRemoteDataSource(dispatcher) {

    suspend fun approveLeaveRequest(leaveRequestId: String, comment: String) {
        try {
            // Approval builds the same payload type as rejection from the comment.
            val payload = LeaveRejectPayload(comment)
            val response = service.approveLeaveRequest(leaveRequestId, payload)
            // A 500 reply, for example, throws ServerException with httpStatusCode 500 and the
            // body text, or a null errorBody when none came back.
            if (!response.isSuccessful) {
                throw RetrofitRemoteDataStoreException.ServerException(
                    httpStatusCode = response.raw().code,
                    errorBody = response.errorBody()?.string()
                )
            }
            return
        } catch (e: NetworkException) {
            // Only NetworkException is wrapped here; any other exception leaves the method
            // unchanged.
            throw RetrofitRemoteDataStoreException.NetworkException(e.message, e)
        }
    }

    suspend fun rejectLeaveRequest(leaveRequestId: String, comment: String) {
        try {
            val payload = LeaveRejectPayload(comment)
            val response = service.rejectLeaveRequest(leaveRequestId, payload)
            if (!response.isSuccessful) {
                throw RetrofitRemoteDataStoreException.ServerException(
                    httpStatusCode = response.raw().code,
                    errorBody = response.errorBody()?.string()
                )
            }
            return
        } catch (e: NetworkException) {
            throw RetrofitRemoteDataStoreException.NetworkException(e.message, e)
        }
    }
}
