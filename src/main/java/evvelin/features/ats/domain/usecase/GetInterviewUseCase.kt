/*
 * Fetches one Interview by its id and returns it unchanged from InterviewRepository, as a UseCase
 * whose parameter is the nested data class and whose injected IO dispatcher goes to the UseCase
 * base class.
 */
package evvelin.features.ats.domain.usecase

import evvelin.features.ats.data.repository.InterviewRepository
import evvelin.libraries.common.business.data.model.recruit.Interview
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetInterviewUseCase constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val interviewRepository: InterviewRepository
) : UseCase<GetInterviewUseCase.GetInterviewUseCaseParams, Interview>(dispatcher) {

    /**
     * Passes the id through without any checks, so an empty or unknown id is left to the
     * repository.
     */
    override suspend fun execute(param: GetInterviewUseCaseParams): Interview {
        return interviewRepository.getInterview(interviewId = param.interviewId);
    }


    data class GetInterviewUseCaseParams(val interviewId: String)
}
