/*
 * Returns the account held by the current session: execute asks SessionRepository for the session
 * and hands back only its account field.
 */
package evvelin.libraries.common.business.domain.usecase.user

import evvelin.libraries.common.business.data.model.common.Account
import evvelin.libraries.common.business.data.repository.user.SessionRepository
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetAccountUseCase(
    private val sessionRepository: SessionRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<Unit, Account>(dispatcher) {

    /**
     * The Unit parameter carries nothing, and this class keeps no copy, so each call goes back to
     * getSession.
     */
    override suspend fun execute(parameter: Unit): Account =
        sessionRepository.getSession().account
}
