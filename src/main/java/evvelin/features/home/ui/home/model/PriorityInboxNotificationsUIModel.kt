/*
 * Immutable list of priority notifications plus a separate total count, which removal keeps in
 * step with the list.
 */
package evvelin.features.home.ui.home.model

import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationUIModel

data class PriorityInboxNotificationsUIModel(
    val notifications: List<PriorityNotificationUIModel>,
    val total: Long,
) {
    fun removeNotification(notificationID: String): PriorityInboxNotificationsUIModel {
        val mutableNotifications = notifications.toMutableList()
        // removeIf drops every entry with this ID, but the total falls by one at most; e.g. total
        // 5 becomes 4 even if two duplicates match.
        val isRemoved = mutableNotifications.removeIf { it.notificationID == notificationID }
        return copy(
            notifications = mutableNotifications,
            total = if (isRemoved) total - 1 else total
        )
    }
}
