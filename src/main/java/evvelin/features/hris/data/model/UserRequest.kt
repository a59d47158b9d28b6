/*
 * Top-level JSON body that wraps one User, as deleteEmployeeDocument sends it.
 */
package evvelin.features.hris.data.model

internal data class UserRequest(
    val user: User
)
