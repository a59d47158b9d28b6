/*
 * Fetches a single LeaveRequest by passing its string parameter unchanged to
 * TimeOffRepository.getLeaveRequest.
 */
package evvelin.features.timeoff.domain.usecase

import evvelin.features.timeoff.data.repository.TimeOffRepository
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase

import kotlinx.coroutines.CoroutineDispatcher

class GetLeaveRequestUseCase(
    private val timeOffRepository: TimeOffRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<String, LeaveRequest>(dispatcher) {

    /**
     * No check happens here, so a blank id or a failing lookup is left to the repository.
     */
    override suspend fun execute(param: String): LeaveRequest {
        return timeOffRepository.getLeaveRequest(param)
    }
}
