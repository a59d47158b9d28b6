/*
 * Models detail list rows as either a separator that carries display text or a notification item,
 * each tagged with its due value.
 */
package evvelin.features.home.ui.priorityinbox.model

import evvelin.features.home.domain.model.PriorityNotificationDue

sealed interface DetailPriorityNotificationUIModel {
    data class Separator(
        val due: PriorityNotificationDue,
        val text: String
    ) : DetailPriorityNotificationUIModel

    /**
     * Items carry their own due value plus a total notification count.
     */
    data class Item(
        val notification: PriorityNotificationUIModel,
        val due: PriorityNotificationDue,
        val totalNotifications: Long
    ) : DetailPriorityNotificationUIModel
}
