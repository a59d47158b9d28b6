/*
 * Rejects an applicant by passing three identifiers and a comment to
 * InterviewRepository.rejectCandidate, as a UseCase that returns Unit.
 */
package evvelin.features.ats.domain.usecase

import evvelin.features.ats.data.repository.InterviewRepository
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class RejectCandidateUseCase constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val interviewRepository: InterviewRepository
) : UseCase<RejectCandidateUseCase.RejectCandidateUseCaseParams, Unit>(dispatcher) {

    /**
     * Arguments go by position in the order applicant, lead, reject reason, comment. All four are
     * Strings, so swapping two of these lines would still compile but would send values to the
     * wrong parameters.
     */
    override suspend fun execute(param: RejectCandidateUseCaseParams): Unit {
        interviewRepository.rejectCandidate(
            param.applicantId,
            param.leadId,
            param.rejectReasonID,
            param.commentToHiringPanelMember
        )
    }

    data class RejectCandidateUseCaseParams(
        val applicantId: String,
        val leadId: String,
        val rejectReasonID: String,
        val commentToHiringPanelMember: String
    )
}
