/*
 * Turns the future-balance events of one leave type into display rows, running on the IO
 * dispatcher. map walks the events in order. For each one it takes the title, date text, balance
 * text and highlight flag from the helper methods, and the unit colour and unit text from
 * TimeOffUtils. Only CURRENT_BALANCE and BALANCE events are highlighted and get their own date
 * wording. BALANCE events also get the estimated-balance title.
 */
package evvelin.features.timeoff.ui.balances.helper.mapper

import android.content.Context
import evvelin.features.timeoff.R
import evvelin.features.timeoff.data.helper.TimeOffEventHelper
import evvelin.features.timeoff.data.model.FutureBalanceForLeaveTypeEvents
import evvelin.features.timeoff.ui.balances.model.TimeOffFutureBalanceDetailUIModel
import evvelin.features.timeoff.ui.common.utils.TimeOffUtils
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.ui.helper.extension.kotlin.format2FWithTrailingZero
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FutureBalanceSpecificLeaveTypeUIMapper constructor(
    private val context: Context,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {
    suspend fun map(
        events: List<FutureBalanceForLeaveTypeEvents>,
        policy: LeavePolicy
    ): List<TimeOffFutureBalanceDetailUIModel> = withContext(dispatcher) {
        val details = mutableListOf<TimeOffFutureBalanceDetailUIModel>()
        events.forEach { event ->
            val isHighlighted = isHighlightedItem(event.timeoffEventType)
            // A null or non-numeric unit value becomes null, so the row gets no unit text, while
            // the colour lookup still receives the null.
            val eventUnitValue = event.leaveUnits?.toDoubleOrNull()
            val eventUnitColor = TimeOffUtils.getTimeOffEventUnitUiColor(context, eventUnitValue)
            val title = getEventTitleUiValue(event.timeoffEventType)
            val date = getDateUiValue(event.timeoffEventType, event.date)
            val leaveBalance = getLeaveBalanceUiValue(event.leaveBalance.toDouble())
            val unit = if (eventUnitValue == null) { null }
                       else { TimeOffUtils.getTimeOffEventUnitUiValue(context,policy,eventUnitValue) }
            details.add(
                TimeOffFutureBalanceDetailUIModel(
                    title, date, leaveBalance, unit, isHighlighted, eventUnitColor
                )
            )
        }
        // The output keeps the input order with one row per event, so an empty event list gives an
        // empty result.
        details
    }

    internal fun getLeaveBalanceUiValue(leaveBalance: Double): String {
        return leaveBalance.format2FWithTrailingZero()
    }

    internal fun getEventTitleUiValue(eventEnum: TimeOffEventHelper.TimeOffEventEnum): String {
        // BALANCE events get a fixed estimated-balance title instead of the event name that
        // TimeOffUtils supplies.
        return if (isEstimatedBalanceItem(eventEnum)) {
            context.getString(R.string.event_estimated_balance)
        } else {
            TimeOffUtils.getTimeOffEventName(context, eventEnum)
        }
    }

    internal fun getDateUiValue(eventEnum: TimeOffEventHelper.TimeOffEventEnum, date: String): String {
        // Other event types keep the raw date, while the two balance kinds place it into a
        // localized template through format.
        var dateUIValue = date
        if (isCurrentBalanceItem(eventEnum)) {
            dateUIValue = context.getString(R.string.today_with_date).format(dateUIValue)
        } else if (isEstimatedBalanceItem(eventEnum)) {
            dateUIValue = context.getString(R.string.selected_future_date).format(dateUIValue)
        }
        return dateUIValue
    }

    /**
     * True only for CURRENT_BALANCE and BALANCE events, the same two that get special date text.
     */
    internal fun isHighlightedItem(eventEnum: TimeOffEventHelper.TimeOffEventEnum): Boolean {
        return isCurrentBalanceItem(eventEnum) || isEstimatedBalanceItem(eventEnum)
    }

    private fun isCurrentBalanceItem(eventEnum: TimeOffEventHelper.TimeOffEventEnum): Boolean {
        return eventEnum == TimeOffEventHelper.TimeOffEventEnum.CURRENT_BALANCE
    }

    private fun isEstimatedBalanceItem(eventEnum: TimeOffEventHelper.TimeOffEventEnum): Boolean {
        return eventEnum == TimeOffEventHelper.TimeOffEventEnum.BALANCE
    }
}
