/*
 * Returns the whole SessionResponse.Session from SessionRepository; GetAccountUseCase makes the
 * same getSession call but keeps only the account.
 */
package evvelin.libraries.common.business.domain.usecase.user

import evvelin.libraries.common.business.data.model.common.SessionResponse
import evvelin.libraries.common.business.data.repository.user.SessionRepository
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetSessionUseCase(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val sessionRepository: SessionRepository
) : UseCase<Unit, SessionResponse.Session>(dispatcher) {

    /**
     * The Unit parameter carries nothing; the inferred result type must match UseCase's second
     * type argument.
     */
    override suspend fun execute(parameter: Unit) = sessionRepository.getSession()
}
