/*
 * Converts each leave type into a parcelable UI model that holds its id as a string plus its name
 * and color, running the mapping on the injected dispatcher.
 */
package evvelin.features.timeoff.ui.statement.mapper

import evvelin.features.timeoff.ui.statement.model.LeaveTypeUIModel
import evvelin.libraries.common.business.data.model.timeoff.LeaveType
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class StatementLeaveTypeUIMapper(
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {
    suspend fun map(leaveTypes: List<LeaveType>): List<LeaveTypeUIModel> {
        return withContext(dispatcher) {
            // The output keeps the input's order and size, so an empty list yields an empty list.
            leaveTypes.map {
                LeaveTypeUIModel(
                    id = it.id.toString(),
                    name = it.name,
                    color = it.color
                )
            }
        }
    }
}
