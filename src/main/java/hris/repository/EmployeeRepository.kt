/*
 * Gives screens access to the stored user and session tables and to the remote user fetch.
 * fetchUser hands Evvelin.getUser a UserDetailCallback, which parses the reply and reports it to
 * the caller's ApiCallback; unlike insertUser, that path does not write the user table.
 * getUserFlow observes the row that insertUser writes, and getSessionEntity reads the session off
 * the main thread.
 */
package hris.repository

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import android.content.Context

import com.ralrolor.evvelin.db.PersistenceDatabase

import evvelin.Evvelin
import evvelin.APIResponse
import evvelin.libraries.common.business.data.model.common.ErrorResponse
import evvelin.libraries.common.business.data.model.common.User

import app.api.dispatch.ApiCallback
import app.data.dao.SessionDao
import app.data.dao.UserDao
import app.data.entity.UserDetails
import app.data.entity.SessionState
import app.errors2.JsonUtils

import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class EmployeeRepository(context: Context) {
    val userDao: UserDao
    val sessionDao: SessionDao

    init {
        val database = PersistenceDatabase.getInstance(context)
        this.sessionDao = database.sessionDao()
        this.userDao = database.userDao()
    }

    fun fetchUser(callback: ApiCallback<User, ErrorResponse>, domainUrl: String?, userId: String?) {
        Evvelin.getUser(domainUrl, userId, UserDetailCallback(callback))
    }

    /** Stores [user] in the user table, stamped with the current time (as a successful fetch does). */
    fun insertUser(user: User) {
        userDao.updateUser(UserDetails(user, user.department_id, Date(System.currentTimeMillis())))
    }

    suspend fun getSessionEntity(): SessionState {
        // The read runs on the IO dispatcher; the !! throws NullPointerException when the DAO
        // returns no session.
        return withContext(Dispatchers.IO) { sessionDao.getSession() }!!
    }

    // Emits only stored entries that carry a user, mapped to that user.
    fun getUserFlow(userId: String?): Flow<User?> {
        return userDao.observeUser(userId).filter { it?.user != null }.map { it.user }
    }

    /**
     * Adapts the string-based APIResponse to the typed ApiCallback: each outcome calls onResult
     * once, with the success flag and the other argument null.
     */
    private class UserDetailCallback(private val callback: ApiCallback<User, ErrorResponse>) : APIResponse {
        override fun onErrorResponse(response: String?) {
            val errorResponse = JsonUtils.fromJson<ErrorResponse?>(response, this.callback.errorClass)
            this.callback.onResult(false, null, errorResponse)
        }

        override fun onSuccessResponse(response: String?) {
            // The user is parsed from the "user" key of the body, using the caller's resultClass.
            this.callback.onResult(true, JsonUtils.fromJson<User?>(response, "user", this.callback.resultClass), null)
        }
    }
}
