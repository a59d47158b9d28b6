/*
 * Fetches the list of JobStage entries for one candidate by handing the candidate id to
 * InterviewRepository. The class adds no filtering or sorting, and the IO-qualified dispatcher
 * goes only to the UseCase base.
 */
package evvelin.features.ats.domain.usecase

import evvelin.features.ats.data.repository.InterviewRepository
import evvelin.libraries.common.business.data.model.recruit.JobStage
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetCandidateProfileJobStagesUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val interviewRepository: InterviewRepository
) : UseCase<GetCandidateProfileJobStagesUseCase.GetCandidateProfileJobStagesUseCaseParams, List<JobStage>>(
    dispatcher
) {
    /**
     * The list comes back exactly as the repository builds it. Its order and whether it can be
     * empty are set there.
     */
    override suspend fun execute(params: GetCandidateProfileJobStagesUseCaseParams): List<JobStage> {

        return interviewRepository.getCandidateProfileJobStages(
            candidateId = params.candidateId
        )
    }

    /**
     * Holds a single id, which is not checked for being empty.
     */
    data class GetCandidateProfileJobStagesUseCaseParams(
        val candidateId: String
    )
}
