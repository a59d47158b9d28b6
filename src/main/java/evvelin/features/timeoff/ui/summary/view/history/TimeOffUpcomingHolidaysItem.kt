/*
 * Renders a Groupie card showing the earliest-listed upcoming holiday, or an empty-state message
 * when the list is empty. bind chooses between the two paths. The non-empty path fills the month
 * header, date and name from the first holiday through setHolidayInUI, then sets visibility and
 * click handling. Each path sets every toggled view's visibility explicitly, so a view reused by
 * RecyclerView does not keep the other path's state.
 */
package evvelin.features.timeoff.ui.summary.view.history

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.xwray.groupie.viewbinding.BindableItem
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.ItemTimeOffUpcomingHolidaysBinding
import evvelin.features.timeoff.databinding.UpcomingHolidayMonthBinding
import evvelin.features.timeoff.databinding.UpcomingHolidaysMonthRowBinding
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import evvelin.libraries.common.business.data.model.timeoff.Holiday
import java.util.Locale

/**
 * Both callbacks default to no-ops, so callers may supply only the list.
 */
data class TimeOffUpcomingHolidaysItem(
    private val onViewAllUpcomingHolidaysClicked: () -> Unit = {},
    private val upcomingHolidayList: List<Holiday>,
    private val onUpcomingHolidaysCardClicked: () -> Unit = {}
) : BindableItem<ItemTimeOffUpcomingHolidaysBinding>() {

    override fun bind(viewBinding: ItemTimeOffUpcomingHolidaysBinding, position: Int) {
        if (upcomingHolidayList.isEmpty()) {
            setUiWhenNoUpcomingHolidayFound(viewBinding)
        } else {
            // Only the first element is displayed; no sorting happens here, so the caller's list
            // order decides which holiday appears.
            val holiday = upcomingHolidayList[0]

            val upcomingHolidayMonthFirstRowBinding = viewBinding.upcomingHolidayMonthFirstRow
            val upcomingHolidayMonthSecondRowBinding = viewBinding.upcomingHolidayMonthSecondRow

            setHolidayInUI(holiday, upcomingHolidayMonthFirstRowBinding, upcomingHolidayMonthSecondRowBinding, viewBinding)
            upcomingHolidayMonthFirstRowBinding.root.isVisible = true
            upcomingHolidayMonthSecondRowBinding.txtHolidayDate.isVisible = true
            upcomingHolidayMonthSecondRowBinding.txtHolidayName.isVisible = true
            viewBinding.noUpcomingHolidaysFound.root.isGone = true
            // View-all is hidden first and re-shown below only for more than one holiday: one
            // holiday leaves it hidden, three show it.
            viewBinding.upcomingHolidaysViewAll.isGone = true

            // when clicked
            viewBinding.root.setOnClickListener {
                onUpcomingHolidaysCardClicked.invoke()
            }

            if (upcomingHolidayList.size > 1) {

                viewBinding.upcomingHolidaysViewAll.isVisible = true
                viewBinding.upcomingHolidaysViewAll.setOnClickListener {
                    onViewAllUpcomingHolidaysClicked.invoke()
                }
            }
        }
    }

    // Hides every view the non-empty path shows, and shows the empty-state block with its message.
    private fun setUiWhenNoUpcomingHolidayFound(binding: ItemTimeOffUpcomingHolidaysBinding) {
        binding.upcomingHolidayMonthSecondRow.txtHolidayDate.isGone = true
        binding.upcomingHolidayMonthFirstRow.root.isGone = true
        binding.upcomingHolidayMonthSecondRow.txtHolidayName.isGone = true
        binding.noUpcomingHolidaysFound.root.isVisible = true
        binding.upcomingHolidaysViewAll.isGone = true
        binding.noUpcomingHolidaysFound.noDetailFoundText.setText(R.string.no_upcoming_holidays)
    }

    private fun setHolidayInUI(
        holiday: Holiday,
        bindingMonth: UpcomingHolidayMonthBinding,
        binding: UpcomingHolidaysMonthRowBinding,
        mainBinding: ItemTimeOffUpcomingHolidaysBinding
    ) {
        // startDate must be an ISO local date string for this formatter to parse it.
        val holidayDate = FTDateUtils.parseLocalDate(holiday.startDate, FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER)
        // Month.toString() gives the uppercase English enum name whatever the device locale; the
        // chain below turns DECEMBER into December.
        val monthText = holidayDate.month.toString()
        bindingMonth.txtMonth.text = monthText
            .lowercase(Locale.ROOT)
            .replaceFirstChar { it.uppercase(Locale.ROOT) }
        val formattedHolidayDate =
            FTDateUtils.formatLocalDate(holidayDate, FTDateTimeFormatters.EEE_dd_MMM_WITH_OUT_COMMA_FORMATTER)
        // Optional holidays get the localized "optional" label on a second line beneath the
        // formatted date.
        val holidayText = if (holiday.optionalHoliday)
            "$formattedHolidayDate\n${mainBinding.root.context.getString(R.string.optional)}"
        else formattedHolidayDate
        binding.txtHolidayDate.text = holidayText
        binding.txtHolidayName.text = holiday.name
    }

    // Groupie inflates getLayout's layout and wraps the view with this binding.
    override fun initializeViewBinding(view: View): ItemTimeOffUpcomingHolidaysBinding {
        return ItemTimeOffUpcomingHolidaysBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_time_off_upcoming_holidays
    }

}
