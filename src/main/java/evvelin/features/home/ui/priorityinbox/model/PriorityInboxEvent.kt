/*
 * Defines the sealed set of inputs the priority inbox screen can emit, so a `when` over these
 * events can be exhaustive without an else branch.
 */
package evvelin.features.home.ui.priorityinbox.model

import evvelin.features.home.domain.model.PriorityNotificationDue
import evvelin.features.home.ui.home.model.HomePriorityInboxUpdatedEntity

sealed interface PriorityInboxEvent {

  object ViewedPendingTasks : PriorityInboxEvent

  data class EntityUpdated(
    val entityUpdated: HomePriorityInboxUpdatedEntity
  ) : PriorityInboxEvent

  /**
   * ItemClicked and ActionClicked carry the same two fields, so only the subtype tells them apart.
   */
  data class ItemClicked(
    val due: PriorityNotificationDue,
    val notificationUIModel: PriorityNotificationUIModel
  ) : PriorityInboxEvent

  data class ActionClicked(
    val due: PriorityNotificationDue,
    val notificationUIModel: PriorityNotificationUIModel
  ) : PriorityInboxEvent

  object UserMessageShown : PriorityInboxEvent
}
