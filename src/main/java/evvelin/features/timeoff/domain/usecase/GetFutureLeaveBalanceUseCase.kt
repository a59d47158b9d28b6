/*
 * Fetches future balance events for a leave type up to an end date, forwarding both parameter
 * fields to TimeOffRepository and returning the list it gives back.
 */
package evvelin.features.timeoff.domain.usecase

import evvelin.features.timeoff.data.model.FutureBalanceForLeaveTypeEvents
import evvelin.features.timeoff.data.repository.TimeOffRepository
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase

import kotlinx.coroutines.CoroutineDispatcher

class GetFutureLeaveBalanceUseCase(
    private val timeOffRepository: TimeOffRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
): UseCase<GetFutureBalanceForLeaveTypeUseCaseParam, List<FutureBalanceForLeaveTypeEvents>>(dispatcher) {

    /**
     * The parameter type and repository call are the same as in
     * GetFutureBalanceForLeaveTypeUseCase, so both classes return the same result for equal input.
     */
    override suspend fun execute(parameters: GetFutureBalanceForLeaveTypeUseCaseParam): List<FutureBalanceForLeaveTypeEvents> {
        return timeOffRepository.getFutureBalanceForLeaveType(parameters.leaveTypeId, parameters.endDate)
    }
}
