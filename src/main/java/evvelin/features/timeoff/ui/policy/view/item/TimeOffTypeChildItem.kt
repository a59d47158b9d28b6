/*
 * Groupie row that shows one name and value pair from a time-off type rule. Equality and hash
 * depend only on that rule item, so Groupie's diffing treats rows with equal rule items as having
 * the same content.
 */
package evvelin.features.timeoff.ui.policy.view.item

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.ItemTimeOffPolicyChildBinding
import evvelin.features.timeoff.ui.policy.helper.util.TimeOffPolicyItemConstants
import evvelin.features.timeoff.ui.policy.model.TimeOffTypeRuleItem

class TimeOffTypeChildItem(private val timeOffTypeRuleItem: TimeOffTypeRuleItem) :
    BindableItem<ItemTimeOffPolicyChildBinding>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact class, so an instance of a subclass is never equal to this row.
        if (other?.javaClass != TimeOffTypeChildItem::class.java) return false
        other as TimeOffTypeChildItem

        if (timeOffTypeRuleItem != other.timeOffTypeRuleItem) return false

        return true
    }

    /**
     * Every child row returns the same constant id, so id-based matching pairs any two child rows
     * and only equals tells their content apart.
     */
    override fun getId(): Long {
        return TimeOffPolicyItemConstants.ITEM_ID_CHILD
    }

    override fun hashCode(): Int {
        // Derived only from the rule item, which keeps the hash consistent with equals.
        return timeOffTypeRuleItem.hashCode() * 31
    }

    override fun bind(viewBinding: ItemTimeOffPolicyChildBinding, position: Int) {
        viewBinding.timeOffTypeDetailKey.text = timeOffTypeRuleItem.name
        viewBinding.timeOffTypeDetailValue.text = timeOffTypeRuleItem.value
    }

    override fun getLayout(): Int = R.layout.item_time_off_policy_child

    override fun initializeViewBinding(view: View) = ItemTimeOffPolicyChildBinding.bind(view)
}
