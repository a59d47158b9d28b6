/*
 * Leave type of a leave request payload, carrying only its name.
 */
package evvelin.features.home.data.model.prioritynotificationpayload

data class LeaveType(
  val name: String
)
