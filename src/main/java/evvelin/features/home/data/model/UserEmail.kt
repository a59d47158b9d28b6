/*
 * Holds one email address of a user with confirmed and primary flags; email may be null.
 */
package evvelin.features.home.data.model

data class UserEmail(
    val id: String,
    val email: String?,
    val confirmed: Boolean,
    val primaryEmail: Boolean,
    val userId: String
)
