/*
 * Turns a ComputeLeaveDaysParam into a leave-day count by unpacking its fields into
 * TimeOffRepository.computeLeaveDays. The injected IO dispatcher goes to the UseCase base class.
 * This class adds no logic of its own beyond the mapping.
 */
package evvelin.features.timeoff.domain.usecase

import evvelin.features.timeoff.data.model.ComputeLeaveDaysResponse
import evvelin.features.timeoff.data.repository.TimeOffRepository
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class ComputeLeaveDaysUseCase(
    private val timeOffRepository: TimeOffRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<ComputeLeaveDaysParam, ComputeLeaveDaysResponse>(dispatcher) {
    override suspend fun execute(param: ComputeLeaveDaysParam): ComputeLeaveDaysResponse {
        // Arguments are positional, so their order must match computeLeaveDays; here leaveTypeID
        // comes before leaveUnitsType, the reverse of the param class. The repository's response
        // is returned unchanged.
        return timeOffRepository.computeLeaveDays(
            param.leavePolicyID,
            param.leaveTypeID,
            param.leaveUnitsType,
            param.startDate,
            param.startDateHalfDay,
            param.isStartDatePartialDuration,
            param.startDatePartialHours,
            param.startDatePartialMinutes,
            param.endDate,
            param.endDateHalfDay,
            param.isEndDatePartialDuration,
            param.endDatePartialHours,
            param.endDatePartialMinutes,
            param.optionalHolidays
        )
    }
}
