/*
 * Forwards a time-off request to another person by passing the request id, delegate id and
 * comments to TimeOffRepository. It hands the IO dispatcher to the UseCase base class.
 */
package evvelin.features.timeoff.domain.usecase

import evvelin.features.timeoff.data.repository.TimeOffRepository
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class ForwardRequestUseCase(
    private val timeOffRepository: TimeOffRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<ForwardRequestUseCaseParams, Unit>(dispatcher) {

    /**
     * Returns Unit, so the caller gets no data back; returning normally means the repository call
     * has finished.
     */
    override suspend fun execute(param: ForwardRequestUseCaseParams) {
        timeOffRepository.forwardTimeOffRequest(
            param.leaveRequestId,
            param.delegatedToId,
            param.comments
        )
    }
}
