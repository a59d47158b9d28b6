/*
 * Fetches user data through Evvelin calls, each wrapped in the inherited executeRemoteRequest,
 * which gets the injected IO dispatcher through the base constructor. Every call gets a
 * SuspendGOApiResponse built from Gson, the callback argument and the target class. The method
 * then returns one field of the parsed reply. The host is passed on every call, so an instance
 * keeps no server state.
 */
package evvelin.libraries.common.business.data.datasource.user.remote

import com.google.gson.Gson
import evvelin.Evvelin
import evvelin.libraries.common.business.data.core.BaseRemoteDataSource
import evvelin.libraries.common.business.data.core.SuspendGOApiResponse
import evvelin.libraries.common.business.data.model.common.IntegratedApplication
import evvelin.libraries.common.business.data.model.common.IntegratedApplicationResponse
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.common.UserGroup
import evvelin.libraries.common.business.data.model.common.UserGroups
import evvelin.libraries.common.business.data.model.common.UserResponse
import evvelin.libraries.common.business.data.model.common.UsersResponse
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import java.net.URLEncoder

class UserRemoteDataSource(
        private val gson: Gson,
        @IoDispatcher private val dispatcher: CoroutineDispatcher
) : BaseRemoteDataSource(dispatcher) {

    suspend fun getCurrentUser(host: String, userID: String) =
            executeRemoteRequest<UserResponse> {
                // The reply is parsed into UserResponse, and only its user field is returned.
                Evvelin.getUser(host, userID, SuspendGOApiResponse(gson, it, UserResponse::class.java))
            }.user

    suspend fun getCurrentUserGroups(host: String): List<UserGroup> {
        val groups = executeRemoteRequest<UserGroups> {
            Evvelin.getUserGroupsForCurrentUser(host, SuspendGOApiResponse(gson, it, UserGroups::class.java))
        }.groups
        // Groups flagged deleted are dropped, so a reply of three groups with one deleted yields
        // two.
        return groups.filter { !it.deleted }
    }

    suspend fun getNotifyUsers(host: String, searchText: String): List<User> {
        // The search text is URL-encoded as UTF-8 before the call; a space becomes + and & becomes
        // %26.
        val encodedSearchText = URLEncoder.encode(searchText, "UTF-8")
        return executeRemoteRequest<UsersResponse> {
            Evvelin.getNotifyUsers(host, encodedSearchText, SuspendGOApiResponse(gson, it, UsersResponse::class.java))
        }.users
    }

    suspend fun getUserIntegratedApplications(host: String): List<IntegratedApplication> =
        executeRemoteRequest<IntegratedApplicationResponse> {
            Evvelin.getUserIntegratedApplication(host, SuspendGOApiResponse(gson, it, IntegratedApplicationResponse::class.java))
        }.integratedApplications
}
