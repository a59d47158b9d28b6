/*
 * Adds the loading or retry item shown at the top of the paged priority-inbox list. It picks
 * between the two by the Paging prepend LoadState.
 */
package evvelin.features.home.ui.priorityinbox.view.components.content.common.data.notificationitem

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.LoadState

import evvelin.features.home.ui.priorityinbox.view.components.content.common.data.piLoadMoreErrorItem
import evvelin.features.home.ui.priorityinbox.view.components.content.common.data.piLoadMoreLoadingItem

fun LazyListScope.piPrependMoreItems(
    loadState: LoadState,
    onRetryClick: () -> Unit,
) {
    // The when covers all three LoadState cases. NotLoading adds no item, so nothing appears above
    // the list once prepending is idle or finished.
    when (loadState) {
        LoadState.Loading -> {
            piLoadMoreLoadingItem(KEY_PI_PREPEND_LOADING_ITEM)
        }

        is LoadState.Error -> {
            piLoadMoreErrorItem(KEY_PI_PREPEND_ERROR_ITEM, onRetryClick)
        }

        is LoadState.NotLoading -> Unit
    }
}

/**
 * Compose lazy lists reject duplicate item keys. These two keys must therefore stay distinct from
 * each other and from every other key in the same list.
 */
private const val KEY_PI_PREPEND_LOADING_ITEM = "KEY_PI_PREPEND_LOADING_ITEM"
private const val KEY_PI_PREPEND_ERROR_ITEM = "KEY_PI_PREPEND_ERROR_ITEM"
