/*
 * Turns time-off statement responses into display rows on the injected dispatcher. Each row keeps
 * the response's id, creation date and local event date. It takes its formatted credit, title,
 * balance and credit color from TimeOffUtils, passing the Android context. A single leave policy
 * formats the unit text of every row.
 */
package evvelin.features.timeoff.ui.statement.mapper

import android.content.Context
import evvelin.features.timeoff.data.model.TimeOffStatementResponse
import evvelin.features.timeoff.ui.common.utils.TimeOffUtils
import evvelin.features.timeoff.ui.statement.model.StatementUIModel
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class StatementUIMapper(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val context: Context
) {

    suspend fun map(
        timeOffStatementResponse: List<TimeOffStatementResponse>,
        leavePolicy: LeavePolicy
    ): List<StatementUIModel> {
        return withContext(dispatcher) {
            timeOffStatementResponse.map {
                StatementUIModel(
                    id = it.id.toString(),
                    eventDate = it.createdAt,
                    eventCredited = TimeOffUtils.getTimeOffEventUnitUiValue(
                        context,
                        leavePolicy,
                        it.leaveUnitsCount
                    ),
                    eventTitleWithDate = TimeOffUtils.getDisplayEventWithDate(it, context),
                    eventBalance = TimeOffUtils.convertBalanceToString(
                        context,
                        it.availableBalanceCount,
                        it.leaveType.isUnlimitedType
                    ),
                    eventCreditedColor = TimeOffUtils.getTimeOffEventUnitUiColor(
                        context,
                        it.leaveUnitsCount
                    ),
                    eventLocalDate = it.eventLocalDate
                )
            }
        }
    }
}
