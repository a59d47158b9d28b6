/*
 * A sealed set of navigation targets, each holding only the string IDs or link that its
 * destination needs. A task target needs three IDs, and an interview target needs two.
 */
package evvelin.features.home.ui.priorityinbox.model

sealed interface PriorityNotificationNavigationAction {

  data class NavigateToTaskScreen(
    val userID: String,
    val domain: String,
    val taskID: String
  ) : PriorityNotificationNavigationAction

  data class NavigateToLeaveRequestScreen(
    val leaveRequestID: String
  ) : PriorityNotificationNavigationAction

  data class NavigateToExternalLink(
    val link: String
  ) : PriorityNotificationNavigationAction

  data class NavigateToInterviewScreen(
    val interviewID: String,
    val candidateID: String
  ) : PriorityNotificationNavigationAction
}
