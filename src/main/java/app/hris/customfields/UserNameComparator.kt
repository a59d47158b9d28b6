/*
 * Orders users by first name, ignoring case in the default locale, with null names sorting as
 * empty strings; any argument that is not a User fails the cast.
 */
package app.hris.customfields

import evvelin.libraries.common.business.data.model.common.User
import java.util.Comparator
import java.util.Locale

class UserNameComparator<T> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        val user1FirstName: String = (lhs as User).firstName ?: ""

        val user2FirstName: String = (rhs as User).firstName ?: ""

        return user1FirstName.lowercase(Locale.getDefault())
            .compareTo(user2FirstName.lowercase(Locale.getDefault()))
    }
}
