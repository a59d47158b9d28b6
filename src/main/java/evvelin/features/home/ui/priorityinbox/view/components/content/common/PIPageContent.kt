/*
 * Renders one priority inbox tab as a pull-to-refresh paged list, picking error, loading
 * placeholders or data rows from the paging refresh state. User actions and one-off signals leave
 * through handleEvent: snackbar dismissal, scrolling the pending section into view, and action or
 * item clicks. Refresh and retry go straight to the collected paging items, not through events.
 * The snackbar and the pending section listener run their side effects in LaunchedEffect, so each
 * fires once per entry into composition and not on every recomposition.
 */
package evvelin.features.home.ui.priorityinbox.view.components.content.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import evvelin.features.home.domain.model.PriorityNotificationDue
import evvelin.features.home.ui.priorityinbox.model.PriorityInboxEvent
import evvelin.features.home.ui.priorityinbox.model.PriorityInboxUIState
import evvelin.features.home.ui.priorityinbox.view.components.content.common.data.piDataItems
import evvelin.features.home.ui.priorityinbox.view.components.content.common.error.piErrorItem
import evvelin.features.home.ui.priorityinbox.view.components.content.common.loading.piLoadingItems
import evvelin.features.home.ui.priorityinbox.view.model.PriorityInboxTab
import evvelin.libraries.common.core.ui.theme.dimen.space_16
import evvelin.libraries.common.ui.helper.extension.kotlin.isNetworkError

internal val PI_ITEM_HORIZONTAL_PADDING = 16.dp

@Composable
internal fun PIPageContent(
    tab: PriorityInboxTab,
    scaffoldState: ScaffoldState,
    state: PriorityInboxUIState,
    handleEvent: (PriorityInboxEvent) -> Unit,
) {
    val userMessage = state.userMessage
    // ShowSnackBar leaves composition when the message becomes null, so a later message starts a
    // new effect; a different message arriving while one is still set does not restart it.
    if (userMessage != null) {
        val message = userMessage.getMessage(LocalContext.current)
        ShowSnackBar(
            scaffoldState = scaffoldState,
            message = message,
            onDismissed = {
                handleEvent(PriorityInboxEvent.UserMessageShown)
            }
        )
    }

    val listState = rememberLazyListState()
    val pagingItems = state.pager.collectAsLazyPagingItems()
    val refreshingState = pagingItems.loadState.refresh
    // The swipe indicator shows only when rows already exist. On a first load (Loading with
    // itemCount 0) this is false, and placeholder rows are shown instead.
    val isRefreshing = refreshingState == LoadState.Loading && pagingItems.itemCount > 0
    PendingSectionViewedListener(
        listState = listState,
        onPendingSectionViewed = {
            handleEvent(PriorityInboxEvent.ViewedPendingTasks)
        }
    )
    SwipeRefresh(
        state = rememberSwipeRefreshState(isRefreshing),
        onRefresh = { pagingItems.refresh() },
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(vertical = space_16),
        ) {
            when {
                // Error is checked before loading, so a failed refresh replaces the whole list,
                // even rows already loaded. A failure that is not an Exception counts as a
                // non-network error.
                refreshingState is LoadState.Error -> {
                    piErrorItem(
                        isNetworkError = (refreshingState.error as? Exception)?.isNetworkError() ?: false,
                        onRetry = { pagingItems.retry() }
                    )
                }
                refreshingState is LoadState.Loading &&
                    pagingItems.itemCount == 0 -> {
                    piLoadingItems()
                }
                else -> {
                    piDataItems(
                        tab = tab,
                        lazyPagingItems = pagingItems,
                        inProgressActions = state.inProgressNotificationsActions,
                        onActionClick = { uiData ->
                            handleEvent(PriorityInboxEvent.ActionClicked(uiData.first, uiData.second))
                        },
                        onItemClick = { uiData ->
                            handleEvent(
                                PriorityInboxEvent.ItemClicked(
                                    uiData.first,
                                    uiData.second
                                )
                            )
                        },
                        onRetryClick = { pagingItems.refresh() }
                    )
                }
            }
        }
    }
}

@Composable
private fun PendingSectionViewedListener(
    listState: LazyListState,
    onPendingSectionViewed: () -> Unit,
) {
    // derivedStateOf recomposes this listener only when the boolean flips, not on every scroll
    // frame.
    val isPendingSectionInView by remember {
        derivedStateOf {
            // Requiring an active scroll means a pending section already visible at first layout
            // does not count until the user scrolls.
            listState.isScrollInProgress &&
                listState.layoutInfo.visibleItemsInfo.any { it.key == PriorityNotificationDue.PENDING }
        }
    }
    if (isPendingSectionInView) {
        // Keyed on Unit, this fires once each time the condition turns true. If it turns false and
        // then true again, it fires again.
        LaunchedEffect(Unit) {
            onPendingSectionViewed()
        }
    }
}

@Composable
private fun ShowSnackBar(
    scaffoldState: ScaffoldState,
    message: String,
    onDismissed: () -> Unit,
) {
    val snackBarHostState = scaffoldState.snackbarHostState
    LaunchedEffect(snackBarHostState) {
        // showSnackbar suspends until the snackbar is dismissed or times out. If the effect is
        // cancelled first, onDismissed is never called, so the message stays set.
        scaffoldState.snackbarHostState.showSnackbar(message)
        onDismissed()
    }
}
