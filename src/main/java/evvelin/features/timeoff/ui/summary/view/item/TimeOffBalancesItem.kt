/*
 * Renders a Groupie card that summarises time-off balances from a TimeOffBalanceData, picking one
 * of three layouts on each bind: a waiting-period message, a no-balance message, or up to two
 * balance rows. bind chooses the branch. Row filling goes to leaveBalanceRow, which colours its
 * texts through makeColouredText and getLeaveConsumedText, and both message branches hide the rows
 * through setUiWhenNoBalancesFound. The two click callbacks come in as constructor lambdas and are
 * wrapped in View listeners only when the rows branch runs.
 */
package evvelin.features.timeoff.ui.summary.view.item

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.xwray.groupie.viewbinding.BindableItem
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.ItemTimeOffBalancesBinding
import evvelin.features.timeoff.databinding.TimeoffBalanceRowBinding
import evvelin.features.timeoff.ui.balances.helper.TimeOffBalanceHelper.convertDpToPx
import evvelin.features.timeoff.ui.balances.helper.TimeOffBalanceHelper.getSolidCircle
import evvelin.features.timeoff.ui.balances.model.TimeOffInfo
import evvelin.features.timeoff.ui.summary.model.TimeOffBalanceData
import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * As a data class, equality compares both callback lambdas by reference as well as balanceResult.
 */
