/*
 * Fetches a LeaveBalanceResponse computed up to a given date by unwrapping the end date from its
 * parameter object and handing it to TimeOffRepository.
 */
package evvelin.features.timeoff.domain.usecase

import evvelin.features.timeoff.data.model.LeaveBalanceResponse
import evvelin.features.timeoff.data.repository.TimeOffRepository
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase

import kotlinx.coroutines.CoroutineDispatcher

class GetLeaveBalanceWithEndDateUseCase(
    private val timeOffRepository: TimeOffRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
): UseCase<GetLeaveBalanceWithEndDateUseCaseParam, LeaveBalanceResponse>(dispatcher) {

    /**
     * Only the end date reaches the repository, so the same date yields the same request whichever
     * caller builds the parameter.
     */
    override suspend fun execute(param: GetLeaveBalanceWithEndDateUseCaseParam): LeaveBalanceResponse {
        return timeOffRepository.getLeaveBalanceWithEndDate(param.endDate)
    }
}
