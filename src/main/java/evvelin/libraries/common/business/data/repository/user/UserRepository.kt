/*
 * Serves user data for the session's account. The current user, their groups and their integrated
 * applications go through the base repository's fetchDataFromDataSource, which is given a local
 * read, a local save and a remote call. User lookups by id and notify-user searches go straight to
 * the remote source. Every remote call takes its host from the session account's fullDomain, read
 * again on each call.
 */
package evvelin.libraries.common.business.data.repository.user

import evvelin.libraries.common.business.common.util.kotlin.concurrencyhelpers.SingleRunner
import evvelin.libraries.common.business.data.core.BaseRepository
import evvelin.libraries.common.business.data.datasource.user.local.UserLocalDataSource
import evvelin.libraries.common.business.data.datasource.user.remote.UserRemoteDataSource
import evvelin.libraries.common.business.data.model.common.IntegratedApplication
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.common.UserGroup

class UserRepository(
    private val sessionRepository: SessionRepository,
    internal val userLocalDataSource: UserLocalDataSource,
    internal val userRemoteDataSource: UserRemoteDataSource,
) : BaseRepository() {
    // Runs current-user requests one after another
    private val getCurrentUserSingleRunner = SingleRunner()

    /**
     * Reads the session on every call, so a changed session gives a new host without rebuilding
     * the repository.
     */
    internal suspend fun getHost(): String = sessionRepository.getSession().account.fullDomain

    internal suspend fun getUserID() = sessionRepository.getSession().user.id.toString()

    /**
     * Only the local user store is cleared here; the session is not touched.
     */
    override suspend fun clearStore() {
        userLocalDataSource.clearStore()
    }

    suspend fun getNotifyUsers(query: String): List<User> = userRemoteDataSource.getNotifyUsers(
        host = sessionRepository.getSession().account.fullDomain,
        searchText = query
    )

    /**
     * Reuses the remote current-user call with any given id and saves nothing locally, unlike
     * getCurrentUser.
     */
    suspend fun getUser(id: String): User = userRemoteDataSource.getCurrentUser(
        getHost(),
        id
    )

    /**
     * forceFetch is passed on as forceFetchFromRemote; the remote lambda reads host and user id
     * from the session only when it runs.
     */
    suspend fun getCurrentUser(forceFetch: Boolean): User = getCurrentUserSingleRunner.afterPrevious {
        fetchDataFromDataSource(
            forceFetchFromRemote = forceFetch,
            local = { userLocalDataSource.user },
            save = { user -> userLocalDataSource.saveUser(user) },
            remote = { userRemoteDataSource.getCurrentUser(getHost(), getUserID()) }
        )
    }

    /**
     * Passes no force flag, so the base method's default for forceFetchFromRemote applies.
     */
    suspend fun getCurrentUserGroups(): List<UserGroup> = fetchDataFromDataSource(
        local = { userLocalDataSource.userGroups },
        save = { userGroups -> userLocalDataSource.saveUserGroups(userGroups) },
        remote = {
            val session = sessionRepository.getSession()
            userRemoteDataSource.getCurrentUserGroups(session.account.fullDomain)
        }
    )

    suspend fun getUserIntegratedApplications(): List<IntegratedApplication> = fetchDataFromDataSource(
        local = { userLocalDataSource.integratedApplications },
        save = { integratedApplications ->
            userLocalDataSource.saveIntegratedApplications(integratedApplications)
        },
        remote = {
            userRemoteDataSource.getUserIntegratedApplications(host = getHost())
        }
    )
}
