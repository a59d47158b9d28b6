/*
 * Models a time-off notification as Gson maps it from snake_case JSON keys, with the user
 * concerned, whoever cancelled, approved or rejected it, and its leave request.
 */
package evvelin.libraries.common.business.data.model.timeoff

import com.google.gson.annotations.SerializedName

data class TimeOffNotification(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("start_date")
    val startDate: String?,
    @field:SerializedName("end_date")
    val endDate: String?,
    @field:SerializedName("user")
    val user: TimeOffNotificationUser?,
    @field:SerializedName("cancelled_by")
    val cancelledBy: TimeOffNotificationUser?,
    @field:SerializedName("approved_by")
    val approvedBy: TimeOffNotificationUser?,
    @field:SerializedName("rejected_by")
    val rejectedBy: TimeOffNotificationUser?,
    @field:SerializedName("leave_request")
    val leaveRequest: NotificationLeaveRequest
)
