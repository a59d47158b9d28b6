/*
 * Converts a priority notification from data into the UI model that matches its type, passing the
 * default dispatcher to the base mapper. For each type, the payload and entity are parsed with the
 * JSON parser and cast to the holder classes expected for that type. Display text such as schedule
 * times, periods and due dates comes from the helper. Both interview types share one builder,
 * which checks the type again to pick the schedule-time text.
 */
package evvelin.features.home.ui.priorityinbox.helper.mapper

import evvelin.features.home.data.model.PriorityNotification
import evvelin.features.home.data.model.prioritynotificationentitiy.EntityInterviewHolder
import evvelin.features.home.data.model.prioritynotificationentitiy.EntityLeaveRequestHolder
import evvelin.features.home.data.model.prioritynotificationentitiy.EntityTaskHolder
import evvelin.features.home.data.model.prioritynotificationpayload.PayloadInterview
import evvelin.features.home.data.model.prioritynotificationpayload.PayloadLeaveRequest
import evvelin.features.home.ui.priorityinbox.helper.utility.PriorityNotificationHelper
import evvelin.features.home.ui.priorityinbox.model.InterviewNotificationUIModel
import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationUIAction
import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationUIModel
import evvelin.libraries.common.business.common.helper.parser.FTJsonParser
import evvelin.libraries.common.business.di.qualifier.DefaultDispatcher
import evvelin.libraries.common.core.ui.base.mapper.EvveLinBaseMapper
import kotlinx.coroutines.CoroutineDispatcher

class PriorityNotificationUIMapper(
    private val jsonParser: FTJsonParser,
    private val helper: PriorityNotificationHelper,
    @DefaultDispatcher dispatcher: CoroutineDispatcher
) : EvveLinBaseMapper<PriorityNotification, PriorityNotificationUIModel>(dispatcher) {

    override suspend fun map(
        input: PriorityNotification
    ): PriorityNotificationUIModel {
        // The when has no else branch, so every Type value must be handled here; a new enum
        // constant will not compile until it is mapped.
        return when (input.typeEnum) {
            PriorityNotification.Type.TYPE_INTERVIEW_SCHEDULED ->
                mapInterviewScheduled(input)

            PriorityNotification.Type.TYPE_INTERVIEW_FEEDBACK_DUE ->
                mapInterviewFeedbackDue(input)

            PriorityNotification.Type.TYPE_LEAVE_REQUEST ->
                mapLeveRequest(input)

            PriorityNotification.Type.TYPE_TASK_ASSIGNED ->
                mapTask(input)
        }
    }

    /**
     * Both interview mappers wrap the same shared model; only the wrapper type tells the UI which
     * notification it is.
     */
    private suspend fun mapInterviewScheduled(
        input: PriorityNotification
    ): PriorityNotificationUIModel.InterviewScheduled {
        val notificationNotificationUIModel = formInterviewNotificationUIModel(input)
        return PriorityNotificationUIModel.InterviewScheduled(
            notificationNotificationUIModel
        )
    }

    private suspend fun mapInterviewFeedbackDue(
        input: PriorityNotification
    ): PriorityNotificationUIModel.InterviewFeedbackDue {
        val notificationNotificationUIModel = formInterviewNotificationUIModel(input)
        return PriorityNotificationUIModel.InterviewFeedbackDue(
            notificationNotificationUIModel
        )
    }

    private suspend fun formInterviewNotificationUIModel(
        input: PriorityNotification
    ): InterviewNotificationUIModel {
        // The casts assume the parser returns the interview payload and entity for both interview
        // types; any other result throws ClassCastException instead of falling back to a default.
        val payloadInterview: PayloadInterview = input.getPayload(jsonParser) as PayloadInterview
        val entityInterview = input.getEntity(jsonParser) as EntityInterviewHolder
        val interview = entityInterview.interview
        val notificationDetails = InterviewNotificationUIModel(
            notificationID = input.id,
            interviewID = interview.id,
            candidateID = payloadInterview.applicant.id,
            candidateName = payloadInterview.lead.name,
            jobStageInfo = helper.getInterviewDisplayJobStageInfo(payloadInterview),
            displayScheduleTime =
                when (input.typeEnum) {
                    // Only the two interview types reach this builder through map, so the else
                    // branch throwing IllegalArgumentException is hit only if it is called with
                    // another type.
                    PriorityNotification.Type.TYPE_INTERVIEW_SCHEDULED -> {
                        helper.getInterviewScheduledDisplayScheduleTime(interview)
                    }

                    PriorityNotification.Type.TYPE_INTERVIEW_FEEDBACK_DUE -> {
                        helper.getInterviewFeedbackDueDisplayScheduleTime(interview)
                    }

                    else -> throw IllegalArgumentException("Invalid notification type")
                },
            interviewLink = interview.onlineInterviewLink,
            reminder = input.reminder ?: false,
            action = helper.getInterviewAction(input.typeEnum, entityInterview.interview)
        )
        return notificationDetails
    }

    /**
     * Leave requests always get the approve action; the requester name comes from the payload's
     * user, while the request ID and display period come from the parsed entity.
     */
    private suspend fun mapLeveRequest(
        input: PriorityNotification
    ): PriorityNotificationUIModel.LeaveRequest {
        val payloadLeaveRequest: PayloadLeaveRequest = input.getPayload(jsonParser) as PayloadLeaveRequest
        val entityLeaveRequest: EntityLeaveRequestHolder =
            input.getEntity(jsonParser) as EntityLeaveRequestHolder
        return PriorityNotificationUIModel.LeaveRequest(
            input.id,
            entityLeaveRequest.leaveRequest.id,
            payloadLeaveRequest.user.name,
            helper.getLeaveRequestDisplayPeriod(entityLeaveRequest.leaveRequest),
            PriorityNotificationUIAction.LeaveRequest.APPROVE
        )
    }

    /**
     * Tasks need only the entity; no payload is parsed, and the action is always mark-as-done.
     */
    private suspend fun mapTask(
        input: PriorityNotification
    ): PriorityNotificationUIModel.Task {
        // The title, description and helper-formatted due date are all read from the task inside
        // this entity holder.
        val entityLeave: EntityTaskHolder = input.getEntity(jsonParser) as EntityTaskHolder
        return PriorityNotificationUIModel.Task(
            input.id,
            entityLeave.task.id,
            entityLeave.task.title,
            entityLeave.task.description,
            helper.getTaskDisplayDueDate(entityLeave.task),
            PriorityNotificationUIAction.Task.MARK_AS_DONE
        )
    }
}
