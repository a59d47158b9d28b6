/*
 * Holds display-ready text for one interview notification; interviewLink may be null, and action
 * must be the Interview variant.
 */
package evvelin.features.home.ui.priorityinbox.model

data class InterviewNotificationUIModel(
    val notificationID: String,
    val interviewID: String,
    val candidateID: String,
    val candidateName: String,
    val jobStageInfo: String,
    val displayScheduleTime: String,
    val interviewLink: String?,
    val reminder: Boolean,
    val action: PriorityNotificationUIAction.Interview
)
