/*
 * Leave request payload that groups the requesting user and the leave type.
 */
package evvelin.features.home.data.model.prioritynotificationpayload

data class PayloadLeaveRequest(
  val user: LeaveRequestUser,
  val leaveType: LeaveType
): PriorityNotificationPayload
