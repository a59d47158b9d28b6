/*
 * Cancels one interview by passing the applicant id, the interview id and a cancel reason straight
 * through to InterviewRepository. The IO-qualified dispatcher is only handed on to the UseCase
 * base class.
 */
package evvelin.features.ats.domain.usecase

import evvelin.features.ats.data.repository.InterviewRepository
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class CancelInterviewUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val interviewRepository: InterviewRepository
) : UseCase<CancelInterviewUseCase.CancelInterviewUseCaseParams, Unit>(dispatcher) {
    /**
     * Nothing is checked or caught here, so blank ids reach the repository as given and any
     * exception from cancelInterview leaves execute unchanged.
     */
    override suspend fun execute(params: CancelInterviewUseCaseParams) {

        return interviewRepository.cancelInterview(
            applicantId = params.applicantId,
            interviewId = params.interviewId,
            interviewCancelReason = params.interviewCancelReason
        )
    }

    /**
     * All three fields are non-null strings, but empty values are not rejected.
     */
    data class CancelInterviewUseCaseParams(
        val applicantId: String,
        val interviewId: String,
        val interviewCancelReason: String
    )
}