data class TimeOffBalancesItem(
    private val onViewAllBalanceClicked: () -> Unit = {},
    private val balanceResult: TimeOffBalanceData,
    private val onBalancesCardClicked: () -> Unit = {}
) : BindableItem<ItemTimeOffBalancesBinding>() {

    override fun getLayout(): Int = R.layout.item_time_off_balances

    override fun initializeViewBinding(view: View): ItemTimeOffBalancesBinding =
        ItemTimeOffBalancesBinding.bind(view)

    override fun bind(viewBinding: ItemTimeOffBalancesBinding, position: Int) {
        with(viewBinding) {
            val context = root.context

            // leave units type 1 is days, anything else is hours
            if (balanceResult.leaveUnitsType == 1) {
                balancesHead.setText(R.string.balance_days)
            } else {
                balancesHead.setText(R.string.balance_hours)
            }
            // The link and its handler are cleared before branching so a reused view never keeps
            // them from an earlier bind; only the rows branch with shouldShowViewAll turns them
            // back on.
            balancesViewAll.isVisible = false
            balancesViewAll.setOnClickListener(null)
            if (balanceResult.shouldShowWaitingPeriodCard) {
                val waitingPeriodTimeOffInfoList = balanceResult.waitingPeriodTimeOffInfoList
                // One entry fills the one-name string and two entries fill the two-name string;
                // any other count uses the multiple string with only the first two names, so that
                // case needs at least two entries.
                val text = when (balanceResult.waitingPeriodTimeOffInfoList.size) {
                    1 -> context.getString(
                        R.string.waiting_period_one_time_off,
                        waitingPeriodTimeOffInfoList[0].leaveName
                    )
                    2 ->
                        context.getString(
                            R.string.waiting_period_two_time_offs,
                            waitingPeriodTimeOffInfoList[0].leaveName,
                            waitingPeriodTimeOffInfoList[1].leaveName
                        )
                    else -> context.getString(
                        R.string.waiting_period_multiple_time_offs,
                        waitingPeriodTimeOffInfoList[0].leaveName,
                        waitingPeriodTimeOffInfoList[1].leaveName,
                    )
                }
                // Passing false routes the message to the waiting-period text view instead of the
                // no-detail text.
                setUiWhenNoBalancesFound(viewBinding, text, false)
            } else if (balanceResult.shouldShowNoBalanceFoundCard) {
                val text = context.getString(R.string.no_balance_to_show)
                setUiWhenNoBalancesFound(viewBinding, text, true)
            } else {
                typeHead.isVisible = true
                balancesHead.isVisible = true
                timeOffFirstItem.root.isVisible = true
                errorCard.root.isVisible = false
                // This branch reads index 0 without a size check, so timeOffInfoList must hold at
                // least one entry; entries beyond the second are never shown.
                leaveBalanceRow(timeOffFirstItem, balanceResult.timeOffInfoList[0])

                val isSecondItemAvailable = balanceResult.timeOffInfoList.size > 1
                timeOffSecondItem.root.isVisible = isSecondItemAvailable
                if (isSecondItemAvailable) {
                    leaveBalanceRow(timeOffSecondItem, balanceResult.timeOffInfoList[1])
                }
                if (balanceResult.shouldShowViewAll) {
                    balancesViewAll.isVisible = true
                    balancesViewAll.setOnClickListener(onViewAllBalanceClickedListener())
                }
                // The whole card becomes clickable only in this branch.
                openBalancePageOnCardClicked(viewBinding)
            }
        }
    }

    private fun openBalancePageOnCardClicked(binding: ItemTimeOffBalancesBinding) {
        binding.root.setOnClickListener(onBalancesCardClickedListener())
    }

    private fun leaveBalanceRow(binding: TimeoffBalanceRowBinding, info: TimeOffInfo) {
        with(binding) {
            val context = root.context
            timeOffType.text = info.leaveName
            val consumed = info.leaveBalance.leavesAvailed
            val limit = info.leaveBalance.leaveCredits
            val balance = info.leaveBalance.totalLeaveBalance

            // Overflow applies only to a limited leave type whose remaining balance is below zero,
            // for example -2; it switches the balance, consumed and background colours to their
            // overflow variants together.
            val isBalanceOverflow = !info.leaveBalance.unlimited && balance < 0
            val timeOffBalanceColor = if (isBalanceOverflow) {
                R.color.colorLeaveBalanceOverflow
            } else {
                R.color.colorLeaveBalance
            }
            val timeOffConsumedColor = if (isBalanceOverflow) {
                R.color.colorLeaveConsumedOverflow
            } else {
                R.color.colorLeaveConsumed
            }
            val timeOffBalanceBGColor = if (isBalanceOverflow) {
                R.color.colorLeaveBalanceBackgroundOverflow
            } else {
                R.color.colorLeaveBalanceBackground
            }

            // "0.##" keeps at most two decimals and drops trailing zeros, so 3.0 shows as "3",
            // 2.50 as "2.5" and 1.456 as "1.46". The decimal separator follows the default locale.
            val numberFormat: NumberFormat = DecimalFormat("0.##")
            val consumedText = root.context.getString(
                R.string.time_off_consumed,
                numberFormat.format(consumed).toString()
            )
            val limitText = root.context.getString(
                R.string.time_off_overflow_limit,
                numberFormat.format(limit).toString()
            )
            // On overflow, the limit text is appended after the consumed text so the user can see
            // what was exceeded.
            timeOffConsumed.text =
                if (isBalanceOverflow) {
                    getLeaveConsumedText(context, consumedText, limitText, timeOffConsumedColor)
                } else {
                    makeColouredText(context, consumedText, timeOffConsumedColor)
                }
            val formattedBalance = numberFormat.format(balance).toString()
            // Unlimited types show a plain label with no colour span, while the background below
            // is still tinted.
            timeOffBalanceInt.text = if (info.leaveBalance.unlimited) {
                "Unlimited"
            } else {
                makeColouredText(context, formattedBalance, timeOffBalanceColor)
            }
            // The cast requires the layout to give timeOffBalanceInt a GradientDrawable
            // background; any other drawable type throws ClassCastException.
            val bgShape = timeOffBalanceInt.background as GradientDrawable
            bgShape.setColor(ContextCompat.getColor(root.context, timeOffBalanceBGColor))
            // The indicator is a solid circle in the leave type's colour, sized from
            // TIME_OFF_TYPE_INDICATOR dp converted to pixels for this context.
            timeOffTypeIndicator.setImageDrawable(
                getSolidCircle(
                    info.color, convertDpToPx(
                        root.context, TIME_OFF_TYPE_INDICATOR
                    )
                )
            )
        }
    }

    // Produces "consumed limit" joined by a space. Only the consumed part takes the passed colour;
    // the limit part always uses the normal consumed colour.
    private fun getLeaveConsumedText(
        context: Context,
        consumedText: String,
        limitText: String,
        timeOffConsumedColor: Int
    ) = SpannableStringBuilder().apply {
        append(makeColouredText(context, consumedText, timeOffConsumedColor))
        append(" ")
        append(
            makeColouredText(
                context,
                limitText,
                R.color.colorLeaveConsumed
            )
        )
    }

    // The span covers the whole string, and EXCLUSIVE_INCLUSIVE means text inserted at its end
    // would take the same colour.
    private fun makeColouredText(
        context: Context,
        text: String,
        colorRes: Int
    ): SpannableString =
        SpannableString(text).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

    // Each call creates a new listener that runs the stored callback when clicked.
    private fun onViewAllBalanceClickedListener() = View.OnClickListener {
        onViewAllBalanceClicked.invoke()
    }

    private fun onBalancesCardClickedListener() = View.OnClickListener {
        onBalancesCardClicked.invoke()
    }

    // Hides both headers and both rows and shows the error card; isNoBalanceFound chooses which of
    // the card's two text views gets the message.
    private fun setUiWhenNoBalancesFound(
        binding: ItemTimeOffBalancesBinding,
        text: String,
        isNoBalanceFound: Boolean
    ) {
        binding.typeHead.isVisible = false
        binding.balancesHead.isVisible = false
        binding.timeOffFirstItem.root.isVisible = false
        binding.timeOffSecondItem.root.isVisible = false
        binding.errorCard.root.isVisible = true

        if (isNoBalanceFound) {
            binding.errorCard.noDetailFoundText.text = text
        } else {
            // Only the waiting-period case switches visibility here; the no-balance case sets text
            // without changing either view's visibility.
            binding.errorCard.noDetailFoundText.isVisible = false
            binding.errorCard.waitingPeriodText.isVisible = true
            binding.errorCard.waitingPeriodText.text = text
        }
    }
}
