/*
 * Lists the values TimeOffDetailArgs carries as source, parcelled by constant name.
 */
package evvelin.libraries.actions.timeoff.model

enum class TimeoffDetailViewEnum {
    HISTORY_BOTTOM_SHEET_FROM_HOME,
    HISTORY_BOTTOM_SHEET_FROM_EMP360,
    SUMMARY_BOTTOM_SHEET,
    TEAM_TIME_OFF,
    DEEPLINK,
    OTHERS
}
