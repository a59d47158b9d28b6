/*
 * Chooses which priority inbox section to add to a lazy list from the type of its data, then
 * closes the section with a divider. Today and upcoming data go to their own item builders,
 * together with the set of in-progress notification actions and the three click callbacks. Empty
 * data gets the compact empty state, and any other data adds no section content at all.
 */
package evvelin.features.home.ui.home.view.components.content.data.priorityinbox

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import evvelin.features.home.domain.model.PriorityNotificationDue
import evvelin.features.home.ui.home.model.PriorityInboxUIData
import evvelin.features.home.ui.home.model.PriorityInboxUIModel
import evvelin.features.home.ui.home.view.components.content.data.common.homeWidgetDividerItem
import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationUIModel
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import kotlinx.collections.immutable.persistentSetOf

internal fun LazyListScope.priorityInboxItems(
    priorityInbox: PriorityInboxUIModel,
    onActionClick: (Pair<PriorityNotificationDue, PriorityNotificationUIModel>) -> Unit,
    onItemClick: (Pair<PriorityNotificationDue, PriorityNotificationUIModel>) -> Unit,
    onShowMoreClick: () -> Unit,
) {
    when (priorityInbox.data) {
        is PriorityInboxUIData.TodayPriority -> {
            todayPriorityItems(
                priorityInbox.data as PriorityInboxUIData.TodayPriority,
                priorityInbox.inProgressNotificationsActions,
                onActionClick,
                onItemClick,
                onShowMoreClick,
            )
        }

        is PriorityInboxUIData.UpcomingPriority -> {
            upcomingPriorityItems(
                upcomingPriority = priorityInbox.data as PriorityInboxUIData.UpcomingPriority,
                inProgressActions = priorityInbox.inProgressNotificationsActions,
                onActionClick = onActionClick,
                onItemClick = onItemClick,
                onShowMoreClick = onShowMoreClick,
            )
        }

        // Empty is matched by equality rather than by type, so it stands for a single value; here
        // it always uses the non-full-screen layout.
        PriorityInboxUIData.Empty -> {
            emptyPriorityItems(isFullScreen = false)
        }

        else -> {}
    }

    // The divider is added after every branch, including data that matches none of the cases and
    // adds nothing, so this section always ends with a divider item.
    homeWidgetDividerItem(KEY_PRIORITY_INBOX_DIVIDER_ITEM)
}

@Preview
@Composable
fun PreviewPriorityInboxItems() {
    EvvelinTheme {
        LazyColumn {
            priorityInboxItems(
                priorityInbox = PriorityInboxUIModel(
                    data = PriorityInboxUIData.Empty,
                    inProgressNotificationsActions = persistentSetOf(),
                ),
                onActionClick = {},
                onItemClick = {},
                onShowMoreClick = {},
            )
        }
    }
}

/**
 * This fixed key also limits the divider to one per list.
 */
private const val KEY_PRIORITY_INBOX_DIVIDER_ITEM = "KEY_PRIORITY_INBOX_DIVIDER_ITEM"
