/*
 * Builds the home screen as a Scaffold whose header collapses and expands as the content list
 * scrolls, with a swipe-to-refresh list below it. One remembered NestedScrollConnection sits on
 * the Scaffold; on each pre- and post-scroll pass it copies the list and swipe-refresh status into
 * the shared header state, shifts its scroll offset, and reports back what the header consumed.
 * The header and the content both read that same header state. Child events are wrapped into
 * HomeEvent variants and sent to one handler, and a pending user message is shown as a snackbar
 * that is acknowledged when it closes.
 */
package evvelin.features.home.ui.home.view.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Velocity

import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.google.accompanist.systemuicontroller.rememberSystemUiController

import evvelin.features.home.ui.home.model.HomeCommonEvent
import evvelin.features.home.ui.home.model.HomeEvent
import evvelin.features.home.ui.home.model.HomeUIState
import evvelin.features.home.ui.home.view.components.content.HomeContentItem
import evvelin.features.home.ui.home.view.components.header.HomeHeaderItem
import evvelin.features.home.ui.home.view.components.header.state.HomeHeaderState
import evvelin.features.home.ui.home.view.components.header.state.rememberHomeHeaderState
import evvelin.features.home.ui.home.view.components.util.HomeUIConstants
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.ui.helper.extension.android.compose.isScrolledToBottom
import evvelin.libraries.common.ui.helper.extension.android.compose.isScrolledToTop

@Composable
fun HomeScreenContent(
    state: HomeUIState,
    handleEvent: (HomeEvent) -> Unit
) {
    // These states are created here so that the scroll connection and the content list work on the
    // same instances.
    val scaffoldState: ScaffoldState = rememberScaffoldState()
    val listState: LazyListState = rememberLazyListState()
    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = false)
    val density = LocalDensity.current
    // Header heights are converted to pixels because scroll deltas arrive in pixels. With no keys,
    // remember keeps the first density's result.
    val collapsedHeightPx = remember { with(density) { HomeUIConstants.HEADER_COLLAPSED_HEIGHT.toPx() } }
    val expandedHeightPx = remember { with(density) { HomeUIConstants.HEADER_EXPANDED_HEIGHT.toPx() } }
    val headerState = rememberHomeHeaderState(
        minHeight = collapsedHeightPx,
        maxHeight = expandedHeightPx
    )

    // The connection is built after the header state because it writes into it on every scroll
    // pass.
    val nestedScrollConnection = rememberNestedScrollConnection(headerState, swipeRefreshState, listState)

    SetSystemBarsColor()
    // The snackbar effect is composed only while userMessage is non-null. When the message becomes
    // null, the effect leaves composition.
    state.userMessage?.let { userMessage ->
        val context = LocalContext.current
        ShowSnackBar(
            scaffoldState = scaffoldState,
            message = userMessage.getMessage(context),
            onDismissed = { handleEvent(HomeEvent.Common(HomeCommonEvent.UserMessageShown)) }
        )
    }

    // The nestedScroll modifier goes on the Scaffold so that scrolls from the content below pass
    // through the connection before and after the list consumes them.
    Scaffold(
        modifier = Modifier.nestedScroll(nestedScrollConnection),
        scaffoldState = scaffoldState,
        backgroundColor = EvvelinTheme.materialColors.background,
        topBar = { HomeHeaderItem(state.header, headerState) { handleEvent(HomeEvent.Header(it)) } },
        content = {
            HomeContentItem(
                content = state.content,
                headerState = headerState,
                listState = listState,
                swipeRefreshState = swipeRefreshState,
                handleCommonEvent = { handleEvent(HomeEvent.Common(it)) },
                handlePriorityInboxEvent = { handleEvent(HomeEvent.PriorityInbox(it)) },
                handleTeamTimeOffEvent = { handleEvent(HomeEvent.TeamTimeOff(it)) },
                handleCelebrationEvent = { handleEvent(HomeEvent.Celebration(it)) },
                modifier = Modifier.padding(it)
            )
        }
    )
}

@Composable
private fun rememberNestedScrollConnection(
    headerState: HomeHeaderState,
    swipeRefreshState: SwipeRefreshState,
    listState: LazyListState
): NestedScrollConnection {
    // Without keys, the object captures the first headerState, swipeRefreshState and listState.
    // Each comes from a remember call, so they stay the same across recompositions.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            // Feeds the scroll delta to the collapsing header and reports what the header consumed.
            fun handleScroll(available: Offset): Offset {
                headerState.isSwipeRefreshSwipeInProgress = swipeRefreshState.isSwipeInProgress
                headerState.scrollTopLimitReached = listState.isScrolledToTop()
                headerState.scrollBottomLimitReached = listState.isScrolledToBottom()
                // A finger moving content up by 30px gives available.y = -30, so the offset grows
                // by 30.
                headerState.scrollOffset = headerState.scrollOffset - available.y
                // The x value is always zero, so horizontal scroll passes on untouched.
                return Offset(x = 0f, y = headerState.consumed)
            }

            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource
            ): Offset = handleScroll(available)

            /**
             * Post-scroll offers the header whatever the list left over, for example the remainder
             * once the list is already at its top.
             */
            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset = handleScroll(available)

            /**
             * Flings are never consumed, so the full velocity is left to the list and any parent.
             */
            override suspend fun onPreFling(available: Velocity): Velocity = Velocity.Zero
            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity =
                Velocity.Zero
        }
    }
    return nestedScrollConnection
}

/**
 * The preview renders the default, empty HomeUIState and ignores all events.
 */
@Preview(showBackground = true)
@Composable
fun PreviewHomeScreenContent() {
    EvvelinTheme {
        HomeScreenContent(
            state = HomeUIState(),
            handleEvent = {}
        )
    }
}

@Composable
private fun SetSystemBarsColor() {
    val systemUiController = rememberSystemUiController()
    val useDarkIcons = EvvelinTheme.materialColors.isLight
    // SideEffect runs after every successful composition, so the bar icons follow theme changes.
    // Icons are dark when the theme is light.
    SideEffect {
        systemUiController.setSystemBarsColor(
            color = Color.Transparent,
            darkIcons = useDarkIcons
        )
    }
}

@Composable
private fun ShowSnackBar(
    scaffoldState: ScaffoldState,
    message: String,
    onDismissed: () -> Unit
) {
    // The keys are the host state and the message, so a changed message restarts this effect.
    // showSnackbar suspends until the snackbar is dismissed or times
    // out, and only then is onDismissed called. If the effect leaves composition first, the
    // coroutine is cancelled and onDismissed is skipped.
    LaunchedEffect(scaffoldState.snackbarHostState, message) {
        scaffoldState.snackbarHostState.showSnackbar(message)
        onDismissed()
    }
}
