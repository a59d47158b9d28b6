/*
 * Gson model that pairs a notification type with a task read from the "plannr/task" key.
 */
package evvelin.features.home.data.model.prioritynotificationentitiy

import com.google.gson.annotations.SerializedName
data class EntityTaskHolder(
  override val type: String,
  @SerializedName("plannr/task")
  val task: EntityTask
): PriorityNotificationsEntity
