/*
 * Orders users by name with compareValues, which places a null name before any non-null name.
 */
package app.apimodel

import evvelin.libraries.common.business.data.model.common.User

class UserNameComparator : Comparator<User> {
    override fun compare(user1: User, user2: User): Int =
        compareValues(user1.name, user2.name)

}
