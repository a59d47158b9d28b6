/*
 * Builds statement view data from the first leave type of a list, on the injected dispatcher; the
 * paging data stays null and the hourly flag stays false.
 */
package evvelin.features.timeoff.ui.statement.mapper

import evvelin.features.timeoff.ui.statement.model.TimeOffStatementViewData
import evvelin.libraries.common.business.data.model.timeoff.LeaveType
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LeaveTypeUIMapper(
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {
    suspend fun map(leaveTypes: List<LeaveType>): TimeOffStatementViewData {
        return withContext(dispatcher){
            // An empty list makes first() throw, and any later entries are ignored.
            TimeOffStatementViewData(leaveTypes.first())
        }
    }
}
