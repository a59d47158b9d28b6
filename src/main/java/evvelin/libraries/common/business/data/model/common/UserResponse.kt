/*
 * Wraps one User in a user field; unlike the group wrappers it has no @Keep.
 */
package evvelin.libraries.common.business.data.model.common

data class UserResponse(val user: User)
