/*
 * Turns priority inbox notification clicks into navigation or server actions. An action-button
 * click is routed by notification subtype: interview actions go straight to the listener as
 * navigation, while leave approvals and task completion run a use case through executeAction,
 * which reports progress and then success or failure to the listener. A click on the item itself
 * is mapped to a navigation action and returned to the caller instead. Both listener and session
 * are lateinit, so initializeFields must run before any click is handled that reaches them.
 */
package evvelin.features.home.ui.priorityinbox.viewmodel.eventhandler

import evvelin.features.home.ui.priorityinbox.model.InterviewNotificationUIModel
import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationNavigationAction
import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationUIAction
import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationUIModel
import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationUIModel.InterviewFeedbackDue
import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationUIModel.InterviewScheduled
import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationUIModel.LeaveRequest
import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationUIModel.Task
import evvelin.libraries.common.business.data.model.common.SessionResponse
import evvelin.libraries.common.business.data.model.task.TaskStatus
import evvelin.libraries.common.business.domain.core.Result
import evvelin.libraries.common.business.domain.usecase.task.TaskUpdateStatusUseCase
import evvelin.libraries.common.business.domain.usecase.timeoff.ApproveLeaveRequestUseCase

class PriorityNotificationEventHandler(
    private val approveLeaveRequestUseCase: ApproveLeaveRequestUseCase,
    private val taskUpdateStatusUseCase: TaskUpdateStatusUseCase
) {

    /**
     * Set only by initializeFields; every callback and listener-driven navigation goes through it.
     */
    private lateinit var listener: Listener
    /**
     * Read only when a Task item is clicked, to supply the user id and account domain for the task
     * screen.
     */
    private lateinit var session: SessionResponse.Session

    private suspend fun approveLeaveRequest(
        notificationID: String,
        leaveRequestID: String
    ) {
        // Wraps the approval in executeAction so the listener sees progress and then a result
        // tagged with LeaveRequest.APPROVE for this notification.
        executeAction(
            notificationId = notificationID,
            action = PriorityNotificationUIAction.LeaveRequest.APPROVE,
        ) {
            approveLeaveRequestUseCase(
                ApproveLeaveRequestUseCase.Param(
                    leaveRequestId = leaveRequestID,
                    comment = ""
                )
            )
        }
    }

    /**
     * Reports in-progress before the block runs, so the UI can show a pending state for the whole
     * suspended call; afterwards exactly one of success or failure is reported, chosen by the
     * Result subtype.
     */
    private suspend fun executeAction(
        notificationId: String,
        action: PriorityNotificationUIAction,
        block: suspend () -> Result<Any>
    ) {
        onActionInProgress(notificationId)

        when (val result = block()) {
            is Result.Success -> {
                // The action is passed along so the listener can tell which kind of operation
                // finished, for example Task.MARK_AS_DONE versus LeaveRequest.APPROVE.
                onActionSuccess(notificationId, action)
            }

            is Result.Error -> {
                onActionFailure(notificationId, result.exception)
            }
        }
    }

    /**
     * Pure navigation, so it skips executeAction and no progress or success callbacks are sent.
     */
    private fun joinInterview(link: String) {
        listener.navigateToPNAction(
            PriorityNotificationNavigationAction.NavigateToExternalLink(link)
        )
    }

    private suspend fun markTaskAsDone(notificationID: String, taskID: String) {
        // Sets the task status to COMPLETED; the outcome reaches the listener tagged with
        // Task.MARK_AS_DONE.
        executeAction(
            notificationId = notificationID,
            action = PriorityNotificationUIAction.Task.MARK_AS_DONE,
        ) {
            taskUpdateStatusUseCase(
                TaskUpdateStatusUseCase.Param(
                    taskId = taskID,
                    status = TaskStatus.COMPLETED,
                )
            )
        }
    }

    private fun onInterviewActionClicked(
        model: InterviewNotificationUIModel
    ) {
        // VIEW_INTERVIEW and SUBMIT_FEEDBACK both open the interview screen; JOIN_INTERVIEW opens
        // the external link only when one is present, so a null link makes the click do nothing.
        when (model.action) {
            PriorityNotificationUIAction.Interview.VIEW_INTERVIEW,
            PriorityNotificationUIAction.Interview.SUBMIT_FEEDBACK -> viewInterview(
                interviewID = model.interviewID,
                candidateID = model.candidateID
            )

            PriorityNotificationUIAction.Interview.JOIN_INTERVIEW -> model.interviewLink?.let {
                joinInterview(it)
            }
        }
    }

    private suspend fun onLeaveRequestActionClicked(
        request: LeaveRequest
    ) {
        // Only APPROVE triggers work; any other leave-request action is ignored here.
        when (request.action) {
            PriorityNotificationUIAction.LeaveRequest.APPROVE -> {
                approveLeaveRequest(
                    notificationID = request.notificationID,
                    leaveRequestID = request.leaveRequestID,
                )
            }

            else -> Unit
        }
    }

    private suspend fun onTaskActionClicked(
        task: Task
    ) {
        // Only MARK_AS_DONE triggers work; any other task action is ignored here.
        when (task.action) {
            PriorityNotificationUIAction.Task.MARK_AS_DONE -> {
                markTaskAsDone(
                    notificationID = task.notificationID,
                    taskID = task.taskID
                )
            }

            else -> Unit
        }
    }

    private fun viewInterview(interviewID: String, candidateID: String) {
        listener.navigateToPNAction(
            PriorityNotificationNavigationAction.NavigateToInterviewScreen(
                interviewID = interviewID,
                candidateID = candidateID
            )
        )
    }

    /**
     * Suspends for as long as a leave or task use case runs; the two interview cases navigate at
     * once and return without suspending.
     */
    suspend fun handleNotificationActionClick(
        notification: PriorityNotificationUIModel
    ) {
        when (notification) {
            is InterviewFeedbackDue -> {
                // Feedback-due and scheduled interviews share one handler, so the behaviour
                // differs only by the action stored in the interview model.
                onInterviewActionClicked(notification.interviewNotification)
            }

            is InterviewScheduled -> {
                onInterviewActionClicked(notification.interviewNotification)
            }

            is LeaveRequest -> {
                onLeaveRequestActionClicked(notification)
            }

            is Task -> {
                onTaskActionClicked(notification)
            }
        }
    }

    fun handleNotificationItemClicked(
        notification: PriorityNotificationUIModel
    ): PriorityNotificationNavigationAction {
        // Returns the navigation action rather than sending it through the listener, so the caller
        // decides how to navigate; interview subtypes both map to the interview screen.
        return when (notification) {
            is InterviewFeedbackDue -> PriorityNotificationNavigationAction.NavigateToInterviewScreen(
                interviewID = notification.interviewNotification.interviewID,
                candidateID = notification.interviewNotification.candidateID
            )

            is InterviewScheduled -> PriorityNotificationNavigationAction.NavigateToInterviewScreen(
                interviewID = notification.interviewNotification.interviewID,
                candidateID = notification.interviewNotification.candidateID
            )

            is LeaveRequest -> PriorityNotificationNavigationAction.NavigateToLeaveRequestScreen(
                leaveRequestID = notification.leaveRequestID
            )

            is Task -> PriorityNotificationNavigationAction.NavigateToTaskScreen(
                userID = session.user.id,
                domain = session.account.fullDomain,
                taskID = notification.taskID
            )
        }
    }

    /**
     * Overwrites both fields on each call, so later callbacks go to the most recently supplied
     * listener.
     */
    fun initializeFields(
        session: SessionResponse.Session,
        listener: Listener,
    ) {
        this.session = session
        this.listener = listener
    }

    private fun onActionFailure(
        notificationId: String,
        exception: Exception
    ) {
        listener.onPNActionFailure(notificationId, exception)
    }

    private fun onActionInProgress(
        notificationId: String
    ) {
        listener.onPNActionInProgress(notificationId)
    }

    private fun onActionSuccess(
        notificationId: String,
        action: PriorityNotificationUIAction
    ) {
        listener.onPNActionSuccess(notificationId, action)
    }

    /**
     * Receives per-notification progress, success and failure callbacks keyed by notification id,
     * plus the navigation requests produced by action clicks.
     */
    interface Listener {
        fun onPNActionSuccess(
            notificationId: String,
            action: PriorityNotificationUIAction
        )

        fun onPNActionFailure(
            notificationId: String,
            exception: Exception
        )

        fun onPNActionInProgress(
            notificationId: String
        )

        fun navigateToPNAction(
            navigationAction: PriorityNotificationNavigationAction
        )
    }
}
