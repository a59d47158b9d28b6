/*
 * Job role with an id, an optional name and a deleted flag.
 */
package evvelin.features.home.data.model

data class JobRole(
    val id: String,
    val name: String?,
    val deleted: Boolean
)
