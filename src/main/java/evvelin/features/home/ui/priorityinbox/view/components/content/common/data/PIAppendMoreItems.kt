/*
 * Adds the footer rows a paged notification list shows for its append load state. While loading or
 * on error, the row is compact when items already exist and full-size when the list is empty. An
 * empty-state row appears once pagination ends with no items.
 */
package evvelin.features.home.ui.priorityinbox.view.components.content.common.data

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import evvelin.features.home.ui.priorityinbox.model.DetailPriorityNotificationUIModel
import evvelin.features.home.ui.priorityinbox.view.components.content.common.error.piErrorItem
import evvelin.features.home.ui.priorityinbox.view.components.content.common.loading.piLoadingItems
import evvelin.features.home.ui.priorityinbox.view.model.PriorityInboxTab
import evvelin.libraries.common.ui.helper.extension.kotlin.isNetworkError

/**
 * These fixed keys keep the footer rows stable across recompositions. Lazy list keys must be
 * unique, so they must not clash with the notification IDs or due values used by the data rows.
 */
private const val KEY_PI_APPEND_LOADING_ITEM = "KEY_PI_APPEND_LOADING_ITEM"
private const val KEY_PI_APPEND_ERROR_ITEM = "KEY_PI_APPEND_ERROR_ITEM"

internal fun LazyListScope.piAppendMoreItems(
  tab: PriorityInboxTab,
  loadState: LoadState,
  lazyPagingItems: LazyPagingItems<DetailPriorityNotificationUIModel>,
  onRetryClick: () -> Unit,
) {
  when (loadState) {
    is LoadState.Loading -> {
      if (lazyPagingItems.itemCount > 0) {
        piLoadMoreLoadingItem(KEY_PI_APPEND_LOADING_ITEM)
      } else {
        piLoadingItems()
      }
    }
    is LoadState.Error -> {
      // With items on screen, only a compact retry row is appended. Otherwise the error takes the
      // whole list. It is flagged as a network error only when the throwable is an Exception that
      // reports one, and false in every other case.
      if (lazyPagingItems.itemCount > 0) {
        piLoadMoreErrorItem(KEY_PI_APPEND_ERROR_ITEM, onRetryClick)
      } else piErrorItem(
        isNetworkError = loadState.error.let { if (it is Exception) it.isNetworkError() else null } ?: false,
        onRetry = onRetryClick
      )
    }
    is LoadState.NotLoading -> {
      if (loadState.endOfPaginationReached && lazyPagingItems.itemCount == 0) piEmptyItem(tab)
    }
  }
}
