/*
 * Supplies the headers and host for each request from the stored session, using runBlocking to
 * wait on the suspending repository calls.
 */
package evvelin.libraries.common.business.data.core

import evvelin.libraries.common.business.data.model.common.SessionResponse
import evvelin.libraries.common.business.data.repository.user.SessionRepository
import evvelin.libraries.network.okhttp.ClientNetworkInfo
import kotlinx.coroutines.runBlocking

class FTClientNetworkInfo(private val sessionRepository: SessionRepository) : ClientNetworkInfo {
    override fun headers(path: String): Map<String, String> = runBlocking {
        buildMap {
            put(KEY_USER_AGENT, VALUE_USER_AGENT)
            put(KEY_ACCEPT, VALUE_ACCEPT)
            val token = sessionRepository.getLoginResponse()?.token
            if (token != null) {
                // The header is added only when a login token exists, so other calls carry just
                // User-Agent and Accept.
                put(KEY_AUTHORIZATION, "JWTAuth token=$token")
            }
        }
    }

    /**
     * The stored session is cast to SessionResponse.Session, and the host is its account's
     * fullDomain.
     */
    override fun host(path: String): String = runBlocking {
        (sessionRepository.getSession() as SessionResponse.Session).account.fullDomain
    }

    companion object {
        const val KEY_ACCEPT = "Accept"
        const val VALUE_ACCEPT = "application/json"
        const val KEY_USER_AGENT = "User-Agent"
        const val VALUE_USER_AGENT = "evvelin_native_mobile/1.0"
        const val KEY_AUTHORIZATION = "Authorization"
    }
}
