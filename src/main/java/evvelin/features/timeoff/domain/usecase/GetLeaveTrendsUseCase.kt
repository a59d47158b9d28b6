/*
 * Loads leave trends for the id in LeaveTrendsArgs from TimeOffRepository and narrows them by the
 * args' leave policy using TimeOffUtils.filterData. The IoDispatcher-qualified dispatcher is
 * handed to the UseCase base.
 */
package evvelin.features.timeoff.domain.usecase

import evvelin.features.timeoff.data.repository.TimeOffRepository
import evvelin.features.timeoff.ui.common.utils.TimeOffUtils
import evvelin.features.timeoff.ui.details.model.LeaveTrendsData
import evvelin.libraries.common.business.data.model.timeoff.LeaveTrendsArgs
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetLeaveTrendsUseCase @Inject constructor(
    private val timeOffRepository: TimeOffRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
): UseCase<LeaveTrendsArgs,LeaveTrendsData>(dispatcher){
    override suspend fun execute(params: LeaveTrendsArgs): LeaveTrendsData {
        // with(TimeOffUtils) makes TimeOffUtils the receiver, so filterData is applied to the
        // repository result before it is returned.
        return with(TimeOffUtils) {
            timeOffRepository.getLeaveTrends(params.id).filterData(leavePolicy = params.leavePolicy)
        }
    }
}
