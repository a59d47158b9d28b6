/*
 * Lists the user's integrated applications by delegating to
 * UserRepository.getUserIntegratedApplications, returning its list as given.
 */
package evvelin.libraries.common.business.domain.usecase.user

import evvelin.libraries.common.business.data.model.common.IntegratedApplication
import evvelin.libraries.common.business.data.repository.user.UserRepository
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetUserIntegrationApplicationsUseCase(
    private val userRepository: UserRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<Unit,List<IntegratedApplication>>(dispatcher) {

    /**
     * Takes no input, so which user's applications come back is determined inside UserRepository,
     * not by this call.
     */
    override suspend fun execute(parameter: Unit) = userRepository.getUserIntegratedApplications()
}
