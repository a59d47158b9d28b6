/*
 * Converts a common User into the flat ForwardUser model that the forward screens display and pass
 * between them.
 */
package evvelin.features.timeoff.ui.forward.mapper

import evvelin.features.timeoff.ui.forward.model.ForwardUser
import evvelin.libraries.common.business.data.model.common.User

class ForwardUserUiMapper {

    fun map(user: User): ForwardUser {
        // The name joins first and last name with one space; a missing department becomes an empty
        // string, and a missing avatar leaves both avatar fields null.
        return ForwardUser(
            id = user.id,
            name = user.firstName +  " " + user.lastName,
            designation = user.designation,
            department = user.department?.name ?: "",
            avatarId = user.avatar?.id,
            avatarUrl = user.avatar?.expiringUrls?.medium
        )
    }
}
