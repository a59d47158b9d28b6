/*
 * Returns pending leave requests for a String key by delegating straight to TimeOffRepository. The
 * IoDispatcher-qualified dispatcher is handed to the UseCase base.
 */
package evvelin.features.timeoff.domain.usecase

import evvelin.features.timeoff.data.repository.TimeOffRepository
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetTimeOffPendingRequestUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val timeOffRepository: TimeOffRepository
) : UseCase<String, List<LeaveRequest>>(dispatcher) {
    /**
     * The String is forwarded unchanged with no checks, so an empty string reaches the repository
     * as is.
     */
    override suspend fun execute(params: String): List<LeaveRequest> =
        timeOffRepository.getTimeOffPendingRequest(params)
}
