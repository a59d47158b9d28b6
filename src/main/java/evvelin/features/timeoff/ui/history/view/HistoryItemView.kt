/*
 * Custom ConstraintLayout that inflates one leave-request history row into itself and fills it
 * from a LeaveRequest. The binding is created once at construction. Each loadData call then
 * overwrites the date, duration, type and status texts, plus the status colour.
 */
package evvelin.features.timeoff.ui.history.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import evvelin.features.timeoff.databinding.LayoutHistoryItemBinding
import evvelin.features.timeoff.ui.balances.helper.TimeOffBalanceHelper
import evvelin.features.timeoff.ui.common.extensions.getDisplayDate
import evvelin.features.timeoff.ui.common.extensions.getStatusDisplay
import evvelin.features.timeoff.ui.common.extensions.getStatusDisplayColor
import evvelin.features.timeoff.ui.common.utils.TimeOffUtils
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest

/**
 * Size in dp of the leave-type dot. It is converted with convertDpToPx before the circle is drawn.
 */
private const val STATUS_SIZE = 11f

class HistoryItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var binding: LayoutHistoryItemBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Inflating with attachToParent set to true makes this view the parent of the row layout,
        // so no separate addView is needed.
        binding =
            LayoutHistoryItemBinding.inflate(inflater, this, true)
    }

    fun loadData(leaveRequest: LeaveRequest) {

        binding.historyDate.text = leaveRequest.getDisplayDate(context)
        binding.historyDaysCount.text =
            TimeOffUtils.getTimeOffDurationDisplay(leaveRequest, context)
        binding.historyLeaveType.text = leaveRequest.leaveTypeDisplay
        binding.historyLeaveStatus.text = leaveRequest.getStatusDisplay(context)
        // getStatusDisplayColor yields a colour resource id, which ContextCompat resolves to an
        // actual colour for the current context.
        binding.historyLeaveStatus.setTextColor(
            ContextCompat.getColor(
                context,
                leaveRequest.getStatusDisplayColor()
            )
        )
        // The dot is set only when a leave type exists; otherwise its drawable is left untouched.
        if (leaveRequest.leaveType != null) {
            binding.statusColor.setImageDrawable(
                TimeOffBalanceHelper.getSolidCircle(
                    leaveRequest.leaveType!!.color,
                    TimeOffBalanceHelper.convertDpToPx(binding.root.context, STATUS_SIZE)
                )
            )
        }
    }
}
