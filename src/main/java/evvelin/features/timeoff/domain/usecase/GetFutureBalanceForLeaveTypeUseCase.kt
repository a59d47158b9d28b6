/*
 * Fetches the future balance events for one leave type up to an end date, passing both fields of
 * the parameter straight to TimeOffRepository and returning its list unchanged.
 */
package evvelin.features.timeoff.domain.usecase

import evvelin.features.timeoff.data.model.FutureBalanceForLeaveTypeEvents
import evvelin.features.timeoff.data.repository.TimeOffRepository
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase

import kotlinx.coroutines.CoroutineDispatcher

class GetFutureBalanceForLeaveTypeUseCase(
    private val timeOffRepository: TimeOffRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
): UseCase<GetFutureBalanceForLeaveTypeUseCaseParam, List<FutureBalanceForLeaveTypeEvents>>(dispatcher) {

    /**
     * Neither the id nor the date is validated here, so an empty id or a past date goes to the
     * repository unchanged.
     */
    override suspend fun execute(parameters: GetFutureBalanceForLeaveTypeUseCaseParam): List<FutureBalanceForLeaveTypeEvents> {
        return timeOffRepository.getFutureBalanceForLeaveType(parameters.leaveTypeId, parameters.endDate)
    }
}
