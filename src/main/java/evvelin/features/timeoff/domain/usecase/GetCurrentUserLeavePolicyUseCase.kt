/*
 * Loads the current user's leave policy in two sequential steps: it reads the user from
 * UserRepository, takes the id of that user's leave policy, and asks TimeOffRepository for the
 * full policy under that id.
 */
package evvelin.features.timeoff.domain.usecase

import evvelin.features.timeoff.data.repository.TimeOffRepository
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy
import evvelin.libraries.common.business.data.repository.user.UserRepository
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase

import kotlinx.coroutines.CoroutineDispatcher

class GetCurrentUserLeavePolicyUseCase(
    private val userRepository: UserRepository,
    private val timeOffRepository: TimeOffRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<GetCurrentUserLeavePolicyUseCaseParam, LeavePolicy>(dispatcher) {

    override suspend fun execute(param: GetCurrentUserLeavePolicyUseCaseParam): LeavePolicy {
        // The same isFetchFromRemote flag drives both lookups, and any exception thrown here
        // propagates uncaught.
        val currentUser = userRepository.getCurrentUser(param.isFetchFromRemote)
        // The id is passed as text via toString, and this call only runs once the user has been
        // loaded.
        return timeOffRepository.getLeavePolicy(
            isFetchFromRemote = param.isFetchFromRemote,
            leavePolicyId = currentUser.leavePolicy.id.toString()
        )
    }
}
