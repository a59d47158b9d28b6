/*
 * Shows the users to notify as one text row and passes taps on it to onItemClick. The names are
 * joined with the default ", " separator, so users A and B show "A, B" and an empty list shows an
 * empty field.
 */
package evvelin.features.timeoff.ui.apply.view.item

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.ItemTimeOffApplyNotifyBinding
import evvelin.features.timeoff.ui.apply.helper.util.TimeOffApplyConstants
import evvelin.libraries.common.ui.view.fragments.multiuserselect.model.NotifyUser

data class TimeOffApplyNotifyItem(
    private val notifyUsers: List<NotifyUser>,
    private val onItemClick: () -> Unit
) : BindableItem<ItemTimeOffApplyNotifyBinding>() {
    
    override fun initializeViewBinding(view: View): ItemTimeOffApplyNotifyBinding {
        return ItemTimeOffApplyNotifyBinding.bind(view)
    }
    
    override fun getId(): Long {
        return TimeOffApplyConstants.ITEM_ID_NOTIFY
    }
    
    override fun getLayout(): Int {
        return R.layout.item_time_off_apply_notify
    }
    
    override fun bind(viewBinding: ItemTimeOffApplyNotifyBinding, position: Int) {
        viewBinding.tietNotify.setText(notifyUsers.joinToString { it.name })
        viewBinding.tietNotify.setOnClickListener {
            onItemClick()
        }
    }
    
    /**
     * Only notifyUsers is compared. The click callback is left out, so two rows with the same
     * users but different lambdas are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TimeOffApplyNotifyItem
        if (notifyUsers != other.notifyUsers) return false
        return true
    }
    
    override fun hashCode(): Int {
        return notifyUsers.hashCode()
    }
    
}
