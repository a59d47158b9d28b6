/*
 * Renders the home screen body as one pull-to-refresh lazy list whose items depend on the content
 * state. HomeContentItem unwraps the UIState, decides whether swiping may refresh, and keeps the
 * swipe indicator in step with the data's loading mode. It then fills the list with loading,
 * empty, data or error items. User actions go out only as events through the handler lambdas. A
 * private listener watches the same list state and reports when the team time-off item is visible
 * while scrolling is at rest.
 */
package evvelin.features.home.ui.home.view.components.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

import evvelin.features.home.ui.home.model.HomeCelebrationEvent
import evvelin.features.home.ui.home.model.HomeCommonEvent
import evvelin.features.home.ui.home.model.HomeContentLoadingMode
import evvelin.features.home.ui.home.model.HomeContentUIData
import evvelin.features.home.ui.home.model.HomePriorityInboxEvent
import evvelin.features.home.ui.home.model.HomeTeamTimeOffEvent
import evvelin.features.home.ui.home.model.isAllWidgetsEmpty
import evvelin.features.home.ui.home.view.components.content.data.homeContentDataItems
import evvelin.features.home.ui.home.view.components.content.data.priorityinbox.emptyPriorityItems
import evvelin.features.home.ui.home.view.components.content.error.homeContentErrorItems
import evvelin.features.home.ui.home.view.components.content.loading.homeContentLoadingItems
import evvelin.features.home.ui.home.view.components.header.state.HomeHeaderState
import evvelin.features.home.ui.home.view.components.sampledata.HomeSampleData
import evvelin.libraries.common.core.ui.model.UIState
import evvelin.libraries.common.core.ui.theme.EvvelinTheme

@Composable
internal fun HomeContentItem(
    content: UIState<HomeContentUIData, Boolean>,
    headerState: HomeHeaderState,
    swipeRefreshState: SwipeRefreshState,
    listState: LazyListState,
    handleCommonEvent: (HomeCommonEvent) -> Unit,
    handlePriorityInboxEvent: (HomePriorityInboxEvent) -> Unit,
    handleTeamTimeOffEvent: (HomeTeamTimeOffEvent) -> Unit,
    handleCelebrationEvent: (HomeCelebrationEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Null for Loading and Error, so in those states refresh is disabled and the indicator stays
    // off.
    val homeContentUiData = (content as? UIState.Data<HomeContentUIData>)?.data
    // Pull-to-refresh is only allowed while the header is fully expanded and data is shown
    val canRefresh = headerState.progress == 0f && homeContentUiData != null
    // Only SWIPE_REFRESH drives the indicator; any other loading mode leaves it hidden even while
    // data reloads.
    val isRefreshing = homeContentUiData?.loadingMode == HomeContentLoadingMode.SWIPE_REFRESH
    // Assigned on every recomposition, so the spinner turns off once new content arrives with a
    // different loading mode.
    swipeRefreshState.isRefreshing = isRefreshing

    // Runs for every content state; in Loading or Error the time-off item should simply never be
    // visible.
    TeamTimeoffViewedListener(
        listState = listState,
        onTeamTimeOffSectionViewed = {
            handleTeamTimeOffEvent(HomeTeamTimeOffEvent.ViewedTeamTimeOff)
        },
    )

    // onRefresh only emits an event; the spinner appears once the caller supplies content whose
    // mode is SWIPE_REFRESH.
    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = { handleCommonEvent(HomeCommonEvent.SwipeRefresh) },
        swipeEnabled = canRefresh,
    ) {
        LazyColumn(
            modifier = modifier
                .fillMaxSize()
                .background(EvvelinTheme.materialColors.surface),
            state = listState,
        ) {
            // Loading shows placeholders, Data shows widgets or a full-screen empty state, and
            // Error offers a retry that sends Reload.
            when (content) {
                UIState.Loading ->
                    homeContentLoadingItems()

                is UIState.Data<HomeContentUIData> ->
                    if (content.data.isAllWidgetsEmpty()) {
                        // When every widget is empty, the whole list is replaced by a single
                        // full-screen empty state instead of separate empty widgets.
                        emptyPriorityItems(isFullScreen = true)
                    } else {
                        homeContentDataItems(
                            content = content.data,
                            handleCommonEvent = handleCommonEvent,
                            handlePriorityInboxEvent = handlePriorityInboxEvent,
                            handleTeamTimeOffEvent = handleTeamTimeOffEvent,
                            handleCelebrationEvent = handleCelebrationEvent,
                        )
                    }

                is UIState.Error ->
                    homeContentErrorItems(
                        isNetworkError = content.error,
                        onRetry = { handleCommonEvent(HomeCommonEvent.Reload) },
                    )
            }
        }
    }
}

// Invokes the callback once the team time-off item is among the visible list items
@Composable
private fun TeamTimeoffViewedListener(
    listState: LazyListState,
    onTeamTimeOffSectionViewed: () -> Unit,
) {
    // derivedStateOf recomputes only when the scroll flag or the visible items change. Requiring
    // scrolling to have stopped means a fling that passes the item does not count. Only an item
    // whose key equals this string counts.
    val isTeamTimeOffSectionViewed by remember {
        derivedStateOf {
            !listState.isScrollInProgress && listState.layoutInfo.visibleItemsInfo.any { it.key == "KEY_TEAM_TIMEOFF" }
        }
    }
    if (isTeamTimeOffSectionViewed) {
        // Keyed on Unit, so the effect runs once each time this branch enters composition.
        // Example: scroll to the item, scroll away, then back again, and the callback fires twice.
        LaunchedEffect(key1 = Unit) {
            onTeamTimeOffSectionViewed()
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewHomeContentItem() {
    // Sample data and no-op handlers let the preview render the data branch without a view model.
    val content = UIState.Data(HomeSampleData.createHomeContentUIData())
    EvvelinTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            HomeContentItem(
                content = content,
                headerState = HomeSampleData.createHomeHeaderState(),
                swipeRefreshState = rememberSwipeRefreshState(false),
                listState = rememberLazyListState(),
                handleCommonEvent = {},
                handlePriorityInboxEvent = {},
                handleTeamTimeOffEvent = {},
                handleCelebrationEvent = {},
            )
        }
    }
}
