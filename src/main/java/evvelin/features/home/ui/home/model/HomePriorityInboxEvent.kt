/*
 * Priority inbox interactions: item and action clicks carry both the domain due and its UI model,
 * while update signals either come bare or name which entity kind changed.
 */
package evvelin.features.home.ui.home.model

import evvelin.features.home.domain.model.PriorityNotificationDue
import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationUIModel

sealed interface HomePriorityInboxEvent {
    object ShowMoreClicked : HomePriorityInboxEvent

    data class ItemClicked(
        val due: PriorityNotificationDue,
        val notificationUIModel: PriorityNotificationUIModel
    ) : HomePriorityInboxEvent

    data class ActionClicked(
        val due: PriorityNotificationDue,
        val notificationUIModel: PriorityNotificationUIModel
    ) : HomePriorityInboxEvent

    object EntityUpdatedInDetail : HomePriorityInboxEvent

    /**
     * Names the changed entity kind, unlike EntityUpdatedInDetail, which carries no data.
     */
    data class EntityUpdated(
        val entityUpdated: HomePriorityInboxUpdatedEntity
    ) : HomePriorityInboxEvent
}
