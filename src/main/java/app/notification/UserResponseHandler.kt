/*
 * Parses the user under the "user" key and caches it together with the request that produced it.
 * It then reports success or, when no user is parsed, an error built from the same body.
 */
package app.notification

import android.app.Application
import androidx.work.Data
import com.google.gson.Gson
import app.errors2.JsonUtils
import evvelin.APIResponse
import evvelin.libraries.common.business.data.model.common.ErrorResponse
import evvelin.libraries.common.business.data.model.common.User

class UserResponseHandler(
    private val gson: Gson,
    private val request: Data,
    private val application: Application,
    private val successCallback: (User) -> Unit,
    private val errorCallback: (ErrorResponse) -> Unit,
) : APIResponse {

    override fun onSuccessResponse(response: String) {
        val currentUser = JsonUtils.fromJsonAtKeyType(response, "user", UserType().type) as User?
        cacheResponse(gson, request, application, currentUser)

        // cacheResponse above gets currentUser even when it is null. A null user is passed on to the
        // error callback.
        if (null != currentUser) {
            successCallback(currentUser)
        } else {
            onErrorResponse(response)
        }
    }

    override fun onErrorResponse(response: String) {
        // This is also reached from onSuccessResponse when no user was parsed, so the body read
        // here can be a success payload.
        errorCallback(gson.fromJson(response, ErrorResponse::class.java))
    }
}
