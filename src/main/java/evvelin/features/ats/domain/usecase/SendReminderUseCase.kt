/*
 * Asks InterviewRepository to send a reminder for a single interview, identified only by its ID,
 * and returns Unit.
 */
package evvelin.features.ats.domain.usecase

import evvelin.features.ats.data.repository.InterviewRepository
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class SendReminderUseCase @Inject constructor(
    @IoDispatcher
    dispatcher: CoroutineDispatcher,
    private val interviewRepository: InterviewRepository
) : UseCase<SendReminderUseCase.SendReminderUseCaseParam, Unit>(dispatcher) {
    /**
     * Anything sendReminder returns is ignored, and no failure is caught at this level.
     */
    override suspend fun execute(param: SendReminderUseCaseParam) {
        interviewRepository.sendReminder(param.interviewId)
    }

    data class SendReminderUseCaseParam(val interviewId: String)
}
