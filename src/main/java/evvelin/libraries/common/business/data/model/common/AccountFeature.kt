/*
 * Names account features; featureName is the string hasFeature looks for in an account's features.
 */
package evvelin.libraries.common.business.data.model.common

enum class AccountFeature(val featureName: String) {
    CALENDAR_SYNC("calendar_sync"),
    LEAVE_TEAM_CALENDAR("leave_team_calendar"),
    LEAVE_APPROVAL("leave_approval")
}
