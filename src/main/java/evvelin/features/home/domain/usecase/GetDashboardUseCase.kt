/*
 * Returns the dashboard straight from the home repository and takes no input; it adds no mapping
 * or error handling, leaving dispatching to the UseCase base and its IO dispatcher.
 */
package evvelin.features.home.domain.usecase

import evvelin.features.home.data.model.Dashboard
import evvelin.features.home.data.repository.HomeRepository
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetDashboardUseCase(
    private val homeRepository: HomeRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<Unit, Dashboard>(dispatcher) {
    override suspend fun execute(params: Unit): Dashboard {
        return homeRepository.getDashboard()
    }
}
