/*
 * Shows a card with at most the first two leave requests in a history list. If the list is empty
 * it shows an empty-state card instead, and if it holds more than two it shows a view-all link.
 * bind picks a layout by list size and fills each visible row with addHistoryRow. It also gives
 * each visible row its own click handler, which passes the request to the TimeOffItemClickListener
 * only when the network is up. Tapping the card itself runs onHistoryCardClicked, and that handler
 * is set only when the list is non-empty.
 */
package evvelin.features.timeoff.ui.summary.view.history

import android.view.View
import androidx.core.content.ContextCompat
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.ItemTimeOffHistoryBinding
import evvelin.features.timeoff.databinding.LayoutHistoryItemBinding
import evvelin.features.timeoff.ui.balances.helper.TimeOffBalanceHelper
import evvelin.features.timeoff.ui.common.extensions.getDisplayDate
import evvelin.features.timeoff.ui.common.extensions.getStatusDisplay
import evvelin.features.timeoff.ui.common.extensions.getStatusDisplayColor
import evvelin.features.timeoff.ui.common.extensions.isNetworkAvailable
import evvelin.features.timeoff.ui.common.utils.TimeOffUtils
import evvelin.features.timeoff.ui.summary.view.TimeOffItemClickListener
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.ui.helper.util.android.SnackBarStyle
import evvelin.libraries.common.ui.helper.util.android.SnackBarUtil
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The two navigation callbacks default to no-ops when the caller leaves them out, but the row
 * click listener is required.
 */
data class TimeOffHistoryItem(
    private val onViewAllHistoryClicked: () -> Unit = {},
    private val historyList: List<LeaveRequest>,
    private val timeOffItemClickListener: TimeOffItemClickListener,
    private val onHistoryCardClicked: () -> Unit = {}
) : BindableItem<ItemTimeOffHistoryBinding>() {

    companion object {
        /**
         * Diameter in dp of the leave-type colour circle; addHistoryRow converts it to pixels for
         * the device's density.
         */
        const val STATUS_COLOR_DP_TO_PX = 11f
    }

    override fun getLayout(): Int = R.layout.item_time_off_history

    override fun initializeViewBinding(view: View): ItemTimeOffHistoryBinding =
        ItemTimeOffHistoryBinding.bind(view)

    override fun bind(viewBinding: ItemTimeOffHistoryBinding, position: Int) {
        // Hidden first because a recycled view may still show the link from an earlier bind; only
        // the more-than-two branch makes it visible again.
        viewBinding.historyViewAll.visibility = View.GONE
        // An empty list hides both rows and shows the error card with the no-history text.
        if (historyList.isEmpty()) {
            viewBinding.historyFirstItem.root.visibility = View.GONE
            viewBinding.historySecondItem.root.visibility = View.GONE
            viewBinding.errorCard.root.visibility = View.VISIBLE
            viewBinding.errorCard.noDetailFoundText.setText(R.string.no_History_to_show)
        } else {
            viewBinding.errorCard.root.visibility = View.GONE
            viewBinding.historyFirstItem.root.visibility = View.VISIBLE
            // With exactly one request, only the first row is shown and the second is hidden.
            if (historyList.size == 1) {
                viewBinding.historyFirstItem.addHistoryRow(historyList[0])
                viewBinding.historyFirstItem.openTimeOffDetailsInBottomSheet(historyList[0])
                viewBinding.historySecondItem.root.visibility = View.GONE
                viewBinding.openHistoryPageOnCardClicked()
            } else {
                viewBinding.historySecondItem.root.visibility = View.VISIBLE
                viewBinding.historyFirstItem.addHistoryRow(historyList[0])
                viewBinding.historySecondItem.addHistoryRow(historyList[1])
                viewBinding.historyFirstItem.openTimeOffDetailsInBottomSheet(historyList[0])
                viewBinding.historySecondItem.openTimeOffDetailsInBottomSheet(historyList[1])
                // For example, five requests show rows for indexes 0 and 1 plus the view-all link,
                // while exactly two show both rows and no link.
                if (historyList.size > 2) {
                    viewBinding.historyViewAll.visibility = View.VISIBLE
                    viewBinding.historyViewAll.setOnClickListener {
                        onViewAllHistoryClicked.invoke()
                    }
                }
                // Both non-empty branches set the card's own click handler, so it is set whenever
                // the list is non-empty.
                viewBinding.openHistoryPageOnCardClicked()
            }
        }
    }

    // Fills one row; the colour circle is cleared when the request has no leave type.
    private fun LayoutHistoryItemBinding.addHistoryRow(leaveRequest: LeaveRequest) {
        val context = root.context
        historyDate.text = leaveRequest.getDisplayDate(context)
        historyDaysCount.text = TimeOffUtils.getTimeOffDurationDisplay(
            timeOff = leaveRequest,
            context = context
        )
        historyLeaveType.text = leaveRequest.leaveTypeDisplay
        historyLeaveStatus.text = leaveRequest.getStatusDisplay(context)

        // getStatusDisplayColor gives a colour resource, which is resolved against the row's
        // context here.
        historyLeaveStatus.setTextColor(ContextCompat.getColor(context, leaveRequest.getStatusDisplayColor()))

        // A null leaveType falls through to the elvis branch, so a reused row does not keep the
        // circle from an earlier request.
        leaveRequest.leaveType?.let { leaveType ->
            statusColor.setImageDrawable(
                TimeOffBalanceHelper.getSolidCircle(
                    leaveType.color,
                    TimeOffBalanceHelper.convertDpToPx(root.context, STATUS_COLOR_DP_TO_PX)
                )
            )
        } ?: statusColor.setImageDrawable(null)
    }

    private fun LayoutHistoryItemBinding.openTimeOffDetailsInBottomSheet(leaveRequest: LeaveRequest) {
        root.setOnClickListener {
            val context = root.context
            // Connectivity is checked when the row is tapped, not when it is bound. Without a
            // network the request is not passed on, and an error snackbar is anchored to the row.
            if (context.isNetworkAvailable())
                timeOffItemClickListener.openBottomSheet(leaveRequest)
            else
                SnackBarUtil.showSnackBar(
                    root,
                    context.getString(R.string.no_network_message),
                    SnackBarStyle.ERROR
                )
        }
    }

    // Sets the whole card's click handler to run the history-page callback.
    private fun ItemTimeOffHistoryBinding.openHistoryPageOnCardClicked() {
        root.setOnClickListener {
            onHistoryCardClicked.invoke()
        }
    }
}
