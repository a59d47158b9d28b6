/*
 * Bundles the inputs for counting leave days over a date range: policy, unit type, optional leave
 * type, half-day and partial-duration settings for each end, and optional holidays the user chose,
 * for ComputeLeaveDaysUseCase.
 */
package evvelin.features.timeoff.domain.usecase

import evvelin.libraries.common.business.data.model.timeoff.Holiday
import evvelin.libraries.common.business.data.model.timeoff.LeaveUnitsType
import java.time.LocalDate
import java.time.LocalTime

data class ComputeLeaveDaysParam (
    val leavePolicyID: String,
    val leaveUnitsType: LeaveUnitsType,
    val leaveTypeID: String?,
    val startDate: LocalDate,
    val startDateHalfDay: Int,
    val isStartDatePartialDuration: Boolean,
    val startDatePartialHours: Int,
    val startDatePartialMinutes: Int,
    val startDateUnavailableFromTime: LocalTime,
    val endDate: LocalDate,
    val endDateHalfDay: Int,
    val isEndDatePartialDuration: Boolean,
    val endDatePartialHours: Int,
    val endDatePartialMinutes: Int,
    val endDateUnavailableFromTime: LocalTime,
    val optionalHolidays: List<Holiday>
)
