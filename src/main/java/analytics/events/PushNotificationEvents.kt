/*
 * Constants for analytics events logged when a user acts on a push notification: marking an
 * overdue or due-today task done, or approving or rejecting a time-off request.
 */
package analytics.events

import evvelin.libraries.analytics.core.model.AnalyticsEvent

object PushNotificationEvents {
    val TASK_OVERDUE_MARKED_DONE = AnalyticsEvent(
        "Push notification- Task overdue- Marked as done"
    )

    val TASK_DUE_TODAY_MARKED_DONE = AnalyticsEvent(
        "Push notification- Task due today- Marked as done"
    )

    val TIME_OFF_APPROVED = AnalyticsEvent(
        "Push Notification- Time off requested- Approved"
    )

    val TIME_OFF_REJECTED = AnalyticsEvent(
        "Push Notification- Time off requested- Rejected"
    )
}
