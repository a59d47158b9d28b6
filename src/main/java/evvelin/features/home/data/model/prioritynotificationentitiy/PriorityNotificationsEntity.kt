package evvelin.features.home.data.model.prioritynotificationentitiy

/**
 * Represents the entity of a priority notification
 */
interface PriorityNotificationsEntity {
  /**
   * Each holder passes its own type string through unchanged from its constructor.
   */
  val type: String
}
