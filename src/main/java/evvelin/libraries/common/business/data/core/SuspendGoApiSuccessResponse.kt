/*
 * Adapts the callback-based APIResponse to a suspended coroutine by resuming the held Continuation
 * with Unit on a successful body, or with an exception otherwise. Both callbacks parse the body
 * with Gson first.
 */
package evvelin.libraries.common.business.data.core

import com.google.gson.Gson

import evvelin.APIResponse
import evvelin.libraries.common.business.data.model.common.ErrorResponse
import evvelin.libraries.common.business.data.model.common.Response

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

private const val TAG = "APIResponse"

class SuspendGoApiSuccessResponse(
    private val gson: Gson,
    private val cont: Continuation<Unit>
) : APIResponse {

    override fun onErrorResponse(err: String) {
        try {
            val errorResponse = gson.fromJson(err, ErrorResponse::class.java)
            cont.resumeWithException(RemoteDataStoreException(errorResponse))
        } catch (e: Exception) {
            // An error body that Gson cannot parse still resumes the coroutine, with a
            // RemoteDataStoreException carrying null.
            cont.resumeWithException(RemoteDataStoreException(null))
        }
    }

    override fun onSuccessResponse(response: String) {
        try {
            val responseSuccess = gson.fromJson(response, Response::class.java)
            // Either a true success flag or a status of "success" is enough. A null flag with any
            // other status fails.
            val isSuccess = responseSuccess.success == true || responseSuccess.status == "success"
            if (isSuccess) {
                cont.resume(Unit)
            } else {
                cont.resumeWithException(Exception("API not succeed"))
            }
        } catch (e: Exception) {
            cont.resumeWithException(RemoteDataStoreException(null))
        }
    }
}
