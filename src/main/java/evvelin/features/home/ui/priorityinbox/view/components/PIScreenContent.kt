/*
 * Lays out the priority inbox screen as a Scaffold holding an app bar, a tab header and a pager,
 * and turns user actions into PriorityInboxDetailEvent values for the caller's handleEvent. One
 * pager state ties the parts together. The tab header reads its current page and scrolls it when a
 * tab is clicked. PageChangeListener watches the same state and reports when the upcoming tab is
 * shown. The scaffold state is also handed to PIPager.
 */
package evvelin.features.home.ui.priorityinbox.view.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import evvelin.features.home.ui.priorityinbox.model.PriorityInboxDetailEvent
import evvelin.features.home.ui.priorityinbox.view.components.content.PIPager
import evvelin.features.home.ui.priorityinbox.view.components.header.PIAppBar
import evvelin.features.home.ui.priorityinbox.view.components.header.PITabHeader
import evvelin.features.home.ui.priorityinbox.view.model.PriorityInboxTab
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
@Composable
fun PIScreenContent(handleEvent: (PriorityInboxDetailEvent) -> Unit) {
    val scaffoldState = rememberScaffoldState()
    Scaffold(
        topBar = { PIAppBar { handleEvent(PriorityInboxDetailEvent.BackPressed) } },
        scaffoldState = scaffoldState,
        backgroundColor = EvvelinTheme.materialColors.surface
    ) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
            val pagerState = rememberPagerState()
            val scope = rememberCoroutineScope()

            PageChangeListener(pagerState) { handleEvent(PriorityInboxDetailEvent.ViewedUpcomingTasks) }
            PITabHeader(pagerState.currentPage) {
                scope.launch {
                    // animateScrollToPage suspends, so it runs in the remembered composition scope
                    // rather than directly in the click callback.
                    pagerState.animateScrollToPage(it.index)
                }
            }

            PIPager(scaffoldState, pagerState)
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
private fun PageChangeListener(pagerState: PagerState, onUpcomingPageViewed: () -> Unit) {
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the starting page and then each distinct change, so every return to
        // the upcoming tab reports it again.
        snapshotFlow { pagerState.currentPage }.collect { selectedPage ->
            if (selectedPage == PriorityInboxTab.UPCOMING.index) {
                onUpcomingPageViewed()
            }
        }
    }
}
