/*
 * Carries every input of one leave application as a single immutable value, so the apply use case
 * can take it as its one parameter and pass each field on to the repository.
 */
package evvelin.features.timeoff.domain.usecase

import attachment.Attachment
import evvelin.libraries.common.business.data.model.timeoff.Holiday
import evvelin.libraries.common.business.data.model.timeoff.LeaveUnitsType
import evvelin.libraries.common.ui.view.fragments.multiuserselect.model.NotifyUser
import java.time.LocalDate
import java.time.LocalTime

/**
 * The start and end dates each have a matching group of fields: a half-day value, a
 * partial-duration flag with hours and minutes, and an unavailable-from time. Only leaveTypeID and
 * attachment may be null.
 */
data class ApplyLeaveRequestParam(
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
    val optionalHolidays: List<Holiday>,
    val note: String,
    val notifyUsers: List<NotifyUser>,
    val outOfOffice: Boolean,
    val declineMeetings: Boolean,
    val attachment: Attachment?
)
