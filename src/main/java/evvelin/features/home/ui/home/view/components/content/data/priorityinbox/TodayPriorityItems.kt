/*
 * Builds the lazy-list rows for the "today" priority section of the home screen: a title row,
 * today's notifications, an optional pending sub-header with pending notifications, and a closing
 * show-more row. todayPriorityItems drives the layout and calls priorityNotificationsItems once
 * per non-empty group. It wraps each group's callbacks so the caller receives a Pair of the due
 * group (TODAY or PENDING) and the tapped notification. inProgressActions is passed through
 * unchanged so each row can show whether its action is still running.
 */
package evvelin.features.home.ui.home.view.components.content.data.priorityinbox

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import evvelin.features.home.R
import evvelin.features.home.domain.model.PriorityNotificationDue
import evvelin.features.home.ui.home.model.PriorityInboxUIData.TodayPriority
import evvelin.features.home.ui.home.view.components.content.data.common.ShowMoreItem
import evvelin.features.home.ui.home.view.components.content.data.common.TitleItem
import evvelin.features.home.ui.home.view.components.util.HomeUIConstants
import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationUIModel
import evvelin.features.home.ui.priorityinbox.view.components.content.common.data.PISectionTitleItem
import evvelin.features.home.ui.priorityinbox.view.components.content.common.data.notificationitem.PriorityNotificationItem
import evvelin.features.home.ui.home.view.components.sampledata.HomeSampleData
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.core.ui.theme.dimen.space_4
import evvelin.libraries.common.core.ui.theme.dimen.space_8

/**
 * Key of the pending sub-header row, which appears only when both the today and pending lists have
 * items.
 */
private const val KEY_TODAY_PRIORITY_SECTION_TITLE = "KEY_TODAY_PRIORITY_SECTION_TITLE"

@Composable
@Preview
fun PreviewTodayPriorityItems() {
    EvvelinTheme {
        // Both lazy columns render the same sample data, so the preview shows the section twice.
        Column {
            LazyColumn {
                todayPriorityItems(
                    todayPriority = HomeSampleData.createPriorityInboxTodayPriority(),
                    inProgressActions = setOf(),
                    onActionClick = {},
                    onItemClick = {},
                    onShowMoreClick = {}
                )
            }

            LazyColumn {
                todayPriorityItems(
                    todayPriority = HomeSampleData.createPriorityInboxTodayPriority(),
                    inProgressActions = setOf(),
                    onActionClick = {},
                    onItemClick = {},
                    onShowMoreClick = {}
                )
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.todayPriorityItems(
    todayPriority: TodayPriority,
    inProgressActions: Set<String>,
    onActionClick: (Pair<PriorityNotificationDue, PriorityNotificationUIModel>) -> Unit,
    onItemClick: (Pair<PriorityNotificationDue, PriorityNotificationUIModel>) -> Unit,
    onShowMoreClick: () -> Unit
) {
    // Fixed keys let animateItemPlacement track the title, pending header and show-more rows as
    // notification rows are added or removed around them.
    item(key = "KEY_PRIORITY_INBOX_TITLE_ITEM") {
        TitleItem(
            priority = todayPriority,
            modifier = Modifier.animateItemPlacement()
        )
    }

    // Today's rows are always emitted; with an empty list this adds no rows.
    priorityNotificationsItems(
        notifications = todayPriority.todayNotifications.notifications,
        inProgressActions = inProgressActions,
        onActionClick = { onActionClick(Pair(PriorityNotificationDue.TODAY, it)) },
        onItemClick = { onItemClick(Pair(PriorityNotificationDue.TODAY, it)) }
    )

    // Pending rows come after today's rows. If there are no today items, the title row already
    // names the pending group, so no sub-header is added.
    if (todayPriority.pendingNotifications.notifications.isNotEmpty()) {
        // The pending header is only needed to separate pending items from today's items
        if (todayPriority.todayNotifications.notifications.isNotEmpty()) {
            item(key = KEY_TODAY_PRIORITY_SECTION_TITLE) {
                PendingSectionTitleItem(
                    priority = todayPriority,
                    modifier = Modifier.animateItemPlacement()
                )
            }
        }

        priorityNotificationsItems(
            notifications = todayPriority.pendingNotifications.notifications,
            inProgressActions = inProgressActions,
            onActionClick = { onActionClick(Pair(PriorityNotificationDue.PENDING, it)) },
            onItemClick = { onItemClick(Pair(PriorityNotificationDue.PENDING, it)) }
        )
    }

    // The show-more row is always last, even when both notification lists are empty.
    item(key = "KEY_PRIORITY_INBOX_SHOW_MORE_ITEM") {
        ShowMoreItem(
            onClick = onShowMoreClick,
            modifier = Modifier.animateItemPlacement()
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.priorityNotificationsItems(
    notifications: List<PriorityNotificationUIModel>,
    inProgressActions: Set<String>,
    onActionClick: (PriorityNotificationUIModel) -> Unit,
    onItemClick: (PriorityNotificationUIModel) -> Unit
) {
    // Lazy-list keys must be unique within the whole list. Notification IDs must therefore differ
    // across the today and pending groups and from the fixed row keys. Returning null for
    // contentType gives every notification row the same content type.
    items(
        count = notifications.size,
        key = { notifications[it].notificationID },
        contentType = { null }
    ) { index ->
        val notification = notifications[index]

        PriorityNotificationItem(
            notification = notification,
            isActionInProgress = notification.notificationID in inProgressActions,
            onActionClick = { onActionClick(notification) },
            onItemClick = { onItemClick(notification) },
            modifier = Modifier
                .padding(
                    horizontal = HomeUIConstants.ITEM_HORIZONTAL_PADDING,
                    vertical = space_4
                )
                .animateItemPlacement()
        )
    }
}

@Composable
private fun TitleItem(priority: TodayPriority, modifier: Modifier = Modifier) {
    // The heading follows the first non-empty group. For example, with no today items and a
    // pending total of 5, the pending_priority_with_count string is formatted with 5. It uses the
    // group's total, not the number of rows shown.
    val title = if (priority.todayNotifications.notifications.isNotEmpty()) {
        stringResource(R.string.todays_priority_with_count, priority.todayNotifications.total)
    } else {
        stringResource(R.string.pending_priority_with_count, priority.pendingNotifications.total)
    }

    // Passes the resolved title to the TitleItem overload that takes a string title.
    TitleItem(
        title = title,
        modifier = modifier
    )
}

@Composable
private fun PendingSectionTitleItem(priority: TodayPriority, modifier: Modifier = Modifier) {
    // Unlike the main title, this sub-header counts the pending rows actually in the list rather
    // than the group's total.
    PISectionTitleItem(
        title = stringResource(R.string.pending_with_count, priority.pendingNotifications.notifications.size),
        modifier = modifier.padding(
            horizontal = HomeUIConstants.ITEM_HORIZONTAL_PADDING,
            vertical = space_8
        )
    )
}
