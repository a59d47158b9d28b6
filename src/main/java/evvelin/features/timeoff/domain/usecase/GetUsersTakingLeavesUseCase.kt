/*
 * Exposes TimeOffRepository's plain in-range leave lookup as a UseCase built with the
 * IoDispatcher-qualified dispatcher. It takes the same GetTimeOffLeaveRange input as the group and
 * HR variants.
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
    Returns the leave requests between startDate and endDate
 */

class GetUsersTakingLeavesUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val timeOffRepository: TimeOffRepository
) : UseCase<GetTimeOffLeaveRange,List<LeaveRequest>>(dispatcher){
    /**
     * userId is still forwarded in this variant, so callers supply it in GetTimeOffLeaveRange just
     * as for the group and HR lookups.
     */
    override suspend fun execute(params: GetTimeOffLeaveRange): List<LeaveRequest> =
        timeOffRepository.getUsersTakingLeavesInRange(
            startDate = params.startDate,
            endDate = params.endDate,
            userId = params.userId
        )
}
