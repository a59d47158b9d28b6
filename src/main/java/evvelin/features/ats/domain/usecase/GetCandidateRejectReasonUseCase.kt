/*
 * Fetches the candidate reject reasons from InterviewRepository, which needs no input. For that
 * reason the UseCase input type is Unit.
 */
package evvelin.features.ats.domain.usecase

import evvelin.features.ats.data.model.CandidateRejectReasonResponse
import evvelin.features.ats.data.repository.InterviewRepository
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetCandidateRejectReasonUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val interviewRepository: InterviewRepository
) : UseCase<Unit, CandidateRejectReasonResponse>(dispatcher) {
    /**
     * The Unit parameter is ignored, so callers pass Unit.
     */
    override suspend fun execute(params: Unit): CandidateRejectReasonResponse {

        return interviewRepository.candidateRejectReason()
    }
}
