/*
 * Has the same shape as the group and all-users lookups but calls getUsersOfHRTakingLeavesInRange.
 * The GetTimeOffLeaveRange is split into its dates and user id, and the repository's list is
 * returned as is.
 */
package evvelin.features.timeoff.domain.usecase

import evvelin.features.timeoff.data.repository.TimeOffRepository
import evvelin.features.timeoff.ui.common.model.GetTimeOffLeaveRange
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetUsersOfHRTakingLeavesUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val timeOffRepository: TimeOffRepository
) : UseCase<GetTimeOffLeaveRange, List<LeaveRequest>>(dispatcher){
    /**
     * This method leaves range ordering to the caller and repository; whatever start and end dates
     * the caller builds are sent unchanged.
     */
    override suspend fun execute(params: GetTimeOffLeaveRange): List<LeaveRequest> =
        timeOffRepository.getUsersOfHRTakingLeavesInRange(
            startDate = params.startDate,
            endDate = params.endDate,
            userId = params.userId
        )
}
