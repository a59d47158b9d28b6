/*
 * Fetches a LeaveBalanceResponse by passing a single string straight to
 * TimeOffRepository.getLeaveBalance and returning its answer unchanged.
 */
package evvelin.features.timeoff.domain.usecase

import evvelin.features.timeoff.data.model.LeaveBalanceResponse
import evvelin.features.timeoff.data.repository.TimeOffRepository
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase

import kotlinx.coroutines.CoroutineDispatcher

class GetLeaveBalanceUseCase(
    private val timeOffRepository: TimeOffRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<String, LeaveBalanceResponse>(dispatcher) {

    /**
     * The string is forwarded as given, with no trimming or empty check.
     */
    override suspend fun execute(param: String): LeaveBalanceResponse {
        return timeOffRepository.getLeaveBalance(param)
    }
}
