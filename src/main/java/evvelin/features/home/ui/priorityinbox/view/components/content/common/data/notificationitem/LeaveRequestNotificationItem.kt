/*
 * Turns a leave-request notification into the shared NotificationItem row and adds a design
 * preview. Unlike the interview rows, it reads fields directly from
 * PriorityNotificationUIModel.LeaveRequest rather than from a nested model. The requester's name
 * is the title, the leave period is the subtitle, and the action label comes from the request's
 * own action. The caller supplies the in-progress flag and both callbacks.
 */
package evvelin.features.home.ui.priorityinbox.view.components.content.common.data.notificationitem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import evvelin.features.home.R
import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationUIAction
import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationUIModel
import evvelin.features.home.ui.priorityinbox.model.getDisplayName
import evvelin.libraries.common.core.ui.theme.EvvelinTheme

@Composable
fun LeaveRequestNotificationItem(
    leaveRequest: PriorityNotificationUIModel.LeaveRequest,
    isActionInProgress: Boolean,
    onActionClick: () -> Unit,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // additionalInfo is passed as null because a leave request has no third text line here. The
    // reminder argument is left out, so NotificationItem's default value for it applies.
    NotificationItem(
        icon = painterResource(id = R.drawable.ic_home_notification_leave_request),
        name = stringResource(id = R.string.approval_timeoff),
        title = leaveRequest.userName,
        subTitle = leaveRequest.displayPeriod,
        additionalInfo = null,
        actionName = stringResource(id = leaveRequest.action.getDisplayName()),
        isActionInProgress = isActionInProgress,
        onActionClick = onActionClick,
        onItemClick = onItemClick,
        modifier = modifier
    )
}

@Preview
@Composable
fun PreviewLeaveRequestNotificationItem() {
    EvvelinTheme {
        // The sample uses the APPROVE action, with a name and a ready-formatted period string. The
        // empty lambdas stand in for click handling, which a preview does not need.
        LeaveRequestNotificationItem(
            leaveRequest = PriorityNotificationUIModel.LeaveRequest(
                notificationID = "1",
                leaveRequestID = "1",
                userName = "Jordan Example",
                displayPeriod = "20 Feb - 22 Feb",
                action = PriorityNotificationUIAction.LeaveRequest.APPROVE,
            ),
            isActionInProgress = false,
            onActionClick = {
            },
            onItemClick = {
            },
        )
    }
}
