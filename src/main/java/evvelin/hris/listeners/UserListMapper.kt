package evvelin.hris.listeners

import evvelin.libraries.common.business.data.model.common.User

/**
 * Orders the people lists of the employee landing page (direct reports, peers) by the name they
 * show, ignoring case; users without a name keep their place at the end.
 */
class UserListMapper {
    fun mapUsers(users: List<User>): List<User> =
        users.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { user: User ->
            user.name ?: listOfNotNull(user.firstName, user.lastName).joinToString(" ").ifEmpty { "\uFFFF" }
        })
}
