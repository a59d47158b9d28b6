/*
 * Chooses the row composable for a priority inbox notification by checking its runtime subtype. It
 * passes the item, the in-progress flag, both click callbacks and the modifier straight through to
 * that type's row. The function holds no state of its own, so loading state and click handling
 * stay with the caller and with the specific row composables. A preview renders one
 * interview-scheduled sample inside the app theme.
 */
package evvelin.features.home.ui.priorityinbox.view.components.content.common.data.notificationitem

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationUIModel
import evvelin.features.home.ui.priorityinbox.view.components.sampledata.PriorityInboxSampleData
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.core.ui.theme.dimen.space_20
import evvelin.libraries.common.core.ui.theme.dimen.space_4

/**
 * The caller passes the modifier once, and it goes to whichever row is chosen, so padding or
 * sizing set by the list applies the same way to every handled type.
 */
@Composable
internal fun PriorityNotificationItem(
    notification: PriorityNotificationUIModel,
    isActionInProgress: Boolean,
    onActionClick: () -> Unit,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each branch checks a distinct subtype, so their order does not matter. Because this when is
    // a statement, a subtype with no branch falls through to the else and emits no UI, so a new
    // notification type shows nothing until it gets its own branch here.
    when (notification) {
        is PriorityNotificationUIModel.InterviewScheduled -> {
            InterviewScheduledNotificationItem(
                interviewScheduled = notification,
                isActionInProgress = isActionInProgress,
                onActionClick = onActionClick,
                onItemClick = onItemClick,
                modifier = modifier
            )
        }

        is PriorityNotificationUIModel.InterviewFeedbackDue -> {
            InterviewFeedbackDueNotificationItem(
                interviewFeedbackDue = notification,
                isActionInProgress = isActionInProgress,
                onActionClick = onActionClick,
                onItemClick = onItemClick,
                modifier = modifier
            )
        }

        is PriorityNotificationUIModel.LeaveRequest -> {
            LeaveRequestNotificationItem(
                leaveRequest = notification,
                isActionInProgress = isActionInProgress,
                onActionClick = onActionClick,
                onItemClick = onItemClick,
                modifier = modifier
            )
        }

        is PriorityNotificationUIModel.Task -> {
            TaskNotificationItem(
                task = notification,
                isActionInProgress = isActionInProgress,
                onActionClick = onActionClick,
                onItemClick = onItemClick,
                modifier = modifier
            )
        }

        // Other notification types render nothing
        else -> {}
    }
}

@Composable
@Preview(showBackground = true, showSystemUi = true)
fun PreviewPriorityNotificationItem() {
    // The theme wrapper and Surface give the row the colors and background it is drawn against,
    // and the padding of space_20 horizontally and space_4 vertically shows how an outer modifier
    // reaches the chosen row.
    EvvelinTheme {
        Surface {
            PriorityNotificationItem(
                notification = PriorityInboxSampleData.createPNInterviewScheduled(),
                isActionInProgress = false,
                onActionClick = {},
                onItemClick = {},
                modifier = Modifier.padding(horizontal = space_20, vertical = space_4)
            )
        }
    }
}
