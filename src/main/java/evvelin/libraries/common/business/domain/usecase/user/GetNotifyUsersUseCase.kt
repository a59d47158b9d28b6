/*
 * Looks up the users to notify for a given string by passing it unchanged to
 * UserRepository.getNotifyUsers and returning that list.
 */
package evvelin.libraries.common.business.domain.usecase.user

import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.repository.user.UserRepository
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetNotifyUsersUseCase(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val userRepository: UserRepository
) : UseCase<String,List<User>>(dispatcher) {

    /**
     * No check is made on the string here, so an empty value reaches the repository as is.
     */
    override suspend fun execute(parameter: String) = userRepository.getNotifyUsers(parameter)
}
