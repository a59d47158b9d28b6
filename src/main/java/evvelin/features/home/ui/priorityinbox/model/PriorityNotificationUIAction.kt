/*
 * Groups notification actions into three enums by entity kind under one sealed interface. Each
 * constant maps to a label resource, and some also map to a success snackbar. Because the
 * interface is sealed and the enums are closed, both `when` expressions below cover every constant
 * without an else branch. Adding a constant therefore forces both mappings to be updated.
 */
package evvelin.features.home.ui.priorityinbox.model

import evvelin.features.home.R
import evvelin.libraries.common.ui.helper.util.android.SnackBarStyle
import evvelin.libraries.common.ui.model.UserMessage

sealed interface PriorityNotificationUIAction {
  enum class Task : PriorityNotificationUIAction {
    MARK_AS_DONE
  }

  enum class Interview : PriorityNotificationUIAction {
    VIEW_INTERVIEW,
    JOIN_INTERVIEW,
    SUBMIT_FEEDBACK
  }

  enum class LeaveRequest : PriorityNotificationUIAction {
    APPROVE
  }
}

/**
 * Returns a string resource ID rather than text.
 */
fun PriorityNotificationUIAction.getDisplayName(): Int =
  when (this) {
    PriorityNotificationUIAction.Task.MARK_AS_DONE -> R.string.mark_as_done
    PriorityNotificationUIAction.LeaveRequest.APPROVE -> R.string.approve
    PriorityNotificationUIAction.Interview.VIEW_INTERVIEW ->
      R.string.view_interview_kit
    PriorityNotificationUIAction.Interview.JOIN_INTERVIEW -> R.string.join_now
    PriorityNotificationUIAction.Interview.SUBMIT_FEEDBACK ->
      R.string.submit_feedback
  }

/**
 * Only MARK_AS_DONE and APPROVE return a message. Any Interview constant throws
 * IllegalArgumentException, so call this only for task or leave-request actions.
 */
fun PriorityNotificationUIAction.getSuccessUserMessage(): UserMessage {
  return when (this) {
    PriorityNotificationUIAction.Task.MARK_AS_DONE -> {
      UserMessage.MessageResource(
        R.string.mark_task_as_done_action_success_msg,
        SnackBarStyle.SUCCESS
      )
    }

    PriorityNotificationUIAction.LeaveRequest.APPROVE -> {
      UserMessage.MessageResource(
        R.string.approve_leave_result_action_success_msg,
        SnackBarStyle.SUCCESS
      )
    }

    PriorityNotificationUIAction.Interview.VIEW_INTERVIEW,
    PriorityNotificationUIAction.Interview.JOIN_INTERVIEW,
    PriorityNotificationUIAction.Interview.SUBMIT_FEEDBACK -> throw IllegalArgumentException(
      "No Success message for the given action")
  }
}
