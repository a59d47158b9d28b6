/*
 * Use case that clears a candidate's no-show mark on one interview by handing its id to the
 * interview repository, passing the IO dispatcher to the UseCase base.
 */
package evvelin.features.ats.domain.usecase

import evvelin.features.ats.data.repository.InterviewRepository
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class UndoCandidateAsNoShowUseCase constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val interviewRepository: InterviewRepository
) : UseCase<UndoCandidateAsNoShowUseCase.UndoCandidateAsNoShowUseCaseParams, Unit>(dispatcher) {

    data class UndoCandidateAsNoShowUseCaseParams(val interviewId: String)

    override suspend fun execute(params: UndoCandidateAsNoShowUseCaseParams) {
        /**
         * The id goes through unchanged, with no blank check, and the result is Unit, so a
         * repository exception is the only way a failure reaches the caller.
         */
        interviewRepository.undoCandidateAsNoShow(interviewId = params.interviewId)
    }
}
