/*
 * Draws one leave type row in a Groupie list and reports clicks on it. bind applies the selection
 * flag, dims the row when no balance is usable, tints the colour indicator from the model's
 * colour, and fills the balance and overflow texts. Each text view is hidden when its text is
 * empty. Amounts use format1F when leaveUnitsType is DAYS and format2F otherwise. A click passes
 * this row's LeaveTypeBalanceUIModel to onItemClick.
 */
package evvelin.features.timeoff.ui.apply.view.fragment.typeselection.item

import android.content.Context
import android.content.res.ColorStateList
import android.view.View

import com.xwray.groupie.viewbinding.BindableItem
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.ItemTimeOffTypeBinding
import evvelin.features.timeoff.ui.apply.model.LeaveTypeBalanceUIModel
import evvelin.libraries.common.business.data.model.timeoff.LeaveUnitsType
import evvelin.libraries.common.ui.helper.extension.kotlin.format1F
import evvelin.libraries.common.ui.helper.extension.kotlin.format2F
import evvelin.libraries.common.ui.helper.extension.kotlin.parseColor

data class TimeOffTypeItem(
        private val leaveUnitsType: LeaveUnitsType,
        private val typeBalanceUIModel: LeaveTypeBalanceUIModel,
        private val isSelected: Boolean,
        private val onItemClick: (LeaveTypeBalanceUIModel) -> Unit
) : BindableItem<ItemTimeOffTypeBinding>() {

    companion object {
        private const val ALPHA_100 = 1.0F
        private const val ALPHA_40 = 0.4F
    }

    /**
     * Later cases overwrite the formatted number in a fixed order. A waiting period gives an empty
     * string, which hides the view. Unlimited gives the unlimited label, and a positive balance is
     * wrapped in balance_available. A balance of 0.0 that is not unlimited matches no case, so the
     * bare formatted zero is still shown.
     */
    private fun getBalanceAvailableText(context: Context): String {
        var balanceAvailable = if (leaveUnitsType == LeaveUnitsType.DAYS) {
            typeBalanceUIModel.leaveBalanceAvailable.format1F()
        } else {
            typeBalanceUIModel.leaveBalanceAvailable.format2F()
        }

        when {
            typeBalanceUIModel.userInWaitingPeriod -> balanceAvailable = ""
            typeBalanceUIModel.unlimited -> balanceAvailable = context.getString(R.string.unlimited)
            typeBalanceUIModel.leaveBalanceAvailable > 0.0 -> balanceAvailable =
                    context.getString(R.string.balance_available, balanceAvailable)
        }
        return balanceAvailable
    }

    /**
     * The row stays fully opaque only outside a waiting period and when some balance can be used.
     * For example, a balance of 0.0 with overflowDays 2.0 still gives ALPHA_100, while a waiting
     * period always gives ALPHA_40.
     */
    private fun getItemAlpha(): Float {
        return if (!typeBalanceUIModel.userInWaitingPeriod && (
                        typeBalanceUIModel.unlimited
                                || typeBalanceUIModel.leaveBalanceAvailable > 0.0
                                || typeBalanceUIModel.overflowBalanceAvailable > 0.0
                                || typeBalanceUIModel.overflowDays != null && typeBalanceUIModel.overflowDays!! > 0.0
                        )
        ) {
            ALPHA_100
        } else {
            ALPHA_40
        }
    }

    /**
     * An overflow line appears only when the user is outside a waiting period and the type is not
     * unlimited.
     */
    private fun getOverflowBalanceAvailableText(context: Context): String {
        val overflowBalance = if (leaveUnitsType == LeaveUnitsType.DAYS) {
            typeBalanceUIModel.overflowBalanceAvailable.format1F()
        } else {
            typeBalanceUIModel.overflowBalanceAvailable.format2F()
        }
        var overflowText = ""
        val overflowBalanceAvailable = typeBalanceUIModel.overflowBalanceAvailable
        if (!typeBalanceUIModel.userInWaitingPeriod && !typeBalanceUIModel.unlimited) {
            if (overflowBalanceAvailable > 0.0) {
                // A positive overflow amount takes precedence and is shown with a plus sign, so
                // 1.5 becomes "+" followed by the formatted 1.5. If that amount is not positive
                // but overflowDays is, the not-available message is shown instead. Otherwise the
                // text stays empty and bind hides it.
                overflowText = context.getString(R.string.overflow_balance_available, "+$overflowBalance")
            } else if (typeBalanceUIModel.overflowDays != null && typeBalanceUIModel.overflowDays!! > 0.0) {
                overflowText = context.getString(R.string.overflow_balance_not_available)
            }
        }
        return overflowText
    }

    override fun bind(viewBinding: ItemTimeOffTypeBinding, position: Int) {
        viewBinding.root.isSelected = isSelected
        viewBinding.root.alpha = getItemAlpha()
        viewBinding.vColorIndicator.backgroundTintList =
                ColorStateList.valueOf(typeBalanceUIModel.color.parseColor())

        viewBinding.tvName.text = typeBalanceUIModel.name
        getBalanceAvailableText(viewBinding.root.context).let {
            viewBinding.tvBalance.text = it
            viewBinding.tvBalance.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
        }

        getOverflowBalanceAvailableText(viewBinding.root.context).let {
            viewBinding.tvOverflowBalance.text = it
            viewBinding.tvOverflowBalance.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
        }

        // The listener is set again on every bind, so a recycled view reports the model of the
        // item it currently shows.
        viewBinding.root.setOnClickListener {
            onItemClick.invoke(typeBalanceUIModel)
        }
    }

    override fun initializeViewBinding(view: View) = ItemTimeOffTypeBinding.bind(view)

    override fun getLayout() = R.layout.item_time_off_type
}
