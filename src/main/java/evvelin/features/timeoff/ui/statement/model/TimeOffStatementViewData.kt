/*
 * Holds a statement screen's leave type, its optional paged rows, and whether the time off is
 * hourly.
 */
package evvelin.features.timeoff.ui.statement.model

import evvelin.libraries.common.business.data.model.timeoff.LeaveType
import androidx.paging.PagingData

data class TimeOffStatementViewData(
    val leaveType: LeaveType,
    val statementUIData: PagingData<StatementUIModel>? = null,
    val isHourlyTimeOff: Boolean = false
)
