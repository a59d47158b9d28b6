/*
 * Holds the user, API-cache and session DAOs, taken once from the PersistenceDatabase instance for
 * the application context; the internal constructor limits creation to this module.
 */
package hris.repository

import android.app.Application

import com.ralrolor.evvelin.db.PersistenceDatabase

import app.data.dao.ApiCacheDao
import app.data.dao.SessionDao
import app.data.dao.UserDao

class RepositoryDaos internal constructor(application: Application) {
    val userDao: UserDao
    val apiCacheDao: ApiCacheDao
    val sessionDao: SessionDao

    init {
        val database = PersistenceDatabase.getInstance(application.applicationContext)
        userDao = database.userDao()
        apiCacheDao = database.apiCacheDao()
        sessionDao = database.sessionDao()
    }
}
