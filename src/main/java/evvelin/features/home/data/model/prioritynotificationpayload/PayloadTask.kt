/*
 * Task payload that holds only a TaskUser under the user property.
 */
package evvelin.features.home.data.model.prioritynotificationpayload

data class PayloadTask(
  val user: TaskUser
): PriorityNotificationPayload
