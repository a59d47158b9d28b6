/*
 * Models priority inbox entries as a sealed set of variants, each exposing a notification ID and
 * an action; the interview variants forward both from a wrapped interview notification model.
 */
package evvelin.features.home.ui.priorityinbox.model

sealed interface PriorityNotificationUIModel {
    val notificationID: String
    val action: PriorityNotificationUIAction

    /**
     * Narrows action to the leave-request subtype, so handlers need no cast.
     */
    data class LeaveRequest(
        override val notificationID: String,
        val leaveRequestID: String,
        val userName: String,
        val displayPeriod: String,
        override val action: PriorityNotificationUIAction.LeaveRequest
    ) : PriorityNotificationUIModel

    data class Task(
        override val notificationID: String,
        val taskID: String,
        val title: String,
        val description: String?,
        val displayDueDate: String,
        override val action: PriorityNotificationUIAction.Task
    ) : PriorityNotificationUIModel

    data class InterviewFeedbackDue(
        val interviewNotification: InterviewNotificationUIModel
    ) : PriorityNotificationUIModel {
        /**
         * Read from the wrapped model on each access; not being a constructor parameter, it plays
         * no part in equals or copy.
         */
        override val notificationID: String by interviewNotification::notificationID
        override val action: PriorityNotificationUIAction by interviewNotification::action
    }

    /**
     * Same shape as InterviewFeedbackDue; only the type tells the two apart.
     */
    data class InterviewScheduled(
        val interviewNotification: InterviewNotificationUIModel
    ) : PriorityNotificationUIModel {
        override val notificationID: String by interviewNotification::notificationID
        override val action: PriorityNotificationUIAction by interviewNotification::action
    }
}
