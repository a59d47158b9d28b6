/*
 * Turns priority-inbox values into fixed label strings through three independent extension
 * functions: one for the due bucket, one for the notification card type and one for the action
 * taken on a card. Each is a single `when` expression with no shared state, so callers can use
 * them in any order.
 */
package evvelin.features.home.ui.common.analytics.helper

import evvelin.features.home.domain.model.PriorityNotificationDue
import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationUIAction
import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationUIModel

private const val NAME_UPCOMING = "Upcoming"
private const val NAME_PENDING = "Pending"
private const val NAME_TODAY = "Today"

/**
 * This `when` is an expression, so Kotlin requires it to cover every `PriorityNotificationDue`
 * constant. Adding a constant stops compilation until a label is given here.
 */
fun PriorityNotificationDue.getAnalyticsName() = when (this) {
    PriorityNotificationDue.UPCOMING -> NAME_UPCOMING
    PriorityNotificationDue.PENDING -> NAME_PENDING
    PriorityNotificationDue.TODAY -> NAME_TODAY
}

private const val NAME_INTERVIEW_SCHEDULED = "Interview"
private const val NAME_INTERVIEW_FEEDBACK_DUE = "Interview feedback"
private const val NAME_LEAVE_REQUEST = "Approval - Timeoff"
private const val NAME_TASK = "Task"

/**
 * This match is by type (`is`). Adding a new subtype of `PriorityNotificationUIModel` fails
 * compilation here until a label is added.
 */
fun PriorityNotificationUIModel.getAnalyticsName() = when (this) {
    is PriorityNotificationUIModel.InterviewScheduled -> NAME_INTERVIEW_SCHEDULED
    is PriorityNotificationUIModel.InterviewFeedbackDue -> NAME_INTERVIEW_FEEDBACK_DUE
    is PriorityNotificationUIModel.LeaveRequest -> NAME_LEAVE_REQUEST
    is PriorityNotificationUIModel.Task -> NAME_TASK
}

private const val NAME_VIEW_INTERVIEW = "View Interview Kit"
private const val NAME_JOIN_INTERVIEW = "Join"
private const val NAME_SUBMIT_FEEDBACK = "Submit Feedback"
private const val NAME_APPROVE = "Approve"
private const val NAME_MARK_AS_DONE = "Mark as Done"

/**
 * The branches span constants from the nested Interview, LeaveRequest and Task groups. Because the
 * expression compiles without an else, the listed constants are the full set the compiler accepts.
 */
fun PriorityNotificationUIAction.getAnalyticsName() = when (this) {
    PriorityNotificationUIAction.Interview.VIEW_INTERVIEW -> NAME_VIEW_INTERVIEW
    PriorityNotificationUIAction.Interview.JOIN_INTERVIEW -> NAME_JOIN_INTERVIEW
    PriorityNotificationUIAction.Interview.SUBMIT_FEEDBACK -> NAME_SUBMIT_FEEDBACK
    PriorityNotificationUIAction.LeaveRequest.APPROVE -> NAME_APPROVE

    PriorityNotificationUIAction.Task.MARK_AS_DONE -> NAME_MARK_AS_DONE
}
