/*
 * Fetches the current user's record for a host. The coroutine reads the stored session to get the
 * user id, builds a user parse request and dispatches it with a UserResponseHandler, which caches
 * and reports the result.
 */
package app.notification

import app.api.dispatch.ApiDispatcher
import app.api.dispatch.ApiRequests
import com.ralrolor.evvelin.db.PersistenceDatabase
import evvelin.libraries.common.business.data.model.common.ErrorResponse
import evvelin.libraries.common.business.data.model.common.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserResponseCoroutine(
    private val viewModel: NotificationViewModel,
    private val host: String,
    private val errorCallback: (ErrorResponse) -> Unit,
    private val successCallback: (User) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    /** Launched as a coroutine block (viewModelScope.launch(block = ...)); runs the request. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val repo = this.viewModel.repository
        withContext(Dispatchers.IO) {
            // A session state row must already exist. If it does not, the !! throws a
            // NullPointerException inside the coroutine and neither callback runs.
            val session = PersistenceDatabase.getInstance(repo.application).sessionDao().getSessionState()!!
            val gson = repo.gson
            val sessionRequest = ApiRequests.buildUserParseRequest(host, session.sessionResponse.session.user.id)
            val userHandler = UserResponseHandler(gson, sessionRequest, repo.application, successCallback, errorCallback)
            ApiDispatcher().dispatch(sessionRequest, userHandler)
        }
    }
}
