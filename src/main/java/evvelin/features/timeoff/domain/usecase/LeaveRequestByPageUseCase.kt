/*
 * Fetches one page of leave requests. The LeaveRequestPage given to execute goes whole to
 * getLeaveRequestByPage, and the LeaveRequestsResponse comes back unchanged.
 */
package evvelin.features.timeoff.domain.usecase

import evvelin.features.timeoff.data.model.LeaveRequestsResponse
import evvelin.features.timeoff.data.repository.TimeOffRepository
import evvelin.features.timeoff.ui.history.model.LeaveRequestPage
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class LeaveRequestByPageUseCase @Inject constructor(
    private val timeOffRepository: TimeOffRepository,
    @IoDispatcher dispatcher : CoroutineDispatcher
) : UseCase<LeaveRequestPage, LeaveRequestsResponse>(dispatcher){
    /**
     * Unlike the statement use case, the page object is not unpacked, so fields added to
     * LeaveRequestPage reach the repository without changes here.
     */
    override suspend fun execute(params: LeaveRequestPage): LeaveRequestsResponse =
        timeOffRepository.getLeaveRequestByPage(params)
}
