/*
 * Asks InterviewRepository for the MeetingRoom list of one integrated application over a time
 * window, as a UseCase whose parameter is the nested data class.
 */
package evvelin.features.ats.domain.usecase

import evvelin.features.ats.data.repository.InterviewRepository
import evvelin.libraries.common.business.data.model.common.MeetingRoom
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import java.time.ZonedDateTime

class GetRoomsMeetingAvailabilityUseCase constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val interviewRepository: InterviewRepository
) : UseCase<GetRoomsMeetingAvailabilityUseCase.GetRoomsMeetingAvailabilityUseCaseParams, List<MeetingRoom>>(
    dispatcher
) {

    /**
     * Forwards the three fields by position in the order id, start, end. Nothing here checks that
     * startTime comes before endTime, or that both times share a zone.
     */
    override suspend fun execute(param: GetRoomsMeetingAvailabilityUseCaseParams): List<MeetingRoom> {
        return interviewRepository.getRoomsMeetingAvailability(
            param.integratedAppId,
            param.startTime,
            param.endTime
        )
    }

    data class GetRoomsMeetingAvailabilityUseCaseParams(
        val integratedAppId: String,
        val startTime: ZonedDateTime,
        val endTime: ZonedDateTime
    )
}
