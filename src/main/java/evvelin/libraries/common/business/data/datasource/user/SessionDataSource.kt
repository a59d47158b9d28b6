package evvelin.libraries.common.business.data.datasource.user

import evvelin.libraries.common.business.data.model.common.LoginResponse
import evvelin.libraries.common.business.data.model.common.SessionResponse

/**
 * Both return non-null values, so an implementation must fail rather than return null.
 */
interface SessionDataSource {
    suspend fun getSession(): SessionResponse.Session
    suspend fun getLoginResponse(): LoginResponse
}
