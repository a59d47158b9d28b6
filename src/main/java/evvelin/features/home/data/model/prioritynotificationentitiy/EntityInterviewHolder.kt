/*
 * Wraps an interview as a priority notification entity, with Gson reading the interview from the
 * JSON key "ats/interview".
 */
package evvelin.features.home.data.model.prioritynotificationentitiy

import com.google.gson.annotations.SerializedName

data class EntityInterviewHolder(
  override val type: String,
  @SerializedName("ats/interview")
  val interview: EntityInterview
) : PriorityNotificationsEntity
