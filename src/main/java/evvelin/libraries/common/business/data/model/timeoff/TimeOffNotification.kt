package evvelin.libraries.common.business.data.model.timeoff

import ij.b_2

/**
 * Only id and leaveRequest are non-null; dates and every user field may be missing.
 */
data class TimeOffNotification(
    @field:b_2("id")
    val id: String,
    @field:b_2("start_date")
    val startDate: String?,
    @field:b_2("end_date")
    val endDate: String?,
    @field:b_2("user")
    val user: TimeOffNotificationUser?,
    @field:b_2("cancelled_by")
    val cancelledBy: TimeOffNotificationUser?,
    @field:b_2("approved_by")
    val approvedBy: TimeOffNotificationUser?,
    @field:b_2("rejected_by")
    val rejectedBy: TimeOffNotificationUser?,
    @field:b_2("leave_request")
    val leaveRequest: NotificationLeaveRequest
)
