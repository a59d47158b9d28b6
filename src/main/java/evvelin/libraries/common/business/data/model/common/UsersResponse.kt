/*
 * Wraps a list of User objects in a users field, without @Keep.
 */
package evvelin.libraries.common.business.data.model.common

data class UsersResponse(val users: List<User>)
