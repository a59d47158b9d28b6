/*
 * Holds one user group; its member ids come as a single String, not a list.
 */
package evvelin.libraries.common.business.data.model.common

import androidx.annotation.Keep

@Keep
data class UserGroup(
    val id: String,
    val name: String,
    val ownerId: String,
    val deleted: Boolean,
    val userIds: String
)
