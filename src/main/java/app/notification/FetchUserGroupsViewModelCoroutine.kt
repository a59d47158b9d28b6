package app.notification

import androidx.work.Data
import app.api.dispatch.ApiDispatcher
import com.ralrolor.evvelin.timeoff.model.UserGroup
import evvelin.libraries.common.business.data.model.common.ErrorResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchUserGroupsViewModelCoroutine(
    private val viewModel: NotificationViewModel,
    private val host: String,
    private val errorCallback: (ErrorResponse) -> Unit,
    private val successCallback: (List<UserGroup>) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    /** Launched as a coroutine block (viewModelScope.launch(block = ...)); runs the request. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val repo = this.viewModel.repository
        withContext(Dispatchers.IO) {
            val gson = repo.gson
            // The parse_key value matches the groups key the handler reads from the response.
            val requestParams = hashMapOf<String, Any?>("host" to host, "parse_key" to "groups")
            // request data for the groups call, with its api code
            requestParams["api_code"] = 1088
            val groupsRequest = Data(requestParams)
            // The handler also gets the request, which it passes to cacheResponse with the filtered
            // groups.
            val groupsHandler = UserGroupsResponseHandler(gson, groupsRequest, repo.application, successCallback, errorCallback)
            ApiDispatcher().dispatch(groupsRequest, groupsHandler)
        }
    }
}
