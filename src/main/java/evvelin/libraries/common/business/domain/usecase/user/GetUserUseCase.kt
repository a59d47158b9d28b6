/*
 * Fetches one user by a string key passed to UserRepository.getUser, unlike GetCurrentUserUseCase,
 * which takes a remote-fetch flag instead.
 */
package evvelin.libraries.common.business.domain.usecase.user

import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.repository.user.UserRepository
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetUserUseCase(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val userRepository: UserRepository
) : UseCase<String, User>(dispatcher) {

    /**
     * The string goes through untouched; how an empty or unknown value is handled is up to the
     * repository.
     */
    override suspend fun execute(parameter: String) = userRepository.getUser(parameter)
}
