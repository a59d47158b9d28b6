package app.notification

import android.support.v4.media.d_2
import app.api.dispatch.ApiDispatcher
import com.ralrolor.evvelin.timeoff.model.UserGroup
import evvelin.libraries.common.business.data.model.common.ErrorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchUserGroupsViewModelCoroutine(
    private val viewModel: NotificationViewModel,
    private val host: String,
    private val errorCallback: (ErrorResponse) -> Unit,
    private val successCallback: (List<UserGroup>) -> Unit,
) {

    suspend fun run() {
        val repo = this.viewModel.repository
        withContext(Dispatchers.IO) {
            val gson = repo.gson
            // The parse_key value matches the groups key the handler reads from the response.
            val requestParams = d_2.e("host", host, "parse_key", "groups")
            // request data for the groups call, with its api code
            val groupsRequest = d_2.b(1088, requestParams, "api_code", requestParams)
            // The handler also gets the request, which it passes to c_2.m with the filtered
            // groups.
            val groupsHandler = UserGroupsResponseHandler(gson, groupsRequest, repo.application, successCallback, errorCallback)
            ApiDispatcher().dispatch(groupsRequest, groupsHandler)
        }
    }
}
