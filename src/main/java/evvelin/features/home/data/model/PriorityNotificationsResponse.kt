/*
 * Pairs a list of PriorityNotification items with the Meta that comes with them.
 */
package evvelin.features.home.data.model

import evvelin.libraries.common.business.data.model.common.Meta

data class PriorityNotificationsResponse(
    val priorityNotifications: List<PriorityNotification>,
    val meta: Meta
)
