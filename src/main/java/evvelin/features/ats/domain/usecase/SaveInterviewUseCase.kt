/*
 * Saves an interview by passing each field of one parameter object, unchanged and by name, to
 * InterviewRepository.saveInterview, and returns Unit. Injection supplies an
 * @IoDispatcher-qualified dispatcher and the repository. The dispatcher goes to the UseCase base
 * class and the repository is the only collaborator. The use case keeps no state between calls, so
 * one instance can serve any number of saves.
 */
package evvelin.features.ats.domain.usecase

import evvelin.features.ats.data.repository.InterviewRepository
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import java.time.ZonedDateTime
import javax.inject.Inject

class SaveInterviewUseCase @Inject constructor(
    @IoDispatcher
    dispatcher: CoroutineDispatcher,
    private val interviewRepository: InterviewRepository
) : UseCase<SaveInterviewUseCase.SaveInterviewUseCaseParams, Unit>(dispatcher) {

    /**
     * Named arguments tie each field to its parameter, so reordering the data class cannot swap
     * values. Nothing here catches an exception thrown by the repository.
     */
    override suspend fun execute(params: SaveInterviewUseCaseParams) {
        interviewRepository.saveInterview(
            applicantId = params.applicantId,
            interviewID = params.interviewID,
            scheduledTime = params.scheduledTime,
            location = params.location,
            meetingRoom = params.meetingRoom,
            stageId = params.stageId,
            status = params.status,
            interviewTypeId = params.interviewTypeId,
            hiringPanelIDs = params.hiringPanelIDs,
            initialChildInterviewIDs = params.initialChildInterviewIDs,
            duration = params.duration,
            htmlTextNotifyCandidate = params.htmlTextNotifyCandidate,
            subject = params.subject,
            leadId = params.leadId
        )
    }

    /**
     * Every field is non-null. Only scheduledTime has a rich type, ZonedDateTime; IDs, duration,
     * status and the notification HTML all travel as plain strings and are not checked here.
     */
    data class SaveInterviewUseCaseParams(
        val applicantId: String,
        val interviewID: String,
        val scheduledTime: ZonedDateTime,
        val location: String,
        val meetingRoom: String,
        val stageId: String,
        val status: String,
        val interviewTypeId: String,
        val hiringPanelIDs: String,
        val initialChildInterviewIDs: String,
        val duration: String,
        val htmlTextNotifyCandidate: String,
        val subject: String,
        val leadId: String
    )
}
