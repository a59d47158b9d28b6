package evvelin.features.home.ui.celebration.view.components.content.data

import evvelin.features.home.ui.celebration.model.WidgetUserUIModel
import evvelin.features.home.ui.home.view.components.content.data.celebration.UserItem
import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items

fun LazyListScope.celebrationDetailWidgetDataItems(
    lazyPagingItems: LazyPagingItems<WidgetUserUIModel>,
    onMailIconClick: (WidgetUserUIModel) -> Unit,
    onItemClick: (WidgetUserUIModel) -> Unit,
    onRetryClick: () -> Unit,
) {
    // A null model makes the !! throw, so every item passed to itemContent must be non-null.
    items(
        items = lazyPagingItems,
        key = { it.userId },
        itemContent = { model ->
            UserItem(
                user = model!!,
                onUserEmailClick = { onMailIconClick(model) },
                onItemClick = { onItemClick(model) }
            )
        }
    )
    // At most one extra row follows the user rows: a loading row for LoadState.Loading, a retry row for
    // LoadState.Error.
    when (val loadState = lazyPagingItems.loadState.append) {
        LoadState.Loading -> {
            appendLoadingItem()
        }
        is LoadState.Error -> {
            appendErrorItem(onRetryClick)
        }
        is LoadState.NotLoading -> {
            // Nothing to append once loading has finished
        }
    }
}
