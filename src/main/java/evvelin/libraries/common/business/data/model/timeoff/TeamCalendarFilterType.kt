/*
 * Enumerates the kinds a TeamCalendarFilter's type can take.
 */
package evvelin.libraries.common.business.data.model.timeoff

enum class TeamCalendarFilterType {
    TYPE_REPORTS,
    TYPE_USER_GROUP,
    TYPE_HR_IN_CHARGE
}
