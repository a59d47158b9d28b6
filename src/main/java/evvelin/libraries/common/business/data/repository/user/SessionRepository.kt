/*
 * Holds the login response and the current session, reading each through the inherited
 * fetchDataFromDataSource with a local reader, a save step and a remote fetch. isUserLoggedIn is
 * built on getLoginResponse. Every getSession call goes through the one SingleRunner owned by this
 * instance, while login-response reads do not. clearStore empties only the session local data
 * source.
 */
package evvelin.libraries.common.business.data.repository.user

import evvelin.libraries.common.business.common.util.kotlin.concurrencyhelpers.SingleRunner
import evvelin.libraries.common.business.data.core.BaseRepository
import evvelin.libraries.common.business.data.datasource.user.SessionDataSource
import evvelin.libraries.common.business.data.datasource.user.local.SessionLocalDataSource
import evvelin.libraries.common.business.data.model.common.LoginResponse
import evvelin.libraries.common.business.data.model.common.SessionResponse

class SessionRepository(
    internal val sessionLocalDataSource: SessionLocalDataSource,
    internal val sessionDataSource: SessionDataSource,
) : BaseRepository() {

    /**
     * One runner per repository instance, shared by every getSession call on it.
     */
    private val getSessionSingleRunner = SingleRunner()

    override suspend fun clearStore() {
        sessionLocalDataSource.clearStore()
    }

    suspend fun isUserLoggedIn(): Boolean {
        // A null login response and a response whose token is null both give false.
        return getLoginResponse()?.token != null
    }

    suspend fun getLoginResponse(): LoginResponse? {
        return fetchDataFromDataSource(
            local = { sessionLocalDataSource.loginResponse },
            save = { data ->
                if (data == null)
                    return@fetchDataFromDataSource
                sessionLocalDataSource.saveLoginResponse(data)
            },
            remote = { sessionDataSource.getLoginResponse() },
        )
    }

    suspend fun getSession(
        isFetchFromRemote: Boolean = false,
    ): SessionResponse.Session = getSessionSingleRunner.afterPrevious {
        // isFetchFromRemote is passed on as forceFetchFromRemote and is false by default. Unlike
        // the login response, the session is handed to saveSession without a null check.
        fetchDataFromDataSource(
            forceFetchFromRemote = isFetchFromRemote,
            local = { sessionLocalDataSource.session },
            save = { session -> sessionLocalDataSource.saveSession(session) },
            remote = { sessionDataSource.getSession() },
        )
    }
}
