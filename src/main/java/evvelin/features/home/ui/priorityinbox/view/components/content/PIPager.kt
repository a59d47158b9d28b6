/*
 * Shows one page for each PriorityInboxTab in a horizontal pager driven by the caller's
 * pagerState. Each page index renders the Today or Upcoming screen, and both screens get the same
 * scaffoldState.
 */
package evvelin.features.home.ui.priorityinbox.view.components.content

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import evvelin.features.home.ui.priorityinbox.view.components.content.today.PITodayPageScreen
import evvelin.features.home.ui.priorityinbox.view.components.content.upcoming.PIUpcomingPageScreen
import evvelin.features.home.ui.priorityinbox.view.model.PriorityInboxTab

@Composable
internal fun PIPager(
  scaffoldState: ScaffoldState,
  pagerState: PagerState,
) {
  HorizontalPager(
    count = PriorityInboxTab.values().size,
    state = pagerState,
  ) {
    // A page index that matches neither tab's index renders nothing.
    when (it) {
      PriorityInboxTab.TODAY.index ->
        PITodayPageScreen(scaffoldState = scaffoldState)
      PriorityInboxTab.UPCOMING.index ->
        PIUpcomingPageScreen(scaffoldState = scaffoldState)
    }
  }
}
