/*
 * Widget data that groups priority notifications into today, pending and upcoming sets.
 */
package evvelin.features.home.data.model

data class PriorityInboxWidgetData(
    val todayNotifications: PriorityNotificationsResponse,
    val pendingNotifications: PriorityNotificationsResponse,
    val upcomingNotifications: PriorityNotificationsResponse
) : WidgetData
