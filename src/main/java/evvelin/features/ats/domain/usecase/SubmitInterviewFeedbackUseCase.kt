/*
 * Submits feedback for one interview by passing the fields of a Param to
 * InterviewRepository.submitInterviewFeedback by name, and returns the InterviewFeedback that the
 * repository produces. The dispatcher is handed to the UseCase base class. The use case holds no
 * state of its own.
 */
package evvelin.features.ats.domain.usecase

import evvelin.features.ats.data.repository.InterviewRepository
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedback
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class SubmitInterviewFeedbackUseCase @Inject constructor(
    @IoDispatcher
    dispatcher: CoroutineDispatcher,
    private val interviewRepository: InterviewRepository
) : UseCase<SubmitInterviewFeedbackUseCase.Param, InterviewFeedback>(dispatcher) {

    override suspend fun execute(param: Param): InterviewFeedback =
        interviewRepository.submitInterviewFeedback(
            interviewID = param.interviewID,
            status = param.status,
            comments = param.comments,
            passOnNotes = param.passOnNotes,
            decision = param.decision,
            feedbackFromValues = param.feedbackFromValues
        )

    /**
     * decision is the only nullable field. feedbackFromValues is passed through as a
     * string-to-string map, and neither its keys nor its values are validated here.
     */
    data class Param(
        val interviewID: String,
        val status: InterviewFeedback.Status,
        val comments: String,
        val passOnNotes: String,
        val decision: String?,
        val feedbackFromValues: Map<String, String>
    )
}
