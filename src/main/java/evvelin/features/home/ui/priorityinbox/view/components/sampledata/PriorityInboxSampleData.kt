/*
 * Supplies fixed sample UI models for the priority inbox, with one factory per notification kind.
 * Both interview variants are built by createInterviewNotificationModel, so they carry the same
 * candidate and schedule text and differ only in their wrapping type. Every value is hard-coded
 * except the interview notification ID.
 */
package evvelin.features.home.ui.priorityinbox.view.components.sampledata

import evvelin.features.home.ui.priorityinbox.model.InterviewNotificationUIModel
import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationUIAction
import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationUIModel

internal object PriorityInboxSampleData {

    fun createPNInterviewFeedbackDue(): PriorityNotificationUIModel.InterviewFeedbackDue {
        return PriorityNotificationUIModel.InterviewFeedbackDue(
            createInterviewNotificationModel()
        )
    }

    fun createPNInterviewScheduled(): PriorityNotificationUIModel.InterviewScheduled {
        return PriorityNotificationUIModel.InterviewScheduled(
            createInterviewNotificationModel()
        )
    }

    fun createPNLeaveRequest(): PriorityNotificationUIModel.LeaveRequest {
        return PriorityNotificationUIModel.LeaveRequest(
            notificationID = "12345",
            leaveRequestID = "12345",
            userName = "Casey Lindqvist",
            displayPeriod = "2 days • Tue, 29 May -  Wed, 30 May",
            action = PriorityNotificationUIAction.LeaveRequest.APPROVE
        )
    }

    fun createPNTask(): PriorityNotificationUIModel.Task {
        return PriorityNotificationUIModel.Task(
            notificationID = "12345",
            taskID = "12345",
            title = "Assign device",
            description = "To assign device for onboarding",
            displayDueDate = "due Today",
            action = PriorityNotificationUIAction.Task.MARK_AS_DONE
        )
    }

    fun createInterviewNotificationModel(): InterviewNotificationUIModel {
        return InterviewNotificationUIModel(
            notificationID = Math.random().toString(),
            interviewID = "12345",
            candidateID = "12345",
            candidateName = "Jordan Avery",
            jobStageInfo = "Android Developer \u2022 Technical Round",
            displayScheduleTime = "4:00 PM \u2022 30 min",
            interviewLink = null,
            reminder = true,
            action = PriorityNotificationUIAction.Interview.JOIN_INTERVIEW,
        )
    }
}
