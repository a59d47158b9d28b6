/*
 * Holds a time-off date range as start and end strings plus an optional user id.
 */
package evvelin.features.timeoff.ui.common.model

data class GetTimeOffLeaveRange(
    val startDate: String,
    val endDate: String,
    val userId: String = ""
)
