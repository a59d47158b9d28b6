/*
 * Loads the current user's leave requests through TimeOffRepository. It passes the IO dispatcher
 * to the UseCase base class, and its only input is a flag saying whether to fetch from remote.
 */
package evvelin.features.timeoff.domain.usecase

import evvelin.features.timeoff.data.model.LeaveRequestsResponse
import evvelin.features.timeoff.data.repository.TimeOffRepository
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetAllMyLeaveRequestsUseCase(
    private val timeOffRepository: TimeOffRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<GetAllMyLeaveRequestsUseCaseParam, LeaveRequestsResponse>(dispatcher) {

    override suspend fun execute(param: GetAllMyLeaveRequestsUseCaseParam): LeaveRequestsResponse {
        // The flag is forwarded unchanged. How it selects the data source is up to the repository.
        return timeOffRepository.getAllMyLeaveRequests(param.isFetchFromRemote)
    }
}
