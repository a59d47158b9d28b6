/*
 * A fixed list row for the time off policy, with a constant id and no data of its own. Tapping
 * anywhere on the row runs the supplied callback.
 */
package evvelin.features.timeoff.ui.mytimeoff.view.item

import android.view.View
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.ItemMyTimeoffPolicyBinding
import evvelin.features.timeoff.ui.mytimeoff.util.MyTimeOffConstants.ITEM_ID_POLICY
import com.xwray.groupie.viewbinding.BindableItem
class TimeOffPolicyItem(private val onClickItem: () -> Unit) :
    BindableItem<ItemMyTimeoffPolicyBinding>() {
    override fun getId(): Long = ITEM_ID_POLICY

    override fun getLayout(): Int = R.layout.item_my_timeoff_policy

    override fun bind(viewBinding: ItemMyTimeoffPolicyBinding, position: Int) {
        // The listener is set on the root view, so the whole row is the touch target.
        viewBinding.root.setOnClickListener {
            onClickItem.invoke()
        }
    }

    override fun initializeViewBinding(view: View): ItemMyTimeoffPolicyBinding =
        ItemMyTimeoffPolicyBinding.bind(view)
}
