/*
 * Renders a RecyclerView list of leave types with their future balances, one row per
 * FutureTimeOffInfo in the caller's list. onBindViewHolder hands the item at each position to the
 * holder. The holder's bind shows a spinner, a balance with an arrow, or a retry label, depending
 * on the item's status. Taps go back through the constructor callback: the row reports the item
 * with false and the retry label reports it with true.
 */
package evvelin.features.timeoff.ui.balances.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import evvelin.features.timeoff.databinding.TimeoffFutureBalanceRowBinding
import evvelin.features.timeoff.ui.balances.helper.TimeOffBalanceHelper
import evvelin.features.timeoff.ui.balances.model.FutureTimeOffInfo
import java.util.ArrayList

/**
 * The list is kept by reference and read by position, so after changing it the caller must use the
 * adapter's notify methods for the rows to update.
 */
class TimeOffFutureBalanceAdapter(
    private val frequentLeaveList: ArrayList<FutureTimeOffInfo>,
    private val callBackInterface: (FutureTimeOffInfo, isRetry: Boolean) -> Unit
) : RecyclerView.Adapter<TimeOffFutureBalanceAdapter.TimeOffFutureBalanceHolder>() {
    override fun onBindViewHolder(holder: TimeOffFutureBalanceHolder, position: Int) {
        holder.bind(frequentLeaveList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TimeOffFutureBalanceHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself when it lays out
        // the holder.
        val binding = TimeoffFutureBalanceRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TimeOffFutureBalanceHolder(binding)

    }

    override fun getItemCount(): Int {
        return frequentLeaveList.size
    }

    inner class TimeOffFutureBalanceHolder(private val binding: TimeoffFutureBalanceRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(userLeave: FutureTimeOffInfo) {
            binding.apply {
                timeOffType.text = userLeave.leaveName
                // Each handled status sets the visibility of all four views, because a recycled
                // holder keeps whatever the previous item left visible.
                when (userLeave.statusEnum) {
                    FutureTimeOffInfo.LeaveBalanceStatusEnum.LOADING -> {
                        timeOffFutureBalanceArrow.visibility = View.GONE
                        timeOffFutureBalanceInt.visibility = View.GONE
                        futureTimeOffRetryTxt.visibility = View.GONE
                        futureTimeOffProgressBar.visibility = View.VISIBLE
                    }
                    FutureTimeOffInfo.LeaveBalanceStatusEnum.DONE -> {
                        timeOffFutureBalanceArrow.visibility = View.VISIBLE
                        timeOffFutureBalanceInt.visibility = View.VISIBLE
                        futureTimeOffRetryTxt.visibility = View.GONE
                        futureTimeOffProgressBar.visibility = View.GONE
                        timeOffFutureBalanceInt.text = userLeave.futureBalance
                        // The comparison ignores case, so "unlimited" or "UNLIMITED" also match;
                        // the text stays visible and only the arrow is hidden.
                        if (userLeave.futureBalance
                                .equals("Unlimited", true)
                        ) {
                            timeOffFutureBalanceArrow.visibility = View.GONE
                        }
                    }
                    FutureTimeOffInfo.LeaveBalanceStatusEnum.FAILED -> {
                        timeOffFutureBalanceArrow.visibility = View.GONE
                        timeOffFutureBalanceInt.visibility = View.GONE
                        futureTimeOffRetryTxt.visibility = View.VISIBLE
                        futureTimeOffProgressBar.visibility = View.GONE
                    }
                    else -> {

                    }
                }
                // The indicator is an 11dp circle in the item's color, converted to pixels, e.g.
                // 22 px on a screen density of 2.0.
                timeOffTypeIndicator.setImageDrawable(
                    TimeOffBalanceHelper.getSolidCircle(
                        userLeave.color,
                        TimeOffBalanceHelper.convertDpToPx(
                            binding.root.context,
                            TimeOffBalanceHelper.SOLID_CIRCLE_DP
                        )
                    )
                )
                // Both listeners are set again on every bind so they capture the item now shown,
                // not one from an earlier bind of this recycled holder.
                binding.root.setOnClickListener {
                    callBackInterface.invoke(userLeave, false)
                }
                binding.futureTimeOffRetryTxt.setOnClickListener {
                    callBackInterface.invoke(userLeave, true)
                }
            }
        }
    }

}
