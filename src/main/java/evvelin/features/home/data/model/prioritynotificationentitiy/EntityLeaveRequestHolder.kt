/*
 * Gson model that pairs a notification type with a leave request, read from the
 * "timeoff/leave_request" JSON key.
 */
package evvelin.features.home.data.model.prioritynotificationentitiy

import com.google.gson.annotations.SerializedName
data class EntityLeaveRequestHolder(
  override val type: String,
  @SerializedName("timeoff/leave_request")
  val leaveRequest: EntityLeaveRequest
): PriorityNotificationsEntity
