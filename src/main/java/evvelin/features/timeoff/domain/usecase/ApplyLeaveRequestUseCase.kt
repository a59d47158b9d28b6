/*
 * Turns an ApplyLeaveRequestParam into a LeaveRequest by passing its fields, unchanged, to
 * TimeOffRepository.applyLeaveRequest. The class extends UseCase with those parameter and result
 * types and hands the injected IO-qualified dispatcher to that base. execute does the work and
 * checks nothing about the dates or durations itself.
 */
package evvelin.features.timeoff.domain.usecase

import evvelin.features.timeoff.data.repository.TimeOffRepository
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher is not kept as a field and only goes to the UseCase constructor, so the
 * repository is the only state this class holds.
 */
class ApplyLeaveRequestUseCase(
    private val timeOffRepository: TimeOffRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<ApplyLeaveRequestParam, LeaveRequest>(dispatcher) {
    override suspend fun execute(parameters: ApplyLeaveRequestParam): LeaveRequest {
        // Each field maps one-to-one by named argument. A field added to ApplyLeaveRequestParam
        // must also be passed here and added to the repository signature, or it never reaches the
        // repository.
        return timeOffRepository.applyLeaveRequest(
            leavePolicyID = parameters.leavePolicyID,
            leaveUnitsType = parameters.leaveUnitsType,
            leaveTypeID = parameters.leaveTypeID,
            startDate = parameters.startDate,
            startDateHalfDay = parameters.startDateHalfDay,
            isStartDatePartialDuration = parameters.isStartDatePartialDuration,
            startDatePartialHours = parameters.startDatePartialHours,
            startDatePartialMinutes = parameters.startDatePartialMinutes,
            startDateUnavailableFromTime = parameters.startDateUnavailableFromTime,
            endDate = parameters.endDate,
            endDateHalfDay = parameters.endDateHalfDay,
            isEndDatePartialDuration = parameters.isEndDatePartialDuration,
            endDatePartialHours = parameters.endDatePartialHours,
            endDatePartialMinutes = parameters.endDatePartialMinutes,
            endDateUnavailableFromTime = parameters.endDateUnavailableFromTime,
            optionalHolidays = parameters.optionalHolidays,
            note = parameters.note,
            notifyUsers = parameters.notifyUsers,
            outOfOffice = parameters.outOfOffice,
            declineMeetings = parameters.declineMeetings,
            attachment = parameters.attachment
        )
    }
}
