/*
 * User named in a leave request payload, carrying only a name.
 */
package evvelin.features.home.data.model.prioritynotificationpayload

data class LeaveRequestUser(
  val name: String
)
