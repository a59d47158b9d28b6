/*
 * Loads one candidate as an Applicant by passing the candidate id to InterviewRepository. The
 * IO-qualified dispatcher is handed to the UseCase base, and the result is not altered here.
 */
package evvelin.features.ats.domain.usecase

import evvelin.features.ats.data.repository.InterviewRepository
import evvelin.libraries.common.business.data.model.recruit.Applicant
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetCandidateProfileUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val interviewRepository: InterviewRepository
) : UseCase<GetCandidateProfileUseCase.GetCandidateProfileUseCaseParams, Applicant>(dispatcher) {
    /**
     * The return type is non-null, so an unknown id has to end in an exception from the repository
     * rather than a null.
     */
    override suspend fun execute(params: GetCandidateProfileUseCaseParams): Applicant {

        return interviewRepository.getCandidateProfile(
            candidateId = params.candidateId
        )
    }

    /**
     * Holds the one id sent to the repository.
     */
    data class GetCandidateProfileUseCaseParams(
        val candidateId: String
    )
}
