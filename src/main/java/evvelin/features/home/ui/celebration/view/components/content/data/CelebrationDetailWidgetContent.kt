/*
 * Shows a paged vertical list of widget users whose content depends on the refresh load state of
 * pagerFlow: placeholder rows while that load runs, an error row when it fails, and the loaded
 * items otherwise. The flow is collected into LazyPagingItems during composition, and that one
 * object supplies both the data and the retry actions passed down to the item builders.
 */
package evvelin.features.home.ui.celebration.view.components.content.data

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import evvelin.features.home.ui.celebration.model.WidgetUserUIModel
import evvelin.features.home.ui.celebration.view.components.content.error.celebrationErrorItem
import evvelin.features.home.ui.celebration.view.components.content.loading.celebrationLoadingItems
import evvelin.libraries.common.core.ui.theme.dimen.space_8
import evvelin.libraries.common.ui.helper.extension.kotlin.isNetworkError
import kotlinx.coroutines.flow.Flow

@Composable
fun CelebrationDetailWidgetContent(
    pagerFlow: Flow<PagingData<WidgetUserUIModel>>,
    onMailIconClick: (WidgetUserUIModel) -> Unit,
    onItemClick: (WidgetUserUIModel) -> Unit
) {
    val lazyPagingItems: LazyPagingItems<WidgetUserUIModel> = pagerFlow.collectAsLazyPagingItems()
    // Remembered, so the scroll position survives recomposition, including when the branch below
    // switches between load states.
    val listState: LazyListState = rememberLazyListState()

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(
            vertical = space_8
        )
    ) {
        // Only the refresh state chooses the branch; the append and prepend states are not checked
        // here, and the when covers all three LoadState kinds.
        when (val refreshState = lazyPagingItems.loadState.refresh) {
            LoadState.Loading -> {
                this.celebrationLoadingItems()
            }

            is LoadState.Error -> {
                // The error is a Throwable, so anything that is not an Exception counts as not a
                // network error; this retry calls refresh(), which reloads the whole list from the
                // start.
                this.celebrationErrorItem(
                    isNetworkError = (refreshState.error as? Exception)?.isNetworkError() ?: false,
                    onRetry = { lazyPagingItems.refresh() }
                )
            }

            is LoadState.NotLoading -> {
                // onRetryClick uses retry(), which re-attempts only loads that failed and keeps
                // the pages already loaded.
                this.celebrationDetailWidgetDataItems(
                    lazyPagingItems = lazyPagingItems,
                    onMailIconClick = onMailIconClick,
                    onItemClick = onItemClick,
                    onRetryClick = { lazyPagingItems.retry() }
                )
            }
        }
    }
}
