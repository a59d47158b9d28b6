package evvelin.libraries.common.business.data.core

import com.google.gson.Gson
import evvelin.APIResponse
import evvelin.libraries.common.business.data.model.common.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Implementation of the APIResponse which suspends the call till the response is received
 * The response is given as a continuation to resume on
 */
class SuspendGOApiResponse<T>(
    private val gson: Gson, private
    val cont: Continuation<T>, private val responseClassType: Class<T>
) : APIResponse {

    override fun onErrorResponse(err: String) {
        try {
            // Malformed error JSON falls to the catch below and yields a null errorResponse.
            val response = gson.fromJson(err, ErrorResponse::class.java)
            cont.resumeWithException(RemoteDataStoreException(response))
        } catch (e: Exception) {
            e.printStackTrace()
            cont.resumeWithException(RemoteDataStoreException(null))
        }
    }

    /**
     * Given the response as JSON, Convert it as responseClassType and return
     * The class is passed in Constructor of this class
     * T is the model class the call is expecting. For ex- AccountsResponse.
     */
    override fun onSuccessResponse(response: String) {
        try {
            // String responses pass through raw; the unchecked cast holds only because T is String
            // then.
            cont.resume(
                if (responseClassType == String::class.java)
                    response as T
                else
                    gson.fromJson(response, responseClassType)
            )
        } catch (e: Exception) {
            // Parse failures reach callers as RemoteDataStoreException with no errorResponse, not
            // as JSON exceptions.
            e.printStackTrace()
            cont.resumeWithException(RemoteDataStoreException(null))
        }
    }

    companion object {
        const val TAG = "SuspendGOApiResponse"
    }
}
