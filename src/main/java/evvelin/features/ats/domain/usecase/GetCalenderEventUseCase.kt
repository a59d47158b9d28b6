/*
 * Loads the CalenderEvents of one user for a date range by passing the user id and both bounds
 * unchanged to InterviewRepository. The UseCase base gets the IO-qualified dispatcher, and the
 * repository's result is returned as is.
 */
package evvelin.features.ats.domain.usecase

import evvelin.features.ats.data.model.CalenderEvents
import evvelin.features.ats.data.repository.InterviewRepository
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetCalenderEventUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val interviewRepository: InterviewRepository
) : UseCase<GetCalenderEventUseCase.GetCalenderEventUseCaseParams, CalenderEvents>(dispatcher) {
    /**
     * The repository's result is returned as is, so an empty range or a missing user is handled
     * there, not here.
     */
    override suspend fun execute(params: GetCalenderEventUseCaseParams): CalenderEvents {

        return interviewRepository.getCalenderEvent(
            userId = params.userId,
            startTime = params.startTime,
            endTime = params.endTime
        )
    }

    /**
     * Both bounds are LocalDate values with no time part. Nothing checks their order, so a range
     * whose endTime falls before its startTime is passed on unchanged.
     */
    data class GetCalenderEventUseCaseParams(
        val userId: String,
        val startTime: LocalDate,
        val endTime: LocalDate
    )
}
