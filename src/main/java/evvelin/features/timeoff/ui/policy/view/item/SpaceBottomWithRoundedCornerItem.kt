/*
 * Groupie row that inflates the time-off policy space layout and sets no data on it, so every bind
 * leaves the view exactly as it was inflated.
 */
package evvelin.features.timeoff.ui.policy.view.item

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.ItemTimeOffPolicySpaceBinding

class SpaceBottomWithRoundedCornerItem : BindableItem<ItemTimeOffPolicySpaceBinding>() {
    override fun bind(viewBinding: ItemTimeOffPolicySpaceBinding, position: Int) {
    }

    override fun getLayout(): Int = R.layout.item_time_off_policy_space

    override fun initializeViewBinding(view: View) =
        ItemTimeOffPolicySpaceBinding.bind(view)
}
