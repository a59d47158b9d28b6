/*
 * Keeps the current session and login response in memory only. Each save overwrites the previous
 * value, and clearStore sets both back to null.
 */
package evvelin.libraries.common.business.data.datasource.user.local

import evvelin.libraries.common.business.data.model.common.LoginResponse
import evvelin.libraries.common.business.data.model.common.SessionResponse

class SessionLocalDataSource {

    var session: SessionResponse.Session? = null
        private set

    var loginResponse: LoginResponse? = null
        private set

    fun saveSession(session: SessionResponse.Session) {
        this.session = session
    }

    fun saveLoginResponse(loginResponse: LoginResponse) {
        this.loginResponse = loginResponse
    }

    fun clearStore() {
        session = null
        loginResponse = null
    }
}
