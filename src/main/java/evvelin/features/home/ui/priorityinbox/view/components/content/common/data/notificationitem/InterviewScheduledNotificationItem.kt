/*
 * Turns an interview-scheduled notification into the shared NotificationItem row and adds a design
 * preview. It reads the same InterviewNotificationUIModel fields as the feedback-due row:
 * candidate name, job stage, schedule time, action and reminder. Only the icon and the "interview"
 * label differ. The caller owns the in-progress flag and both callbacks, and they pass through
 * unchanged, so the caller decides what a tap or an action does and when the action shows as
 * running.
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
 * A scheduled interview and a feedback-due interview share one model type, so the action label
 * comes from the model's action through getDisplayName and stringResource. The same composable can
 * therefore show whichever interview action the model carries.
 */
@Composable
fun InterviewScheduledNotificationItem(
    interviewScheduled: PriorityNotificationUIModel.InterviewScheduled,
    isActionInProgress: Boolean,
    onActionClick: () -> Unit,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Apart from the icon and name resources, the argument mapping matches
    // InterviewFeedbackDueNotificationItem. A change to how interview rows lay out their text may
    // need to be made in both places.
    NotificationItem(
        icon = painterResource(id = R.drawable.ic_home_notification_interview_scheduled),
        name = stringResource(id = R.string.interview),
        title = interviewScheduled.interviewNotification.candidateName,
        subTitle = interviewScheduled.interviewNotification.jobStageInfo,
        additionalInfo = interviewScheduled.interviewNotification.displayScheduleTime,
        actionName = stringResource(
            id = interviewScheduled.interviewNotification.action.getDisplayName()
        ),
        isActionInProgress = isActionInProgress,
        onActionClick = onActionClick,
        onItemClick = onItemClick,
        modifier = modifier,
        reminder = interviewScheduled.interviewNotification.reminder
    )
}

@Preview
@Composable
fun PreviewInterviewScheduledNotificationItem() {
    // EvvelinTheme gives the preview the app's styling. START_INTERVIEW is used so the preview
    // shows that action's button label.
    EvvelinTheme {
        // The sample passes JOIN_INTERVIEW as its action, so the preview button shows the label
        // that getDisplayName gives for JOIN_INTERVIEW. interviewLink is null and reminder is
        // true.
        InterviewScheduledNotificationItem(
            interviewScheduled = PriorityNotificationUIModel.InterviewScheduled(
                interviewNotification = InterviewNotificationUIModel(
                    notificationID = "1",
                    interviewID = "1",
                    candidateID = "1",
                    candidateName = "Alex Sample",
                    jobStageInfo = "Software Engineering/Application Review",
                    displayScheduleTime = "12 Feb, 12:00 pm",
                    interviewLink = null,
                    reminder = true,
                    action = PriorityNotificationUIAction.Interview.JOIN_INTERVIEW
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
