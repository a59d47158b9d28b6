package hris.repository

import android.app.Application
import androidx.lifecycle.LiveData
import app.data.dao.UserDao
import app.data.entity.UserDetails
import com.ralrolor.evvelin.db.PersistenceDatabase
import evvelin.libraries.common.business.data.model.common.User
import java.util.Date

/**
 * Recently visited employees: each opened profile is stored with the time it was opened, and the
 * newest rows are listed.
 */
class CoverImageRepository(application: Application) {
    val userDao: UserDao = PersistenceDatabase.getInstance(application).userDao()

    /** The newest visited employees (UserDetails), newest first. */
    val liveData: LiveData<*> = userDao.allUsers

    /** Drops visits older than the kept period; the list itself arrives through [liveData]. */
    fun fetchRecentlyVisitedUsers() = DeleteOldViewedUsersCoroutine(this).run()

    /** Stamps the user as visited now. */
    fun updateUserClick(user: User) {
        val details = userDao.getUser(user.id) ?: UserDetails(user, null, null)
        details.user = user
        details.lastLogin = Date()
        userDao.insertAll(listOf(details))
    }
}
