/*
 * Turns a session reply into a SessionResponse, writes it into the saved session state and reports
 * success, or reports an error.
 */
package app.notification

import android.app.Application
import com.google.gson.Gson
import com.ralrolor.evvelin.db.PersistenceDatabase
import app.errors2.JsonUtils
import evvelin.APIResponse
import evvelin.libraries.common.business.data.model.common.ErrorResponse
import evvelin.libraries.common.business.data.model.common.SessionResponse

class SessionResponseHandler(
    private val gson: Gson,
    private val application: Application,
    private val successCallback: (SessionResponse) -> Unit,
    private val errorCallback: (ErrorResponse) -> Unit,
) : APIResponse {

    override fun onSuccessResponse(response: String) {
        val session = JsonUtils.fromJsonAtKeyType(response, null, SessionResponseType().type) as SessionResponse?
        if (null != session) {
            val dao = PersistenceDatabase.getInstance(application).sessionDao()
            val sessionState = dao.getSessionState()
            // The session is saved only when a state row already exists. Otherwise nothing is
            // written, yet the success callback still runs.
            if (null != sessionState) {
                sessionState.sessionResponse = session
                dao.insert(sessionState)
            }
        }

        // A null parse is passed on to the error callback.
        if (null != session) {
            successCallback(session)
        } else {
            onErrorResponse(response)
        }
    }

    override fun onErrorResponse(response: String) {
        // The same body that failed to parse as a session is read here as an ErrorResponse. If
        // Gson throws, the exception propagates to whoever called the handler.
        errorCallback(gson.fromJson(response, ErrorResponse::class.java))
    }
}
