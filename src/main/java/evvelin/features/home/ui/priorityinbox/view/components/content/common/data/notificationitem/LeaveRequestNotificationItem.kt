package evvelin.features.home.ui.priorityinbox.view.components.content.common.data.notificationitem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import evvelin.features.home.R
import evvelin.features.home.ui.priorityinbox.model.LeaveRequestUIModel
import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationUIModel
import evvelin.features.home.ui.priorityinbox.model.getDisplayName
import evvelin.libraries.common.core.ui.theme.EvvelinTheme

/**
 * Renders a pending leave request through NotificationItem. The model's absenceType and
 * numberOfDays are not shown in this row.
 */
@Composable
fun LeaveRequestNotificationItem(
    leaveRequest: PriorityNotificationUIModel.LeaveRequest,
    isActionInProgress: Boolean,
    onActionClick: () -> Unit,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // description3 is null, so the row shows only the requester name and the period. hasReminder
    // is not passed, so NotificationItem's default value applies.
    NotificationItem(
        painter = painterResource(id = R.drawable.ic_home_notification_leave_request),
        titleText = stringResource(id = R.string.approval_timeoff),
        description1 = leaveRequest.userName,
        description2 = leaveRequest.displayPeriod,
        description3 = null,
        actionButtonText = stringResource(id = leaveRequest.action.getDisplayName()),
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
        LeaveRequestNotificationItem(
            leaveRequest = PriorityNotificationUIModel.LeaveRequest(
                userName = "Jordan Example",
                displayPeriod = "20 Feb - 22 Feb",
                absenceType = PriorityNotificationUIModel.AbsenseReason("Sick Leave"),
                numberOfDays = 2,
                action = LeaveRequestUIModel.Action.REVIEW_REQUEST,
            ),
            isActionInProgress = false,
            onActionClick = {
            },
            onItemClick = {
            },
        )
    }
}
