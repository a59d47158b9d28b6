package app.notification

import android.app.Application
import androidx.work.Data
import com.google.gson.Gson
import com.ralrolor.evvelin.timeoff.model.UserGroup
import app.errors2.JsonUtils
import evvelin.APIResponse
import evvelin.libraries.common.business.data.model.common.ErrorResponse

class UserGroupsResponseHandler(
    private val gson: Gson,
    private val request: Data,
    private val application: Application,
    private val successCallback: (List<UserGroup>) -> Unit,
    private val errorCallback: (ErrorResponse) -> Unit,
) : APIResponse {

    override fun onSuccessResponse(response: String) {
        val groups = JsonUtils.fromJsonAtKeyType(response, "groups", UserGroupListType().type) as List<UserGroup>
        // Deleted groups are dropped first, so neither cacheResponse nor the callback ever sees them.
        val filteredGroups = groups.filter {!it.deleted }
        val groupsPlain = filteredGroups.toList()
        val groupsSorted = groupsPlain.sortedBy { it.name }
        cacheResponse(gson, request, application, groupsSorted)
        // The callback gets the same list that was passed to cacheResponse.
        successCallback(groupsSorted)
    }

    override fun onErrorResponse(response: String) {
        errorCallback(gson.fromJson(response, ErrorResponse::class.java))
    }
}
