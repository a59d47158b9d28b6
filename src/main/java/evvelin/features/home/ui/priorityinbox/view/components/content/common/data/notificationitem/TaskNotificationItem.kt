/*
 * Builds the task row by mapping a task notification's fields onto the shared NotificationItem
 * layout. The icon and label are fixed for tasks, and the action text comes from the task's
 * action. The flag and both callbacks pass through untouched.
 */
package evvelin.features.home.ui.priorityinbox.view.components.content.common.data.notificationitem

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import evvelin.features.home.R
import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationUIModel
import evvelin.features.home.ui.priorityinbox.model.getDisplayName
import evvelin.features.home.ui.priorityinbox.view.components.sampledata.PriorityInboxSampleData
import evvelin.libraries.common.core.ui.theme.EvvelinTheme

@Composable
fun TaskNotificationItem(
    task: PriorityNotificationUIModel.Task,
    isActionInProgress: Boolean,
    onActionClick: () -> Unit,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null description shows the placeholder string instead of an empty subtitle. getDisplayName
    // yields a string resource id that stringResource resolves, so the action label follows the
    // current configuration's resources.
    NotificationItem(
        icon = painterResource(R.drawable.ic_home_notification_task),
        name = stringResource(R.string.task),
        title = task.title,
        subTitle = task.description ?: stringResource(R.string.task_no_description_placeholder),
        additionalInfo = task.displayDueDate,
        actionName = stringResource(task.action.getDisplayName()),
        isActionInProgress = isActionInProgress,
        onActionClick = onActionClick,
        onItemClick = onItemClick,
        modifier = modifier
    )
}

@Composable
@Preview(showBackground = true)
fun PreviewTaskNotificationItem() {
    EvvelinTheme {
        Surface {
            // No modifier is passed here, so the preview shows the row with the default, unpadded
            // Modifier.
            TaskNotificationItem(
                task = PriorityInboxSampleData.createPNTask(),
                isActionInProgress = false,
                onActionClick = {},
                onItemClick = {}
            )
        }
    }
}
