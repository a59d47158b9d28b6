/*
 * Turns an interview-feedback-due notification into the shared NotificationItem row and adds a
 * design preview. The icon and the "interview feedback" label are fixed. The candidate, job stage,
 * schedule time, action label and reminder flag all come from the wrapped
 * InterviewNotificationUIModel. The in-progress flag and both click callbacks come from the caller
 * and go straight through, so this row keeps no state of its own.
 */
package evvelin.features.home.ui.priorityinbox.view.components.content.common.data.notificationitem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import evvelin.features.home.R
import evvelin.features.home.ui.priorityinbox.model.InterviewNotificationUIModel
import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationUIAction
import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationUIModel
import evvelin.features.home.ui.priorityinbox.model.getDisplayName
import evvelin.libraries.common.core.ui.theme.EvvelinTheme

/**
 * The button text is not fixed for this row type. getDisplayName maps the model's own action to a
 * string resource id, and stringResource resolves it during composition, so a different action
 * value changes the label.
 */
@Composable
fun InterviewFeedbackDueNotificationItem(
    interviewFeedbackDue: PriorityNotificationUIModel.InterviewFeedbackDue,
    isActionInProgress: Boolean,
    onActionClick: () -> Unit,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The schedule time fills the additionalInfo line. The reminder flag is forwarded from the
    // model, unlike the leave-request row, which leaves it at NotificationItem's default.
    NotificationItem(
        icon = painterResource(id = R.drawable.ic_home_notification_interview_feedback_due),
        name = stringResource(id = R.string.interview_feedback),
        title = interviewFeedbackDue.interviewNotification.candidateName,
        subTitle = interviewFeedbackDue.interviewNotification.jobStageInfo,
        additionalInfo = interviewFeedbackDue.interviewNotification.displayScheduleTime,
        actionName = stringResource(id = interviewFeedbackDue.interviewNotification.action.getDisplayName()),
        isActionInProgress = isActionInProgress,
        onActionClick = onActionClick,
        onItemClick = onItemClick,
        modifier = modifier,
        reminder = interviewFeedbackDue.interviewNotification.reminder
    )
}

@Preview
@Composable
fun PreviewInterviewFeedbackDueNotificationItem() {
    // EvvelinTheme is needed so the preview picks up the app's colours and typography.
    EvvelinTheme {
        // The sample uses SUBMIT_FEEDBACK, so the preview shows that action's label. interviewLink
        // is null and reminder is true. The click lambdas are empty because nothing handles them
        // in a preview.
        InterviewFeedbackDueNotificationItem(
            interviewFeedbackDue = PriorityNotificationUIModel.InterviewFeedbackDue(
                interviewNotification = InterviewNotificationUIModel(
                    notificationID = "1",
                    interviewID = "1",
                    candidateID = "1",
                    candidateName = "Alex Sample",
                    jobStageInfo = "Software Engineering/Application Review",
                    displayScheduleTime = "12 Feb, 12:00 pm",
                    interviewLink = null,
                    reminder = true,
                    action = PriorityNotificationUIAction.Interview.SUBMIT_FEEDBACK
                )
            ),
            isActionInProgress = false,
            onActionClick = {
            },
            onItemClick = {

            },
        )
    }
}
