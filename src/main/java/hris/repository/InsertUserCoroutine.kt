package hris.repository

import evvelin.libraries.common.business.data.model.common.User

import app.data.entity.UserDetails

import java.util.Date

/**
 * Coroutine body that stores [user] via the repository's user DAO, wrapped in a
 * [UserDetails] stamped with the current wall-clock time.
 */
class InsertUserCoroutine(private val repository: EditProfileRepository, private val user: User) {
    fun run() {
        // This writes through updateUser with the current time as the stored timestamp, the same
        // way a successful fetch does.
        repository.userDao.updateUser(UserDetails(user, user.department_id, Date(System.currentTimeMillis())))
    }
}
