/*
 * Identifies a user in a time-off notification by id and name.
 */
package evvelin.libraries.common.business.data.model.timeoff

data class TimeOffNotificationUser(
    val id: String,
    val name: String
)
