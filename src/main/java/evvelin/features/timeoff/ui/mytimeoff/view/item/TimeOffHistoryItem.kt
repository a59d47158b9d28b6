/*
 * A fixed list row for time off history, with a constant id and no data of its own. Tapping
 * anywhere on the row runs the supplied callback.
 */
package evvelin.features.timeoff.ui.mytimeoff.view.item

import android.view.View
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.ItemMyTimeoffHistoryBinding
import evvelin.features.timeoff.ui.mytimeoff.util.MyTimeOffConstants.ITEM_ID_HISTORY
import com.xwray.groupie.viewbinding.BindableItem
class TimeOffHistoryItem(private val onClickItem: () -> Unit) :
    BindableItem<ItemMyTimeoffHistoryBinding>() {
    override fun getId(): Long = ITEM_ID_HISTORY

    override fun getLayout(): Int = R.layout.item_my_timeoff_history

    override fun bind(viewBinding: ItemMyTimeoffHistoryBinding, position: Int) {
        // The listener is set on the root view, so the whole row is the touch target.
        viewBinding.root.setOnClickListener {
            onClickItem.invoke()
        }
    }

    override fun initializeViewBinding(view: View): ItemMyTimeoffHistoryBinding =
        ItemMyTimeoffHistoryBinding.bind(view)
}
