/*
 * Fetches the current user, letting the caller choose through GetCurrentUserUseCaseParam whether
 * to fetch from remote; the flag goes unchanged to UserRepository.getCurrentUser.
 */
package evvelin.libraries.common.business.domain.usecase.user

import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.repository.user.UserRepository
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetCurrentUserUseCase(
    private val userRepository: UserRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<GetCurrentUserUseCaseParam, User>(dispatcher) {

    /**
     * Only isFetchFromRemote is read; what true or false changes is decided inside UserRepository.
     */
    override suspend fun execute(parameter: GetCurrentUserUseCaseParam) =
        userRepository.getCurrentUser(parameter.isFetchFromRemote)
}
