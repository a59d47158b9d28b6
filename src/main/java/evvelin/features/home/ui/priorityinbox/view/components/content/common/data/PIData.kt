/*
 * Builds the body of a priority inbox tab inside a lazy list: prepend-state rows first, then each
 * paged model, then the append-state rows. Each model is either a notification item or a due-group
 * separator. Items get an in-progress flag from a set of notification IDs. Both callbacks report a
 * due-to-notification pair, so the handler knows which group the tapped notification belongs to.
 */
package evvelin.features.home.ui.priorityinbox.view.components.content.common.data

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import evvelin.features.home.domain.model.PriorityNotificationDue
import evvelin.features.home.ui.priorityinbox.model.DetailPriorityNotificationUIModel
import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationUIModel
import evvelin.features.home.ui.priorityinbox.view.components.content.common.PI_ITEM_HORIZONTAL_PADDING
import evvelin.features.home.ui.priorityinbox.view.components.content.common.data.notificationitem.piPrependMoreItems
import evvelin.features.home.ui.priorityinbox.view.components.content.common.data.notificationitem.PriorityNotificationItem
import evvelin.features.home.ui.priorityinbox.view.model.PriorityInboxTab
import evvelin.libraries.common.core.ui.theme.dimen.space_4
import evvelin.libraries.common.core.ui.theme.dimen.space_8

/**
 * Renders one paged model. A notification gets vertical padding space_4 and a separator becomes a
 * section title with space_8. Both use the shared horizontal item padding.
 */
@Composable
private fun NotificationDetailItem(
  item: DetailPriorityNotificationUIModel,
  inProgressActions: Set<String>,
  onActionClick: (Pair<PriorityNotificationDue, PriorityNotificationUIModel>) -> Unit,
  onItemClick: (Pair<PriorityNotificationDue, PriorityNotificationUIModel>) -> Unit,
  modifier: Modifier = Modifier,
) {
  when (item) {
    is DetailPriorityNotificationUIModel.Item -> {
      val notification = item.notification
      // Membership is checked by notificationID, so the set must hold IDs. For example, the set
      // {"a"} marks only the notification whose ID is "a" as in progress.
      val isActionInProgress = notification.notificationID in inProgressActions
      PriorityNotificationItem(
        notification = notification,
        isActionInProgress = isActionInProgress,
        onActionClick = { onActionClick(item.due to notification) },
        onItemClick = { onItemClick(item.due to notification) },
        modifier = modifier.padding(
          horizontal = PI_ITEM_HORIZONTAL_PADDING,
          vertical = space_4,
        ),
      )
    }
    is DetailPriorityNotificationUIModel.Separator -> {
      PISectionTitleItem(
        title = item.text,
        modifier = modifier.padding(
          horizontal = PI_ITEM_HORIZONTAL_PADDING,
          vertical = space_8,
        )
      )
    }
  }
}

internal fun LazyListScope.piDataItems(
  tab: PriorityInboxTab,
  lazyPagingItems: LazyPagingItems<DetailPriorityNotificationUIModel>,
  inProgressActions: Set<String>,
  onActionClick: (Pair<PriorityNotificationDue, PriorityNotificationUIModel>) -> Unit,
  onItemClick: (Pair<PriorityNotificationDue, PriorityNotificationUIModel>) -> Unit,
  onRetryClick: () -> Unit,
) {
  // The prepend rows come before the data so that loading or errors at the top of the list appear
  // above the first item.
  piPrependMoreItems(
    loadState = lazyPagingItems.loadState.prepend,
    onRetryClick = onRetryClick,
  )
  // Keys are notification IDs for items and due values for separators, so each must be unique
  // across the list. A notification or due group that appears twice would break the lazy list. A
  // null model, which is a placeholder not yet loaded, renders nothing.
  items(
    items = lazyPagingItems,
    key = {
      when (it) {
        is DetailPriorityNotificationUIModel.Item -> it.notification.notificationID
        is DetailPriorityNotificationUIModel.Separator -> it.due
      }
    },
  ) { model ->
    NotificationDetailItem(
      item = model ?: return@items,
      inProgressActions = inProgressActions,
      onActionClick = onActionClick,
      onItemClick = onItemClick,
      modifier = Modifier.fillParentMaxWidth(),
    )
  }
  // The append rows come after the data. They also decide whether the empty state is shown, using
  // the current item count.
  piAppendMoreItems(
    tab = tab,
    loadState = lazyPagingItems.loadState.append,
    lazyPagingItems = lazyPagingItems,
    onRetryClick = onRetryClick,
  )
}
