/*
 * Builds the upcoming priority section of a lazy list: a title carrying the total upcoming count,
 * the notification rows, and a show-more row. Clicks on a row or on its action are passed up as a
 * pair of PriorityNotificationDue.UPCOMING and the clicked notification, so shared handlers can
 * tell this section from the today section. The in-progress action set is forwarded unchanged to
 * the row builder.
 */
package evvelin.features.home.ui.home.view.components.content.data.priorityinbox

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import evvelin.features.home.R
import evvelin.features.home.domain.model.PriorityNotificationDue
import evvelin.features.home.ui.home.model.PriorityInboxUIData
import evvelin.features.home.ui.home.model.PriorityInboxNotificationsUIModel
import evvelin.features.home.ui.home.view.components.content.data.common.ShowMoreItem
import evvelin.features.home.ui.home.view.components.content.data.common.TitleItem
import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationUIModel
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf

/**
 * The opt-in covers animateItemPlacement, which animates the title and show-more rows when
 * neighbouring items move.
 */
@OptIn(ExperimentalFoundationApi::class)
internal fun LazyListScope.upcomingPriorityItems(
    upcomingPriority: PriorityInboxUIData.UpcomingPriority,
    inProgressActions: Set<String>,
    onActionClick: (Pair<PriorityNotificationDue, PriorityNotificationUIModel>) -> Unit,
    onItemClick: (Pair<PriorityNotificationDue, PriorityNotificationUIModel>) -> Unit,
    onShowMoreClick: () -> Unit,
) {
    // The title and show-more keys are literals and must stay unique among all items added to the
    // same lazy list.
    item(
        key = "KEY_PRIORITY_INBOX_TITLE_ITEM",
    ) {
        TitleItem(
            upcomingPriority,
            Modifier.animateItemPlacement(),
        )
    }

    priorityNotificationsItems(
        upcomingPriority.upcomingNotifications.notifications,
        inProgressActions,
        { onActionClick(PriorityNotificationDue.UPCOMING to it) },
        { onItemClick(PriorityNotificationDue.UPCOMING to it) },
    )

    // The show-more row is added whatever the number of notifications and calls onShowMoreClick
    // with no arguments.
    item(
        key = "KEY_PRIORITY_INBOX_SHOW_MORE_ITEM",
    ) {
        ShowMoreItem(onShowMoreClick, Modifier.animateItemPlacement())
    }
}

/**
 * Overloads the shared TitleItem by taking the upcoming data instead of a string; the inner call
 * resolves to the string version by argument type.
 */
@Composable
private fun TitleItem(
    priority: PriorityInboxUIData.UpcomingPriority,
    modifier: Modifier = Modifier,
) {
    // The count is the total of upcoming notifications, not only the ones shown on this page.
    TitleItem(
        stringResource(
            R.string.upcoming_priority_with_count,
            priority.upcomingNotifications.total,
        ),
        modifier,
    )
}

/**
 * Previews the section with no notifications and a total of 0, so the title shows a count of 0.
 */
@Preview
@Composable
fun PreviewUpcomingPriorityItems() {
    EvvelinTheme {
        LazyColumn {
            upcomingPriorityItems(
                upcomingPriority = PriorityInboxUIData.UpcomingPriority(
                    upcomingNotifications = PriorityInboxNotificationsUIModel(
                        notifications = persistentListOf(),
                        total = 0,
                    ),
                ),
                inProgressActions = persistentSetOf(),
                onActionClick = {},
                onItemClick = {},
                onShowMoreClick = {},
            )
        }
    }
}
