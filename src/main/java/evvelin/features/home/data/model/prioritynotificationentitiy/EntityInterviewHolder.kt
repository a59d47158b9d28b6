package evvelin.features.home.data.model.prioritynotificationentitiy

import ij.b_2

/**
 * Pairs the type tag with a single interview.
 */
data class EntityInterviewHolder(
  override val type: String,
  @b_2("ats/interview")
  val interview: EntityInterview
) : PriorityNotificationsEntity
