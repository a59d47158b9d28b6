/*
 * Models what the priority inbox shows: nothing, today's plus pending notifications, or upcoming
 * ones. Each variant removes a notification by ID and returns a new value, collapsing to Empty
 * once its totals reach zero, so callers just replace the stored value with the result.
 */
package evvelin.features.home.ui.home.model

sealed interface PriorityInboxUIData {
    fun removeNotification(notificationID: String): PriorityInboxUIData

    object Empty : PriorityInboxUIData {
        override fun removeNotification(notificationID: String): PriorityInboxUIData {
            return this
        }
    }

    data class TodayPriority(
        val todayNotifications: PriorityInboxNotificationsUIModel,
        val pendingNotifications: PriorityInboxNotificationsUIModel
    ) : PriorityInboxUIData {

        override fun removeNotification(notificationID: String): PriorityInboxUIData {
            // The ID is tried against both lists, because the caller does not say which one holds
            // it.
            val newTodayNotification = todayNotifications.removeNotification(notificationID)
            val newPendingNotification = pendingNotifications.removeNotification(notificationID)

            // Becomes Empty only when both totals are zero or less; e.g. today 1 and pending 0,
            // removing today's notification yields Empty.
            return if (newTodayNotification.total <= 0 && newPendingNotification.total <= 0) {
                Empty
            } else {
                copy(
                    todayNotifications = newTodayNotification,
                    pendingNotifications = newPendingNotification
                )
            }
        }
    }

    data class UpcomingPriority(
        val upcomingNotifications: PriorityInboxNotificationsUIModel
    ) : PriorityInboxUIData {

        override fun removeNotification(notificationID: String): PriorityInboxUIData {
            val newUpcomingNotifications = upcomingNotifications.removeNotification(notificationID)

            return when {
                newUpcomingNotifications.total > 0 -> copy(upcomingNotifications = newUpcomingNotifications)
                else -> Empty
            }
        }
    }
}
