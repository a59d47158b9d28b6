/*
 * Expandable header row for one leave type that shows its name and a solid circle in its colour.
 * Clicking the row toggles the ExpandableGroup that Groupie hands over, updates the arrow, and on
 * expansion passes the leave type's default flag to the caller. setExpandableGroup must run before
 * bind, because bind reads the lateinit group through setExpandIcon.
 */
package evvelin.features.timeoff.ui.policy.view.item

import android.view.View
import android.widget.ImageView
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.viewbinding.BindableItem
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.ItemTimeOffPolicyParentBinding
import evvelin.features.timeoff.ui.balances.helper.TimeOffBalanceHelper
import evvelin.features.timeoff.ui.policy.helper.util.TimeOffPolicyItemConstants
import evvelin.libraries.common.business.data.model.timeoff.LeaveType

open class TimeOffTypeParentItem(
    private val leaveType: LeaveType,
    private val onExpandedItemClick: (Boolean) -> Unit,
) : BindableItem<ItemTimeOffPolicyParentBinding>(), ExpandableItem {


    /**
     * Assigned only in setExpandableGroup, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var expandableGroup: ExpandableGroup

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares only leaveType, so two rows with different click callbacks are still equal.
        if (javaClass != other?.javaClass) return false
        other as TimeOffTypeParentItem

        if (leaveType != other.leaveType) return false

        return true
    }

    override fun getId(): Long {
        return TimeOffPolicyItemConstants.ITEM_ID_PARENT
    }


    override fun bind(viewBinding: ItemTimeOffPolicyParentBinding, position: Int) {
        viewBinding.timeOffType.text = leaveType.name
        // The circle's size is converted from a dp constant to pixels using the bound view's
        // context.
        viewBinding.timeOffTypeIndicator.setImageDrawable(
            TimeOffBalanceHelper.getSolidCircle(
                color = leaveType.color,
                sizeInPx = TimeOffBalanceHelper.convertDpToPx(viewBinding.root.context, TimeOffBalanceHelper.SOLID_CIRCLE_DP)
            ))
        
        setExpandIcon(viewBinding.timeOffExpandIcon)
        // The listener is replaced on each bind, so a recycled view toggles only the group of the
        // item bound to it last.
        viewBinding?.root?.setOnClickListener {
            this.expandableGroup.onToggleExpanded()
            // The icon is refreshed after toggling so it matches the new state. Collapsing the row
            // calls no callback.
            setExpandIcon(viewBinding.timeOffExpandIcon)
            if (expandableGroup.isExpanded)
                onExpandedItemClick(leaveType.default)

        }

    }


    override fun hashCode(): Int {
        return leaveType.hashCode() * 31
    }

    override fun getLayout(): Int = R.layout.item_time_off_policy_parent


    override fun initializeViewBinding(view: View) = ItemTimeOffPolicyParentBinding.bind(view)

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        this.expandableGroup = onToggleListener
    }

    private fun setExpandIcon(timeOffExpandIcon: ImageView): ImageView {
        timeOffExpandIcon.let { imageView ->
            imageView.setImageResource(
                if (expandableGroup.isExpanded) R.drawable.ic_arrow_up_blue else R.drawable.ic_arrow_down_blue)
        }
        return timeOffExpandIcon
    }
}
