/*
 * Handles notification quick actions that approve or reject a time-off request or complete a task.
 * Each handler first tracks an analytics event. Then, only for a non-empty id, it invokes the
 * matching use case and returns true exactly when that yields Result.Success. An empty id skips
 * the use case and returns false. No state is kept between calls.
 */
package notification.action

import analytics.events.PushNotificationEvents
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.data.model.task.TaskStatus
import evvelin.libraries.common.business.domain.core.Result
import evvelin.libraries.common.business.domain.usecase.task.TaskUpdateStatusUseCase
import evvelin.libraries.common.business.domain.usecase.timeoff.ApproveLeaveRequestUseCase
import evvelin.libraries.common.business.domain.usecase.timeoff.RejectLeaveRequestUseCase

class NotificationQuickActionWorkerViewModel(
    private val approveTimeOffUseCase: ApproveLeaveRequestUseCase,
    private val rejectTimeOffUseCase: RejectLeaveRequestUseCase,
    private val taskUpdateStatusUseCase: TaskUpdateStatusUseCase,
    private val analytics: Analytics
) {

    suspend fun handleTimeOffApproveQuickAction(requestId: String): Boolean {
        analytics.track(PushNotificationEvents.TIME_OFF_APPROVED)
        return if (requestId.isNotEmpty()) {
            val result = approveTimeOffUseCase.invoke(ApproveLeaveRequestUseCase.Param(requestId, ""))
            result is Result.Success
        } else false
    }

    suspend fun handleTimeOffRejectQuickAction(requestId: String): Boolean {
        analytics.track(PushNotificationEvents.TIME_OFF_REJECTED)
        return if (requestId.isNotEmpty()) {
            val result = rejectTimeOffUseCase.invoke(RejectLeaveRequestUseCase.Param(requestId, ""))
            result is Result.Success
        } else false
    }

    suspend fun handleMarkAsDoneQuickAction(taskId: String, type: String): Boolean {
        // Only these two type values record an event; any other value records nothing yet still
        // completes the task below.
        when(type){
            "due_today" ->  analytics.track(PushNotificationEvents.TASK_DUE_TODAY_MARKED_DONE)
            "overdue" ->  analytics.track(PushNotificationEvents.TASK_OVERDUE_MARKED_DONE)

        }
        return if (taskId.isNotEmpty()) {
            // The status is COMPLETED whatever the type, so type affects analytics only.
            val result = taskUpdateStatusUseCase.invoke(TaskUpdateStatusUseCase.Param(taskId, TaskStatus.COMPLETED))
            result is Result.Success
        } else false
    }

}
