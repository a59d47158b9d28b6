/*
 * Classifies a day as leave, a half working day or a full working day.
 */
package evvelin.libraries.common.business.data.model.timeoff

enum class WorkDayType {
    LEAVE,
    HALF_DAY,
    FULL_DAY
}
