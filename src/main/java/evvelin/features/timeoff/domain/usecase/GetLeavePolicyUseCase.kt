/*
 * Fetches a leave policy by explicit id, forwarding the remote-fetch flag and the id to
 * TimeOffRepository and returning the policy it gives back.
 */
package evvelin.features.timeoff.domain.usecase

import evvelin.features.timeoff.data.repository.TimeOffRepository
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase

import kotlinx.coroutines.CoroutineDispatcher

class GetLeavePolicyUseCase(
    private val timeOffRepository: TimeOffRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
): UseCase<GetLeavePolicyUseCaseParam, LeavePolicy>(dispatcher) {

    /**
     * Unlike GetCurrentUserLeavePolicyUseCase, no user lookup happens here, so the caller must
     * already know the policy id.
     */
    override suspend fun execute(param: GetLeavePolicyUseCaseParam): LeavePolicy {
        return timeOffRepository.getLeavePolicy(param.isFetchFromRemote, param.leavePolicyId)
    }
}
