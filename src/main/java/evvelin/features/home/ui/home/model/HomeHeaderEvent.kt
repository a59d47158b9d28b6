/*
 * Stateless singleton click events for the header's search, avatar and notification icons.
 */
package evvelin.features.home.ui.home.model

sealed interface HomeHeaderEvent {
    object SearchIconClicked : HomeHeaderEvent

    object UserImageClicked : HomeHeaderEvent

    object NotificationIconClicked : HomeHeaderEvent
}
