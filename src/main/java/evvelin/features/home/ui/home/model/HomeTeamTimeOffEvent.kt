/*
 * User events for team time off: viewing the section or asking to show more.
 */
package evvelin.features.home.ui.home.model

sealed interface HomeTeamTimeOffEvent {
    object ViewedTeamTimeOff : HomeTeamTimeOffEvent
    object ShowMoreClicked : HomeTeamTimeOffEvent
}
