/*
 * Approves one leave request with a comment through the time-off repository. The dispatcher is
 * handed to the base UseCase.
 */
package evvelin.libraries.common.business.domain.usecase.timeoff

import evvelin.libraries.common.business.data.repository.timeoff.CommonTimeOffRepository
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import evvelin.libraries.common.business.domain.usecase.timeoff.ApproveLeaveRequestUseCase.Param
import kotlinx.coroutines.CoroutineDispatcher

class ApproveLeaveRequestUseCase constructor(
    private val timeOffRepository: CommonTimeOffRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<Param, Unit>(dispatcher) {

    /**
     * Id and comment pass through untouched; comment is a non-null String, so callers must always
     * supply one.
     */
    override suspend fun execute(param: Param) {
        timeOffRepository.approveLeaveRequest(param.leaveRequestId, param.comment)
    }

    data class Param(val leaveRequestId: String, val comment: String)
}
