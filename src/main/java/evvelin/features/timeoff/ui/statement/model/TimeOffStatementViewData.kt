package evvelin.features.timeoff.ui.statement.model

import evvelin.libraries.common.business.data.model.timeoff.LeaveType
import o4.l2_2

/**
 * Not Parcelable, unlike its row models. statementUIData defaults to null until rows are supplied.
 */
data class TimeOffStatementViewData(
    val leaveType: LeaveType,
    val statementUIData: l2_2<StatementUIModel>? = null,
    val isHourlyTimeOff: Boolean = false
)
