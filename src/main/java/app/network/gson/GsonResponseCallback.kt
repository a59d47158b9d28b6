/*
 * Bridges a string-based API callback to a coroutine continuation. A success body is parsed by
 * Gson into the requested class and resumes the continuation. An error body, or a failed parse,
 * resumes it with RemoteDataStoreException instead.
 */
package app.network.gson

import com.ralrolor.evvelin.integrity.data.core.RemoteDataStoreException
import com.google.gson.Gson
import evvelin.APIResponse
import evvelin.libraries.common.business.data.model.common.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class GsonResponseCallback<T>(
    private val gson: Gson,
    private val cont: Continuation<T>,
    private val type: Class<T>
) : APIResponse {

    override fun onErrorResponse(err: String) {
        try {
            // The parsed error is discarded. Parsing only decides whether a stack trace is printed
            // before the same exception is resumed.
            gson.fromJson(err, ErrorResponse::class.java)
            cont.resumeWithException(RemoteDataStoreException())
        } catch (exception: Exception) {
            exception.printStackTrace()
            cont.resumeWithException(RemoteDataStoreException())
        }
    }

    override fun onSuccessResponse(response: String) {
        try {
            val result = gson.fromJson(response, type)
            cont.resume(result)
        } catch (exception: Exception) {
            exception.printStackTrace()
            cont.resumeWithException(RemoteDataStoreException())
        }
    }
}
