package evvelin.features.home.ui.home.model

/**
 * Home widget pairing inbox contents with the notification IDs whose actions are still running.
 */
data class PriorityInboxUIModel(
    val data: PriorityInboxUIData,
    val inProgressNotificationsActions: Set<String>,
) : HomeWidgetUIModel
