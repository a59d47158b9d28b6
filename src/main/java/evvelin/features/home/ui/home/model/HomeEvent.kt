/*
 * Wraps each home section's own event type in one sealed type, so an exhaustive when can route
 * every home event by section.
 */
package evvelin.features.home.ui.home.model

sealed interface HomeEvent {
    data class Header(val event: HomeHeaderEvent) : HomeEvent

    data class PriorityInbox(val event: HomePriorityInboxEvent) : HomeEvent

    data class TeamTimeOff(val event: HomeTeamTimeOffEvent) : HomeEvent

    data class Celebration(val event: HomeCelebrationEvent) : HomeEvent

    data class Common(val event: HomeCommonEvent) : HomeEvent
}
