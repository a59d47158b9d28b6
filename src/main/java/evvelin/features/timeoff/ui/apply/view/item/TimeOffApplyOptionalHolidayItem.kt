/*
 * Builds one checkbox per optional holiday inside a container row. Each checkbox is labelled with
 * the holiday name and its formatted start date, is checked when the holiday is in
 * selectedOptionalHolidays, and is disabled when the option is not selectable. Toggling a box
 * reports the holiday and its new state to onOptionalHolidaySelectionChanged. Equality covers the
 * option list and the selected set, not the callback.
 */
package evvelin.features.timeoff.ui.apply.view.item

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.xwray.groupie.viewbinding.BindableItem
import com.google.android.material.checkbox.MaterialCheckBox
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.ItemTimeOffApplyOptionalHolidayBinding
import evvelin.features.timeoff.ui.apply.helper.util.TimeOffApplyConstants
import evvelin.features.timeoff.ui.apply.model.OptionalHolidayUIModel
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import evvelin.libraries.common.business.data.model.timeoff.Holiday

data class TimeOffApplyOptionalHolidayItem(
    private val optionalHolidays: List<OptionalHolidayUIModel>,
    private val selectedOptionalHolidays: Set<Holiday>,
    private val onOptionalHolidaySelectionChanged: (Holiday, Boolean) -> Unit
) : BindableItem<ItemTimeOffApplyOptionalHolidayBinding>() {
    
    override fun initializeViewBinding(view: View): ItemTimeOffApplyOptionalHolidayBinding {
        return ItemTimeOffApplyOptionalHolidayBinding.bind(view)
    }
    
    override fun getId(): Long {
        return TimeOffApplyConstants.ITEM_ID_OPTIONAL_HOLIDAY
    }
    
    override fun getLayout(): Int {
        return R.layout.item_time_off_apply_optional_holiday
    }
    
    override fun bind(viewBinding: ItemTimeOffApplyOptionalHolidayBinding, position: Int) {
        // This clears checkboxes added by an earlier bind of a recycled view; without it, each
        // bind would stack another set. An empty option list leaves the container empty.
        viewBinding.llHolidayContainer.removeAllViews()
        
        for (option in optionalHolidays) {
            val view =
                createHolidayView(viewBinding.root.context, option)
            viewBinding.llHolidayContainer.addView(view)
        }
    }
    
    private fun createHolidayView(
        context: Context,
        option: OptionalHolidayUIModel
    ): View {
        // The checkbox is created in code with no attribute set and a layout that fills the
        // container's width.
        val mcb = MaterialCheckBox(context, null)
        mcb.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The format resource is filled with the holiday name and its start date, formatted by
        // FTDateTimeFormatters.EEE_dd_MMM_FORMATTER.
        mcb.text = context.getString(
            R.string.optional_holiday_display_format,
            option.holiday.name,
            FTDateUtils.formatLocalDate(
                option.holiday.startLocalDate,
                FTDateTimeFormatters.EEE_dd_MMM_FORMATTER
            )
        )
        // The membership test relies on Holiday's equals and hashCode.
        mcb.isChecked = selectedOptionalHolidays.contains(option.holiday)
        mcb.isEnabled = option.isSelectable
        // The listener is attached after isChecked is set, so the initial state is applied without
        // a callback. Later toggles, including unchecking, report the new state.
        mcb.setOnCheckedChangeListener { _, isChecked ->
            onOptionalHolidaySelectionChanged(option.holiday, isChecked)
        }
        return mcb
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TimeOffApplyOptionalHolidayItem
        if (optionalHolidays != other.optionalHolidays) return false
        if (selectedOptionalHolidays != other.selectedOptionalHolidays) return false
        return true
    }
    
    /**
     * This hash combines the same two fields that equals compares, so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = optionalHolidays.hashCode()
        result = 31 * result + selectedOptionalHolidays.hashCode()
        return result
    }
    
}
