/*
 * Shows a plain separator row in the apply form's list. Its layout carries all of the look, so
 * binding has nothing to set, and the item has no state or equality override.
 */
package evvelin.features.timeoff.ui.apply.view.item

import android.view.View

import com.xwray.groupie.viewbinding.BindableItem
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.ItemTimeOffApplyDividerBinding

class TimeOffDividerItem : BindableItem<ItemTimeOffApplyDividerBinding>() {

    override fun initializeViewBinding(view: View): ItemTimeOffApplyDividerBinding {
        return ItemTimeOffApplyDividerBinding.bind(view)
    }

    /**
     * The view holds no data, so binding has nothing to write.
     */
    override fun bind(viewBinding: ItemTimeOffApplyDividerBinding, position: Int) {
    }

    override fun getLayout(): Int {
        return R.layout.item_time_off_apply_divider
    }
}
