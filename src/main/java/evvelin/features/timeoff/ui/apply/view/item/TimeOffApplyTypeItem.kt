/*
 * Shows the leave-type picker field of the apply form as a Groupie row. bind sets a hint that
 * marks the field as required while it is enabled, along with the enabled state, the error and the
 * selected type's name, and sends taps to the callback. Content equality compares the type, the
 * enabled flag and the error.
 */
package evvelin.features.timeoff.ui.apply.view.item

import android.view.View

import com.xwray.groupie.viewbinding.BindableItem
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.ItemTimeOffApplyTypeBinding
import evvelin.features.timeoff.ui.apply.helper.util.TimeOffApplyConstants
import evvelin.libraries.common.business.data.model.timeoff.LeaveType

data class TimeOffApplyTypeItem(
    private val leaveType: LeaveType?,
    private val isEnabled: Boolean,
    private val leaveTypeError: String?,
    private val onItemClick: () -> Unit
) : BindableItem<ItemTimeOffApplyTypeBinding>() {

    override fun initializeViewBinding(view: View): ItemTimeOffApplyTypeBinding {
        return ItemTimeOffApplyTypeBinding.bind(view)
    }

    override fun bind(viewBinding: ItemTimeOffApplyTypeBinding, position: Int) {
        viewBinding.apply {
            // The hint is the string resource plus " *" only when the field is enabled, so a
            // disabled field drops the required marker.
            tilType.hint =
                root.context.getString(R.string.time_off_type) + if (isEnabled) " *" else ""
            tilType.isEnabled = isEnabled
            tilType.error = leaveTypeError
            // With no leave type selected, the field shows empty text instead of a stale name on a
            // reused view.
            tietType.setText(leaveType?.name ?: "")
            tietType.setOnClickListener {
                onItemClick.invoke()
            }
        }
    }

    // Equality and hash ignore onItemClick.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TimeOffApplyTypeItem

        // This uses LeaveType's own equals, so a change to any property it compares counts as new
        // content.
        if (leaveType != other.leaveType) return false
        if (isEnabled != other.isEnabled) return false
        if (leaveTypeError != other.leaveTypeError) return false

        return true
    }

    override fun hashCode(): Int {
        // A null leaveType hashes as 0, which matches equals treating two nulls as equal.
        var result = leaveType?.hashCode() ?: 0
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + (leaveTypeError?.hashCode() ?: 0)
        return result
    }

    /**
     * This fixed id keeps the row's identity when the list is rebuilt.
     */
    override fun getId(): Long {
        return TimeOffApplyConstants.ITEM_ID_TYPE
    }

    override fun getLayout(): Int {
        return R.layout.item_time_off_apply_type
    }
}
