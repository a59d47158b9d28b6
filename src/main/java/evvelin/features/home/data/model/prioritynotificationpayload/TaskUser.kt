/*
 * Pairs a user's required name with a designation that may be null.
 */
package evvelin.features.home.data.model.prioritynotificationpayload

data class TaskUser(
    val name: String,
    val designation: String?,
)
