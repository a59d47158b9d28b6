package evvelin.libraries.common.business.data.datasource.user

import evvelin.libraries.common.business.data.model.common.LoginResponse
import evvelin.libraries.common.business.data.model.common.SessionResponse

/**
 * getSession returns a non-null value; getLoginResponse returns null when no login is stored.
 */
interface SessionDataSource {
    suspend fun getSession(): SessionResponse.Session
    suspend fun getLoginResponse(): LoginResponse?
}
