/*
 * Holds the home screen content state, starting in LOADING with no failed widgets and every widget
 * model null until set.
 */
package evvelin.features.home.ui.home.model

import evvelin.features.home.data.model.Widget

data class HomeContentUIData(
    val loadingMode: HomeContentLoadingMode = HomeContentLoadingMode.LOADING,
    val widgetsFailedToLoad: List<Widget> = emptyList(),
    val priorityInbox: PriorityInboxUIModel? = null,
    val teamTimeOff: TeamTimeOffUIModel? = null,
    val celebration: CelebrationWidgetUIModel? = null
)
