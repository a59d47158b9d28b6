/*
 * Fetches the session for a host on the IO dispatcher. It builds a host sync request and hands it
 * to ApiDispatcher with a SessionResponseHandler, which parses the reply, saves it into the stored
 * session state and calls one of the two callbacks. Because the class is a suspend lambda over
 * CoroutineScope, an instance can be passed directly as a launch block.
 */
package app.notification

import app.api.dispatch.ApiDispatcher
import app.api.dispatch.ApiRequests
import evvelin.libraries.common.business.data.model.common.ErrorResponse
import evvelin.libraries.common.business.data.model.common.SessionResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchSessionViewModelCoroutine(
    private val viewModel: NotificationViewModel,
    private val host: String,
    private val errorCallback: (ErrorResponse) -> Unit,
    private val successCallback: (SessionResponse) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    /** Launched as a coroutine block (viewModelScope.launch(block = ...)); runs the request. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val repo = this.viewModel.repository
        withContext(Dispatchers.IO) {
            val gson = repo.gson
            val sessionRequest = ApiRequests.buildHostSyncRequest(host)
            val sessionHandler = SessionResponseHandler(gson, repo.application, successCallback, errorCallback)
            ApiDispatcher().dispatch(sessionRequest, sessionHandler)
        }
    }
}
