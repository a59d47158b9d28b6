package evvelin.features.home.ui.priorityinbox.view.components.sampledata

import evvelin.features.home.ui.priorityinbox.model.InterviewNotificationUIModel
import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationUIAction
import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationUIModel

internal object PriorityInboxSampleData {

    /**
     * This and createPNInterviewScheduled wrap identical interview content and differ only by the
     * random id.
     */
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
            id = "12345",
            employeeId = "12345",
            title = "Casey Lindqvist",
            subTitle = "2 days • Tue, 29 May -  Wed, 30 May",
            action = PriorityNotificationUIAction.LeaveRequest.APPROVE
        )
    }

    fun createPNTask(): PriorityNotificationUIModel.Task {
        return PriorityNotificationUIModel.Task(
            id = "12345",
            employeeId = "12345",
            title = "Assign device",
            subTitle = "To assign device for onboarding",
            dueTime = "due Today",
            action = PriorityNotificationUIAction.Task.MARK_AS_DONE
        )
    }

    fun createInterviewNotificationModel(): InterviewNotificationUIModel {
        return InterviewNotificationUIModel(
            id = Math.random().toString(),
            employeeId = "12345",
            interviewId = "12345",
            title = "Jordan Avery",
            subTitle = "Android Developer \u2022 Technical Round",
            meetingTime = "4:00 PM \u2022 30 min",
            meetingIcon = null,
            isScheduled = true,
            action = PriorityNotificationUIAction.Interview.JOIN_INTERVIEW,
        )
    }
}
