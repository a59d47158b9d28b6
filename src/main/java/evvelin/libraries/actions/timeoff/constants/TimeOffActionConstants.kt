/*
 * Holds the action string that TimeOffActions uses to target the detail screen.
 */
package evvelin.libraries.actions.timeoff.constants

internal object TimeOffActionConstants {
    internal const val ACTION_TIME_OFF_DETAIL_SCREEN = "action.timeoff.timeoffdetail.open"
}
