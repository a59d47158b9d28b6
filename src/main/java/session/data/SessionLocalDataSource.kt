/*
 * Reads the stored session state from SessionDao on the injected IO dispatcher and exposes parts
 * of it. getSession asserts that the state exists and throws NullPointerException when none is
 * stored, while getLoginResponse returns null in that case.
 */
package session.data

import evvelin.libraries.common.business.data.datasource.user.SessionDataSource
import evvelin.libraries.common.business.data.model.common.LoginResponse
import evvelin.libraries.common.business.data.model.common.SessionResponse
import evvelin.libraries.common.business.di.qualifier.IoDispatcher

import kotlinx.coroutines.CoroutineDispatcher

import app.data.dao.SessionDao

import kotlinx.coroutines.withContext

class LocalSessionDataSource(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val sessionDao: SessionDao
): SessionDataSource {

    override suspend fun getSession(): SessionResponse.Session = withContext(dispatcher) {
        sessionDao.getSessionState()!!.sessionResponse.session
    }

    override suspend fun getLoginResponse(): LoginResponse? = withContext(dispatcher) {
        sessionDao.getSessionState()?.loginResponse
    }
}
