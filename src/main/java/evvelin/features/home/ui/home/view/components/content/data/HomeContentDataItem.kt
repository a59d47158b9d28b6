/*
 * Builds the home screen's widget section of a lazy list. homeContentDataItems adds the priority
 * inbox, team time off and celebration widgets in that fixed order, skipping any whose model is
 * null, then adds a loading or error footer chosen from the loading mode. Each widget helper wraps
 * its UI component and turns that component's clicks into typed home events for the caller's
 * handler. Team time off and celebration are single keyed items with animated placement, so they
 * keep their identity when widgets above them appear or vanish.
 */
package evvelin.features.home.ui.home.view.components.content.data

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import evvelin.features.home.ui.home.model.CelebrationWidgetUIModel
import evvelin.features.home.ui.home.model.HomeCelebrationEvent
import evvelin.features.home.ui.home.model.HomeCommonEvent
import evvelin.features.home.ui.home.model.HomeContentLoadingMode
import evvelin.features.home.ui.home.model.HomeContentUIData
import evvelin.features.home.ui.home.model.HomePriorityInboxEvent
import evvelin.features.home.ui.home.model.HomeTeamTimeOffEvent
import evvelin.features.home.ui.home.model.PriorityInboxUIModel
import evvelin.features.home.ui.home.model.TeamTimeOffUIModel
import evvelin.features.home.ui.home.view.components.content.data.celebration.HomeCelebrationWidget
import evvelin.features.home.ui.home.view.components.content.data.common.homeWidgetDividerItem
import evvelin.features.home.ui.home.view.components.content.data.common.widgetErrorItem
import evvelin.features.home.ui.home.view.components.content.data.common.widgetLoadingItem
import evvelin.features.home.ui.home.view.components.content.data.priorityinbox.priorityInboxItems
import evvelin.features.home.ui.home.view.components.content.data.teamtimeoff.TeamTimeOffWidget
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.core.ui.theme.dimen.space_16

@Suppress("LongMethod")
fun LazyListScope.homeContentDataItems(
    content: HomeContentUIData,
    handleCommonEvent: (HomeCommonEvent) -> Unit,
    handlePriorityInboxEvent: (HomePriorityInboxEvent) -> Unit,
    handleTeamTimeOffEvent: (HomeTeamTimeOffEvent) -> Unit,
    handleCelebrationEvent: (HomeCelebrationEvent) -> Unit
) {
    // A null section adds no items, so widgets show up only once their data is present, and later
    // ones move up when earlier ones are absent.
    content.priorityInbox?.let { priorityInboxUIData ->
        priorityInboxWidget(priorityInboxUIData, handlePriorityInboxEvent)
    }

    content.teamTimeOff?.let { teamTimeOffUIData ->
        teamTimeOffWidget(teamTimeOffUIData, handleTeamTimeOffEvent)
    }

    content.celebration?.let { celebrationUIModel ->
        celebrationWidget(celebrationUIModel, handleCelebrationEvent)
    }

    // Footer rule: in LOADING mode, a loading row and a divider; in any other mode, a retry row
    // and a divider only when at least one widget failed. For example, a non-LOADING mode with an
    // empty widgetsFailedToLoad adds no footer.
    when (content.loadingMode) {
        HomeContentLoadingMode.LOADING -> {
            widgetLoadingItem()
            // Both branches reuse one divider key. Only one branch runs per call, so the key stays
            // unique in the list, and the divider keeps its identity when loading turns into an
            // error.
            homeWidgetDividerItem(KEY_WIDGET_LOADING_DIVIDER_ITEM)
        }
        else -> {
            if (content.widgetsFailedToLoad.isNotEmpty()) {
                errorItem(handleCommonEvent)
                homeWidgetDividerItem(KEY_WIDGET_LOADING_DIVIDER_ITEM)
            }
        }
    }
}

fun LazyListScope.priorityInboxWidget(
    priorityInbox: PriorityInboxUIModel,
    handlePriorityInboxEvent: (HomePriorityInboxEvent) -> Unit
) {
    // The first and second values of each click payload are unpacked into the two event arguments.
    priorityInboxItems(
        priorityInbox = priorityInbox,
        onActionClick = { handlePriorityInboxEvent(HomePriorityInboxEvent.ActionClicked(it.first, it.second)) },
        onItemClick = { handlePriorityInboxEvent(HomePriorityInboxEvent.ItemClicked(it.first, it.second)) },
        onShowMoreClick = { handlePriorityInboxEvent(HomePriorityInboxEvent.ShowMoreClicked) }
    )
}

@Suppress("SpellCheckingInspection")
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.teamTimeOffWidget(
    teamTimeOff: TeamTimeOffUIModel,
    handleTeamTimeOffEvent: (HomeTeamTimeOffEvent) -> Unit
) {
    // The fixed key is what animateItemPlacement tracks between compositions. The key is public,
    // so other code can find this item by it.
    item(KEY_TEAM_TIMEOFF) {
        TeamTimeOffWidget(
            modifier = Modifier.animateItemPlacement(),
            teamTimeOffUIModel = teamTimeOff,
            onShowMoreClick = { handleTeamTimeOffEvent(HomeTeamTimeOffEvent.ShowMoreClicked) }
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.celebrationWidget(
    celebration: CelebrationWidgetUIModel,
    handleCelebrationEvent: (HomeCelebrationEvent) -> Unit
) {
    item(KEY_CELEBRATION) {
        // Each callback's argument is passed unchanged into the matching celebration event.
        HomeCelebrationWidget(
            modifier = Modifier.animateItemPlacement(),
            celebrationWidget = celebration,
            onShowMoreClick = { handleCelebrationEvent(HomeCelebrationEvent.ShowMoreClicked(it)) },
            onMailIconClick = { handleCelebrationEvent(HomeCelebrationEvent.MailToIconClicked(it)) },
            onItemClick = { handleCelebrationEvent(HomeCelebrationEvent.UserItemClicked(it)) },
            onCelebrationWidgetClick = { handleCelebrationEvent(HomeCelebrationEvent.WidgetClicked(it)) }
        )
    }
}

fun LazyListScope.errorItem(handleCommonEvent: (HomeCommonEvent) -> Unit) {
    // Retry is not per widget: one RetryFailedWidgets event covers every failed widget.
    widgetErrorItem(onRetryClick = { handleCommonEvent(HomeCommonEvent.RetryFailedWidgets) })
}

/**
 * Unlike the LOADING branch above, this adds the loading row with no divider after it.
 */
fun LazyListScope.loadingItem() {
    widgetLoadingItem()
}

@Composable
@PreviewLightDark
internal fun PreviewHomeContentDataItem() {
    EvvelinTheme {
        LazyColumn(verticalArrangement = Arrangement.spacedBy(space_16)) {
            // The default HomeContentUIData decides what the preview shows. The handlers do
            // nothing, so clicks in the preview have no effect.
            homeContentDataItems(
                content = HomeContentUIData(),
                handleCommonEvent = { },
                handleCelebrationEvent = { },
                handlePriorityInboxEvent = { },
                handleTeamTimeOffEvent = { }
            )
        }
    }
}

/**
 * Item keys must be unique across the whole LazyColumn, including items added by the helpers
 * called here.
 */
private const val KEY_CELEBRATION = "KEY_CELEBRATION"
const val KEY_TEAM_TIMEOFF = "KEY_TEAM_TIMEOFF"
private const val KEY_WIDGET_LOADING_DIVIDER_ITEM = "KEY_WIDGET_LOADING_DIVIDER_ITEM"
