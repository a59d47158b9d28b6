/*
 * Returns the current user's time-off types by delegating directly to TimeOffRepository, with no
 * input and no transformation of the result.
 */
package evvelin.features.timeoff.domain.usecase

import evvelin.features.timeoff.data.model.TimeOffTypesResponse
import evvelin.features.timeoff.data.repository.TimeOffRepository
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase

import kotlinx.coroutines.CoroutineDispatcher

class GetCurrentUserTimeOffTypesUseCase(
    private val timeOffRepository: TimeOffRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
): UseCase<Unit, TimeOffTypesResponse>(dispatcher) {

    /**
     * Unit stands in for the parameter type because getTimeOffTypeCurrentUser takes no arguments.
     */
    override suspend fun execute(param: Unit) = timeOffRepository.getTimeOffTypeCurrentUser()
}
