/*
 * A Groupie list item holding two calendar-sync checkboxes, out of office and decline meetings.
 * The decline-meetings box is shown only when this item was built with out of office selected.
 * Each checkbox change is passed to its lambda; the row does not change itself. The owner must
 * supply a new item with updated flags for the checks or the visibility to change. Equality
 * compares only the two flags, so a new item with the same flags does not rebind the row.
 */
package evvelin.features.timeoff.ui.apply.view.item

import android.view.View

import androidx.core.view.isVisible

import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.ItemTimeOffApplyCalendarSyncBinding
import evvelin.features.timeoff.ui.apply.helper.util.TimeOffApplyConstants

import com.xwray.groupie.viewbinding.BindableItem
data class TimeOffApplyCalendarSyncItem(
    private val isOutOfOfficeSelected: Boolean,
    private val isDeclineMeetingsSelected: Boolean,
    private val onOutOfOfficeSelectionUpdated: (isSelected: Boolean) -> Unit,
    private val onDeclineMeetingsSelectionUpdated: (isSelected: Boolean) -> Unit,
) : BindableItem<ItemTimeOffApplyCalendarSyncBinding>() {

    override fun getId() = TimeOffApplyConstants.ITEM_ID_CALENDAR_SYNC
    override fun getLayout() = R.layout.item_time_off_apply_calendar_sync

    override fun initializeViewBinding(view: View) =
        ItemTimeOffApplyCalendarSyncBinding.bind(view)

    override fun bind(viewBinding: ItemTimeOffApplyCalendarSyncBinding, position: Int) {
        // The checked states are set before this item's listeners are attached, so these
        // assignments do not invoke this item's callbacks.
        viewBinding.cbOutOfOffice.isChecked = isOutOfOfficeSelected
        viewBinding.cbDeclineMeetings.isChecked = isDeclineMeetingsSelected
        // Visibility follows the constructor flag, not the live checkbox. Unchecking out of office
        // hides this box only after a rebind with a new item.
        viewBinding.cbDeclineMeetings.isVisible = isOutOfOfficeSelected

        viewBinding.cbOutOfOffice.setOnCheckedChangeListener { _, isChecked ->
            onOutOfOfficeSelectionUpdated(isChecked)
        }
        viewBinding.cbDeclineMeetings.setOnCheckedChangeListener { _, isChecked ->
            onDeclineMeetingsSelectionUpdated(isChecked)
        }
    }

    // The callbacks are left out of equality so that items only differ by their displayed data.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TimeOffApplyCalendarSyncItem

        if (isOutOfOfficeSelected != other.isOutOfOfficeSelected) return false
        return isDeclineMeetingsSelected == other.isDeclineMeetingsSelected
    }

    /**
     * Hashes the same two flags that equals compares, so equal items produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = isOutOfOfficeSelected.hashCode()
        result = 31 * result + isDeclineMeetingsSelected.hashCode()
        return result
    }
}
