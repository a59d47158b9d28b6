/*
 * Fetches the current user's groups by passing the call straight to
 * UserRepository.getCurrentUserGroups, with no filtering or mapping added here.
 */
package evvelin.libraries.common.business.domain.usecase.user

import evvelin.libraries.common.business.data.model.common.UserGroup
import evvelin.libraries.common.business.data.repository.user.UserRepository
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetCurrentUserGroupsUseCase(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val userRepository: UserRepository
) : UseCase<Unit,List<UserGroup>>(dispatcher) {

    /**
     * The Unit parameter is ignored; the inferred List<UserGroup> result must match UseCase's
     * second type argument.
     */
    override suspend fun execute(parameter: Unit) = userRepository.getCurrentUserGroups()
}
