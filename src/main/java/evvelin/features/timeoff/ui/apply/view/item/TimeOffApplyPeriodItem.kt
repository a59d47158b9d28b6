/*
 * Shows the time-off period field of the apply form as a Groupie row. bind copies the period text,
 * the error and an optional info line into the views, and sends taps on the field to the given
 * callback. Equality covers the three shown values, so a rebuilt item with the same texts but a
 * new lambda counts as unchanged content.
 */
package evvelin.features.timeoff.ui.apply.view.item

import android.view.View
import androidx.core.view.isVisible

import com.xwray.groupie.viewbinding.BindableItem
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.ItemTimeOffApplyPeriodBinding
import evvelin.features.timeoff.ui.apply.helper.util.TimeOffApplyConstants

data class TimeOffApplyPeriodItem(
    private val timeOffPeriodText: String,
    private val timeOffPeriodAdditionalInfoText: String,
    private val timeOffPeriodError: String?,
    private val onItemClick: () -> Unit
) : BindableItem<ItemTimeOffApplyPeriodBinding>() {

    override fun initializeViewBinding(view: View): ItemTimeOffApplyPeriodBinding {
        return ItemTimeOffApplyPeriodBinding.bind(view)
    }

    override fun bind(binding: ItemTimeOffApplyPeriodBinding, position: Int) {
        binding.apply {
            tietPeriod.setText(timeOffPeriodText)
            // A null error clears any error still on a reused view.
            tilPeriod.setError(timeOffPeriodError)
            // The info line shows only when there is info text and no error. For example, info "3
            // days" with error "Required" hides it.
            tvAdditionalInfo.isVisible =
                timeOffPeriodAdditionalInfoText.isNotEmpty() && timeOffPeriodError.isNullOrEmpty()
            tvAdditionalInfo.setText(timeOffPeriodAdditionalInfoText)
            // The listener goes on the text field itself and replaces any earlier listener on a
            // reused view.
            tietPeriod.setOnClickListener {
                onItemClick.invoke()
            }
        }
    }

    // Equality and hash ignore onItemClick.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TimeOffApplyPeriodItem

        if (timeOffPeriodText != other.timeOffPeriodText) return false
        if (timeOffPeriodAdditionalInfoText != other.timeOffPeriodAdditionalInfoText) return false
        if (timeOffPeriodError != other.timeOffPeriodError) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timeOffPeriodText.hashCode()
        result = 31 * result + timeOffPeriodAdditionalInfoText.hashCode()
        // A null error hashes to 0, so two items that both have no error hash alike, as equals
        // requires.
        result = 31 * result + (timeOffPeriodError?.hashCode() ?: 0)
        return result
    }

    /**
     * Every instance returns the same constant id, so Groupie treats any two period items as the
     * same row and uses equals to decide whether to rebind.
     */
    override fun getId(): Long {
        return TimeOffApplyConstants.ITEM_ID_PERIOD
    }

    override fun getLayout(): Int {
        return R.layout.item_time_off_apply_period
    }
}
