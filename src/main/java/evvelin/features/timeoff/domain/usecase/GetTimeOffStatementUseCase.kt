/*
 * Loads a page of time-off statements. execute unpacks GetTimeOffStatementParams and passes its
 * three fields by name to getTimeOffStatements, returning the response unchanged.
 */
package evvelin.features.timeoff.domain.usecase

import evvelin.features.timeoff.data.model.TimeOffStatementsResponse
import evvelin.features.timeoff.data.repository.TimeOffRepository
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetTimeOffStatementUseCase @Inject constructor(
    private val timeOffRepository: TimeOffRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
):UseCase<GetTimeOffStatementParams,TimeOffStatementsResponse>(dispatcher){
    /**
     * Because the params fields are var, a caller that reuses one params object and bumps page
     * from 1 to 2 between calls asks for the next page.
     */
    override suspend fun execute(params: GetTimeOffStatementParams): TimeOffStatementsResponse =
        timeOffRepository.getTimeOffStatements(
            leaveTypeID = params.leaveTypeID,
            endDate = params.endDate,
            page = params.page
        )
}
