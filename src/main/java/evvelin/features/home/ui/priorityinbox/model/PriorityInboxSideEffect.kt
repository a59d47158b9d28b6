/*
 * A sealed wrapper for one-off effects; its only variant carries a navigation action.
 */
package evvelin.features.home.ui.priorityinbox.model

sealed interface PriorityInboxSideEffect {
  data class NavigateToEntityScreen(
    val action: PriorityNotificationNavigationAction
  ) : PriorityInboxSideEffect
}
