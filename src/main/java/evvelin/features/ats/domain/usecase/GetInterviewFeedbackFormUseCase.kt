/*
 * Loads an InterviewFeedbackForm by passing a feedback form id and a job id to
 * InterviewRepository. The IO-qualified dispatcher is only given to the UseCase base.
 */
package evvelin.features.ats.domain.usecase

import evvelin.features.ats.data.repository.InterviewRepository
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedbackForm
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetInterviewFeedbackFormUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val interviewRepository: InterviewRepository
) : UseCase<GetInterviewFeedbackFormUseCase.Param, InterviewFeedbackForm>(dispatcher) {
    /**
     * Both ids are passed by position, so the feedback form id has to stay first and the job id
     * second.
     */
    override suspend fun execute(param: Param): InterviewFeedbackForm {
        return interviewRepository.getInterviewFeedbackForm(param.feedbackFormID, param.jobID)
    }

    /**
     * The annotation suppresses the lint check kitDataClassRule for this small data class.
     */
    @Suppress("kitDataClassRule")
    data class Param(val feedbackFormID: String, val jobID: String)
}
