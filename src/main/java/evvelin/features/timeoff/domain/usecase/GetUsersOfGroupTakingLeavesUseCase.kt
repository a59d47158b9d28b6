/*
 * Wraps TimeOffRepository's group leave lookup as an injectable UseCase whose base receives the
 * IoDispatcher-qualified dispatcher. execute splits a GetTimeOffLeaveRange into start date, end
 * date and user id.
 */
package evvelin.features.timeoff.domain.usecase

import evvelin.features.timeoff.data.repository.TimeOffRepository
import evvelin.features.timeoff.ui.common.model.GetTimeOffLeaveRange
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/*
    Returns the leave requests of the user's group between startDate and endDate
 */
class GetUsersOfGroupTakingLeavesUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val timeOffRepository: TimeOffRepository
) : UseCase<GetTimeOffLeaveRange, List<LeaveRequest>>(dispatcher) {
    /**
     * Arguments are passed by name, so startDate and endDate cannot be swapped by parameter order;
     * the returned list is not filtered or sorted here.
     */
    override suspend fun execute(params: GetTimeOffLeaveRange): List<LeaveRequest> =
        timeOffRepository.getUsersOfGroupTakingLeavesInRange(
            startDate = params.startDate,
            endDate = params.endDate,
            userId = params.userId
        )
}
