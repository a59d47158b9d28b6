/*
 * Marks a candidate as a no-show for an interview by passing the interview id and comments to
 * InterviewRepository. The result type is Unit, so the caller gets no value back, only the call's
 * completion.
 */
package evvelin.features.ats.domain.usecase

import evvelin.features.ats.data.repository.InterviewRepository
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class MarkCandidateAsNoShowUseCase constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val interviewRepository: InterviewRepository
) : UseCase<MarkCandidateAsNoShowUseCase.MarkCandidateAsNoShowParams, Unit>(dispatcher) {

    override suspend fun execute(param: MarkCandidateAsNoShowParams): Unit {
        interviewRepository.markCandidateAsNoShow(
            param.interviewId,
            param.comments
        )
    }

    data class MarkCandidateAsNoShowParams(val interviewId: String, val comments: String)
}
