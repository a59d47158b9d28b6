/*
 * A fixed list row for time off balance, with a constant id and no data of its own. Tapping
 * anywhere on the row runs the supplied callback.
 */
package evvelin.features.timeoff.ui.mytimeoff.view.item

import android.view.View
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.ItemMyTimeoffBalanceBinding
import evvelin.features.timeoff.ui.mytimeoff.util.MyTimeOffConstants.ITEM_ID_BALANCE
import com.xwray.groupie.viewbinding.BindableItem
class TimeOffBalanceItem(private val onClickItem: () -> Unit) :
    BindableItem<ItemMyTimeoffBalanceBinding>() {
    override fun getId(): Long = ITEM_ID_BALANCE

    override fun getLayout(): Int = R.layout.item_my_timeoff_balance

    override fun bind(viewBinding: ItemMyTimeoffBalanceBinding, position: Int) {
        // The listener is set on the root view, so the whole row is the touch target.
        viewBinding.root.setOnClickListener {
            onClickItem.invoke()
        }
    }

    override fun initializeViewBinding(view: View): ItemMyTimeoffBalanceBinding =
        ItemMyTimeoffBalanceBinding.bind(view)
}
