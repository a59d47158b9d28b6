/*
 * Deletes one leave request by id through TimeOffRepository and returns the repository's
 * LeaveRequestResponse. It passes the IO dispatcher to the UseCase base class.
 */
package evvelin.features.timeoff.domain.usecase

import evvelin.features.timeoff.data.model.LeaveRequestResponse
import evvelin.features.timeoff.data.repository.TimeOffRepository
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class DeleteLeaveRequestUseCase(
    private val timeOffRepository: TimeOffRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<String, LeaveRequestResponse>(dispatcher) {

    /**
     * The id goes to the repository untouched, with no check for blank values.
     */
    override suspend fun execute(leaveRequestId: String): LeaveRequestResponse {
        return timeOffRepository.deleteLeaveRequest(leaveRequestId)
    }
}
