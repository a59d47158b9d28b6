/*
 * Takes no input, so the UseCase parameter type is Unit. It returns the IntegratedApplication that
 * InterviewRepository.getMeetingRooms yields, and passes the injected IO dispatcher on to the
 * UseCase base class.
 */
package evvelin.features.ats.domain.usecase

import evvelin.features.ats.data.repository.InterviewRepository
import evvelin.libraries.common.business.data.model.common.IntegratedApplication
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetMeetingRoomsUseCase constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val interviewRepository: InterviewRepository
) : UseCase<Unit, IntegratedApplication>(dispatcher) {

    override suspend fun execute(param: Unit): IntegratedApplication {
        return interviewRepository.getMeetingRooms()
    }

}
