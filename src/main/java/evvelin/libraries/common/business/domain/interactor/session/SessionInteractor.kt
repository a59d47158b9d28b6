/*
 * Passes session requests straight through to the session repository.
 */
package evvelin.libraries.common.business.domain.interactor.session

import evvelin.libraries.common.business.data.model.common.SessionResponse
import evvelin.libraries.common.business.data.repository.user.SessionRepository

/**
 * Interactor class to fetch session data from session repository.
 */
class SessionInteractor constructor(
    private val sessionRepository: SessionRepository
) {

    /**
     * forceRefresh defaults to false and is forwarded unchanged; what it does is up to the
     * repository.
     */
    suspend fun getSession(forceRefresh: Boolean = false): SessionResponse.Session =
        sessionRepository.getSession(forceRefresh)

}
